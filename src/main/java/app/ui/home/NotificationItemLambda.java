/*
 * Replays one of two notification composables, a popup for kind 0 and a bottom sheet otherwise,
 * with the notification and four callbacks stored at construction. The runtime calls invoke with
 * the composer when the recompose scope is re-run. Both branches hand over the same arguments and
 * differ only in the target.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privolia.app.models.AppNotification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotificationItemLambda implements Function2 {
    /**
     * Takes one argument, unlike the three Function0 callbacks below.
     */
    public final Function1 onAction;
    public final Function0 onOpen;
    public final Function0 onDelete;
    public final Function0 onMarkRead;
    public final int kind;
    public final AppNotification notification;
    public final int changedFlags;

    public NotificationItemLambda(AppNotification notification, Function0 onOpen, Function0 onDelete, Function0 onMarkRead, Function1 onAction, int changedFlags, int kind) {
        this.kind = kind;
        this.notification = notification;
        this.onOpen = onOpen;
        this.onDelete = onDelete;
        this.onMarkRead = onMarkRead;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        switch (kind) {
            case 0:
                // The low bit marks the call as forced. The changed argument from the runtime is
                // ignored.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeScreenKt.ModernNotificationPopup(this.notification, this.onOpen, this.onDelete, this.onMarkRead, this.onAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any nonzero kind shows the bottom sheet, with the same flag handling as the popup
            // branch.
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeScreenKt.ModernNotificationBottomSheet(this.notification, this.onOpen, this.onDelete, this.onMarkRead, this.onAction, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
