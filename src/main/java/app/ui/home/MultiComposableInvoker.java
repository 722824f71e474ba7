/*
 * Stores three untyped values, a Function0 and changed flags, and on invoke casts them to the
 * argument types of one of eight screens or sections chosen by variant, from the daily bonus and
 * notification screens to withdrawal, referral and support content. The three public constructors
 * differ only in which parameter positions take functions, and all store their arguments in the
 * same fields, so invoke alone decides where each value lands.
 */
package app.ui.home;

import android.content.Context;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ClipboardManager;

import com.privolia.app.compose.viewmodel.HomeViewModel;
import com.privolia.app.compose.viewmodel.NotificationCenterViewModel;
import com.privolia.app.compose.viewmodel.OfferwallViewModel;
import com.privolia.app.compose.viewmodel.ReferralViewModel;
import com.privolia.app.models.AppNotification;
import com.privolia.app.models.NotificationButton;

import app.earn.progress.NotificationCenterScreenKtKt;
import app.ui.hero.OfferwallScreenKtKt;
import app.redeem.RedeemScreenKt;
import app.referral.ui.ReferralScreenKt;
import app.state.ReferralSuccess;
import app.state.SupportSuccessState;
import app.ui.support.SupportScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Invokes screen/section composables that each take three captured values, a Function0 and the
 * changed flags; the variant selects the composable.
 */
public final class MultiComposableInvoker implements Function2<Composer, Integer, Unit> {

    private final int variant;
    /**
     * first, second and third are cast only in invoke, so a value of the wrong type for the chosen
     * variant fails with ClassCastException at call time, not at construction.
     */
    private final Object first;
    private final Object second;
    private final Object third;
    private final Function0<Unit> content;
    private final int flags;

    private MultiComposableInvoker(int variant, Object first, Object second, Object third,
                                   Function0<Unit> content, int flags) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.content = content;
        this.flags = flags;
    }

    /** Screen/section with (Object first, Object second, Object third, content Function0). */
    public MultiComposableInvoker(Object first, Object second, Object third, Function0<Unit> content, int flags, int variant) {
        // Each public constructor reorders its arguments into the private one, whose variant comes
        // first.
        this(variant, first, second, third, content, flags);
    }

    /** Section with (Object first, Object second, content Function0, function third). */
    public MultiComposableInvoker(Object first, Object second, Function0<Unit> content, Function<?> third, int flags, int variant) {
        this(variant, first, second, third, content, flags);
    }

    /** Section with (Object first, content Function0, function second, Object third). */
    public MultiComposableInvoker(Object first, Function0<Unit> content, Function<?> second, Object third, int flags, int variant) {
        this(variant, first, second, third, content, flags);
    }

    @Override
    public Unit invoke(Composer composer, Integer _flags) {
        // The captured flags get their lowest bit set; the Integer argument is ignored.
        int flagsVal = flags | 1;
        switch (variant) {
            // Variants 0, 2, 3 and 6 call screens that take one more int argument, passed 0; the
            // other calls end at the updated flags.
            case 0 -> {
                DailyBonusScreenKt.DailyBonusScreen(
                        (WindowSizeClass) first, (Modifier) second, (HomeViewModel) third, content,
                        composer, RecomposeScopeImplKt.updateChangedFlags(flagsVal), 0);
            }
            case 1 -> {
                // content goes in second place here and for variant 2, third for variants 3, 4, 6
                // and the default, and fourth for variants 0 and 5.
                HomeScreenKt.NotificationContent(
                        (AppNotification) first, content, (Function0<Unit>) second, (Function1<NotificationButton, Unit>) third,
                        composer, RecomposeScopeImplKt.updateChangedFlags(flagsVal));
            }
            case 2 -> {
                NotificationCenterScreenKtKt.NotificationCenterScreen(
                        (WindowSizeClass) first,
                        content,
                        (Function1<String, Unit>) second, (NotificationCenterViewModel) third,
                        composer, RecomposeScopeImplKt.updateChangedFlags(flagsVal), 0);
            }
            case 3 -> {
                OfferwallScreenKtKt.OfferwallScreen(
                        (WindowSizeClass) first, (OfferwallViewModel) second, content, (Function1) third,
                        composer, RecomposeScopeImplKt.updateChangedFlags(flagsVal), 0);
            }
            case 4 -> {
                RedeemScreenKt.WithdrawalSuccessDialog(
                        (String) first, (String) second, content, (Function0<Unit>) third,
                        composer, RecomposeScopeImplKt.updateChangedFlags(flagsVal));
            }
            case 5 -> {
                ReferralScreenKt.ReferralSuccessContent(
                        (ReferralSuccess) first, (Context) second, (ClipboardManager) third, content,
                        composer, RecomposeScopeImplKt.updateChangedFlags(flagsVal));
            }
            case 6 -> {
                ReferralScreenKt.ReferralScreen(
                        (WindowSizeClass) first, (ReferralViewModel) second, content, (Function0<Unit>) third,
                        composer, RecomposeScopeImplKt.updateChangedFlags(flagsVal), 0);
            }
            // Every variant outside 0 to 6, including negative values, shows supportHubContent.
            default -> {
                SupportScreenKt.supportHubContent(
                        (SupportSuccessState) first, (Function1<String, Unit>) second, content, (Function1<Boolean, Unit>) third,
                        composer, RecomposeScopeImplKt.updateChangedFlags(flagsVal));
            }
        }
        return Unit.INSTANCE;
    }
}
