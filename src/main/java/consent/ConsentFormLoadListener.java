package consent;

/**
 * Callback for consent form load success
 */
public interface ConsentFormLoadListener {
    /**
     * Receives the loaded form, which can then be shown with show.
     */
    void onConsentFormLoadSuccess(ConsentForm consentForm);
}
