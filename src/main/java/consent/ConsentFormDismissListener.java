package consent;

/**
 * Callback for consent form dismissal
 */
public interface ConsentFormDismissListener {
    /**
     * Takes no arguments, so no result or error is passed on dismissal.
     */
    void onConsentFormDismissed();
}
