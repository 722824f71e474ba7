/*
 * Two shared composable lambdas, created once at class load, each wrapping a different numbered
 * variant of HomeTransactionLambdas under its own key.
 */
package app.referral.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.home.HomeTransactionLambdas;

public abstract class ReferralRowLambdas {
    public static final ComposableLambda walletRowLambda = ComposableLambdaKt.composableLambdaInstance(-1280441014, false, new HomeTransactionLambdas(19));
    public static final ComposableLambda emptyRowLambda = ComposableLambdaKt.composableLambdaInstance(430837353, false, new HomeTransactionLambdas(20));
}
