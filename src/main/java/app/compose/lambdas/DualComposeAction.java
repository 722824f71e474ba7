/*
 * Replays either EnterpriseControls.pressableBox or HomeScreenKt.homeDataCard with stored
 * arguments whenever Compose calls invoke with a Composer and an Integer. Each constructor fixes
 * kind at 0 or 1 and fills the shared slots with the types its branch casts back. The constructor
 * used is therefore the only thing that decides which call runs.
 */
package app.compose.lambdas;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.home.HomeData;
import app.ui.home.HomeScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualComposeAction implements Function2 {
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final float scale;
    /**
     * Declared as the common Function type because it holds a Function2 for kind 0 and a Function0
     * for kind 1.
     */
    public final Function action;
    public final int flags;
    public final int kind;

    public DualComposeAction(Modifier first, MutableInteractionSource second, boolean flag, float scale, Function2 action, int flags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.scale = scale;
        this.action = action;
        this.flags = flags;
    }

    /**
     * In this form second holds a Function0 callback rather than an interaction source, and scale
     * comes before flag.
     */
    public DualComposeAction(HomeData first, float scale, boolean flag, Function0 second, Function0 action, int flags) {
        this.kind = 1;
        this.first = first;
        this.scale = scale;
        this.flag = flag;
        this.second = second;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        switch(this.kind) {
            case 0: {
                Modifier first = (Modifier)this.first;
                MutableInteractionSource second = (MutableInteractionSource)this.second;
                Function2 action = (Function2)this.action;
                // This branch never reads the second argument, so null there is accepted.
                EnterpriseControls.pressableBox(first, second, this.flag, this.scale, action, ((Composer)object0), RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                HomeData firstItem = (HomeData)this.first;
                Function0 item0 = (Function0)this.second;
                Function0 second1 = (Function0)this.action;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)object0;
                // item0 comes from second and second1 from action, so the two callbacks reach
                // homeDataCard in constructor order.
                HomeScreenKt.homeDataCard(firstItem, this.scale, this.flag, item0, second1, ((Composer)composer1), RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
