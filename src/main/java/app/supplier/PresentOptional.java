/*
 * Optional that holds a value: get returns it and isPresent always reports true. Equality and hash
 * use the held value's own equals and hashCode, with the hash shifted by a fixed constant.
 * toString wraps the value text.
 */
package app.supplier;

public final class PresentOptional extends OptionalBase {
    public final Object value;

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    public PresentOptional(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PresentOptional) {
            return this.value.equals(((PresentOptional) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.value);
        return new StringBuilder(valueOf.length() + 13).append("Optional.of(").append(valueOf).append(")").toString();
    }
}
