/*
 * Runs a selection callback for one offer and then a completion callback.
 */
package app.compose.earn;

import com.privolia.app.models.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OfferClickAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final Offer offer;
    public final Function0 onDone;

    public OfferClickAction(Function1 onSelect, Offer offer, Function0 onDone, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.offer = offer;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Kind 0 hands onSelect the Offer itself, while any other kind hands it the offer's id
        // instead, so onSelect must accept whichever type its kind sends.
        switch (kind) {
            case 0:
                {
                    onSelect.invoke(offer);
                    // onDone runs only after onSelect returns, and if onSelect throws, onDone is
                    // skipped.
                    onDone.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    String id = offer.getId();
                    onSelect.invoke(id);
                    onDone.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
