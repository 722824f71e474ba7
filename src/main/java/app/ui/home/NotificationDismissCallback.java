/*
 * A no-argument callback that reads the captured notification's id and passes it to the view
 * model's recordAdShown. The kind 0 branch and the default branch make that same call, so every
 * kind behaves the same. The id is fetched at call time, not at construction.
 */
package app.ui.home;

import com.privolia.app.compose.viewmodel.HomeViewModel;
import com.privolia.app.models.AppNotification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationDismissCallback implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final AppNotification notification;

    public NotificationDismissCallback(HomeViewModel viewModel, AppNotification notification, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.notification = notification;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    String id = notification.getId();
                    viewModel.recordAdShown(id);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String id = notification.getId();
                    viewModel.recordAdShown(id);
                    return Unit.INSTANCE;
                }
        }
    }
}
