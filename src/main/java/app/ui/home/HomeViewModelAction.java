/*
 * Wraps one call on a HomeViewModel as a no-argument function that returns Unit, with variant
 * choosing which call runs.
 */
package app.ui.home;

import com.privolia.app.compose.viewmodel.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Invokes a single-method ViewModel action (e.g. loadHomeData(true), retryPendingClaim()).
 */
public final class HomeViewModelAction implements Function0<Object> {

    private final HomeViewModel viewModel;
    private final int variant;

    public static final int RETRY_PENDING = 0;
    public static final int LOAD_HOME_DATA = 1;

    public HomeViewModelAction(HomeViewModel viewModel, int variant) {
        this.viewModel = viewModel;
        this.variant = variant;
    }

    @Override
    public Unit invoke() {
        // LOAD_HOME_DATA calls loadHomeData(true); RETRY_PENDING and every unknown variant call
        // retryPendingClaim.
        switch (variant) {
            case RETRY_PENDING -> viewModel.retryPendingClaim();
            case LOAD_HOME_DATA -> viewModel.loadHomeData(true);
            default -> viewModel.retryPendingClaim();
        }
        return Unit.INSTANCE;
    }
}
