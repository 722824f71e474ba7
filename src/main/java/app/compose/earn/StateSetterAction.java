/*
 * Runs one deferred action selected by kind: two kinds pass an item to a callback, and three write
 * a value into a MutableState.
 */
package app.compose.earn;

import androidx.compose.runtime.MutableState;

import com.privolia.app.config.RegionSettings;
import com.privolia.app.models.Offer;
import com.privolia.app.models.ReferredUser;
import com.privolia.app.models.SupportTicket;
import com.privolia.app.models.Transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateSetterAction implements Function0 {
    public final int kind;
    /**
     * Roles depend on kind. For 0 and 3, first is the callback and second the item; for the
     * others, first is the value and second the MutableState.
     */
    public final Object first;
    public final Object second;

    public StateSetterAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ((Function1) first).invoke((Offer) second);
                    return Unit.INSTANCE;
                }
            case 1:
                ((MutableState) second).setValue(((RegionSettings) first).value);
                return Unit.INSTANCE;
            case 2:
                ((MutableState) second).setValue((ReferredUser) first);
                return Unit.INSTANCE;
            case 3:
                {
                    ((Function1) first).invoke((SupportTicket) second);
                    return Unit.INSTANCE;
                }
            // Any kind other than 0 to 3 lands here and expects a Transaction in first, and a
            // mismatched type throws ClassCastException.
            default:
                ((MutableState) second).setValue((Transaction) first);
                return Unit.INSTANCE;
        }
    }
}
