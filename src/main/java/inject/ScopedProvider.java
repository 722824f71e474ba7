/*
 * Memoizes a provider. The first get calls the delegate under a lock and stores the result, and
 * later calls return the stored value without locking.
 */
package inject;

public final class ScopedProvider implements ProviderSource {
    public static final Object UNINITIALIZED = new Object();
    public volatile ProviderSource delegate;
    public volatile Object instance;

    public static ProviderSource of(ProviderSource source) {
        // A source that is already scoped is returned as is, so wrapping twice never stacks two
        // caches.
        if (source instanceof ScopedProvider) {
            return source;
        }
        ScopedProvider scoped = new ScopedProvider();
        scoped.instance = UNINITIALIZED;
        scoped.delegate = source;
        return scoped;
    }

    @Override
    public Object get() {
        Object result = this.instance;
        // Double-checked locking: instance is volatile, and it is read again inside the lock so
        // that only one thread calls the delegate.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    Object result2 = this.delegate.get();
                    Object currentResult = this.instance;
                    // If the delegate re-entered this provider and stored a value, a different
                    // result now throws; an identical result is accepted.
                    if (currentResult != UNINITIALIZED && currentResult != result2) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentResult + " & " + result2 + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result2;
                    // The delegate is dropped once the result is stored, because it is never read
                    // again after instance stops being UNINITIALIZED.
                    this.delegate = null;
                    result = result2;
                }
            }
        }
        return result;
    }
}
