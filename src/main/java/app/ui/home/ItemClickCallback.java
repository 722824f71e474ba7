/*
 * A no-argument click handler that takes the payload out of a home list item and passes it to
 * onItemClick. Kinds 0 and 2 cast the item to MilestoneItemState and pass its milestone. Every
 * other kind casts it to QuickTaskItem and passes its task, so the item's class must match the
 * kind or the cast throws ClassCastException.
 */
package app.ui.home;

import com.privolia.app.models.MilestoneItem;
import com.privolia.app.models.OneStepTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickCallback implements Function0 {
    // even kinds pass a milestone, odd kinds a quick task
    public final int kind;
    public final Function1 onItemClick;
    public final HomeListItem item;

    public ItemClickCallback(Function1 onItemClick, HomeListItem item, int kind) {
        this.kind = kind;
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    MilestoneItem milestone = ((MilestoneItemState) item).milestone;
                    onItemClick.invoke(milestone);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    OneStepTask task = ((QuickTaskItem) item).task;
                    onItemClick.invoke(task);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MilestoneItem milestone = ((MilestoneItemState) item).milestone;
                    onItemClick.invoke(milestone);
                    return Unit.INSTANCE;
                }
            // Kind 3, kind 4 and up, and negative kinds all take the quick task path.
            default:
                {
                    OneStepTask task = ((QuickTaskItem) item).task;
                    onItemClick.invoke(task);
                    return Unit.INSTANCE;
                }
        }
    }
}
