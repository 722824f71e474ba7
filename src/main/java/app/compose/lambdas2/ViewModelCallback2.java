/*
 * Collects several callback interfaces in one class: event-store work and database transforms, a
 * cancel hook, sign-in failure handling and a rewarded-ad listener. Each instance carries a kind
 * plus two untyped references, target and source, whose types depend on which method is called and
 * on kind, so every method casts them back before use. execute, apply and onFailure switch on
 * kind, while onCancel and onUserEarnedReward ignore it. The store work deletes or loads rows in
 * the events and event_metadata tables and reports dropped events to a store.
 */
package app.compose.lambdas2;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.AndroidViewModel;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnFailureListener;
import com.privolia.app.compose.viewmodel.LoginViewModel;
import com.privolia.app.compose.viewmodel.MilestonesViewModel;

import app.compose.lambdas.ActionLambda;
import app.ads.AdPolicy;
import app.log.model.EventWriteRequest;
import compat.CancelListener;
import priorities.EventPriority;
import tasks.CancellableTask;
import events.EventBuilder;
import events.EventResult;
import events.EventSpec;
import metrics.DropReason;
import store.EventMetadata;
import store.EventStore;
import store.EventStoreCallback;
import store.EventStoreLimits;
import store.PersistedEvent;
import sync.GuardedWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ViewModelCallback2
        implements OnFailureListener,
        CancelListener,
        GuardedWork,
        EventStoreCallback,
        OnUserEarnedRewardListener {
    public final int kind;
    /**
     * Its type varies by use: an EventWriteRequest, EventStore, Function0, MutableState,
     * CancellableTask or MilestonesViewModel. A mismatch surfaces as a ClassCastException in the
     * method that casts it.
     */
    public final Object target;
    public final Object source;

    /**
     * Sets kind 1 with the view model as source and the loading state as target, the pairing the
     * default branch of onFailure expects.
     */
    public ViewModelCallback2(LoginViewModel vm, MutableState<Boolean> loading) {
        kind = 1;
        this.source = vm;
        this.target = loading;
    }

    public ViewModelCallback2(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public Object execute() {
        switch (kind) {
            // Deletes the stored events whose ids are given in source; with no ids nothing is
            // compiled or run.
            case 3: {
                EventWriteRequest request = (EventWriteRequest) this.target;
                Iterable<Long> ids = (Iterable<Long>) this.source;
                EventStore eventStore = (EventStore) request.eventStore;
                eventStore.getClass();
                if (ids.iterator().hasNext()) {
                    String idsString = EventStore.toIdList(ids);
                    String sql = "DELETE FROM events WHERE _id in ".concat(idsString);
                    SQLiteDatabase database = eventStore.getDatabase();
                    database.compileStatement(sql).execute();
                }
                return null;
            }
            // Each entry maps a backend name to the number of its events to report as dropped with
            // the INVALID_PAYLOD reason.
            default: {
                EventWriteRequest request = (EventWriteRequest) this.target;
                HashMap<String,Integer> backendIdMap = (HashMap<String, Integer>) this.source;
                for (Map.Entry<String, Integer> entry : backendIdMap.entrySet()) {
                    int count = entry.getValue();
                    String backendName = entry.getKey();
                    ((EventStore) request.metricsStore).recordDropped(count, DropReason.INVALID_PAYLOD, backendName);
                }
                return null;
            }
        }
    }

    /**
     * Returns the loaded event list for the default kind and null for kind 5.
     */
    @Override
    public Object apply(Object db) {
        switch (kind) {
            default: {
                EventStore eventStore = (EventStore) this.target;
                EventSpec spec = (EventSpec) this.source;
                SQLiteDatabase database = (SQLiteDatabase) db;
                EventStoreLimits limits = eventStore.limits;
                // Loads up to loadBatchSize events of the requested priority first, so they take
                // precedence over the rest.
                ArrayList events = eventStore.loadEvents(database, spec, limits.loadBatchSize);
                // Fill the remaining room with events of the other priorities.
                for (EventPriority eventId : EventPriority.values()) {
                    if (eventId != spec.priority) {
                        // Recomputed on each pass from the current size. With a batch size of 100
                        // and 70 loaded, the next priority may add at most 30, and once the total
                        // reaches 100 the loop stops.
                        int remaining = limits.loadBatchSize - events.size();
                        if (remaining <= 0) break;
                        events.addAll(eventStore.loadEvents(database, spec.withPriority(eventId), remaining));
                    }
                }
                HashMap<Long, Set<EventMetadata>> metadata = new HashMap();
                StringBuilder metadataSelection = new StringBuilder("event_id IN (");
                int count = events.size();
                for (int index = 0; index < count; index++) {
                    metadataSelection.append(((PersistedEvent) events.get(index)).id);
                    // Adds a comma between ids but not after the last, so ids 4 and 9 give
                    // event_id IN (4,9).
                    if (index < events.size() - 1) {
                        metadataSelection.append(',');
                    }
                }
                metadataSelection.append(')');
                Cursor cursor = database.query(
                        "event_metadata",
                        new String[]{"event_id", "name", "value"},
                        metadataSelection.toString(),
                        null,
                        null,
                        null,
                        null);
                try {
                    while (cursor.moveToNext()) {
                        long eventKey = cursor.getLong(0);
                        // Groups metadata rows by event id, creating the set the first time an id
                        // appears.
                        Set<EventMetadata> entries = (Set<EventMetadata>) metadata.get(eventKey);
                        if (entries == null) {
                            entries = new HashSet();
                            metadata.put(eventKey, entries);
                        }
                        entries.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
                    }
                } finally {
                    // Closed in finally so the cursor is released even if reading a row throws.
                    cursor.close();
                }
                // Rebuild each loaded event with its stored metadata attached.
                ListIterator iterator = events.listIterator();
                while (iterator.hasNext()) {
                    PersistedEvent persistedEvent = (PersistedEvent) iterator.next();
                    long eventKey = persistedEvent.id;
                    // Events without metadata rows stay as loaded. The others are replaced in
                    // place through the iterator, keeping id and spec but holding a rebuilt event
                    // with the metadata added.
                    if (metadata.containsKey(eventKey)) {
                        EventBuilder builder = persistedEvent.event.toBuilder();
                        for (EventMetadata entry : (Set<EventMetadata>) metadata.get(eventKey)) {
                            builder.addMetadata(entry.name, entry.value);
                        }
                        EventSpec spec2 = persistedEvent.spec;
                        EventResult result = builder.build();
                        iterator.set(new PersistedEvent(eventKey, spec2, result));
                    }
                }
                return events;
            }

            case 5: {
                EventStore eventStore = (EventStore) this.target;
                String sql = (String) this.source;
                SQLiteDatabase database = (SQLiteDatabase) db;
                eventStore.getClass();
                SQLiteStatement statement = database.compileStatement(sql);
                // The caller's statement runs first, so the count and delete below see whatever it
                // changed.
                statement.execute();
                // Record, per backend, the events that reached the retry limit, then drop them.
                String query = "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name";
                Cursor cursor = database.rawQuery(query, null);
                try {
                    while (cursor.moveToNext()) {
                        int attemptCount = cursor.getInt(0);
                        String backendName = cursor.getString(1);
                        eventStore.recordDropped(attemptCount, DropReason.MAX_RETRIES_REACHED, backendName);
                    }
                } finally {
                    cursor.close();
                }
                // The delete follows the count so that the dropped events are recorded before they
                // are removed. Both steps use the same threshold of 16, so they act on the same
                // rows.
                String cleanupSql = "DELETE FROM events WHERE num_attempts >= 16";
                SQLiteStatement cleanupStatement = database.compileStatement(cleanupSql);
                cleanupStatement.execute();
                return null;
            }
        }
    }

    @Override
    public void onCancel() {
        CancellableTask task = (CancellableTask) this.target;
        Runnable tappedView = (Runnable) this.source;
        // Cancels the task before running the follow-up.
        task.cancel();
        tappedView.run();
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 0: {
                Function0 onDone = (Function0) this.target;
                LoginViewModel viewModel = (LoginViewModel) this.source;
                e.getClass();
                // The completion callback runs before any error handling, whatever the message.
                onDone.invoke();
                String errorMsg = e.getLocalizedMessage();
                if (errorMsg == null) {
                    errorMsg = "Google Sign-In failed";
                }
                // Matching ignores case, so a message such as Sign-in Cancelled or window closed
                // is treated as a user cancel and no error is shown.
                boolean isCancelled = StringsKt.contains(errorMsg, "canceled", true)
                        || StringsKt.contains(errorMsg, "cancelled", true)
                        || StringsKt.contains(errorMsg, "closed", true);
                if (!isCancelled) {
                    viewModel.showError(errorMsg);
                }
                return;
            }
            default: {
                LoginViewModel viewModel = (LoginViewModel) this.source;
                // Clears the loading flag first. A null message becomes empty, and unlike kind 0
                // the word closed does not suppress the error, so an empty or closed message still
                // reaches showError.
                LoginScreenKt.setLoading((MutableState) this.target, false);
                String errorMsg = e.getLocalizedMessage();
                if (errorMsg == null) {
                    errorMsg = "";
                }
                boolean isCancelled = StringsKt.contains(errorMsg, "canceled", true)
                        || StringsKt.contains(errorMsg, "cancelled", true);
                if (!isCancelled) {
                    viewModel.showError(errorMsg);
                }
                return;
            }
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        MilestonesViewModel milestonesVm = (MilestonesViewModel) this.target;
        ActionLambda action = (ActionLambda) this.source;
        rewardItem.getClass();
        Application app = milestonesVm.getApplication();
        app.getClass();
        // The ad view is recorded under milestoneClaim before the claim action runs.
        AdPolicy.INSTANCE.recordAdShown(app, "milestoneClaim");
        action.invoke();
    }
}
