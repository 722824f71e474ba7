/*
 * Holds six composable lambda singletons, each built once when the class is initialized and shared
 * by every caller afterwards. Each wraps a small lambda object chosen by the integer passed to its
 * constructor, under its own fixed key, with tracking turned off.
 */
package app.compose.wallet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.earn.EarnLambda;
import app.compose.lambdas2.LambdaHolder;
import app.ui.home.PlaceholderLambda;

public abstract class TransactionLambdas {
    /**
     * These are static final fields, so a block cannot be swapped at runtime; changing what one
     * draws means changing its constructor argument here.
     */
    public static final ComposableLambda statusLambda = ComposableLambdaKt.composableLambdaInstance(312995395, false, new EarnLambda(20));
    public static final ComposableLambda amountLambda = ComposableLambdaKt.composableLambdaInstance(-1939731467, false, new EarnLambda(21));
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(222384627, false, new PlaceholderLambda(22));
    public static final ComposableLambda detailLambda = ComposableLambdaKt.composableLambdaInstance(-1087719286, false, new LambdaHolder(7));
    public static final ComposableLambda TransactionActionLambda = ComposableLambdaKt.composableLambdaInstance(-754344996, false, new PlaceholderLambda(23));
    public static final ComposableLambda TransactionFooterLambda = ComposableLambdaKt.composableLambdaInstance(-1338787661, false, new LambdaHolder(8));
}
