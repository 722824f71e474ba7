/*
 * Lets one class replay three different composable calls: a staggered item, a promo social image
 * button and a referral FAQ card, with kind choosing the target at invoke time. The payload field
 * holds whatever object the chosen target needs and is cast back in each branch, so kind and
 * payload type must agree. The first constructor takes kind from its caller. For invoke to
 * succeed, that kind must be 0 with a Function2 payload or 1 with a Function0 payload. The second
 * constructor fixes kind at 2 for a FAQ item.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.screens.PromoCodeScreenKt;
import app.referral.ui.ReferralScreenKt;

import com.privolia.app.models.ReferralFaqItem;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiTargetComposableLambda implements Function2 {
    public final int index;
    public final int kind;
    public final int changedFlags;
    /**
     * Typed as Object because its type differs per kind: Function2, Function0 or ReferralFaqItem.
     */
    public final Object payload;

    public MultiTargetComposableLambda(int index, Function function, int changedFlags, int kind) {
        this.kind = kind;
        this.index = index;
        this.payload = function;
        this.changedFlags = changedFlags;
    }

    public MultiTargetComposableLambda(ReferralFaqItem referralFaqItem, int index, int changedFlags) {
        this.kind = 2;
        this.payload = referralFaqItem;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changed).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function2 content = (Function2) this.payload;
                HomeScreenKt.StaggeredItem(this.index, updateChangedFlags, composer, content);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changed).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 onClick = (Function0) this.payload;
                // Argument order differs from the other branches: the composer comes before the
                // index here.
                PromoCodeScreenKt.PromoSocialImageButton(onClick, composer2, this.index, updateChangedFlags2);
                return Unit.INSTANCE;
            // Reached for kind 2 and any other value; the payload must be a ReferralFaqItem or the
            // cast throws.
            default:
                Composer composer3 = (Composer) composerObj;
                ((Integer) changed).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ReferralFaqItem item = (ReferralFaqItem) this.payload;
                ReferralScreenKt.FaqItemCard(item, this.index, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
