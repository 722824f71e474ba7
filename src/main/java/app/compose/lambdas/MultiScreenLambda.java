/*
 * Restarts one of nine screens or components from a shared set of five untyped slots plus change
 * flags. Each typed constructor fixes kind and stores its arguments in a slot layout of its own.
 * invoke switches on kind, casts the slots back by the same layout and calls the target with bit 0
 * of the flags set. Kinds 4 (EarnScreen) and 7 (RedeemScreen) have no typed constructor and come
 * only from the general constructor, whose caller supplies the kind. A slot holding the wrong type
 * for its kind throws ClassCastException when invoke runs, not at construction.
 */
package app.compose.lambdas;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.AndroidViewModel;

import app.compose.components.EnterpriseUi;
import app.compose.earn.EarnScreenKt;
import app.compose.lambdas2.LoginScreenKt;
import app.main.MainScreenKt;
import app.redeem.RedeemScreenKt;
import com.privolia.app.compose.viewmodel.EarnViewModel;
import com.privolia.app.compose.viewmodel.LoginViewModel;
import com.privolia.app.compose.viewmodel.RedeemViewModel;
import ui.language.LanguageSelectionScreenKt;

import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

public final class MultiScreenLambda implements Function2 {
    // selects which screen or component is restarted with the captured arguments
    public final int kind;
    /**
     * Holds a title, text or WindowSizeClass depending on kind; each constructor sets its own
     * layout.
     */
    public final Object argument1;
    /**
     * Holds a subtitle, view model, WindowSizeClass, list, Function1 or icon depending on kind.
     */
    public final Object argument2;
    /**
     * Always a Function: the click handler, section content or first callback for the chosen kind.
     */
    public final Function action;
    /**
     * Mixed slot: a label, padding, second callback, set, Function1, Function6 or content lambda
     * depending on kind.
     */
    public final Object extra;
    /**
     * Mixed slot: a modifier, view model, callback or handler depending on kind.
     */
    public final Object argument4;
    public final int changedFlags;

