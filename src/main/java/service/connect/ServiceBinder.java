package service.connect;

import android.os.IBinder;

/**
 * A single abstract method, so a lambda can supply the mapping.
 */
public interface ServiceBinder {
    /**
     * Maps the binder of a connected service to the object used by callers.
     */
    Object bind(IBinder binderObject);
}
