/*
 * Zero-argument action over a ReferralViewModel whose behavior is chosen by kind. Kind 0 asks the
 * view model to refresh its stats with true and returns Unit. Any other kind returns whatever
 * SecurePrefsProvider.get yields for the view model's Application.
 */
package app.referral.ui;

import android.app.Application;

import com.privolia.app.compose.viewmodel.ReferralViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.config.SecurePrefsProvider;

public final class ReferralViewModelAction implements Function0 {
    public final int kind;
    public final ReferralViewModel viewModel;

    public ReferralViewModelAction(ReferralViewModel referralViewModel, int i) {
        this.kind = i;
        this.viewModel = referralViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.viewModel.refreshStats(true);
                return Unit.INSTANCE;
            }
            default: {
                Application application = this.viewModel.getApplication();
                return SecurePrefsProvider.get(application);
            }
        }
    }
}
