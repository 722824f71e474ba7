package credentials;

import errors.ApiError;
import errors.CanceledError;
import errors.CodedError;

public final class ErrorFactory {

    /**
     * Null or unrecognised codes fall back to CodedError with 3.
     */
    public static ApiError create(String code, String message) {
        if (code != null) {
            // The hash only narrows the match and equals confirms it, since distinct strings can
            // share a hash.
            int codeHash = code.hashCode();
            if (codeHash != -1567968963) {
                if (codeHash != -154594663) {
                    if (codeHash == 1996705159 && code.equals("GET_NO_CREDENTIALS")) {
                        return new CodedError(message, 4);
                    }
                } else if (code.equals("GET_INTERRUPTED")) {
                    return new CodedError(message, 1);
                }
            } else if (code.equals("GET_CANCELED_TAG")) {
                return new CanceledError(message);
            }
        }
        return new CodedError(message, 3);
    }
}
