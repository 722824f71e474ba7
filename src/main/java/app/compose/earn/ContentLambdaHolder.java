/*
 * Holds one shared composable lambda, created once at class load with a fixed key, untracked,
 * wrapping EarnComposableLambdas kind 2.
 */
package app.compose.earn;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdaHolder {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-599476161,
            false, new EarnComposableLambdas(2));
}