    /**
     * General constructor: argument1 gets the size class, argument2 the view model, and action,
     * extra and argument4 the three functions. This layout fits kind 4, where argument2 is an
     * EarnViewModel and argument4 a Function6. It also fits kind 7, where argument2 is a
     * RedeemViewModel and argument4 a Function1.
     */
    public MultiScreenLambda(WindowSizeClass wsc, AndroidViewModel model, Function0 function, Function function1, Function function2, int changedFlags, int kind) {
        this.kind = kind;
        this.argument1 = wsc;
        this.argument2 = model;
        this.action = function;
        this.extra = function1;
        this.argument4 = function2;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                String title = (String) this.argument1;
                String subtitle = (String) this.argument2;
                Modifier modifier = (Modifier) this.argument4;
                Function0 onClick = (Function0) this.action;
                String label = (String) this.extra;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The change value passed to invoke is not used; each branch forces the restart
                // from the captured changedFlags instead.
                int flags = this.changedFlags | 1;
                EnterpriseCardsKt.InfoActionCard(title, subtitle, modifier, onClick, label, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 1: {
                String title = (String) this.argument1;
                String subtitle = (String) this.argument2;
                Modifier modifier = (Modifier) this.argument4;
                PaddingValues paddingValues = (PaddingValues) this.extra;
                Function3 content = (Function3) this.action;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = this.changedFlags | 1;
                // TitledSection takes modifier before subtitle, following the kind 1 constructor's
                // parameter order rather than the slot numbering.
                EnterpriseCompositionKt.TitledSection(title, modifier, subtitle, paddingValues, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 2: {
                // In this kind the size class sits in argument2 and the text in argument1, the
                // reverse of kinds 4, 5 and 7.
                WindowSizeClass windowSizeClass = (WindowSizeClass) this.argument2;
                Function0 callback = (Function0) this.action;
                Function0 secondCallback = (Function0) this.extra;
                String text = (String) this.argument1;
                LoginViewModel loginViewModel = (LoginViewModel) this.argument4;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = this.changedFlags | 1;
                LoginScreenKt.LoginScreen(windowSizeClass, callback, secondCallback, text, loginViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 3: {
                // The list sits in argument2 and the string in argument1, as stored by the kind 3
                // constructor.
                List list = (List) this.argument2;
                String text = (String) this.argument1;
                Set set = (Set) this.extra;
                Function1 valueCallback = (Function1) this.argument4;
                Function0 callback = (Function0) this.action;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = this.changedFlags | 1;
                EarnScreenKt.taskStatusBottomSheet(list, text, set, valueCallback, callback, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 4: {
                // Kind 4 slots come from the general constructor. The size class is in argument1
                // and the view model in argument2. The Function0, Function1 and Function6 are in
                // action, extra and argument4.
                WindowSizeClass windowSizeClass = (WindowSizeClass) this.argument1;
                EarnViewModel earnViewModel = (EarnViewModel) this.argument2;
                Function0 callback = (Function0) this.action;
                Function1 valueCallback = (Function1) this.extra;
                Function6 handler = (Function6) this.argument4;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = this.changedFlags | 1;
                EarnScreenKt.EarnScreen(windowSizeClass, earnViewModel, callback, valueCallback, handler, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 5: {
                // Kind 5 layout: the Function1 is in argument2, the Function6 in extra, and the
                // two Function0 callbacks in action and argument4.
                WindowSizeClass windowSizeClass = (WindowSizeClass) this.argument1;
                Function1 valueCallback = (Function1) this.argument2;
                Function6 handler = (Function6) this.extra;
                Function0 callback = (Function0) this.action;
                Function0 secondCallback = (Function0) this.argument4;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = this.changedFlags | 1;
                MainScreenKt.MainScreen(windowSizeClass, valueCallback, handler, callback, secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 6: {
                // Kind 6 places the size class in argument2 and the text in argument1, the same as
                // kind 2.
                WindowSizeClass windowSizeClass = (WindowSizeClass) this.argument2;
                Function1 valueCallback = (Function1) this.extra;
                Function0 callback = (Function0) this.action;
                Function0 secondCallback = (Function0) this.argument4;
                String text = (String) this.argument1;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = this.changedFlags | 1;
                LanguageSelectionScreenKt.LanguageSelectionScreen(windowSizeClass, valueCallback, callback, secondCallback, text, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 7: {
                // Kind 7 reads the RedeemViewModel from argument2 and its Function1 from argument4
                // rather than extra.
                WindowSizeClass windowSizeClass = (WindowSizeClass) this.argument1;
                RedeemViewModel redeemViewModel = (RedeemViewModel) this.argument2;
                Function0 callback = (Function0) this.action;
                Function0 secondCallback = (Function0) this.extra;
                Function1 valueCallback = (Function1) this.argument4;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = this.changedFlags | 1;
                RedeemScreenKt.RedeemScreen(windowSizeClass, redeemViewModel, callback, secondCallback, valueCallback, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            // Handles kind 8 and any other value, so a kind outside 0 to 8 is treated as an icon
            // action item and expects the kind 8 slot layout.
            default: {
                String title = (String) this.argument1;
                ImageVector icon = (ImageVector) this.argument2;
                Function0 onClick = (Function0) this.action;
                Modifier modifier = (Modifier) this.argument4;
                Function2 content = (Function2) this.extra;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = this.changedFlags | 1;
                EnterpriseUi.IconActionItem(title, icon, onClick, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Info action card, kind 0: title and subtitle go to argument1 and argument2, the modifier to
     * argument4, the click handler to action and the label to extra.
     */
    public MultiScreenLambda(String title, String subtitle, Modifier modifier, Function0 onClick, String label, int changedFlags) {
        this.kind = 0;
        this.argument1 = title;
        this.argument2 = subtitle;
        this.argument4 = modifier;
        this.action = onClick;
        this.extra = label;
        this.changedFlags = changedFlags;
    }

    /**
     * Titled section, kind 1: the padding goes to extra and the Function3 content to action.
     */
    public MultiScreenLambda(String title, Modifier modifier, String subtitle, PaddingValues paddingValues, Function3 content, int changedFlags) {
        this.kind = 1;
        this.argument1 = title;
        this.argument4 = modifier;
        this.argument2 = subtitle;
        this.extra = paddingValues;
        this.action = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Login screen, kind 2: the size class lands in argument2 and the text in argument1, which is
     * where the kind 2 branch reads them.
     */
    public MultiScreenLambda(WindowSizeClass windowSizeClass, Function0 callback, Function0 secondCallback, String text, LoginViewModel loginViewModel, int changedFlags) {
        this.kind = 2;
        this.argument2 = windowSizeClass;
        this.action = callback;
        this.extra = secondCallback;
        this.argument1 = text;
        this.argument4 = loginViewModel;
        this.changedFlags = changedFlags;
    }

    /**
     * Task status bottom sheet, kind 3: the Function1 goes to argument4, the Function0 to action
     * and the set to extra.
     */
    public MultiScreenLambda(List list, String text, Set set, Function1 valueCallback, Function0 callback, int changedFlags) {
        this.kind = 3;
        this.argument2 = list;
        this.argument1 = text;
        this.extra = set;
        this.argument4 = valueCallback;
        this.action = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * Main screen, kind 5: the size class goes to argument1, the Function1 to argument2 and the
     * Function6 handler to extra.
     */
    public MultiScreenLambda(WindowSizeClass windowSizeClass, Function1 valueCallback, Function6 handler, Function0 callback, Function0 secondCallback, int changedFlags) {
        this.kind = 5;
        this.argument1 = windowSizeClass;
        this.argument2 = valueCallback;
        this.extra = handler;
        this.action = callback;
        this.argument4 = secondCallback;
        this.changedFlags = changedFlags;
    }

    /**
     * Language selection, kind 6: the trailing String is stored in argument1 and the size class in
     * argument2.
     */
    public MultiScreenLambda(WindowSizeClass windowSizeClass, Function1 valueCallback, Function0 callback, Function0 secondCallback, String text, int changedFlags) {
        this.kind = 6;
        this.argument2 = windowSizeClass;
        this.extra = valueCallback;
        this.action = callback;
        this.argument4 = secondCallback;
        this.argument1 = text;
        this.changedFlags = changedFlags;
    }

    /**
     * Icon action item, kind 8: the Function2 content goes to extra and the modifier to argument4.
     */
    public MultiScreenLambda(String title, ImageVector icon, Function0 onClick, Modifier modifier, Function2 content, int changedFlags) {
        this.kind = 8;
        this.argument1 = title;
        this.argument2 = icon;
        this.action = onClick;
        this.argument4 = modifier;
        this.extra = content;
        this.changedFlags = changedFlags;
    }
}
