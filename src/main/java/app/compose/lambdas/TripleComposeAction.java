/*
 * Replays one of three composables with stored arguments: EnterpriseControls.clickableCard for
 * kind 0, HomeScreenKt.HomeMilestonesLiveSection for kind 1 and SupportScreenKt.supportListSection
 * for kind 2. Each constructor fixes kind and loads the shared slots with the types its branch
 * casts back. Constructors are told apart by parameter types, and the one with a String sets kind
 * 2 while the one with two Function1 values sets kind 1.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import app.ui.home.HomeScreenKt;
import app.ui.support.SupportScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TripleComposeAction implements Function2 {
    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * Declared as Function because it holds a Function2, a Function1 or a Function3, depending on
     * kind.
     */
    public final Function content;
    /**
     * Always a Function0. In kind 1 it stores the constructor's last callback, which is also
     * passed last.
     */
    public final Function0 action;
    public final int flags;
    public final int kind;

    public TripleComposeAction(Function0 action, Modifier first, Shape second, boolean flag, Function2 content, int flags) {
        this.kind = 0;
        this.action = action;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.content = content;
        this.flags = flags;
    }

    public TripleComposeAction(List first, String second, boolean flag, Function0 action, Function3 content, int flags) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.action = action;
        this.content = content;
        this.flags = flags;
    }

    /**
     * second and content are both Function1 here, so swapping them at a call site compiles; invoke
     * passes second before content.
     */
    public TripleComposeAction(List first, boolean flag, Function1 second, Function1 content, Function0 third, int flags) {
        this.kind = 1;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.content = content;
        this.action = third;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        int intValue;
        switch(this.kind) {
            case 0: {
                Modifier first = (Modifier)this.first;
                Shape second = (Shape)this.second;
                Function0 action = (Function0)this.action;
                Function2 content = (Function2)this.content;
                // kind 0 does not read the second argument, and it passes the action before the
                // modifier and shape.
                intValue = 1;
                EnterpriseControls.clickableCard(action, first, second, this.flag, content, ((Composer)object0), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            case 1: {
                List firstItem = (List)this.first;
                Function1 item0 = (Function1)this.second;
                Function1 second1 = (Function1)this.content;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)object0;
                intValue = 1;
                // The boolean sits between the list and the two Function1 callbacks, and the
                // stored Function0 is cast inline as the last argument.
                HomeScreenKt.HomeMilestonesLiveSection(firstItem, this.flag, item0, second1, ((Function0)this.action), ((Composer)composer1), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            // Only kind 2 reaches this branch, since no constructor sets any other value besides 0
            // and 1.
            default: {
                List items = (List)this.first;
                String label = (String)this.second;
                Function3 content = (Function3)this.content;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)object0;
                intValue = 1;
                // this.action is passed without a cast because the field is already declared as
                // Function0.
                SupportScreenKt.supportListSection(items, label, this.flag, this.action, content, ((Composer)composer2), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
        }
    }
}
