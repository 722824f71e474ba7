/*
 * Replays one of seventeen composable calls, chosen by kind, using two stored arguments, the
 * Composer passed to invoke and the stored change mask. Whoever builds the object picks kind and
 * must put into first and second objects of the types that branch casts to. A non-null object of
 * another type fails with ClassCastException only when invoke runs, not at construction. Values 0
 * to 15 each have their own branch, and any other kind falls to the transaction status badge.
 * Every branch returns Unit.INSTANCE.
 */
package app.compose.lambdas;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.privolia.app.ActionLambda;
import com.privolia.app.compose.viewmodel.ProfileViewModel;
import com.privolia.app.models.AdminFeatureItem;
import com.privolia.app.models.NotificationInboxItem;
import com.privolia.app.models.OneStepTask;
import com.privolia.app.models.ReferralTierConfig;
import com.privolia.app.models.SupportChannel;
import com.privolia.app.models.SupportTicketing;
import com.privolia.app.models.UserProfile;
import com.privolia.app.models.WithdrawalMethod;

import app.compose.lambdas2.TutorialScreenKt;
import app.compose.screens.ProfileAccountDeletionKt;
import app.compose.wallet.TransactionDetailsDialogKt;
import app.compose.wallet.TransactionStatus;
import app.earn.progress.NotificationCenterScreenKt;
import app.redeem.RedeemScreenKt;
import app.referral.ui.ReferralHistoryScreenKt;
import app.ui.home.DailyBonusScreenKt;
import app.ui.hero.OfferwallScreenKt;
import app.ui.support.SupportScreenKt;
import app.ui.tasks.TaskCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatcher implements Function2 {
    /**
     * Selects the branch in invoke. It is never checked against a range, so 16, 99 or -1 all reach
     * the default branch.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning depends on kind: for example a NotifyQueue and a Modifier for
     * kind 0, two Strings for kind 9, or a String and a TransactionStatus for the default.
     */
    public final Object first;
    public final Object second;

    /**
     * Change mask returned to every composable after its low bit is set, so 0 becomes 1 and 6
     * becomes 7, and then passed through updateChangedFlags.
     */
    public final int flags;

    /**
     * Takes flags before kind while the field order differs. Both are ints, so swapping the first
     * two arguments still compiles and silently selects a different branch.
     */
    public ComposeDispatcher(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        // Always set to 1 just before use; it is the bit OR-ed into flags in each branch.
        int intValue;
        switch(this.kind) {
            case 0: {
                NotifyQueue firstItem = (NotifyQueue)this.first;
                Modifier item0 = (Modifier)this.second;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)object0;
                intValue = 1;
                // The queue and modifier are passed in the same order they were stored.
                CuteNotifyDialog.notifyQueueHost(firstItem, item0, ((Composer)composer1), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            case 1: {
                CuteNotifyModel first1 = (CuteNotifyModel)this.first;
                Function0 item02 = (Function0)this.second;
                intValue = 1;
                // The Composer is cast inline and the Integer argument is not touched, so a null
                // second argument is accepted here.
                CuteNotifyDialog.notifyPopup(first1, item02, ((Composer)object0), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            case 2: {
                NotifyQueue2 first2 = (NotifyQueue2)this.first;
                Modifier firstItem1 = (Modifier)this.second;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer)object0;
                intValue = 1;
                // Same shape as kind 0, but with a NotifyQueue2 and the notification host from
                // EnterpriseNotificationKt.
                EnterpriseNotificationKt.notificationHost(first2, firstItem1, ((Composer)composer11), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            case 3: {
                EnterpriseNotifyMessage first3 = (EnterpriseNotifyMessage)this.first;
                Function0 item1 = (Function0)this.second;
                intValue = 1;
                // Like kind 1, this branch leaves the second argument unread and passes the stored
                // callback through unchanged.
                EnterpriseNotificationKt.notificationCard(first3, item1, ((Composer)object0), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            case 4: {
                WindowSizeClass windowSizeClass = (WindowSizeClass)this.first;
                ActionLambda action = (ActionLambda)this.second;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)object0;
                intValue = 1;
                // The window size class and the action are passed as stored; the second argument
                // is checked above before the call.
                TutorialScreenKt.tutorialScreen(windowSizeClass, action, ((Composer)composer2), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            case 5: {
                Shape shape = (Shape)this.first;
                Modifier item2 = (Modifier)this.second;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer)object0;
                intValue = 1;
                // The stored order is reversed for this call: second, the Modifier, goes first,
                // and first, the Shape, goes second. Constructing kind 5 therefore still needs the
                // Shape in first.
                DailyBonusScreenKt.shapedBackground(item2, shape, ((Composer)composer3), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            case 6: {
                AdminFeatureItem firstItem2 = (AdminFeatureItem)this.first;
                Function0 second2 = (Function0)this.second;
                intValue = 1;
                // Kinds 6 and 7 both call TaskCardKt with a model and a Function0 callback, and
                // neither reads the second argument.
                TaskCardKt.adminFeatureCard(firstItem2, second2, ((Composer)object0), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            case 7: {
                OneStepTask firstItem3 = (OneStepTask)this.first;
                Function0 item3 = (Function0)this.second;
                intValue = 1;
                TaskCardKt.redesignTaskCard(firstItem3, item3, ((Composer)object0), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            case 8: {
                NotificationInboxItem firstItem4 = (NotificationInboxItem)this.first;
                Function0 item4 = (Function0)this.second;
                intValue = 1;
                // The inbox item and its callback are passed straight through; no Integer check
                // happens in this branch.
                NotificationCenterScreenKt.notificationInboxRow(firstItem4, item4, ((Composer)object0), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            case 9: {
                String first4 = (String)this.first;
                String second3 = (String)this.second;
                intValue = 1;
                // Both slots hold Strings here, so swapping them at construction compiles and runs
                // but hands offerwallInfoRow the two texts in the other order.
                OfferwallScreenKt.offerwallInfoRow(first4, second3, ((Composer)object0), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            case 10: {
                UserProfile firstItem5 = (UserProfile)this.first;
                ProfileViewModel second4 = (ProfileViewModel)this.second;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer)object0;
                intValue = 1;
                // Here second holds the ProfileViewModel itself rather than a callback or
                // modifier.
                ProfileAccountDeletionKt.accountDeletionSection(firstItem5, second4, ((Composer)composer4), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            case 11: {
                WithdrawalMethod firstItem6 = (WithdrawalMethod)this.first;
                Function0 item5 = (Function0)this.second;
                intValue = 1;
                // The payout card receives the method and callback without any check on the second
                // argument.
                RedeemScreenKt.screenshotPayoutCard(firstItem6, item5, ((Composer)object0), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            case 12: {
                ReferralTierConfig firstItem7 = (ReferralTierConfig)this.first;
                Modifier item6 = (Modifier)this.second;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer)object0;
                intValue = 1;
                // A ReferralTierConfig and a Modifier, in stored order, after the Integer check
                // above.
                ReferralHistoryScreenKt.referralTierCard(firstItem7, item6, ((Composer)composer5), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            case 13: {
                SupportTicketing firstItem8 = (SupportTicketing)this.first;
                Function0 second5 = (Function0)this.second;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer)object0;
                intValue = 1;
                // Kinds 13, 14 and 15 all target SupportScreenKt, and each checks the Integer
                // argument before calling.
                SupportScreenKt.supportTicketingCard(firstItem8, second5, ((Composer)composer6), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            case 14: {
                SupportChannel firstItem9 = (SupportChannel)this.first;
                Function0 second6 = (Function0)this.second;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer)object0;
                intValue = 1;
                SupportScreenKt.supportChannelCard(firstItem9, second6, ((Composer)composer7), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            case 15: {
                ImageVector imageVector = (ImageVector)this.first;
                String item7 = (String)this.second;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer)object0;
                intValue = 1;
                // An ImageVector and a String are passed in stored order to build the metadata
                // row.
                SupportScreenKt.ticketMetaRow(imageVector, item7, ((Composer)composer8), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
            default: {
                String firstItem10 = (String)this.first;
                TransactionStatus second7 = (TransactionStatus)this.second;
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer)object0;
                intValue = 1;
                // Reached by kind 16 and by every value outside 0 to 15. first must be a String
                // and second a TransactionStatus, or the casts above throw.
                TransactionDetailsDialogKt.statusBadge(firstItem10, second7, ((Composer)composer9), RecomposeScopeImplKt.updateChangedFlags(this.flags |intValue));
                return Unit.INSTANCE;
            }
        }
    }
}
