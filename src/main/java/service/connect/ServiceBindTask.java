/*
 * Task that registers a caller's completion source with the connection manager, counts one more
 * user of the service connection and schedules the pending bind task. All of this runs while
 * holding the manager's lock.
 */
package service.connect;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceBindTask extends BaseTask
{
    public final ConnectionManager manager;
    public final TaskCompletionSource completionSource;
    public final BaseTask pendingTask;

    public ServiceBindTask(ConnectionManager manager, TaskCompletionSource assessTask, TaskCompletionSource completionSource, BaseTask bindTask) {
        super(assessTask);
        this.manager = manager;
        this.completionSource = completionSource;
        this.pendingTask = bindTask;
    }

    @Override
    public final void runTask()
    {
        synchronized(manager.lock)
        {
            manager.completionSources.add(completionSource);
            completionSource.getTask().addOnCompleteListener(new androidx.work.p_2(manager, completionSource));

            // Reads the count before incrementing it. The first caller sees 0 and logs nothing,
            // and later callers see 1 or more; the bind task is scheduled either way.
            if (manager.connectCount.getAndIncrement() > 0) {
                manager.logger.info("Already connected to the service.");
            }
            ConnectionManager.scheduleTask(manager, pendingTask);
        }
    }
}
