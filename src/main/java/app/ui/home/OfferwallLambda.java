/*
 * A restart body for an offerwall provider card. Kind 0 calls HomeScreenKt.HomeProviderCard and
 * any other kind calls OfferwallProviderGridCard, each with the same provider, index and click
 * handler. The Composer comes from the first argument and the second is ignored. The stored
 * changed flags are ORed with 1 and run through updateChangedFlags before the call.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.hero.OfferwallScreenKtKt;

import com.privolia.app.models.OfferwallProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OfferwallLambda implements Function2 {
    // 0 restarts the home provider card, anything else the hero provider card
    public final int kind;
    public final OfferwallProvider provider;
    /**
     * The index is passed unchanged to whichever card function runs.
     */
    public final int index;
    public final Function0 onClick;
    public final int changed;

    public OfferwallLambda(OfferwallProvider provider, int index, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.index = index;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        switch (kind) {
            case 0:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    HomeScreenKt.HomeProviderCard(provider, index, onClick, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    OfferwallScreenKtKt.OfferwallProviderGridCard(provider, index, onClick, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
