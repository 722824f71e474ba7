package consent;

import android.app.Activity;

/**
 * Interface for consent form
 */
public interface ConsentForm {
    /**
     * Needs a host Activity; the listener is told when the form is dismissed.
     */
    void show(Activity activity, ConsentFormDismissListener listener);
}
