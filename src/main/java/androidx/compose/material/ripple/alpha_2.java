/*
 * Runnable that performs one of several unrelated deferred actions on a single stored target,
 * chosen by an integer variant fixed at construction. run walks an if chain on the variant and
 * casts the target to the type that branch expects, so the variant and target given to a
 * constructor must match. The branches cover UI helpers, showing the soft keyboard, lifecycle
 * pause and stop dispatch, emoji font loading, one-shot runnables, a side sheet state reset,
 * launch error reporting, a no-offers message, and recreating an activity across API levels.
 */
package androidx.compose.material.ripple;

import support.CompatDelegate;
import support.CompatUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.t;

import typeface.TypefaceLoader;

import emoji.FontMetadataLoader;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.installations.FirebaseInstallations;
import com.tapjoy.TJGetUserRevenueListener;
import com.tapjoy.TJOfferwallDiscoverView;
import com.tapjoy.c0_2;
import com.tapjoy.internal.f2_2;
import com.tapjoy.internal.p2_2;
import com.privolia.app.privoliaApplication;

import trace.TraceConfig;

import font.FontInfo;

import tasks.PendingRunnable;
import tasks.ScheduledTask;

import exceptions.DeferredException;

import logging.Logger;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

import errors.LaunchError;

import executors.TaskExecutorProvider;

import signin.SignInController;

import app.menu.ActionModeComponentBuilder;

import events.EventStore;

import metadata.MetadataParser;

import config.LogConfig;

import recreate.RecreateCallbacks;
import recreate.RecreateReflection;

import runnables.PairRunnable;

import offers.MessageHandler;

// Runnable whose action is chosen by the variant index passed at construction.
public final class alpha_2 implements Runnable {
    /**
     * Variant index that selects the branch of run; 0 to 19 have their own branches, and any other
     * value reaches the message-handler branch.
     */
    public final int alpha_3;
    /**
     * Target of the action; its runtime type must match the cast in the branch for this variant.
     */
    public final Object delta;

    /**
     * Variant 10 makes run rethrow the given exception, so the failure surfaces on whichever
     * thread executes this runnable.
     */
    public alpha_2(String message, DeferredException error) {
        this.alpha_3 = 10;
        this.delta = error;
    }

