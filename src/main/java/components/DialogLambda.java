/*
 * Replays one of three composable calls with arguments captured at construction. Each constructor
 * fixes kind at 0, 1 or 2 and spreads its values over the shared generic fields. invoke switches
 * on kind to cast those fields back to the types that target expects. The field layout differs per
 * kind, so a field read must match the constructor that set it.
 */
package components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.compose.components.EnterpriseUi;
import app.compose.components.RewardClaimDialog;

public final class DialogLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Function0 callback;
    public final Object lambdaArg;
    public final int flags;

    /**
     * Kind 2: here changed holds a plain int passed as Content's first argument, while flags
     * carries the changed flags that invoke ORs with 1.
     */
    public DialogLambda(int i, String str, String str2, String str3, Function0 function0, String str4, int i2) {
        this.kind = 2;
        this.changed = i;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
        this.callback = function0;
        this.lambdaArg = str4;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 or 1 reaches the default branch; only the kind-2 constructor
        // produces such a value.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                CommonComponentsKt.AppDialog(this.callback, (Modifier) this.firstArg, (DialogProperties) this.secondArg, (Color) this.thirdArg, (Function3) this.lambdaArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                break;
            case 1:
                ((Integer) obj2).getClass();
                // Kind 1 stores the String in secondArg and the Modifier in firstArg, so
                // TitledSection receives them in that swapped order.
                EnterpriseUi.TitledSection((String) this.secondArg, (Modifier) this.firstArg, (String) this.thirdArg, this.callback, (Function3) this.lambdaArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                break;
            default:
                ((Integer) obj2).getClass();
                RewardClaimDialog.Content(this.changed, (String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, this.callback, (String) this.lambdaArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public DialogLambda(String str, Modifier modifier, String str2, Function0 function0, Function3 function3, int i, int i2) {
        this.kind = 1;
        this.secondArg = str;
        this.firstArg = modifier;
        this.thirdArg = str2;
        this.callback = function0;
        this.lambdaArg = function3;
        this.changed = i;
        this.flags = i2;
    }

    /**
     * Kind 0: callback leads AppDialog's arguments, and the Modifier, properties and Color fill
     * the three positional fields in order.
     */
    public DialogLambda(Function0 function0, Modifier modifier, DialogProperties dialogProperties, Color color, Function3 function3, int i, int i2) {
        this.kind = 0;
        this.callback = function0;
        this.firstArg = modifier;
        this.secondArg = dialogProperties;
        this.thirdArg = color;
        this.lambdaArg = function3;
        this.changed = i;
        this.flags = i2;
    }
}
