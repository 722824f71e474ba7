/*
 * Content block for the leaderboard screen. It skips when Compose reports nothing changed;
 * otherwise it draws the leaderboard content with a period-selection callback bound to the view
 * model. The callback is cached in the composer's remembered slot, so recompositions reuse the
 * same instance until the view model instance changes.
 */
package app.compose.leaderboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.privolia.app.compose.viewmodel.LeaderboardViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LeaderboardScreenLambda implements Function2 {
    public final List entries;
    public final boolean showFooter;
    public final String title;
    public final LeaderboardViewModel viewModel;
    public final Function0 onBack;
    public final float headerHeight;

    public LeaderboardScreenLambda(List entries, boolean showFooter, String title, LeaderboardViewModel viewModel, Function0 onBack, float headerHeight) {
        this.entries = entries;
        this.showFooter = showFooter;
        this.title = title;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.headerHeight = headerHeight;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // When the lower two bits equal 2 and the composer is skipping, the whole group is skipped
        // and nothing is redrawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1558257789, changed, -1, "com.privolia.app.compose.screens.leaderboard.LeaderboardScreen.<anonymous> (LeaderboardScreen.kt:167)");
            }
            LeaderboardViewModel viewModel = this.viewModel;
            // A new callback is built if the view model is a different instance or the slot is
            // still empty on first composition. rememberedValue is read on every pass, so slot
            // positions stay aligned whether or not the value is replaced.
            boolean changedInstance = composer.changedInstance(viewModel);
            Object onSelect = composer.rememberedValue();
            if (changedInstance || onSelect == Composer.Companion.getEmpty()) {
                // Selecting a period reloads the leaderboard for that period, passing false as the
                // second argument.
                onSelect = (Function1<String, Unit>) period -> { viewModel.loadLeaderboard(period, false); return Unit.INSTANCE; };
                composer.updateRememberedValue(onSelect);
            }
            // Passing flags of 0 leaves the content composable to compare all of its arguments
            // itself.
            LeaderboardScreenKt.LeaderboardContent(this.entries, this.showFooter, this.title, (Function1) onSelect, this.onBack, this.headerHeight, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
