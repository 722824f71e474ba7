/*
 * Static helper that sets an Outline's shape from any Path.
 */
package outline;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlinePath {
    public static void applyPath(Outline outline, Path path) {
        outline.setPath(path);
    }
}
