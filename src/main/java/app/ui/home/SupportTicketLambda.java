/*
 * Restart lambda for two composables, with each constructor fixing the variant. Variant 0 replays
 * the streak-lost bottom sheet with two callbacks, and variant 1 replays a support ticket card.
 * The content field is cast back to a Function0 or a SupportTicket to match.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.support.SupportScreenKt;
import com.privolia.app.models.SupportTicket;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SupportTicketLambda implements Function2 {
    public final int variant;
    public final Object content;
    public final int $$changed;
    public final int $$changed1;
    public final Function0 $onClick;

    /**
     * Here content holds a second Function0, which is passed to the sheet after onClick.
     */
    public SupportTicketLambda(int changed, int changed1, Function0 onClick, Function0 content) {
        this.variant = 0;
        this.$$changed = changed;
        this.$onClick = onClick;
        this.content = content;
        this.$$changed1 = changed1;
    }

    public SupportTicketLambda(SupportTicket supportTicket, Function0 onClick, int changed, int changed1) {
        this.variant = 1;
        this.content = supportTicket;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        switch (this.variant) {
            case 0: {
                Function0 action = (Function0) this.content;
                Composer currentComposer = (Composer) composer;
                ((Integer) num).intValue();
                int changed = this.$$changed;
                // In this case $$changed is an ordinary first argument to the sheet, and
                // $$changed1 is the mask that receives the force bit. This is the reverse of the
                // ticket card case.
                HomeScreenKt.StreakLostBottomSheet(changed, this.$onClick, action, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1));
                return Unit.INSTANCE;
            }
            default: {
                SupportTicket supportTicket = (SupportTicket) this.content;
                Composer currentComposer = (Composer) composer;
                ((Integer) num).getClass();
                int changed = this.$$changed;
                // $$changed gets the force bit, and $$changed1 is passed unmodified as the last
                // argument.
                SupportScreenKt.supportTicketCard(supportTicket, this.$onClick, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
