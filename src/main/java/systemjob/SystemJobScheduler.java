/*
 * Lists the job scheduler's pending jobs that target this app's SystemJobService. A failing
 * scheduler query is logged and reported as null rather than thrown. Callers must therefore tell
 * null, meaning the query failed, apart from an empty list, meaning no jobs matched.
 */
package systemjob;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.ArrayList;
import java.util.List;

import scheduling.Scheduler;

public final class SystemJobScheduler implements Scheduler {
    // Assigned in the static initializer rather than as a constant, so reading it initializes the class.
    public static final int INIT_TRIGGER;

    static {
        INIT_TRIGGER = 0;
        Logger.tagWithPrefix("SystemJobScheduler");
    }

    public static ArrayList pendingSystemJobs(Context context, JobScheduler jobScheduler) {
        List<JobInfo> allPendingJobs;
        try {
            allPendingJobs = jobScheduler.getAllPendingJobs();
        } catch (Throwable throwable) {
            Logger.get().beta(new Throwable[]{throwable});
            allPendingJobs = null;
        }
        if (allPendingJobs == null) {
            return null;
        }
        // The list is sized for every pending job, the most that can match. Jobs for other
        // services are dropped by comparing each job's service with a ComponentName built from the
        // context's package and SystemJobService.
        ArrayList jobInfos = new ArrayList(allPendingJobs.size());
        ComponentName componentName = new ComponentName(context, SystemJobService.class);
        for (JobInfo jobInfo : allPendingJobs) {
            if (componentName.equals(jobInfo.getService())) {
                jobInfos.add(jobInfo);
            }
        }
        return jobInfos;
    }
}
