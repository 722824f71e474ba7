package credentials;

import com.google.android.gms.fido.fido2.api.common.ErrorCode;

import java.util.LinkedHashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Each FIDO2 ErrorCode has one entry here; a code missing from the table gives null on get, so
 * callers must handle that case.
 */
public abstract class ErrorMapping {
  // FIDO2 error codes mapped to credential error types, in lookup order.
  public static final LinkedHashMap ERROR_MAP =
      MapsKt.linkedMapOf(
          TuplesKt.to(ErrorCode.UNKNOWN_ERR, new errors.CredentialErrorType(26)),
          TuplesKt.to(ErrorCode.ABORT_ERR, new errors.CredentialErrorType(0)),
          TuplesKt.to(
              ErrorCode.ATTESTATION_NOT_PRIVATE_ERR,
              new errors.CredentialErrorType(16)),
          TuplesKt.to(ErrorCode.CONSTRAINT_ERR, new errors.CredentialErrorType(1)),
          TuplesKt.to(ErrorCode.DATA_ERR, new errors.CredentialErrorType(3)),
          TuplesKt.to(ErrorCode.INVALID_STATE_ERR, new errors.CredentialErrorType(10)),
          TuplesKt.to(ErrorCode.ENCODING_ERR, new errors.CredentialErrorType(4)),
          TuplesKt.to(ErrorCode.NETWORK_ERR, new errors.CredentialErrorType(12)),
          TuplesKt.to(ErrorCode.NOT_ALLOWED_ERR, new errors.CredentialErrorType(14)),
          TuplesKt.to(ErrorCode.NOT_SUPPORTED_ERR, new errors.CredentialErrorType(17)),
          TuplesKt.to(ErrorCode.SECURITY_ERR, new errors.CredentialErrorType(22)),
          TuplesKt.to(ErrorCode.TIMEOUT_ERR, new errors.CredentialErrorType(24)));
}
