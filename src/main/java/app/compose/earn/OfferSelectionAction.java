/*
 * Selects an offer in the Earn view model. It clears any previous action result and busy flag,
 * then swaps in the view model's copy of the offer when one is found by id. Finally it stores the
 * offer in the shared selectedOffer state and notifies the view model.
 */
package app.compose.earn;

import androidx.compose.runtime.MutableState;

import com.privolia.app.compose.viewmodel.EarnViewModel;
import com.privolia.app.models.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OfferSelectionAction implements Function1 {
    public final int kind;
    public final EarnViewModel viewModel;
    public final MutableState selectedOffer;

    public OfferSelectionAction(EarnViewModel viewModel, MutableState selectedOffer, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.selectedOffer = selectedOffer;
    }

    @Override
    public final Object invoke(Object arg) {
        Offer offer = (Offer) arg;
        // Both branches run the same steps, so kind does not change behavior.
        switch (kind) {
            case 0:
                {
                    // The resets come first, so the new selection never starts with an earlier
                    // result or with the in-progress flag still true.
                    viewModel.offerActionResult.setValue(null);
                    viewModel.offerActionInProgress.setValue(Boolean.FALSE);
                    // Prefer the view model's current copy of the offer when it has one.
                    Offer current = viewModel.findOfferById(offer.getId());
                    if (current != null) {
                        offer = current;
                    }
                    // selectedOffer holds the same instance that is passed to onOfferSelected, and
                    // a null lookup keeps the offer that was clicked.
                    selectedOffer.setValue(offer);
                    viewModel.onOfferSelected(offer);
                    return Unit.INSTANCE;
                }
            default:
                {
                    viewModel.offerActionResult.setValue(null);
                    viewModel.offerActionInProgress.setValue(Boolean.FALSE);
                    Offer current = viewModel.findOfferById(offer.getId());
                    if (current != null) {
                        offer = current;
                    }
                    selectedOffer.setValue(offer);
                    viewModel.onOfferSelected(offer);
                    return Unit.INSTANCE;
                }
        }
    }
}
