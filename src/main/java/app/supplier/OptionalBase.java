/*
 * Abstract base for an optional value: isPresent tells whether get has a value to return.
 */
package app.supplier;

import java.io.Serializable;

public abstract class OptionalBase implements Serializable {
    public abstract Object get();

    public abstract boolean isPresent();
}
