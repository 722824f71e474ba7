/*
 * Wraps a Function0 so that it runs either directly or only when the interstitial gate in
 * AdCooldownGate is idle; the integer variant picks which. Variants 2, 3, 10, 12, 13 and 18 skip
 * the action while an interstitial is loading or the gate is cooling down. Variants 15 and 16 also
 * skip it while the overlay is visible, and every other value, including ones above 23, runs the
 * action unconditionally. Each call returns Unit whether or not the action ran, so callers cannot
 * tell a skipped tap from a handled one.
 */
package app.compose.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ads.AdCooldownGate;

public final class GatedAction implements Function0 {
    /**
     * Set by the creator; a value with no gating case falls through to the unconditional default.
     */
    public final int variant;

    /**
     * Invoked at most once per call, and never while the checked gate flags block it.
     */
    public final Function0 action;

    public GatedAction(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Gate flags are read fresh on each invoke, so the same wrapper may run on one tap and be
        // ignored on the next.
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                // Same condition as cases 3, 10, 12, 13 and 18, written as an early return instead
                // of a negated guard.
                if (AdCooldownGate.INSTANCE.isInterstitialLoading() || AdCooldownGate.INSTANCE.isCoolingDown()) {
                    return Unit.INSTANCE;
                }
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                if (!AdCooldownGate.INSTANCE.isInterstitialLoading() && !AdCooldownGate.INSTANCE.isCoolingDown()) {
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Cases 4 through 9 run the action unconditionally, like cases 0 and 1.
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                if (!AdCooldownGate.INSTANCE.isInterstitialLoading() && !AdCooldownGate.INSTANCE.isCoolingDown()) {
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                if (!AdCooldownGate.INSTANCE.isInterstitialLoading() && !AdCooldownGate.INSTANCE.isCoolingDown()) {
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 13:
                if (!AdCooldownGate.INSTANCE.isInterstitialLoading() && !AdCooldownGate.INSTANCE.isCoolingDown()) {
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                // Adds the overlay check, so this tap is dropped in three states rather than two;
                // case 16 behaves identically.
                if (!AdCooldownGate.INSTANCE.isInterstitialLoading() && !AdCooldownGate.INSTANCE.isOverlayVisible() && !AdCooldownGate.INSTANCE.isCoolingDown()) {
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 16:
                if (!AdCooldownGate.INSTANCE.isInterstitialLoading() && !AdCooldownGate.INSTANCE.isOverlayVisible() && !AdCooldownGate.INSTANCE.isCoolingDown()) {
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                if (!AdCooldownGate.INSTANCE.isInterstitialLoading() && !AdCooldownGate.INSTANCE.isCoolingDown()) {
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            // Covers 24 and above as well as negative values.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
