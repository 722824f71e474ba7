/*
 * Immutable holder for one int, fixed when the object is constructed.
 */
package model;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
