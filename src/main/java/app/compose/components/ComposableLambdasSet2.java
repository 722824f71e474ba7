/*
 * Holds two shared composable lambdas, one wrapping a HomeLambda and one an EarnLambda, each
 * created once at class initialisation under its own fixed key.
 */
package app.compose.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import earn.EarnLambda;
import home.HomeLambda;

public abstract class ComposableLambdasSet2 {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1388800327, false, new HomeLambda(24));

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-874720426, false, new EarnLambda(26));
}
