/*
 * A restart body for two composables that share field storage: kind 0 calls standardRewardReveal
 * and kind 1 calls referredUserDetailsDialog. Each constructor fixes the kind and spreads its
 * arguments over three ints, a Function0 and two Object slots. The invoke branches cast those
 * slots back to their types. In both branches the stored changed flags are ORed with 1 and run
 * through updateChangedFlags before the call.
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

public final class ModifierContentLambda implements Function2 {
    // 0 restarts the reward reveal, anything else the referred user dialog
    public final int kind;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final Function0 callback;
    /**
     * Holds the Modifier for kind 0 and the ReferredUser for kind 1.
     */
    public final Object subject;
    /**
     * Holds the AnimationEffectsConfig for kind 0 and the dialog text String for kind 1.
     */
    public final Object detail;
    public final int changed;

    /**
     * Kind 0 constructor. The three ints reach standardRewardReveal in the same order they are
     * given here.
     */
    public ModifierContentLambda(int firstValue, int secondValue, int thirdValue, Function0 callback, Modifier modifier,
            AnimationEffectsConfig animationEffectsConfig, int changed) {
        kind = 0;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.callback = callback;
        this.subject = modifier;
        this.detail = animationEffectsConfig;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.subject;
                    AnimationEffectsConfig animationEffectsConfig = (AnimationEffectsConfig) this.detail;
                    Composer composer = (Composer) p0;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    DailyBonusScreenKt.standardRewardReveal(firstValue, secondValue, thirdValue, this.callback,
                            modifier, animationEffectsConfig, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Any kind other than 0 takes this branch, and the only constructor that sets
            // something else sets 1.
            default:
                {
                    ReferredUser referredUser = (ReferredUser) this.subject;
                    String text = (String) this.detail;
                    Composer composer = (Composer) p0;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The call order differs from the field layout: the first int goes before the
                    // text, and the second and third ints follow it.
                    ReferralHistoryScreenKt.referredUserDetailsDialog(referredUser, firstValue, text, secondValue,
                            thirdValue, this.callback, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 1 constructor. Its parameter order matches the dialog call, so the text sits between
     * the first and second ints.
     */
    public ModifierContentLambda(ReferredUser referredUser, int firstValue, String text, int secondValue,
            int thirdValue, Function0 callback, int changed) {
        kind = 1;
        this.subject = referredUser;
        this.firstValue = firstValue;
        this.detail = text;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.callback = callback;
        this.changed = changed;
    }
}
