/*
 * Restart lambda for four error views, each taking a message and a retry callback. The variant
 * chooses which view is replayed: 0 is home, 1 is leaderboard, 2 is notification center and any
 * other value is support. Each branch sets the force bit on the saved mask.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.leaderboard.LeaderboardScreenKt;
import app.earn.progress.NotificationCenterScreenKtKt;
import app.ui.support.SupportScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextSectionLambda implements Function2 {
    public final int variant;
    public final int $$changed;
    public final Function0 $onRetry;
    public final String $text;

    /**
     * The caller supplies the variant, so the same captured text and retry action can target any
     * of the four views.
     */
    public TextSectionLambda(String text, Function0 onRetry, int changed, int variant) {
        this.variant = variant;
        this.$text = text;
        this.$onRetry = onRetry;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        Composer currentComposer = (Composer) composer;
        // The second argument is never read in any branch.
        switch (this.variant) {
            case 0:
                int changed = this.$$changed;
                // OR-ing 1 forces the error view to run its body on replay instead of skipping.
                HomeScreenKt.ModernErrorView(this.$text, this.$onRetry, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                LeaderboardScreenKt.leaderboardErrorView(this.$text, this.$onRetry, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                NotificationCenterScreenKtKt.ErrorStateContent(this.$text, this.$onRetry, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                SupportScreenKt.supportErrorState(this.$text, this.$onRetry, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
