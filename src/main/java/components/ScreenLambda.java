/*
 * Replays one of seventeen composable screen or component calls, selected by kind, with three
 * captured arguments. Both constructors store kind, flags and the values argA, argB and argC.
 * invoke casts these back to the types the selected call expects, passes the Composer, and always
 * returns Unit. Kinds 0 through 15 have their own case, and every other kind falls to
 * TransactionHistoryScreen. A non-null argument of the wrong type for its kind only fails at
 * invoke time, with a ClassCastException.
 */
package components;

import app.state.AccountDeletedResult;
import app.state.AccountLimitReached;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privolia.app.compose.viewmodel.HomeViewModel;
import com.privolia.app.compose.viewmodel.LeaderboardViewModel;
import com.privolia.app.compose.viewmodel.MilestonesViewModel;
import com.privolia.app.compose.viewmodel.PromoCodeViewModel;
import com.privolia.app.compose.viewmodel.ReferralViewModel;
import com.privolia.app.compose.viewmodel.SupportViewModel;
import com.privolia.app.models.LeaderboardEntry;
import com.privolia.app.models.MilestoneItem;
import com.privolia.app.models.OneStepTask;
import com.privolia.app.models.SupportTicket;
import com.privolia.app.models.SupportTicketing;

import app.ui.home.HomeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.compose.leaderboard.LeaderboardScreenKt;

import app.compose.lambdas2.LoginScreenKt;

import app.earn.buttons.MilestonesScreenKt;

import app.compose.screens.PromoCodeScreenKt;

import app.referral.ui.ReferralHistoryScreenKt;
import app.referral.ui.ReferralScreenKt;

import app.ui.support.SupportScreenKt;

import app.compose.wallet.SettingsState;
import app.compose.wallet.TransactionHistoryScreenKt;

public final class ScreenLambda implements Function2 {
    /**
     * Chooses the call in invoke; values 0 to 15 match a case and any other value, such as 16 or
     * -1, runs the default branch.
     */
    public final int kind;
    /**
     * When the second constructor is used this is always the Modifier; otherwise its type depends
     * on kind, for example a WindowSizeClass for kind 7.
     */
    public final Object argA;
    public final Object argB;
    public final Object argC;
    /**
     * Compose changed flags; invoke sets bit 0 and passes the result through updateChangedFlags on
     * every branch.
     */
    public final int flags;

    /**
     * Parameter order is flags, then kind, then the three arguments, so new ScreenLambda(0, 5, vm,
     * size, nav) stores kind 5 and later calls HomeScreen(vm, size, nav).
     */
    public ScreenLambda(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.kind = i2;
        this.argA = obj;
        this.argB = obj2;
        this.argC = obj3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch first casts the second argument to Integer, which throws on null or another
        // type, then discards it.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                CommonComponentsKt.PaddedContent((Modifier) this.argA, (PaddingValues) this.argB, (Function3) this.argC, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                ((Integer) obj2).getClass();
                LoginScreenKt.AccountLimitDialog((AccountLimitReached) this.argA, (Function0) this.argB, (Function0) this.argC, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 2:
                ((Integer) obj2).getClass();
                LoginScreenKt.AccountDeletedDialog((AccountDeletedResult) this.argA, (Function0) this.argB, (Function0) this.argC, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 3:
                ((Integer) obj2).getClass();
                // Kinds 3, 4, 6, 10 and the default read argB and argC first and pass argA, the
                // Modifier, last, matching the layout of the second constructor.
                HomeScreenKt.milestoneLiveCard((MilestoneItem) this.argB, (Function0) this.argC, (Modifier) this.argA, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 4:
                ((Integer) obj2).getClass();
                HomeScreenKt.homeQuickTaskLiveCard((OneStepTask) this.argB, (Function0) this.argC, (Modifier) this.argA, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 5:
                ((Integer) obj2).getClass();
                HomeScreenKt.HomeScreen((HomeViewModel) this.argA, (WindowSizeClass) this.argB, (Function1) this.argC, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 6:
                ((Integer) obj2).getClass();
                // argC is cast to a boxed Integer, so a null here reaches myRankFooter as null
                // rather than failing.
                LeaderboardScreenKt.myRankFooter((LeaderboardEntry) this.argB, (Integer) this.argC, (Modifier) this.argA, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 7:
                ((Integer) obj2).getClass();
                LeaderboardScreenKt.leaderboardScreen((WindowSizeClass) this.argA, (Function0) this.argB, (LeaderboardViewModel) this.argC, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 8:
                ((Integer) obj2).getClass();
                MilestonesScreenKt.MilestonesScreen((WindowSizeClass) this.argA, (Function0) this.argB, (MilestonesViewModel) this.argC, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 9:
                ((Integer) obj2).getClass();
                PromoCodeScreenKt.PromoCodeScreen((WindowSizeClass) this.argA, (PromoCodeViewModel) this.argB, (Function0) this.argC, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 10:
                ((Integer) obj2).getClass();
                PromoCodeScreenKt.PromoSocialVectorButton((String) this.argB, (Function0) this.argC, (Modifier) this.argA, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 11:
                ((Integer) obj2).getClass();
                ReferralHistoryScreenKt.referralSearchAndFilter((Modifier) this.argA, (String) this.argB, (Function1) this.argC, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 12:
                ((Integer) obj2).getClass();
                ReferralHistoryScreenKt.referralHistoryScreen((WindowSizeClass) this.argA, (ReferralViewModel) this.argB, (Function0) this.argC, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 13:
                ((Integer) obj2).intValue();
                // All three captured values are callbacks here, passed in field order A, B, C.
                ReferralScreenKt.SocialShareSection((Function0) this.argA, (Function0) this.argB, (Function0) this.argC, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 14:
                ((Integer) obj2).getClass();
                SupportScreenKt.supportScreen((WindowSizeClass) this.argA, (SupportViewModel) this.argB, (Function0) this.argC, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 15:
                ((Integer) obj2).getClass();
                SupportScreenKt.ticketDetailsDialog((SupportTicket) this.argA, (SupportTicketing) this.argB, (Function0) this.argC, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            // Reached by every kind outside 0 to 15.
            default:
                ((Integer) obj2).getClass();
                TransactionHistoryScreenKt.TransactionHistoryScreen((SettingsState) this.argB, (Function1) this.argC, (Modifier) this.argA, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        // Unit.INSTANCE is the return for every kind, as Function2 requires an Object result.
        return Unit.INSTANCE;
    }

    /**
     * Places the Modifier in argA and the other two values in argB and argC; kind comes last here,
     * unlike the first constructor. For example, ScreenLambda(item, onClick, modifier, flags, 3)
     * later calls milestoneLiveCard(item, onClick, modifier).
     */
    public ScreenLambda(Object obj, Object obj2, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.argB = obj;
        this.argC = obj2;
        this.argA = modifier;
        this.flags = i;
    }
}
