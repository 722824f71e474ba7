/*
 * Replays one of two composables that take a long and a boolean. One is
 * CuteNotifyDialog.notifyIcon with a MessageLevel, and the other is TaskCardKt.rewardChip with a
 * Modifier. The constructor used sets kind, and the modifier field holds whichever object that
 * branch expects.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.tasks.TaskCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlaggedLambda implements Function2 {
    public final int kind;
    public final long value;
    public final boolean enabled;
    /**
     * Holds a MessageLevel for kind 0 and a Modifier for kind 1, which is why it is typed Object.
     */
    public final Object modifier;

    public final int flags;

    /**
     * Here the object comes first; in the other constructor it comes last. Both store value and
     * enabled the same way.
     */
    public FlaggedLambda(MessageLevel modifier, long value, boolean enabled, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.value = value;
        this.enabled = enabled;
        this.flags = flags;
    }

    public FlaggedLambda(long value, boolean enabled, Modifier modifier, int flags) {
        this.kind = 1;
        this.value = value;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        int intValue;
        switch(this.kind) {
            case 0: {
                MessageLevel modifier = (MessageLevel)this.modifier;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer0 = (androidx.compose.runtime.Composer)object0;
                intValue = 1;
                // The level goes first, then value and enabled, while rewardChip below takes value
                // and enabled before its Modifier.
                CuteNotifyDialog.notifyIcon(modifier, this.value, this.enabled, ((Composer)composer0), RecomposeScopeImplKt.updateChangedFlags(this.flags|intValue));
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier1 = (Modifier)this.modifier;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)object0;
                intValue = 1;
                // Any kind other than 0 lands here, but only the second constructor sets a kind
                // other than 0.
                TaskCardKt.rewardChip(this.value, this.enabled, modifier1, ((Composer)composer1), RecomposeScopeImplKt.updateChangedFlags(this.flags|intValue));
                return Unit.INSTANCE;
            }
        }
    }
}
