/*
 * Replays one row call that takes an icon, title and value, with kind choosing the Earn screen's
 * ImageVectorRow, the referral history info row, or the transaction detail row. All three targets
 * take the same three values, so one class carries them. invoke ignores its second argument and
 * forwards the stored changed flags with bit 0 set.
 */
package app.compose.earn;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.referral.ui.ReferralHistoryScreenKt;
import app.compose.wallet.TransactionDetailsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageVectorWrapper implements Function2 {
    /**
     * 0 selects the Earn row, 1 the referral history row, and any other value the transaction
     * detail row.
     */
    public final int kind;
    public final ImageVector icon;
    public final String title;
    public final String value;
    public final int changed;

    public ImageVectorWrapper(ImageVector icon, String title, String value, int changed, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.title = title;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        Composer composer = (Composer) arg;
        switch (kind) {
            case 0:
                {
                    // Each branch ORs in bit 0 before updateChangedFlags, so stored changed 2
                    // becomes 3 and 3 stays 3.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    EarnScreenKt.ImageVectorRow(icon, title, value, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ReferralHistoryScreenKt.ReferralHistoryInfoRow(icon, title, value, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    TransactionDetailsDialogKt.TransactionDetailRow(icon, title, value, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
