/*
 * Creates MAC keys for the key-creation registry, using AES-CMAC when the code is 0 and HMAC for
 * any other code.
 */
package com.google.crypto.tink.mac;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.internal.MutableKeyCreationRegistry;

import java.security.GeneralSecurityException;

/** Key creator; {@code alpha} selects AES-CMAC (0) or HMAC (otherwise). */
public final class alpha_2 implements MutableKeyCreationRegistry.KeyCreator {
  public final int alpha;

  public alpha_2(int kind) {
    alpha = kind;
  }

  @Override
  public final Key createKey(Parameters parametersUncast, Integer idRequirement)
      throws GeneralSecurityException {
    // The parameters cast must match the branch, so HmacParameters with code 0 throws
    // ClassCastException before any key is made; idRequirement is forwarded unchanged.
    switch (alpha) {
      case 0:
        return AesCmacKeyManager.a((AesCmacParameters) parametersUncast,
            idRequirement);
      default:
        return HmacKeyManager.createNewHmacKey((HmacParameters) parametersUncast, idRequirement);
    }
  }
}
