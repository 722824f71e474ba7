/*
 * Content for an animated switch keyed on a loading flag. While loading, it shows the promo code
 * loading view; otherwise it shows the promo code form. For the form it reads the current query
 * text and the suggested codes, and keeps three callbacks in the composer's remembered slots: a
 * query updater, an action built from the view model and query, and one built from the context.
 * Each branch sits in its own replace group, so the two layouts never share slots.
 */
package app.compose.screens;

import app.compose.lambdas.StateUpdateAction;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.state.PromoCodeDiscoveryState;

import com.privolia.app.compose.viewmodel.PromoCodeViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import coil.disk.alpha_2;

public final class PromoCodeContent implements Function4 {
    public final boolean enabled;
    public final PromoCodeViewModel viewModel;
    public final Context context;
    public final MutableState query;
    public final State suggestions;

    public PromoCodeContent(boolean enabled, PromoCodeViewModel viewModel,
                            Context context, MutableState query,
                            State suggestions) {
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.context = context;
        this.query = query;
        this.suggestions = suggestions;
    }

    @Override
    public final Object invoke(final Object scopeArg, Object loadingArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        boolean loading = ((Boolean) loadingArg).booleanValue();
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Fails with NullPointerException if the animation scope is null; the scope is not used
        // otherwise.
        scope.getClass();


        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1830018711, changed, -1, "com.privolia.app.compose.screens.profile.PromoCodeScreen.<anonymous>.<anonymous>.<anonymous> (PromoCodeScreen.kt:167)"
            );
        }

        Function1 onQueryChange;
        if (loading) {
            // Distinct group keys keep the remembered slots of the loading and form branches apart
            // when loading flips.
            composer.startReplaceGroup(-2067475657);
            PromoCodeScreenKt.PromoCodeLoading(composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-2067392360);
            String q = (String) query.getValue();

            // Remembered values are read by position, so these three reads must keep this order on
            // every pass through the form branch.
            Object remembered = composer.rememberedValue();
            // No key is compared here, so the query updater is built once and reused for as long
            // as this group lives.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new StateUpdateAction(query, 4);
                composer.updateRememberedValue(remembered);
            }
            onQueryChange = (Function1) remembered;

            // Reading the state value inside composition makes this block recompose when the
            // suggestions change.
            List promoCodes = ((PromoCodeDiscoveryState) this.suggestions.getValue()).promoCodes;

            boolean invalid = composer.changedInstance(this.viewModel);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new PromoCodeAction2(viewModel, query, 0);
                composer.updateRememberedValue(remembered);
            }

            // Same pattern, keyed on the context instance: a different context rebuilds this
            // action.
            invalid = composer.changedInstance(this.context);
            Object rememberedOpen = composer.rememberedValue();
            Object onOpenPlayStore = rememberedOpen;
            if (invalid || rememberedOpen == Composer.Companion.getEmpty()) {
                onOpenPlayStore = new alpha_2(context, 13);
                composer.updateRememberedValue(onOpenPlayStore);
            }
            PromoCodeScreenKt.PromoCodeForm(
                    q, onQueryChange, enabled, promoCodes, (Function0) remembered,
                    (Function1) onOpenPlayStore, composer, 48
            );
            composer.endReplaceGroup();
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }
}
