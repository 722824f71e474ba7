/*
 * Holds four composable lambda instances created once when the class loads. Each is made by
 * composableLambdaInstance with a fixed integer key, the tracked flag false, and a body from
 * PlaceholderLambdas or EarnLambda chosen by its kind number. Callers share these instances
 * instead of making new lambdas on each composition.
 */
package app.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.earn.EarnLambda;

public abstract class OverlayLambdas {
    public static final ComposableLambda ScrimComposableLambda = ComposableLambdaKt.composableLambdaInstance(1287022408,
            false, new PlaceholderLambdas(3));
    public static final ComposableLambda DialogComposableLambda = ComposableLambdaKt.composableLambdaInstance(
            -1772291457, false, new PlaceholderLambdas(4));
    public static final ComposableLambda SheetComposableLambda = ComposableLambdaKt.composableLambdaInstance(517184960,
            false, new PlaceholderLambdas(5));
    public static final ComposableLambda EarnOverlayComposableLambda = ComposableLambdaKt.composableLambdaInstance(
            -1785511965, false, new EarnLambda(5));
}
