/*
 * A (Composer, changed) callback that calls one of two transaction composables again with the
 * transaction and click handler captured at construction. Variant 0 draws
 * TransactionDetailsDialog, and any other value draws CompactTransactionItem. The flags handed on
 * come from the stored $$changed, not from the second argument of invoke.
 */
package app.compose.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privolia.app.models.Transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TransactionActionWrapper implements Function2 {
    public final int $$changed;
    public final int variant;
    public final Function0<Unit> $onClick;
    public final Transaction $transaction;

    public TransactionActionWrapper(Transaction transaction, Function0<Unit> onClick, int changed, int variant) {
        this.variant = variant;
        this.$transaction = transaction;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        switch (this.variant) {
            case 0: {
                Transaction transaction = this.$transaction;
                Function0<Unit> onClick = this.$onClick;
                // OR-ing in 1 turns on the lowest flag bit before updateChangedFlags rewrites the
                // value for the callee; for example, a stored 4 becomes 5 first. The same step is
                // repeated in the default branch, so both composables receive flags derived the
                // same way.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TransactionDetailsDialogKt.TransactionDetailsDialog(transaction, onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Transaction transaction = this.$transaction;
                Function0<Unit> onClick = this.$onClick;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TransactionHistoryScreenKt.CompactTransactionItem(transaction, onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
