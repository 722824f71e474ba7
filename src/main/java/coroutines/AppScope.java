/*
 * Holds one process-wide coroutine scope on the Default dispatcher; loading the class also
 * constructs a ScopeInitializer.
 */
package coroutines;

import bootstrap.ScopeInitializer;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public abstract class AppScope {
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    static {
        new ScopeInitializer();
    }
}
