/*
 * Supplier that calls a delegate once, caches the result and then drops the delegate. The delegate
 * field must hold a supplier before the first get, or requireNonNull throws. If the delegate
 * throws, nothing is marked initialized and the next get tries again.
 */
package app.supplier;

import java.util.Objects;
import java.util.function.Supplier;

public final class LazySupplier implements Supplier {
    public volatile Supplier delegate;
    public volatile boolean initialized;
    public Object value;

    @Override
    public final Object get() {
        // Double-checked locking; the delegate is released once its value is cached
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Supplier supplier = this.delegate;
                    Objects.requireNonNull(supplier);
                    Object result = supplier.get();
                    this.value = result;
                    // initialized is volatile and written after value, so a thread that reads it
                    // as true also sees the cached value without taking the lock.
                    this.initialized = true;
                    // Clearing the delegate lets it be collected; toString then sees null here and
                    // shows the cached value instead.
                    this.delegate = null;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Supplier supplier = this.delegate;
        Object obj = supplier;
        if (supplier == null) {
            String valueOf = String.valueOf(this.value);
            // 25 and 19 are the lengths of the fixed text placed around the inserted value.
            obj = new StringBuilder(valueOf.length() + 25).append("<supplier that returned ").append(valueOf).append(">").toString();
        }
        String valueOf2 = String.valueOf(obj);
        return new StringBuilder(valueOf2.length() + 19).append("Suppliers.memoize(").append(valueOf2).append(")").toString();
    }
}
