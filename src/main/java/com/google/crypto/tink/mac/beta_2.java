/*
 * Builds HMAC keys for the key-derivation registry from caller-supplied randomness by delegating
 * to HmacKeyManager.
 */
package com.google.crypto.tink.mac;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.MutableKeyDerivationRegistry;

import java.io.InputStream;
import java.security.GeneralSecurityException;

/** Creates HMAC keys from the given randomness. */
public final class beta_2 implements MutableKeyDerivationRegistry.InsecureKeyCreator {

  public beta_2() {}

  @Override
  public final Key createKeyFromRandomness(
      Parameters parametersUncast,
      InputStream stream,
      Integer idRequirement,
      SecretKeyAccess access)
      throws GeneralSecurityException {
    // Only HmacParameters pass the cast, other Parameters throw ClassCastException; the stream, id
    // requirement and access token go through unchanged.
    return HmacKeyManager.createHmacKeyFromRandomness(
        (HmacParameters) parametersUncast, stream, idRequirement, access);
  }
}
