/*
 * Item content lambda called with an index. For each index it draws a TierCard from the captured
 * list and, except after the last entry, a 12 dp spacer. Only the index takes part in the skip
 * check. The tiers list and selected tier are fixed for each instance, so a new instance is needed
 * when they change.
 */
package app.referral.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.privolia.app.models.ReferralTierConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;

public final class TierItemLambda implements Function4 {
    public final List tiers;
    public final int selectedTier;

    public TierItemLambda(List list, int i) {
        this.tiers = list;
        this.selectedTier = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The first argument is not used; the index arrives as the second.
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // If the caller gave no change bits for the index, the composer is asked directly: 32
        // means changed, 16 means unchanged.
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        if ((changed & 145) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(361598522, changed, -1, "com.privolia.app.compose.screens.referral.ReferralSuccessContent.<anonymous>.<anonymous>.<anonymous> (ReferralScreen.kt:407)");
            }
            // changed & 112 keeps the index bits set above (16 or 32) and drops the others before
            // the flags go to TierCard, where index is also the second parameter.
            ReferralScreenKt.TierCard((ReferralTierConfig) this.tiers.get(index), index, this.selectedTier, composer, changed & 112);
            // Spacing between cards, none after the last one
            if (index != CollectionsKt.getLastIndex(this.tiers)) {
                // Worked example: with three tiers, indices 0 and 1 get a spacer and index 2 gets
                // an empty group. The two keyed groups keep the slot layout consistent whichever
                // branch runs.
                composer.startReplaceGroup(603765407);
                SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(12)), composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(603835560);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
