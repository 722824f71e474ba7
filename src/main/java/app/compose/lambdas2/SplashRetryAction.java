/*
 * Zero-argument retry callback that asks a SplashViewModel to rerun its startup routing and
 * returns Unit.
 */
package app.compose.lambdas2;

import com.privolia.app.compose.viewmodel.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashRetryAction implements Function0 {
    public final int originCase;
    public final SplashViewModel viewModel;

    public SplashRetryAction(SplashViewModel origin, int originCasex) {
        this.originCase = originCasex;
        this.viewModel = origin;
    }



    @Override
    public final Object invoke() {

        // originCase 0 and every other value reach the same routeStartup call.
        switch (this.originCase) {
            case 0:
                this.viewModel.routeStartup();
                return Unit.INSTANCE;

            default:
                this.viewModel.routeStartup();
                return Unit.INSTANCE;
        }

    }
}
