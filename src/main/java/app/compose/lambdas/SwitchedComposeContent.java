/*
 * Replays one of five single-argument composables, picked by kind, with the stored value and
 * change mask. kind is a free constructor parameter, so the caller must pair it with a value of
 * the type that branch casts to. That means a MessageLevel for 0, a List for 1, a Function0 for 2,
 * a Transaction for 3 and a FlingBehavior for any other number. A non-null value of the wrong type
 * fails with ClassCastException only when invoke runs.
 */
package app.compose.lambdas;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.leaderboard.LeaderboardScreenKt;
import app.compose.screens.ProfileScreenKt;
import app.compose.wallet.TransactionDetailsDialogKt;
import app.compose.wallet.TransactionHistoryScreenKt;

import com.privolia.app.models.Transaction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchedComposeContent implements Function2 {
    public final int kind;
    /**
     * Held as Object; its real type depends only on kind and is checked when invoke casts it.
     */
    public final Object value;
    public final int flags;

    /**
     * Parameter order is value, flags, kind. flags and kind are both ints, so swapping them
     * compiles and selects a different branch.
     */
    public SwitchedComposeContent(Object value, int flags, int kind) {
        this.kind = kind;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        switch(this.kind) {
            case 0: {
                MessageLevel value = (MessageLevel)this.value;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)object0;
                CuteNotifyDialog.levelBadge(value, ((Composer)composer1), RecomposeScopeImplKt.updateChangedFlags(this.flags|1));
                return Unit.INSTANCE;
            }
            case 1: {
                List value1 = (List)this.value;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)object0;
                // The List is passed on as it is. Its elements are not checked here, so what it
                // must hold is up to top3Podium.
                LeaderboardScreenKt.top3Podium(value1, ((Composer)composer2), RecomposeScopeImplKt.updateChangedFlags(this.flags|1));
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 value2 = (Function0)this.value;
                // This branch casts the Composer before checking the Integer, so a bad Composer
                // fails first; either failure ends the call.
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer)object0;
                ((Integer)object1).getClass();
                ProfileScreenKt.SignOutButton(value2, ((Composer)composer3), RecomposeScopeImplKt.updateChangedFlags(this.flags|1));
                return Unit.INSTANCE;
            }
            case 3: {
                Transaction value3 = (Transaction)this.value;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer)object0;
                TransactionDetailsDialogKt.transactionDetails(value3, ((Composer)composer4), RecomposeScopeImplKt.updateChangedFlags(this.flags|1));
                return Unit.INSTANCE;
            }
            // Reached by 4 and by every other kind outside 0 to 3, including negatives.
            default: {
                FlingBehavior value4 = (FlingBehavior)this.value;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer)object0;
                TransactionHistoryScreenKt.TransactionHistoryLoadingSkeleton(value4, ((Composer)composer5), RecomposeScopeImplKt.updateChangedFlags(this.flags|1));
                return Unit.INSTANCE;
            }
        }
    }
}
