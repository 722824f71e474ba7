/*
 * Composable block with two uses, chosen by kind. Kind 0 treats state as a PromoCodeViewModel: it
 * remembers a DeferredAction built from the view model and draws the promo code actions with the
 * spacing, the click callback and that action. Any other kind treats state as a callback and draws
 * the referral hero with the same spacing and click callback. Both paths skip when the composer
 * allows it, and both trace only while tracing is on.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.lambdas.DeferredAction;
import app.referral.ui.ReferralScreenKt;

import com.privolia.app.compose.viewmodel.PromoCodeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PromoCodeAction implements Function2 {
    public final int kind;
    public final Function0 onClick;
    /**
     * Its type must match kind: a PromoCodeViewModel for kind 0 and a Function0 otherwise, or the
     * cast below fails.
     */
    public final Object state;
    public final float spacing;


    public PromoCodeAction(Function0 onClick, Object state, float spacing, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.state = state;
        this.spacing = spacing;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(kind) {
            case 0: {
                PromoCodeViewModel viewModel = (PromoCodeViewModel) this.state;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Skips when bit 0 is clear and bit 1 is set, as with changed 2. With 3, where bit
                // 0 forces it, the block recomposes.
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-891713898, changed, -1, "com.privolia.app.compose.screens.profile.PromoCodeScreen.<anonymous> (PromoCodeScreen.kt:143)");
                    }
                    // The remembered action is rebuilt only when a different view model instance
                    // arrives or the slot is still empty. This keeps the same callback object
                    // across recompositions.
                    boolean invalid = composer.changedInstance(viewModel);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new DeferredAction(viewModel, 9);
                        composer.updateRememberedValue(remembered);
                    }
                    PromoCodeScreenKt.PromoCodeActions(this.spacing, 0, composer, this.onClick, (Function0) remembered);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }
            default: {
                final Function0 function0 = (Function0) state;
                final Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1931805257, changed, -1,
                                "com.privolia.app.compose.screens.referral.ReferralScreen.<anonymous> (ReferralScreen.kt:228)");
                    }

                    // Here the stored state is passed as the hero's second action, next to the
                    // click callback.
                    ReferralScreenKt.ReferralScreenshotHero(spacing, 0, composer, onClick, function0);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                break;
            }
        }

        return Unit.INSTANCE;
    }
}
