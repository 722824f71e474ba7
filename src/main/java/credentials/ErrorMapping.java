/*
 * Maps each listed FIDO2 ErrorCode to a credentials DOM error object, so a FIDO2 failure code can
 * be turned into a credential error by lookup. The LinkedHashMap is built once at class load and
 * iterates in the listed order.
 */
package credentials;

import com.google.android.gms.fido.fido2.api.common.ErrorCode;

import java.util.LinkedHashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Each value is a single instance created at class load, so every lookup of a code returns that
 * same object. Codes map to like-named errors, except ATTESTATION_NOT_PRIVATE_ERR, which maps to
 * NotReadableError; an unlisted code gives null from get.
 */
public abstract class ErrorMapping {
  // FIDO2 error codes mapped to credential error types, in lookup order.
  public static final LinkedHashMap ERROR_MAP =
      MapsKt.linkedMapOf(
          TuplesKt.to(ErrorCode.UNKNOWN_ERR, new androidx.credentials.exceptions.domerrors.UnknownError()),
          TuplesKt.to(ErrorCode.ABORT_ERR, new androidx.credentials.exceptions.domerrors.AbortError()),
          TuplesKt.to(
              ErrorCode.ATTESTATION_NOT_PRIVATE_ERR,
              new androidx.credentials.exceptions.domerrors.NotReadableError()),
          TuplesKt.to(ErrorCode.CONSTRAINT_ERR, new androidx.credentials.exceptions.domerrors.ConstraintError()),
          TuplesKt.to(ErrorCode.DATA_ERR, new androidx.credentials.exceptions.domerrors.DataError()),
          TuplesKt.to(ErrorCode.INVALID_STATE_ERR, new androidx.credentials.exceptions.domerrors.InvalidStateError()),
          TuplesKt.to(ErrorCode.ENCODING_ERR, new androidx.credentials.exceptions.domerrors.EncodingError()),
          TuplesKt.to(ErrorCode.NETWORK_ERR, new androidx.credentials.exceptions.domerrors.NetworkError()),
          TuplesKt.to(ErrorCode.NOT_ALLOWED_ERR, new androidx.credentials.exceptions.domerrors.NotAllowedError()),
          TuplesKt.to(ErrorCode.NOT_SUPPORTED_ERR, new androidx.credentials.exceptions.domerrors.NotSupportedError()),
          TuplesKt.to(ErrorCode.SECURITY_ERR, new androidx.credentials.exceptions.domerrors.SecurityError()),
          TuplesKt.to(ErrorCode.TIMEOUT_ERR, new androidx.credentials.exceptions.domerrors.TimeoutError()));
}
