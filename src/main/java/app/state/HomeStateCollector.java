/*
 * Keeps HomeViewModel's uiState in step with four kinds of flow values, chosen by n: 0 a balance
 * number, 1 a ConnectivityState, 2 a NotificationInboxSummary, and any other value a CacheScope.
 * The balance and unread branches patch a loaded HomeContent through copyWith and ignore every
 * other state. The connectivity and cache branches either put HomeOffline in place or start
 * reloads through loadContent, loadSummary and loadFeed. emit never suspends and returns
 * Unit.INSTANCE on every path.
 */
package app.state;

import app.ads.ConnectivityState;
import cache.CacheScope;
import com.privolia.app.compose.viewmodel.HomeViewModel;
import com.privolia.app.models.NotificationInboxSummary;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class HomeStateCollector implements FlowCollector {
   // Selects which flow this collector handles.
   public final int n;
   public final HomeViewModel viewModel;

   public HomeStateCollector(HomeViewModel homeViewModel, int i) {
      this.n = i;
      this.viewModel = homeViewModel;
   }

   @Override
   public final Object emit(Object obj, Continuation continuation) {
      switch (this.n) {
         case 0: {
            long longValue = ((Number) obj).longValue();
            MutableStateFlow uiState = this.viewModel.uiState;
            HomeUiState value = (HomeUiState) uiState.getValue();
            // A balance that arrives while the state is not HomeContent is dropped here, not kept
            // for later.
            if (value instanceof HomeContent) {
               uiState.setValue(HomeContent.copyWith((HomeContent) value, longValue, 0, false, false, null, 0, false, null, null, null,
                     16777213));
            }
            return Unit.INSTANCE;
         }
         case 1: {
            ConnectivityState connectivity = (ConnectivityState) obj;
            MutableStateFlow uiState = this.viewModel.uiState;
            // Going offline replaces any state except HomeContent with HomeOffline, so loaded
            // content stays visible. Reconnecting reloads content and feed, but only when the
            // state is HomeOffline or HomeError.
            if (connectivity != ConnectivityState.Lost && connectivity != ConnectivityState.Unavailable) {
               if (connectivity == ConnectivityState.Available && (uiState.getValue() instanceof HomeOffline || uiState.getValue() instanceof HomeError)) {
                  this.viewModel.loadContent(true);
                  this.viewModel.loadFeed(true);
               }
            } else if (!(uiState.getValue() instanceof HomeContent)) {
               uiState.setValue(HomeOffline.INSTANCE);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            NotificationInboxSummary summary = (NotificationInboxSummary) obj;
            MutableStateFlow uiState = this.viewModel.uiState;
            Object value = uiState.getValue();
            HomeContent content = value instanceof HomeContent ? (HomeContent) value : null;
            Unit unit;
            if (content == null) {
               unit = Unit.INSTANCE;
            } else {
               // Writes only on a change: unreadCount 3 with unread 3 leaves the state alone,
               // while unread 5 yields a copy carrying 5.
               if (content.unreadCount != summary.getUnread()) {
                  uiState.setValue(HomeContent.copyWith(content, 0L, 0, false, false, null, summary.getUnread(), false, null, null,
                        null, 16744447));
               }
               unit = Unit.INSTANCE;
            }
            return unit;
         }
         default: {
            CacheScope scope = (CacheScope) obj;
            // HOME and ALL both trigger all three reloads, in the order content, summary, feed.
            if (scope == CacheScope.HOME || scope == CacheScope.ALL) {
               this.viewModel.loadContent(true);
               this.viewModel.loadSummary(true);
               this.viewModel.loadFeed(true);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
