/*
 * Reacts to three kinds of flow values for EarnViewModel, and n decides how emit reads its
 * argument: 0 takes a balance number, 1 a ConnectivityState, and any other value a CacheScope.
 * Each branch reads or writes the view model's state. When a refresh is due, the branch calls
 * selectTab with the current category and true. emit returns Unit.INSTANCE directly without
 * suspending, so the continuation is never used.
 */
package app.state;

import app.ads.ConnectivityState;
import cache.CacheScope;
import com.privolia.app.compose.viewmodel.EarnViewModel;
import com.privolia.app.models.Offer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EarnStateCollector implements FlowCollector {
   // Selects which flow this collector handles.
   public final int n;
   public final EarnViewModel viewModel;

   /**
    * n must match the flow this collector is attached to, because emit casts its argument by n and
    * a mismatch throws ClassCastException.
    */
   public EarnStateCollector(EarnViewModel earnViewModel, int i) {
      this.n = i;
      this.viewModel = earnViewModel;
   }

   @Override
   public final Object emit(Object obj, Continuation continuation) {
      switch (this.n) {
         case 0: {
            long longValue = ((Number) obj).longValue();
            // The old balance is read before the setter runs, since reading it afterwards would
            // compare the new value with itself. Example: previous 100 and new 150 reloads the
            // tab; previous 0, or new 80, only stores the value.
            long previous = viewModel.getCurrentBalance();
            viewModel.setCurrentBalance(longValue);
            // Reload only when the value grew after a known earlier value.
            if (previous > 0L && longValue > previous) {
               viewModel.selectTab(viewModel.getMutableCategory().getValue(), true);
               Offer offer = viewModel.getPendingOffer().getValue();
               // With no pending offer, only the tab reload runs.
               if (offer != null) {
                  viewModel.syncOfferStatus(offer, true);
               }
            }
            return Unit.INSTANCE;
         }
         case 1: {
            ConnectivityState connectivity = (ConnectivityState) obj;
            MutableStateFlow uiState = viewModel.getMutableUiState();
            // Lost and Unavailable count as offline. Loaded offers (OfferwallSuccess) stay on
            // screen instead of being replaced by the failure.
            if (connectivity != ConnectivityState.Lost && connectivity != ConnectivityState.Unavailable) {
               // On Available, only a Failure state is reloaded, whatever caused that failure; any
               // other ConnectivityState does nothing.
               if (connectivity == ConnectivityState.Available && uiState.getValue() instanceof Failure) {
                  viewModel.selectTab(viewModel.getMutableCategory().getValue(), true);
               }
            } else if (!(uiState.getValue() instanceof OfferwallSuccess)) {
               uiState.setValue(new Failure("No internet connection"));
            }
            return Unit.INSTANCE;
         }
         default: {
            // Reached for any n other than 0 or 1.
            CacheScope scope = (CacheScope) obj;
            if (scope == CacheScope.EARN || scope == CacheScope.ALL) {
               viewModel.selectTab(viewModel.getMutableCategory().getValue(), true);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
