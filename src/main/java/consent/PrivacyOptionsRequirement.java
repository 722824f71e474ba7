package consent;

/**
 * Enum representing privacy options requirements
 */
public enum PrivacyOptionsRequirement {
    /**
     * Ordinals follow declaration order: UNKNOWN 0, NOT_REQUIRED 1, REQUIRED 2.
     */
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED
}
