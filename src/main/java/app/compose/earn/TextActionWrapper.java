/*
 * Replays one text row with confirm and dismiss callbacks, with kind choosing
 * EarnScreenKt.TextAction, the referral action row, or the transaction history action row. All
 * three targets take the same text and two callbacks, so the class stores them and forwards them
 * with the stored changed flags. The second invoke argument is ignored.
 */
package app.compose.earn;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.referral.ui.ReferralScreenKt;
import app.compose.wallet.TransactionHistoryScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextActionWrapper implements Function2 {
    /**
     * 0 selects the Earn row, 1 the referral row, and any other value the transaction history row.
     */
    public final int kind;
    public final String text;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changed;

    public TextActionWrapper(String text, Function0 onConfirm, Function0 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        Composer composer = (Composer) arg;
        switch (kind) {
            case 0:
                {
                    // Each branch sets bit 0 before updateChangedFlags, so stored changed 6
                    // becomes 7 and 7 stays 7.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    EarnScreenKt.TextAction(text, onConfirm, onDismiss, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ReferralScreenKt.ReferralActionRow(text, onConfirm, onDismiss, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    TransactionHistoryScreenKt.TransactionHistoryActionRow(text, onConfirm, onDismiss, composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