    @Override
    public final void run() {
        // A variant paired with a target of another type fails with ClassCastException at the cast
        // in its branch.
        int variant = this.alpha_3;
        if (variant == 0) {
            RippleHostView.alpha((RippleHostView) this.delta);
            return;
        }
        if (variant == 1) {
            AndroidContentCaptureManager.alpha((AndroidContentCaptureManager) this.delta);
            return;
        }
        if (variant == 2) {
            TextInputServiceAndroid.alpha((TextInputServiceAndroid) this.delta);
            return;
        }
        if (variant == 3) {
            // Variant 3 asks the input method service to show the soft keyboard for the stored
            // view, passing no flags.
            View view = (View) this.delta;
            ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
            return;
        }
        if (variant == 4) {
            // Variant 4: when counter delta is zero it sets a and passes ON_PAUSE to
            // registry.gamma; ON_STOP follows only if counter alpha is also zero and a is set.
            h0_2 owner = (h0_2) this.delta;
            t registry = owner.d;
            boolean noneResumed = owner.delta == 0;
            k_2 pauseEvent = k_2.ON_PAUSE;
            if (noneResumed) {
                owner.a = true;
                registry.gamma(pauseEvent);
            }
            // Because ON_STOP requires a, which the pause step sets, stop is never dispatched
            // without a recorded pause; b is set afterwards.
            if (owner.alpha == 0 && owner.a) {
                registry.gamma(k_2.ON_STOP);
                owner.b = true;
                return;
            }
            return;
        }
        if (variant == 5) {
            // Variant 5 loads emoji font metadata and reports success or failure to the loader's
            // callback.
            FontMetadataLoader loader = (FontMetadataLoader) this.delta;
            // Checking the callback under the lock skips all loading work once the callback has
            // been cleared.
            synchronized (loader.lock) {
                if (loader.callback == null) {
                    return;
                }
            }
            Throwable error;
            try {
                FontInfo fontInfo = loader.fetchFonts();
                int resultCode = fontInfo.resultCode;
                if (resultCode == 2) {
                    synchronized (loader.lock) {
                    }
                }
                // Any result code other than 0 is a failure; for example, code 1 throws here and
                // is delivered to onFailed below.
                if (resultCode != 0) {
                    throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                }
                ActionModeComponentBuilder metadataRepo;
                try {
                    int traceFlags = TraceConfig.flags;
                    // The trace sections nest. This outer section is closed either in the catch
                    // below or after the repository is built, so each begin has exactly one end on
                    // both paths.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    Logger logger = loader.logger;
                    Context context = loader.context;
                    logger.getClass();
                    FontInfo[] fonts = {fontInfo};
                    CompatDelegate typefaceDelegate = TypefaceLoader.delegate;
                    CompatUtils.beginSection("TypefaceCompat.createFromFontInfo");
                    Typeface typeface;
                    try {
                        // The finally closes the TypefaceCompat section opened just above, even
                        // when typeface creation throws.
                        typeface = TypefaceLoader.delegate.createFromFontInfo(context, fonts, 0);
                    } finally {
                        Trace.endSection();
                    }
                    MappedByteBuffer buffer = CompatUtils.mapFile(loader.context, fontInfo.uri);
                    // Both the mapped font file and the typeface are required; if either is null,
                    // that is reported as a failure.
                    if (buffer == null || typeface == null) {
                        throw new RuntimeException("Unable to open file.");
                    }
                    try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        metadataRepo = new ActionModeComponentBuilder(typeface, MetadataParser.parse(buffer));
                    } catch (Throwable th) {
                        int innerFlags = TraceConfig.flags;
                        Trace.endSection();
                        throw th;
                    }
                    Trace.endSection();
                } catch (Throwable th2) {
                    int outerFlags = TraceConfig.flags;
                    Trace.endSection();
                    throw th2;
                }
                Trace.endSection();
                // The callback is read again under the lock because it may have been cleared while
                // loading ran outside the lock.
                synchronized (loader.lock) {
                    CompatDelegate callback = loader.callback;
                    if (callback != null) {
                        callback.onLoaded(metadataRepo);
                    }
                }
                loader.cleanUp();
                return;
            } catch (Throwable th3) {
                error = th3;
            }
            synchronized (loader.lock) {
                CompatDelegate callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
            // cleanUp runs after the failure callback, just as it does after the success callback.
            loader.cleanUp();
            return;
        }
        if (variant == 6) {
            FirebaseInstallations.delta((FirebaseInstallations) this.delta);
            return;
        }
        if (variant == 7) {
            privoliaApplication.runDeferredInit((privoliaApplication) this.delta);
            return;
        }
        if (variant == 8) {
            // Variant 8 runs the pending runnable at most once: the field is cleared after the
            // run, so a second run does nothing.
            PendingRunnable pending = (PendingRunnable) this.delta;
            Runnable runnable = pending.runnable;
            if (runnable != null) {
                runnable.run();
                pending.runnable = null;
                return;
            }
            return;
        }
        if (variant == 9) {
            ScheduledTask.run((ScheduledTask) this.delta);
            return;
        }
        if (variant == 10) {
            throw (DeferredException) this.delta;
        }
        if (variant == 11) {
            // Variant 11 reads the side sheet behavior from the alpha_3 field of the g0_2 target
            // and sets its field j to 0 only when j is 2.
            SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) ((g0_2) this.delta).alpha_3;
            int state = sideSheetBehavior.j;
            if (state == 2 && state != 0) {
                sideSheetBehavior.j = 0;
                return;
            }
            return;
        }
        if (variant == 12) {
            ActionModeComponentBuilder actionModeComponentBuilder = (ActionModeComponentBuilder) this.delta;
            ((EventStore) actionModeComponentBuilder.eventStore).post(new coil.beta_2(actionModeComponentBuilder, 17));
            return;
        }
        // Variants 13 and 14 report the same LaunchError, with code 3, to the callback of their
        // respective owners.
        if (variant == 13) {
            ((g0_2) ((TaskExecutorProvider) this.delta).getCallback()).h(new LaunchError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", 3));
            return;
        }
        if (variant == 14) {
            ((g0_2) ((SignInController) this.delta).getCallback()).h(new LaunchError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", 3));
            return;
        }
        if (variant == 15) {
            ((TJOfferwallDiscoverView) this.delta).a();
            return;
        }
        if (variant == 16) {
            ((c0_2) this.delta).a();
            return;
        }
        if (variant == 17) {
            f2_2.b((TJGetUserRevenueListener) this.delta);
            return;
        }
        if (variant == 18) {
            ((p2_2) this.delta).b();
            return;
        }
        // Every value not matched above other than 19 reaches this branch, including 20 from the
        // message-handler constructor. It logs with an empty argument array, then passes the
        // no-offers text to the handler.
        if (variant != 19) {
            MessageHandler handler = (MessageHandler) this.delta;
            Logger logger = LogConfig.logger;
            Object[] args = new Object[0];
            logger.getClass();
            Logger.log(args);
            handler.invoke("No Tapjoy offers currently available in your region. Please check back later.");
            return;
        }
        // Variant 19 recreates the activity unless it is already finishing.
        Activity activity = (Activity) this.delta;
        if (activity.isFinishing()) {
            return;
        }
        Handler handler = RecreateReflection.mainHandler;
        Method method = RecreateReflection.relaunchMethod;
        int sdk = Build.VERSION.SDK_INT;
        // From API 28 onward, the platform recreate is used directly.
        if (sdk >= 28) {
            activity.recreate();
            return;
        }
        // On API 26 and 27, if the relaunch method was not found by reflection, plain recreate is
        // used.
        if ((sdk == 26 || sdk == 27) && method == null) {
            activity.recreate();
            return;
        }
        // Below API 28, relaunch through the activity thread when the reflected members are available.
        if (RecreateReflection.performStopMethod != null || RecreateReflection.performStopLegacyMethod != null) {
            try {
                // A null token or a null activity thread skips ahead to the plain recreate at the
                // end.
                Object token = RecreateReflection.tokenField.get(activity);
                if (token != null) {
                    Object activityThread = RecreateReflection.mainThreadField.get(activity);
                    if (activityThread != null) {
                        Application application = activity.getApplication();
                        // The lifecycle callbacks are registered before the relaunch, and a
                        // PairRunnable with the callbacks and the token is queued on the main
                        // handler.
                        RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                        application.registerActivityLifecycleCallbacks(callbacks);
                        handler.post(new PairRunnable(6, callbacks, token));
                        // Example: on API 27 with the method found, relaunch is true and the
                        // relaunch method receives the token, with null and false for the other
                        // arguments. On API 25 the activity is recreated while the callbacks are
                        // registered.
                        boolean relaunch = sdk == 26 || sdk == 27;
                        try {
                            if (relaunch) {
                                method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                            } else {
                                activity.recreate();
                            }
                        } finally {
                            // Posting in finally queues the second PairRunnable, holding the
                            // application and the callbacks, even when the relaunch throws.
                            handler.post(new PairRunnable(7, application, callbacks));
                        }
                        return;
                    }
                }
            } catch (Throwable unused) {
            }
        }
        // Reached when neither stop method was found, when a token or thread was missing, or when
        // any step above threw.
        activity.recreate();
    }

    /**
     * General constructor, used by every variant that has no dedicated constructor.
     */
    public alpha_2(Object target, int variant) {
        this.alpha_3 = variant;
        this.delta = target;
    }

    /**
     * Variant 20 has no branch of its own, so run treats the handler through the message-handler
     * branch.
     */
    public alpha_2(MessageHandler handler, Context context) {
        this.alpha_3 = 20;
        this.delta = handler;
    }
}
