/*
 * Composable body that draws the daily bonus card from a captured confetti flag, claim-in-progress
 * flag and grid state. It skips the work when Compose reports nothing changed.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DailyBonusScreenLambda implements Function2 {
    public final boolean $claimInProgress;
    public final DayGridState $gridState;
    public final boolean $showConfetti;

    public DailyBonusScreenLambda(boolean showConfetti, boolean claimInProgress, DayGridState gridState) {
        this.$showConfetti = showConfetti;
        this.$claimInProgress = claimInProgress;
        this.$gridState = gridState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        Composer currentComposer = (Composer) composer;
        int changed = (Integer) num;
        // When the low two bits of the changed mask equal 2 and the composer allows skipping, the
        // earlier output is kept. The composer then jumps to the group end instead of re-running
        // the card.
        if ((changed & 3) == 2 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            // Start and end are guarded by the same check, so a trace section is opened and closed
            // only while tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1389673810, changed, -1, "com.privolia.app.compose.screens.home.ScreenContent.<anonymous>.<anonymous> (DailyBonusScreen.kt:535)");
            }
            // Null fills the card's fourth parameter, and 0 is passed as its changed mask.
            DailyBonusScreenKt.dailyBonusCard(this.$showConfetti, this.$claimInProgress, this.$gridState, null, currentComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
