/*
 * Holds one shared composable lambda around an EarnLambda, created once at class initialisation
 * under a fixed key.
 */
package app.compose.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import earn.EarnLambda;

public abstract class ComposableLambdasSet3 {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1565560585, false, new EarnLambda(27));
}
