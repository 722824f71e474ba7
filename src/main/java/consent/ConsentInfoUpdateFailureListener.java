package consent;

/**
 * Callback for consent information update failure
 */
public interface ConsentInfoUpdateFailureListener {
    /**
     * Failure counterpart of the success listener; the error carries only a message.
     */
    void onConsentInfoUpdateFailure(ConsentError error);
}
