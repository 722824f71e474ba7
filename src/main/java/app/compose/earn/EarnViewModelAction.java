/*
 * Turns one EarnViewModel operation into a no-argument callback, chosen by mode. Modes 0 and 1
 * both refresh all offers. Mode 2 reselects the current category and replays any pending offer.
 * Any other mode returns the backup file location under the application's files directory instead
 * of Unit.
 */
package app.compose.earn;

import android.content.Context;

import com.privolia.app.compose.viewmodel.EarnViewModel;
import com.privolia.app.models.Offer;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EarnViewModelAction implements Function0 {
    public final int mode;
    public final EarnViewModel viewModel;

    public EarnViewModelAction(EarnViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.viewModel.refreshAllOffers();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.refreshAllOffers();
                return Unit.INSTANCE;
            case 2:
                // The current category goes back into selectTab with false. The pending offer is
                // replayed only when one is set, and null skips onOfferSelected.
                viewModel.selectTab(viewModel.getMutableCategory().getValue(), false);
                Offer value = viewModel.getMutablePendingOffer().getValue();
                if (value != null) {
                    viewModel.onOfferSelected(value);
                }
                return Unit.INSTANCE;
            default:
                // The application is the Context that supplies the files directory.
                Context context = this.viewModel.getApplication();
                context.getClass();
                File filesDir = context.getFilesDir();
                return new File(filesDir, "started_offers_backup.json");
        }
    }
}
