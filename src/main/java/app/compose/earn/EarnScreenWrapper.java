/*
 * Stores every argument of one EarnScreenContent call so Compose can re-run the screen content
 * with a new Composer. These range from the offerwall success state and view model through the
 * list scroll state and fling behavior to two callbacks and the Android context. invoke passes
 * them back in the same order, ignores its second argument, and forwards the stored changed flags
 * with bit 0 set through updateChangedFlags.
 */
package app.compose.earn;

import android.content.Context;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privolia.app.compose.viewmodel.EarnViewModel;
import app.state.OfferwallSuccess;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EarnScreenWrapper implements Function2 {
    public final OfferwallSuccess state;
    public final EarnViewModel viewModel;
    public final Set expandedIds;
    public final Map progressById;
    public final LazyListState listState;
    public final FlingBehavior flingBehavior;
    public final Function1 onOfferClick;
    public final Function1 onNavigate;
    public final Context context;
    public final int changed;

    /**
     * Parameter order matches EarnScreenContent's order apart from the Composer, which arrives at
     * invoke time. The set and map references are stored as given, so changes made to them later
     * are seen on re-run.
     */
    public EarnScreenWrapper(OfferwallSuccess state, EarnViewModel viewModel, Set expandedIds, Map progressById,
            LazyListState listState, FlingBehavior flingBehavior, Function1 onOfferClick, Function1 onNavigate,
            Context context, int changed) {
        this.state = state;
        this.viewModel = viewModel;
        this.expandedIds = expandedIds;
        this.progressById = progressById;
        this.listState = listState;
        this.flingBehavior = flingBehavior;
        this.onOfferClick = onOfferClick;
        this.onNavigate = onNavigate;
        this.context = context;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        Composer composer = (Composer) arg;
        // For example, stored changed 4 becomes 5 before updateChangedFlags remaps it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        EarnScreenKt.EarnScreenContent(state, viewModel, expandedIds, progressById, listState, flingBehavior,
                onOfferClick, onNavigate, context, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
