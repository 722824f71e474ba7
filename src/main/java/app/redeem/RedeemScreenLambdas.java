/*
 * Creates four composable lambda singletons once, when the class loads, each wrapping a
 * PlaceholderLambda built with its own index from 14 to 17. Each one is registered under its own
 * fixed integer key.
 */
package app.redeem;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import home.PlaceholderLambda;

public abstract class RedeemScreenLambdas {
   public static final ComposableLambda transactionPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(2024054689, false, new PlaceholderLambda(14));
   public static final ComposableLambda wideTransactionPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(963719420, false, new PlaceholderLambda(15));
   public static final ComposableLambda emptyRowLambda = ComposableLambdaKt.composableLambdaInstance(-56582797, false, new PlaceholderLambda(16));
   public static final ComposableLambda screenLambda = ComposableLambdaKt.composableLambdaInstance(973782016, false, new PlaceholderLambda(17));
}
