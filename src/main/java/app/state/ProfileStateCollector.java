/*
 * Feeds two flows into ProfileViewModel, chosen by n: 0 takes a NotificationInboxSummary and any
 * other value a CacheScope. A summary is copied into the current ProfileContent through copyWith,
 * and a PROFILE or ALL scope calls load(true). emit returns Unit.INSTANCE without suspending.
 */
package app.state;

import cache.CacheScope;
import com.privolia.app.compose.viewmodel.ProfileViewModel;
import com.privolia.app.models.NotificationInboxSummary;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProfileStateCollector implements FlowCollector {
   // Selects which flow this collector handles.
   public final int n;
   public final ProfileViewModel viewModel;

   public ProfileStateCollector(ProfileViewModel profileViewModel, int i) {
      this.n = i;
      this.viewModel = profileViewModel;
   }

   @Override
   public final Object emit(Object obj, Continuation continuation) {
      switch (this.n) {
         case 0: {
            NotificationInboxSummary summary = (NotificationInboxSummary) obj;
            MutableStateFlow uiState = this.viewModel.uiState;
            Object value = uiState.getValue();
            ProfileContent content = value instanceof ProfileContent ? (ProfileContent) value : null;
            Unit unit;
            // Before ProfileContent exists, the summary is dropped. Unlike the home collector,
            // every summary is written, even one equal to the last.
            if (content == null) {
               unit = Unit.INSTANCE;
            } else {
               uiState.setValue(ProfileContent.copyWith(content, null, summary, null, false, 16375));
               unit = Unit.INSTANCE;
            }
            return unit;
         }
         default: {
            CacheScope scope = (CacheScope) obj;
            // Scopes for other screens are ignored.
            if (scope == CacheScope.PROFILE || scope == CacheScope.ALL) {
               this.viewModel.load(true);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
