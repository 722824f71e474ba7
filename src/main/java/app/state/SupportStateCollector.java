/*
 * Connects two flows to SupportViewModel, chosen by n: 0 takes a ConnectivityState and any other
 * value a CacheScope. Losing the network shows a SupportError unless content is loaded, regaining
 * it refreshes from an error, and a SUPPORT or ALL scope refreshes. emit returns Unit.INSTANCE
 * without suspending.
 */
package app.state;

import app.ads.ConnectivityState;
import cache.CacheScope;
import com.privolia.app.compose.viewmodel.SupportViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SupportStateCollector implements FlowCollector {
   // Selects which flow this collector handles.
   public final int n;
   public final SupportViewModel viewModel;

   public SupportStateCollector(SupportViewModel supportViewModel, int i) {
      this.n = i;
      this.viewModel = supportViewModel;
   }

   @Override
   public final Object emit(Object obj, Continuation continuation) {
      switch (this.n) {
         case 0: {
            ConnectivityState connectivity = (ConnectivityState) obj;
            SupportViewModel model = this.viewModel;
            MutableStateFlow uiState = model.uiState;
            // Lost and Unavailable count as offline. Available retries only from SupportError, and
            // any other ConnectivityState does nothing.
            if (connectivity != ConnectivityState.Lost && connectivity != ConnectivityState.Unavailable) {
               if (connectivity == ConnectivityState.Available && uiState.getValue() instanceof SupportError) {
                  SupportViewModel.refresh(model, false, true, 5);
               }
            } else if (!(uiState.getValue() instanceof SupportContent)) {
               uiState.setValue(new SupportError("No internet connection"));
            }
            return Unit.INSTANCE;
         }
         default: {
            CacheScope scope = (CacheScope) obj;
            if (scope == CacheScope.SUPPORT || scope == CacheScope.ALL) {
               // This refresh differs from the reconnect one in its first boolean and its last int
               // argument, both passed as given.
               SupportViewModel.refresh(this.viewModel, true, true, 4);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
