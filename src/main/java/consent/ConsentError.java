package consent;

/**
 * Represents a consent error
 */
public final class ConsentError {
    public final String message;
    
    public ConsentError(String message) {
        // Stored as given; the constructor does no null or empty check.
        this.message = message;
    }
}
