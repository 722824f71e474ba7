/*
 * Holds three composable lambda singletons, each created once when the class loads, with a fixed
 * group key and tracking turned off.
 */
package app.compose.leaderboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.lambdas2.ComposableContentLambda;
import app.ui.home.HomeComposableLambda;

public abstract class LeaderboardLambdas {
    /**
     * Because static initialisation runs these only once, every composition reuses the same lambda
     * objects for these keys.
     */
    public static final ComposableLambda emptyRowLambda = ComposableLambdaKt.composableLambdaInstance(-186743535, false, new ComposableContentLambda(3));
    public static final ComposableLambda transactionPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(1152352941, false, new HomeComposableLambda(6));
    public static final ComposableLambda wideTransactionPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(1338395341, false, new HomeComposableLambda(7));
}
