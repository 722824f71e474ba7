/*
 * Wraps a callback so that, depending on kind, it runs at once or only while the ad gate reports
 * nothing in progress. Kinds 1 to 3 need the overlay hidden, no interstitial loading and no
 * cooldown. Kinds 7, 8, 20, 22, 25 and 27 check only the overlay and the cooldown. Every other
 * kind, including unlisted or negative values that reach default, runs the callback
 * unconditionally. A blocked call is dropped and invoke still returns Unit.
 */
package app.compose.lambdas;

import app.ads.AdCooldownGate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuardedCallbackLambda implements Function0 {
    // some kinds run the callback only while none of the guard checks is active
    public final int kind;
    /**
     * Invoked at most once per invoke call; it is not queued or retried when a guard blocks it.
     */
    public final Function0 callback;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                // The checks short-circuit from left to right, so isOverlayVisible is read first
                // and later checks run only when earlier ones pass. Example: with the overlay
                // hidden, an interstitial loading and no cooldown, the second check fails and the
                // callback is skipped.
                if (!AdCooldownGate.INSTANCE.isOverlayVisible() && !AdCooldownGate.INSTANCE.isInterstitialLoading() && !AdCooldownGate.INSTANCE.isCoolingDown()) {
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
                // The blocked path returns the same Unit as the allowed one, so callers cannot
                // tell whether the callback ran.
                return Unit.INSTANCE;
            case 2:
                if (!AdCooldownGate.INSTANCE.isOverlayVisible() && !AdCooldownGate.INSTANCE.isInterstitialLoading() && !AdCooldownGate.INSTANCE.isCoolingDown()) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                if (!AdCooldownGate.INSTANCE.isOverlayVisible() && !AdCooldownGate.INSTANCE.isInterstitialLoading() && !AdCooldownGate.INSTANCE.isCoolingDown()) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 7:
                // Unlike kinds 1 to 3, a loading interstitial does not block this kind; only a
                // visible overlay or an active cooldown does.
                if (!AdCooldownGate.INSTANCE.isOverlayVisible() && !AdCooldownGate.INSTANCE.isCoolingDown()) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 8:
                if (!AdCooldownGate.INSTANCE.isOverlayVisible() && !AdCooldownGate.INSTANCE.isCoolingDown()) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 20:
                if (!AdCooldownGate.INSTANCE.isOverlayVisible() && !AdCooldownGate.INSTANCE.isCoolingDown()) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 22:
                if (!AdCooldownGate.INSTANCE.isOverlayVisible() && !AdCooldownGate.INSTANCE.isCoolingDown()) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 25:
                if (!AdCooldownGate.INSTANCE.isOverlayVisible() && !AdCooldownGate.INSTANCE.isCoolingDown()) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 27:
                if (!AdCooldownGate.INSTANCE.isOverlayVisible() && !AdCooldownGate.INSTANCE.isCoolingDown()) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke();
                return Unit.INSTANCE;
            // Any kind above 28 or below 0 lands here and runs without checks.
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * A guard applies only if kind matches one of the guarded cases above; nothing checks the
     * range.
     */
    public GuardedCallbackLambda(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
