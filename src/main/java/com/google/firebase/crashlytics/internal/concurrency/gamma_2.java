/*
 * Runnable that runs one fixed static action per index given at construction, so one class can be
 * handed to executors for several unrelated jobs. TJPrivacyPolicy submits index 2, which calls its
 * static a() method.
 */
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.tapjoy.TJPrivacyPolicy;
import com.tapjoy.TapjoyLog;
import com.tapjoy.TapjoyPluginAPI;

public final class gamma_2 implements Runnable {
    public final int alpha;

    public gamma_2(int i) {
        this.alpha = i;
    }

    @Override
    public final void run() {
        // Indexes 0 to 3 are explicit, and any other value runs the default branch.
        switch (this.alpha) {
            case 0:
                CrashlyticsWorker.gamma();
                return;
            case 1:
                // Reading the static field forces the receiver class to initialize.
                int receiverValue = AlarmManagerSchedulerBroadcastReceiver.alpha;
                return;
            case 2:
                TJPrivacyPolicy.a();
                return;
            case 3:
                TapjoyLog.a();
                return;
            default:
                TapjoyPluginAPI.a();
                return;
        }
    }
}
