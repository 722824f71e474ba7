package consent;

/**
 * Callback for consent information update success
 */
public interface ConsentInfoUpdateSuccessListener {
    /**
     * Takes no arguments; only reports that the consent information update succeeded.
     */
    void onConsentInfoUpdateSuccess();
}
