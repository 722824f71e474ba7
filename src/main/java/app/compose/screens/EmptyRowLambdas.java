/*
 * Keeps one composable lambda for callers to share, built once when the class loads, from
 * PlaceholderContent with argument 13.
 */
package app.compose.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.home.PlaceholderContent;

public abstract class EmptyRowLambdas {
    public static final ComposableLambda emptyRowLambda = ComposableLambdaKt.composableLambdaInstance(
            1421724738,
            false,
            new PlaceholderContent(13)
    );
}
