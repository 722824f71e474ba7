/*
 * An immutable pair of a packed color value and a pulsing flag, with value equality, so two
 * instances built from the same color and flag compare equal and hash alike.
 */
package app.compose.wallet;

import androidx.compose.ui.graphics.Color;

public final class StatusMeta {
    public final long color;
    public final boolean isPulsing;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Colors are compared with Color.equals_impl0 on the raw long, so equality works on
            // the packed value and never boxes a Color.
            return (other instanceof StatusMeta) && Color.equals_impl0(this.color, ((StatusMeta) other).color) && this.isPulsing == ((StatusMeta) other).isPulsing;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (Color.hashCode_impl(this.color) * 31) + Boolean.hashCode(this.isPulsing);
    }

    @Override
    public final String toString() {
        return "StatusMeta(color=" + Color.toString_impl(this.color) + ", isPulsing=" + this.isPulsing + ")";
    }

    public StatusMeta(long color, boolean isPulsing) {
        this.color = color;
        this.isPulsing = isPulsing;
    }
}
