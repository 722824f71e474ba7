/*
 * Applies three kinds of flow values to WalletViewModel's uiState, chosen by n: 0 a balance
 * number, 1 a ConnectivityState, and any other value a CacheScope. The balance is patched into a
 * loaded WalletContent through copyWith. Going offline shows a WalletError unless content is
 * loaded, while coming back from WalletError or receiving a WALLET or ALL scope reloads. emit
 * returns Unit.INSTANCE without suspending.
 */
package app.state;

import app.ads.ConnectivityState;
import cache.CacheScope;
import com.privolia.app.compose.viewmodel.WalletViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WalletStateCollector implements FlowCollector {
   // Selects which flow this collector handles.
   public final int n;
   public final WalletViewModel viewModel;

   /**
    * n must match the flow being collected, since emit casts its argument by n.
    */
   public WalletStateCollector(WalletViewModel walletViewModel, int i) {
      this.n = i;
      this.viewModel = walletViewModel;
   }

   @Override
   public final Object emit(Object obj, Continuation continuation) {
      switch (this.n) {
         case 0: {
            long longValue = ((Number) obj).longValue();
            MutableStateFlow uiState = this.viewModel.uiState;
            WalletUiState value = (WalletUiState) uiState.getValue();
            // Before WalletContent exists, the balance is dropped rather than held.
            if (value instanceof WalletContent) {
               uiState.setValue(WalletContent.copyWith((WalletContent) value, longValue, false, 510));
            }
            return Unit.INSTANCE;
         }
         case 1: {
            ConnectivityState connectivity = (ConnectivityState) obj;
            WalletViewModel model = this.viewModel;
            MutableStateFlow uiState = model.uiState;
            if (connectivity != ConnectivityState.Lost && connectivity != ConnectivityState.Unavailable) {
               // Only an error state is reloaded on reconnect; any other state is left as it is.
               if (connectivity == ConnectivityState.Available && uiState.getValue() instanceof WalletError) {
                  model.load(true);
               }
            } else if (!(uiState.getValue() instanceof WalletContent)) {
               uiState.setValue(new WalletError("No internet connection"));
            }
            return Unit.INSTANCE;
         }
         default: {
            CacheScope scope = (CacheScope) obj;
            if (scope == CacheScope.WALLET || scope == CacheScope.ALL) {
               this.viewModel.load(true);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
