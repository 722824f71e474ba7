/*
 * One callback object serves many unrelated interfaces. The constructor stores a target and an int
 * selector. Each method casts the target to the type its branch expects. In methods with a switch,
 * the selector chooses the body, and the default branch takes every unlisted value, so a
 * mismatched selector and target fails with ClassCastException only when the method runs. Methods
 * without a switch ignore the selector and forward the target and argument to a static helper.
 */
package coil;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.webkit.ValueCallback;

import androidx.compose.runtime.State;
import androidx.core.view.delta_2;
import androidx.core.view.o0_2;
import androidx.credentials.playservices.HiddenActivity;

import app.log.model.CoreLocals;
import app.log.model.EventWriteRequest;
import app.log.model.LogResponse;
import app.log.store.EventStore;

import backend.BackendResponse;
import backend.TransportBackend;

import callbacks.SuccessHandler;

import coil.request.ImageRequest;

import com.ayet.sdk.ui.WebViewActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.tapjoy.TJPlacementRequestListener;
import com.tapjoy.TJTaskHandler;
import com.tapjoy.TapjoyConnectCore;
import com.tapjoy.internal.p1_2;
import com.privolia.app.compose.viewmodel.LoginViewModel;

import events.EventSpec;

import inputcontent.AppNestedScrollConnection;
import inputcontent.InputContent;
import inputcontent.InputContentImpl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import logging.Logging;

import okhttp3.Call;
import okhttp3.internal.Util;

import priorities.PriorityMapping;

import result.ResultCallback;
import result.ResultData;

import retries.RequestFunction;

import startup.ContextInitializer;

import sync.ControllerCallback;

import transport.TransportHolder;

import widget.ContentInputView;

public final class beta_2 implements EventListener.Factory, Deferred.DeferredHandler, Continuation, ControllerCallback, ResultCallback, OnSuccessListener, AppNestedScrollConnection, OnCompleteListener, okhttp3.EventListener.Factory, RequestFunction, TJTaskHandler {
    // Selects which callback body this instance runs.
    public final int alpha_3;
    /**
     * Target object; its real type is set by the selector and checked only when a method casts it.
     */
    public final Object delta;

    public beta_2(Object obj, int i) {
        this.alpha_3 = i;
        this.delta = obj;
    }

    /**
     * Selector 8 treats the target as a State holding a Function1 and calls its current value with
     * the argument. The default delivers an activity result to the WebViewActivity's pending
     * ValueCallback of Uri arrays.
     */
    @Override
    public void alpha(Object obj) {
        Uri[] uris;
        boolean hasClipData = true;
        int kind = this.alpha_3;
        int index = 0;
        Object target = this.delta;
        switch (kind) {
            case 8:
                ((Function1) ((State) target).getValue()).invoke(obj);
                return;
            default:
                WebViewActivity webViewActivity = (WebViewActivity) target;
                ResultData activityResult = (ResultData) obj;
                ValueCallback valueCallback = webViewActivity.b;
                if (valueCallback != null) {
                    // The callback is cleared before delivery, so it receives at most one value,
                    // even when the result is not OK.
                    webViewActivity.b = null;
                    // -1 is Activity.RESULT_OK; any other result code sends null to the callback.
                    if (activityResult.resultCode == -1) {
                        Intent intent = activityResult.data;
                        // Multiple selections arrive as ClipData. Without ClipData the single data
                        // Uri is used, and with neither the callback gets null.
                        if (intent == null || intent.getClipData() == null) {
                            hasClipData = false;
                        }
                        if (hasClipData) {
                            ClipData clipData = intent.getClipData();
                            int itemCount = clipData.getItemCount();
                            // Example: ClipData with 3 items yields a 3-element array filled in
                            // item order.
                            uris = new Uri[itemCount];
                            while (index < itemCount) {
                                uris[index] = clipData.getItemAt(index).getUri();
                                index++;
                            }
                        } else if ((intent != null ? intent.getData() : null) != null) {
                            uris = new Uri[]{intent.getData()};
                        } else {
                            uris = null;
                        }
                        valueCallback.onReceiveValue(uris);
                        return;
                    }
                    valueCallback.onReceiveValue(null);
                    return;
                }
                // With no pending callback the result is dropped.
                return;
        }
    }

    /**
     * Forwards the SessionEvent and the target logger to EventGDTLogger.alpha; the selector is not
     * read.
     */
    @Override
    public Object apply(Object obj) {
        return EventGDTLogger.alpha((EventGDTLogger) this.delta, (SessionEvent) obj);
    }

    /**
     * Coil listener factory: builds a per-request EventListener from the target listener through
     * ImageLoader.Builder.delta.
     */
    @Override
    public EventListener create(ImageRequest imageRequest) {
        return ImageLoader.Builder.delta((EventListener) this.delta, imageRequest);
    }

