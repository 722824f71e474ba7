/*
 * Maps a credential error code string to the matching GetCredentialException subtype, carrying the
 * given message. Three codes have their own type: no credentials, interrupted and cancelled.
 */
package credentials;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialUnknownException;

public final class ErrorFactory {

    /**
     * Null or unrecognised codes fall back to GetCredentialUnknownException.
     */
    public static GetCredentialException create(String code, String message) {
        if (code != null) {
            int codeHash = code.hashCode();
            // The hash picks a candidate code and equals confirms it, so a different string that
            // shares a hash still reaches the unknown case. Matching is case-sensitive, so
            // "get_interrupted" also falls through.
            if (codeHash != -1567968963) {
                if (codeHash != -154594663) {
                    if (codeHash == 1996705159 && code.equals("GET_NO_CREDENTIALS")) {
                        return new androidx.credentials.exceptions.NoCredentialException(message);
                    }
                } else if (code.equals("GET_INTERRUPTED")) {
                    return new androidx.credentials.exceptions.GetCredentialInterruptedException(message);
                }
            } else if (code.equals("GET_CANCELED_TAG")) {
                return new GetCredentialCancellationException(message);
            }
        }
        return new GetCredentialUnknownException(message);
    }
}
