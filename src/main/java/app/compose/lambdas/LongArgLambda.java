/*
 * Replays one of two composables that take a long plus one object. The first constructor selects
 * CuteNotifyDialog.dismissButton with a callback. The second selects
 * DailyBonusScreenKt.hudCornerBrackets with a Modifier.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.home.DailyBonusScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LongArgLambda implements Function2 {
    public final int kind;
    public final long color;
    /**
     * Holds a Function0 for kind 0 and a Modifier for kind 1; invoke casts it according to kind.
     */
    public final Object target;

    public final int flags;

    /**
     * The long is second here and first in the other constructor, matching the argument order of
     * the call each one feeds.
     */
    public LongArgLambda(Function0 target, long color, int flags) {
        this.kind = 0;
        this.target = target;
        this.color = color;
        this.flags = flags;
    }

    public LongArgLambda(long color, Modifier target, int flags) {
        this.kind = 1;
        this.color = color;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        int intValue;
        switch(this.kind) {
            case 0: {
                // This branch leaves the second argument unread, so null is accepted there.
                Function0 target = (Function0)this.target;
                intValue = 1;
                CuteNotifyDialog.dismissButton(target, this.color, ((Composer)object0), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            default: {
                Modifier target1 = (Modifier)this.target;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)object0;
                intValue = 1;
                DailyBonusScreenKt.hudCornerBrackets(this.color, target1, ((Composer)composer1), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
        }
    }
}
