/*
 * Supplier that always returns the value it was built with; its equality, hash and text come from
 * that value alone.
 */
package app.supplier;

import java.io.Serializable;
import java.util.Arrays;

import java.util.Objects;
import java.util.function.Supplier;

public final class ConstantSupplier implements Supplier, Serializable {
    public final Object value;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConstantSupplier) {
            // Objects.equals lets two suppliers of null compare equal.
            return Objects.equals(this.value, ((ConstantSupplier) obj).value);
        }
        return false;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 plus the value's hash, or 31 for null, as for a one-element
        // Arrays.hashCode.
        return Arrays.hashCode(new Object[]{this.value});
    }

    public ConstantSupplier(Object obj) {
        this.value = obj;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.value);
        // A capacity of 22 covers the prefix plus the closing parenthesis around the value text.
        return new StringBuilder(valueOf.length() + 22).append("Suppliers.ofInstance(").append(valueOf).append(")").toString();
    }
}
