/*
 * A (Composer, changed) callback that draws transactionHeroIcon again for the transaction, pending
 * flag and amount captured at construction. Variant 0 and every other value take the same steps,
 * so the variant field does not change what is drawn. Only the composer is taken from the
 * arguments.
 */
package app.compose.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privolia.app.models.Transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransactionRowAction implements Function2 {
    public final int variant;
    public final long $amount;
    public final boolean $isPending;
    public final Transaction $transaction;
    public final int $$changed;

    public TransactionRowAction(Transaction transaction, boolean isPending, long amount, int changed, int variant) {
        this.variant = variant;
        this.$transaction = transaction;
        this.$isPending = isPending;
        this.$amount = amount;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        switch (this.variant) {
            case 0: {
                ((Number) changedObject).intValue();
                // The lowest bit is forced on before updateChangedFlags, so a stored $$changed of
                // 6 is passed in as 7 before being rewritten for transactionHeroIcon.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TransactionDetailsDialogKt.transactionHeroIcon(this.$transaction, this.$isPending, this.$amount, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) changedObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TransactionDetailsDialogKt.transactionHeroIcon(this.$transaction, this.$isPending, this.$amount, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