    /**
     * Selector 16 deletes dropped-event rows and stamps the metrics upload time. The default reads
     * every transport context that still has events and reschedules each one.
     */
    @Override
    public Object execute() {
        ArrayList arrayList;
        int kind = this.alpha_3;
        Object obj = this.delta;
        switch (kind) {
            case 16: {
                EventStore eventStore = (EventStore) ((CoreLocals) obj).eventStore;
                SQLiteDatabase database = eventStore.getDatabase();
                // Both statements share one transaction. If either throws, endTransaction runs
                // without setTransactionSuccessful and rolls both back.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The time is a long from the store's clock, appended to the UPDATE as a
                    // number.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                ContextInitializer initializer = (ContextInitializer) obj;
                SQLiteDatabase database = ((EventStore) initializer.store).getDatabase();
                database.beginTransaction();
                try {
                    // The join with events keeps only contexts with at least one stored event, and
                    // distinct stops a context repeating once per event.
                    Cursor rawQuery = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        arrayList = new ArrayList();
                        while (rawQuery.moveToNext()) {
                            TransportHolder builder = EventSpec.builder();
                            builder.setName(rawQuery.getString(1));
                            // Column 2 holds the stored integer priority, mapped back through
                            // PriorityMapping.fromInt.
                            builder.qualifier = PriorityMapping.fromInt(rawQuery.getInt(2));
                            String string = rawQuery.getString(3);
                            // Extras are stored as Base64 text; a null column gives a null
                            // payload, not an empty array.
                            builder.payload = string == null ? null : Base64.decode(string, 0);
                            arrayList.add(builder.build());
                        }
                    } finally {
                        // The cursor is closed before the transaction ends, even if building an
                        // EventSpec throws.
                        rawQuery.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling happens outside the transaction.
                Iterator it = arrayList.iterator();
                // arrayList is assigned only inside the try, so reaching this loop means the query
                // finished without throwing.
                while (it.hasNext()) {
                    ((TransportHolder) initializer.scheduler).schedule((EventSpec) it.next(), 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Posts the request's gzipped JSON payload to its URL and turns the outcome into a
     * BackendResponse: status code, optional redirect URL and next-request delay in milliseconds.
     */
    public BackendResponse gamma(TransportHolder request) throws IOException {
        TransportBackend backend = (TransportBackend) this.delta;
        // location holds the target URL, qualifier an optional API key and payload the
        // EventWriteRequest to encode.
        URL url = (URL) request.location;
        if (Log.isLoggable(Logging.tag("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Connect timeout is fixed at 30 seconds; the read timeout comes from the backend.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed here; a 301, 302 or 307 goes back to the caller with its
        // Location URL.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        // The body is gzip-compressed below, so Content-Encoding must match it; Accept-Encoding
        // lets the server compress its reply.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.qualifier;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Failures while sending the body become 500 (host unreachable) or 400 (request not sendable).
        try (OutputStream outputStream = connection.getOutputStream();
                OutputStream stream = new GZIPOutputStream(outputStream)) {
            backend.requestEncoder.encode((EventWriteRequest) request.payload, new BufferedWriter(new OutputStreamWriter(stream)));
        } catch (ConnectException | UnknownHostException e) {
            Log.isLoggable(Logging.tag("CctTransportBackend"), 6);
            return new BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Log.isLoggable(Logging.tag("CctTransportBackend"), 6);
            return new BackendResponse(400, null, 0L);
        }
        // The status is read only after the output streams are closed, which finishes the gzip
        // trailer.
        int responseCode = connection.getResponseCode();
        if (Log.isLoggable(Logging.tag("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode);
        }
        Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Logging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Example: 200 returns the parsed nextRequestMillis; 503 returns 503, no URL and 0; 302
        // returns 302 and its Location as the redirect URL.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new BackendResponse(responseCode, null, 0L);
            }
            try (InputStream inputStream = connection.getInputStream();
                    InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                            ? new GZIPInputStream(inputStream)
                            : inputStream) {
                long nextRequestMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestMillis;
                return new BackendResponse(responseCode, null, nextRequestMillis);
            }
        }
        // The Location header is parsed on its own, not resolved against the request URL.
        String location = connection.getHeaderField("Location");
        return new BackendResponse(responseCode, new URL(location), 0L);
    }

    /**
     * Passes the delivered Provider to the Crashlytics native-component proxy for selector 1 and
     * to the remote-config proxy otherwise.
     */
    @Override
    public void handle(Provider provider) {
        int kind = this.alpha_3;
        Object obj = this.delta;
        switch (kind) {
            case 1:
                CrashlyticsNativeComponentDeferredProxy.beta((CrashlyticsNativeComponentDeferredProxy) obj, provider);
                return;
            default:
                RemoteConfigDeferredProxy.alpha((CrashlyticsRemoteConfigListener) obj, provider);
                return;
        }
    }

    /**
     * Turns committed keyboard content into a content payload for the target view. Returns true
     * when o0_2.b returns null for it.
     */
    @Override
    public boolean onCommitContent(InputContent f, int i, Bundle bundle) {
        int i2 = Build.VERSION.SDK_INT;
        ContentInputView onCommitContentListener = (ContentInputView) this.delta;
        // On API 25 and later with bit 1 of the flags set, read permission is requested first; a
        // failure rejects the commit with false.
        if (i2 >= 25 && (i & 1) != 0) {
            try {
                f.impl.requestPermission();
            } catch (Exception unused) {
                return false;
            }
            Parcelable parcelable = (Parcelable) f.impl.unwrap();
            // The caller's Bundle is copied, not modified, before the content info is put into it.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentImpl impl = f.impl;
        ClipData contentInfo = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        androidx.core.view.a_2 builder;
        // API 31 and later use delta_2; older versions fill the compat builder's fields directly.
        // Both get the same clip and the value 2.
        if (i2 >= 31) {
            builder = new delta_2(contentInfo, 2);
        } else {
            androidx.core.view.b_2 compatBuilder = new androidx.core.view.b_2();
            builder = compatBuilder;
            compatBuilder.beta = contentInfo;
            compatBuilder.gamma = 2;
        }
        builder.alpha(impl.getLinkUri());
        builder.setExtras(bundle);
        return o0_2.b(onCommitContentListener, builder.build()) == null;
    }

    /**
     * Selector 14 completes a CompletableDeferred from the task through TasksKt.beta. The default
     * stores a successful task's String result in the view model's fcmToken field.
     */
    @Override
    public void onComplete(Task task) {
        int kind = this.alpha_3;
        Object obj = this.delta;
        switch (kind) {
            case 14:
                TasksKt.beta((CompletableDeferred) obj, task);
                return;
            default:
                LoginViewModel loginViewModel = (LoginViewModel) obj;
                if (task.isSuccessful()) {
                    String token = (String) task.getResult();
                    loginViewModel.fcmToken = token;
                    // The token is saved under the same key through an asynchronous apply(); a
                    // failed task leaves both the field and the stored value unchanged.
                    loginViewModel.getPreferences().edit().putString("fcmToken", loginViewModel.fcmToken).apply();
                    return;
                }
                return;
        }
    }

    /**
     * Selectors 9 and 10 pass the result to a coil.compose.f target. 18, 19, 20 and every other
     * value read HiddenActivity.a and then pass it to a SuccessHandler.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.alpha_3) {
            case 9:
                ((coil.compose.f) this.delta).invoke(obj);
                return;
            case 10:
                ((coil.compose.f) this.delta).invoke(obj);
                return;
            case 18: {
                SuccessHandler handler = (SuccessHandler) this.delta;
                // Touches HiddenActivity's static state before the handler runs.
                int ignored = HiddenActivity.a;
                handler.invoke(obj);
                return;
            }
            case 19: {
                SuccessHandler handler = (SuccessHandler) this.delta;
                int ignored = HiddenActivity.a;
                handler.invoke(obj);
                return;
            }
            case 20: {
                SuccessHandler handler = (SuccessHandler) this.delta;
                int ignored = HiddenActivity.a;
                handler.invoke(obj);
                return;
            }
            default: {
                SuccessHandler handler = (SuccessHandler) this.delta;
                int ignored = HiddenActivity.a;
                handler.invoke(obj);
                return;
            }
        }
    }

    /**
     * Continuation dispatch: 3 goes to SessionReportingCoordinator, 4 to a CountDownLatch helper,
     * 5 to a Runnable helper, and any other value to a SuccessContinuation. Each returns its
     * helper's result.
     */
    @Override
    public Object then(Task task) {
        int kind = this.alpha_3;
        Object obj = this.delta;
        switch (kind) {
            case 3:
                return SessionReportingCoordinator.beta((SessionReportingCoordinator) obj, task);
            case 4:
                return Utils.alpha((CountDownLatch) obj, task);
            case 5:
                return CrashlyticsWorker.delta((Runnable) obj, task);
            default:
                return CrashlyticsWorker.a((SuccessContinuation) obj, task);
        }
    }

    /**
     * OkHttp listener factory: the same target listener is passed with each Call to Util.alpha.
     */
    @Override
    public okhttp3.EventListener create(Call call) {
        return Util.alpha((okhttp3.EventListener) this.delta, call);
    }

    /**
     * Selector 23 passes a String result to TapjoyConnectCore.a; the default passes a Boolean and
     * the placement listener to p1_2.a.
     */
    @Override
    public void onComplete(Object obj) {
        switch (this.alpha_3) {
            case 23:
                ((TapjoyConnectCore) this.delta).a((String) obj);
                return;
            default:
                p1_2.a((TJPlacementRequestListener) this.delta, (Boolean) obj);
                return;
        }
    }
}
