/*
 * Keeps the offer, status text, two flags and three callbacks of one offer card content call so
 * Compose can replay EarnScreenKt.OfferCardContent with a fresh Composer. invoke passes them in
 * constructor order, ignores its second argument, and sends the stored changed flags with bit 0
 * set through updateChangedFlags.
 */
package app.compose.earn;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privolia.app.models.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OfferCardContentWrapper implements Function2 {
    public final Offer offer;
    public final String statusText;
    public final boolean highlighted;
    public final boolean enabled;
    /**
     * onAction takes one argument while onClick and onDismiss take none, and all three are handed
     * on unchanged.
     */
    public final Function1 onAction;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final int changed;

    public OfferCardContentWrapper(Offer offer, String statusText, boolean highlighted, boolean enabled,
            Function1 onAction, Function0 onClick, Function0 onDismiss, int changed) {
        this.offer = offer;
        this.statusText = statusText;
        this.highlighted = highlighted;
        this.enabled = enabled;
        this.onAction = onAction;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        Composer composer = (Composer) arg;
        // Bit 0 is ORed in first, so stored changed 0 becomes 1 and 3 stays 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        EarnScreenKt.OfferCardContent(offer, statusText, highlighted, enabled, onAction, onClick, onDismiss,
                composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
