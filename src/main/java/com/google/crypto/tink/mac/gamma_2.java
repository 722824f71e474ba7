/*
 * Supplies MAC primitives and predefined values to Tink registries through one object whose
 * integer code picks the static helper each method forwards to; constructPrimitive uses codes 0 to
 * 3 and get uses codes 4 to 14.
 */
package com.google.crypto.tink.mac;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.internal.LegacyFullMac;

import java.security.GeneralSecurityException;

/** Shared function object; {@code alpha} selects which delegate each method calls. */
public final class gamma_2
    implements PrimitiveConstructor.PrimitiveConstructionFunction,
        TinkBugException.ThrowingSupplier {
  public final int alpha;

  public gamma_2(int inner) {
    alpha = inner;
  }

  @Override
  public Object constructPrimitive(Key keyUncast) throws GeneralSecurityException {
    // Codes 0 and 1 build from an AesCmacKey through MacConfigurationV0, 2 and 3 through
    // AesCmacKeyManager, and any other code wraps a LegacyProtoKey with LegacyFullMac.
    switch (alpha) {
      case 0:
        return MacConfigurationV0.beta((AesCmacKey) keyUncast);
      case 1:
        return MacConfigurationV0.alpha((AesCmacKey) keyUncast);
      case 2:
        return AesCmacKeyManager.gamma((AesCmacKey) keyUncast);
      case 3:
        return AesCmacKeyManager.alpha((AesCmacKey) keyUncast);
      default:
        return LegacyFullMac.create((LegacyProtoKey) keyUncast);
    }
  }

  @Override
  public Object get() {
    // Code 10 has no case, so it returns the same PredefinedMacParameters.alpha() as any code
    // above 14.
    switch (alpha) {
      case 4:
        return AesCmacKeyManager.delta();
      case 5:
        return AesCmacKeyManager.beta();
      case 6:
        return HmacKeyManager.beta();
      case 7:
        return HmacKeyManager.alpha();
      case 8:
        return HmacKeyManager.gamma();
      case 9:
        return HmacKeyManager.delta();
      case 11:
        return PredefinedMacParameters.gamma();
      case 12:
        return PredefinedMacParameters.delta();
      case 13:
        return PredefinedMacParameters.beta();
      case 14:
        return PredefinedMacParameters.a();
      default:
        return PredefinedMacParameters.alpha();
    }
  }
}
