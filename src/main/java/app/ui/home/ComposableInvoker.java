/*
 * Holds the arguments for one of two composables and calls it later with a composer. The String
 * constructor sets variant 1 and leaves reward and modifier null; the DailyReward constructor sets
 * variant 0 and leaves content and callback null. invoke passes on only the fields its variant
 * set, so the null ones never reach a composable.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.screens.ProfileScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Invokes either ScreenshotUserIdCard (String, two Booleans, a function) or dailyRewardItem
 * (two Booleans, a reward, a modifier) with the captured values and flags.
 */
public final class ComposableInvoker implements Function2<Composer, Integer, Unit> {

    /**
     * 0 selects dailyRewardItem; any other value, including the 1 set by the String constructor,
     * selects ScreenshotUserIdCard.
     */
    private final int variant;
    private final String content;
    private final DailyReward reward;
    private final boolean highlighted;
    private final boolean visible;
    private final Function0<Unit> callback;
    private final Modifier modifier;
    private final int flags;

    public ComposableInvoker(String content, boolean highlighted, boolean visible, Function0<Unit> callback, int flags) {
        this.variant = 1;
        this.content = content;
        this.reward = null;
        this.highlighted = highlighted;
        this.visible = visible;
        this.callback = callback;
        this.modifier = null;
        this.flags = flags;
    }

    public ComposableInvoker(boolean highlighted, boolean visible, DailyReward reward, Modifier modifier, int flags) {
        this.variant = 0;
        this.content = null;
        this.reward = reward;
        this.highlighted = highlighted;
        this.visible = visible;
        this.callback = null;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Unit invoke(Composer composer, Integer _flags) {
        switch (variant) {
            // Both branches ignore the Integer argument and pass the captured flags, with their
            // lowest bit set, through updateChangedFlags.
            case 0 -> DailyBonusScreenKt.dailyRewardItem(highlighted, visible, reward, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
            default -> ProfileScreenKt.ScreenshotUserIdCard(content, highlighted, visible, callback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        }
        return Unit.INSTANCE;
    }
}
