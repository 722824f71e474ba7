/*
 * A no-argument callback bound to one support view model. Whichever variant it was built with, it
 * calls refreshSupport with true for both arguments and returns Unit.
 */
package app.ui.support;

import com.privolia.app.compose.viewmodel.SupportViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshLambda implements Function0 {
    public final int variant;
    public final SupportViewModel $viewModel;

    public RefreshLambda(SupportViewModel viewModel, int variant) {
        this.variant = variant;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$viewModel.refreshSupport(true, true);
                return Unit.INSTANCE;
            default:
                this.$viewModel.refreshSupport(true, true);
                return Unit.INSTANCE;
        }
    }
}
