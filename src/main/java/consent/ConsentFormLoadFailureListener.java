package consent;

/**
 * Callback for consent form load failure
 */
public interface ConsentFormLoadFailureListener {
    /**
     * Receives the ConsentError that describes why the form did not load.
     */
    void onConsentFormLoadFailure(ConsentError error);
}
