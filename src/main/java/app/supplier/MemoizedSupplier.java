/*
 * Memoizing supplier: the first get calls the delegate under a lock and caches the result, and
 * later calls read the cache. The delegate is kept, while the cache fields are transient. A
 * deserialized copy therefore starts uninitialized and calls the delegate again.
 */
package app.supplier;

import java.io.Serializable;
import java.util.function.Supplier;

public final class MemoizedSupplier implements Supplier, Serializable {
    public final Supplier delegate;
    public transient volatile boolean initialized;
    public transient Object value;

    @Override
    public final Object get() {
        // Double-checked locking so the delegate is asked only once
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    // If the delegate throws, nothing is cached and the next get calls it again.
                    Object result = this.delegate.get();
                    this.value = result;
                    // Written after value, so readers that see true through the volatile flag also
                    // see the value.
                    this.initialized = true;
                    return result;
                }
            }
        }
        return this.value;
    }

    public MemoizedSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String toString() {
        Object obj;
        // Before initialization the text shows the delegate; after it, the cached value.
        if (this.initialized) {
            String valueOf = String.valueOf(this.value);
            obj = new StringBuilder(valueOf.length() + 25).append("<supplier that returned ").append(valueOf).append(">").toString();
        } else {
            obj = this.delegate;
        }
        String valueOf2 = String.valueOf(obj);
        return new StringBuilder(valueOf2.length() + 19).append("Suppliers.memoize(").append(valueOf2).append(")").toString();
    }
}
