/*
 * Creates four shared composable lambda instances once, when the class loads, each with its own
 * fixed key and the tracked flag false. Three wrap PlaceholderLambdas with kinds 0, 1 and 2. The
 * fourth wraps EarnLambda with kind 4.
 */
package app.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.earn.EarnLambda;

public abstract class ScreenLambdas {
    public static final ComposableLambda EarnComposableLambda = ComposableLambdaKt.composableLambdaInstance(272068904,
            false, new EarnLambda(4));
    public static final ComposableLambda TransactionComposableLambda = ComposableLambdaKt.composableLambdaInstance(
            421237141, false, new PlaceholderLambdas(0));
    public static final ComposableLambda WideTransactionComposableLambda = ComposableLambdaKt.composableLambdaInstance(
            -1423583522, false, new PlaceholderLambdas(1));
    public static final ComposableLambda EmptyLambdaComposableLambda = ComposableLambdaKt.composableLambdaInstance(
            639486648, false, new PlaceholderLambdas(2));
}
