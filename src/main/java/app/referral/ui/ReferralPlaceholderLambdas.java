/*
 * Two singleton composable lambdas, created once when the class loads, each wrapping a
 * variant-numbered instance of another lambda class under its own fixed key.
 */
package app.referral.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.earn.EarnLambdas;
import app.ui.home.HomeTransactionLambdas;

public abstract class ReferralPlaceholderLambdas {
    public static final ComposableLambda transactionPlaceholder = ComposableLambdaKt.composableLambdaInstance(542776833, false, new HomeTransactionLambdas(18));
    public static final ComposableLambda earnPlaceholder = ComposableLambdaKt.composableLambdaInstance(-57476753, false, new EarnLambdas(15));
}
