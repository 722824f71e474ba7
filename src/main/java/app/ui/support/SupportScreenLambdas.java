/*
 * Holds four composable lambda singletons, each built once at class initialization from a small
 * lambda object picked by its integer argument. Each sits under its own fixed key and is shared by
 * every caller.
 */
package app.ui.support;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.earn.EarnLambda;
import app.ui.home.PlaceholderLambda;

public abstract class SupportScreenLambdas {
    public static final ComposableLambda errorState = ComposableLambdaKt.composableLambdaInstance(1589514836, false, new EarnLambda(18));
    public static final ComposableLambda emptyState = ComposableLambdaKt.composableLambdaInstance(-1594413930, false, new EarnLambda(16));
    public static final ComposableLambda loadingState = ComposableLambdaKt.composableLambdaInstance(2030763975, false, new EarnLambda(17));
    public static final ComposableLambda placeholder = ComposableLambdaKt.composableLambdaInstance(1383859328, false, new PlaceholderLambda(21));
}
