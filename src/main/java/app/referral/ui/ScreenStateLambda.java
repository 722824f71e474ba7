/*
 * Top-bar content lambda for two screens, selected by kind, each passing the captured back
 * callback on. Kind 0 draws the referral history top bar. Any other kind draws a generic screen
 * top bar titled "Transaction History". Both kinds share the same skip rule and tracing, and every
 * path returns Unit.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.components.EnterpriseUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenStateLambda implements Function2 {
    public final int kind;
    public final Function0 onBack;

    public ScreenStateLambda(int i, Function0 function0) {
        this.kind = i;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Composes unless the low two flag bits equal 2 and the composer allows skipping.
                // Only onBack is captured, so these bits alone decide the skip.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-318246015, changed, -1, "com.privolia.app.compose.screens.referral.ReferralHistoryScreen.<anonymous> (ReferralHistoryScreen.kt:135)");
                    }
                    // Called with a null modifier and 0 change flags; onBack is the only captured
                    // value it receives.
                    ReferralHistoryScreenKt.referralHistoryTopBar(this.onBack, null, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                // Uses break rather than return, so both kinds reach the single Unit return at the
                // end.
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1632929004, changed, -1, "com.privolia.app.compose.screens.wallet.WalletHistoryErrorState.<anonymous> (TransactionHistoryScreen.kt:859)");
                    }
                    // The title is a fixed literal, and the captured back callback goes in the
                    // fourth position.
                    EnterpriseUi.screenTopBar("Transaction History", null, null, this.onBack, null, composer, 6, 22);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
