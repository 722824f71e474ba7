/*
 * Restart lambda shared by two composables, with each constructor fixing the variant. Variant 0
 * replays the home streak header with an index, text and animation config. Variant 1 replays an
 * invited-friend card for a referred user with a Modifier. content and config hold different types
 * per variant and are cast back in invoke, so the constructor used decides which casts succeed.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.referral.ui.ReferralHistoryScreenKt;
import com.privolia.app.models.AnimationEffectsConfig;
import com.privolia.app.models.ReferredUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReferredUserLambda implements Function2 {
    public final int variant;
    /**
     * Holds a String for variant 0 and a ReferredUser for variant 1.
     */
    public final Object content;
    /**
     * Holds an AnimationEffectsConfig for variant 0 and a Modifier for variant 1.
     */
    public final Object config;
    public final int $$changed;
    public final int $index;
    public final Function0 $onClick;

    /**
     * Fixes variant 0, matching the String and config casts in the first case.
     */
    public ReferredUserLambda(int index, String text, AnimationEffectsConfig animationEffectsConfig, Function0 onClick, int changed) {
        this.variant = 0;
        this.$index = index;
        this.content = text;
        this.config = animationEffectsConfig;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    /**
     * Fixes variant 1; the Modifier is stored in config.
     */
    public ReferredUserLambda(ReferredUser referredUser, int index, Function0 onClick, Modifier modifier, int changed) {
        this.variant = 1;
        this.content = referredUser;
        this.$index = index;
        this.$onClick = onClick;
        this.config = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        switch (this.variant) {
            case 0: {
                String text = (String) this.content;
                AnimationEffectsConfig animationEffectsConfig = (AnimationEffectsConfig) this.config;
                Composer currentComposer = (Composer) composer;
                int changed = this.$$changed;
                // The streak header takes the forced mask as its final argument, with nothing
                // after it.
                HomeScreenKt.streakHeader(this.$index, text, animationEffectsConfig, this.$onClick, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                ReferredUser referredUser = (ReferredUser) this.content;
                Modifier modifier = (Modifier) this.config;
                Composer currentComposer = (Composer) composer;
                int changed = this.$$changed;
                // The friend card gets a trailing 0 after the forced mask.
                ReferralHistoryScreenKt.InvitedFriendCard(referredUser, this.$index, this.$onClick, modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
                return Unit.INSTANCE;
            }
        }
    }
}
