/*
 * Holds four shared composable lambdas, each wrapping an EarnLambda built with its own integer and
 * created once when the class is initialised.
 */
package app.compose.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import earn.EarnLambda;

public abstract class ComposableLambdas {

    /**
     * The first argument is the lambda's group key, and false means it is not tracked for
     * recomposition.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1232611238, false, new EarnLambda(22));

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1887751530, false, new EarnLambda(23));

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(345080873, false, new EarnLambda(24));

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-2080765110, false, new EarnLambda(25));
}
