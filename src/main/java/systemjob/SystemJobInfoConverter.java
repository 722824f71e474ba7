/*
 * Loading this class calls Logger.tagWithPrefix once with its name.
 */
package systemjob;

import androidx.work.Logger;

public final class SystemJobInfoConverter {
    static {
        Logger.tagWithPrefix("SystemJobInfoConverter");
    }
}
