/*
 * A (Composer, changed) callback that calls transactionDetailRow again with all seven row values
 * captured at construction, so the row can be drawn again without the caller supplying them. Only
 * the composer comes from the arguments. The flags passed on are derived from the stored $$changed
 * rather than from the second argument.
 */
package app.compose.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privolia.app.models.Transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransactionDetailWrapper implements Function2 {
    public final long $amount;
    public final String $label;
    public final boolean $pulsing;
    public final StatusMeta $statusMeta;
    public final String $subtitle;
    public final String $title;
    public final Transaction $transaction;
    public final int $$changed;

    public TransactionDetailWrapper(Transaction transaction, String title, String subtitle, long amount, boolean pulsing, String label, StatusMeta statusMeta, int changed) {
        this.$transaction = transaction;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$amount = amount;
        this.$pulsing = pulsing;
        this.$label = label;
        this.$statusMeta = statusMeta;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // OR-ing in 1 sets the lowest flag bit, so a stored 0 becomes 1 before updateChangedFlags
        // rewrites it for transactionDetailRow.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TransactionDetailsDialogKt.transactionDetailRow(this.$transaction, this.$title, this.$subtitle, this.$amount, this.$pulsing, this.$label, this.$statusMeta, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
