/*
 * Immutable holder for the Context, name, params object and enabled flag that WorkerFactory.create
 * receives. All fields are public and final and are set only by the constructor.
 */
package database;

import android.content.Context;

import androidx.work.p_2;

public final class WorkerConfig {
    public final Context context;
    public final String name;
    public final p_2 params;
    public final boolean enabled;

    public WorkerConfig(Context context, String name, p_2 params, boolean enabled) {
        this.context = context;
        this.name = name;
        this.params = params;
        this.enabled = enabled;
    }
}
