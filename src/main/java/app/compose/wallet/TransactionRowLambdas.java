/*
 * Holds one composable lambda singleton, created at class initialization under a fixed key and
 * shared by all users.
 */
package app.compose.wallet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.earn.EarnLambda;

public abstract class TransactionRowLambdas {
    public static final ComposableLambda rowLambda = ComposableLambdaKt.composableLambdaInstance(1227326040, false, new EarnLambda(19));
}
