/*
 * Bundles six Tink registry callbacks (parameters and key parsing, parameters and key
 * serialization, primitive construction and a no-argument supplier) into one object whose integer
 * code, fixed at construction, picks the static helper each method forwards to. Every method casts
 * its argument to the type that helper expects and returns the helper's result unchanged. Codes a
 * method does not list go to that method's default branch, so each method's result depends only on
 * the code and its argument.
 */
package com.google.crypto.tink.hybrid.internal;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.hybrid.EciesPrivateKey;
import com.google.crypto.tink.hybrid.EciesPublicKey;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.internal.AesCmacProtoSerialization;
import com.google.crypto.tink.mac.internal.HmacProtoSerialization;
import com.google.crypto.tink.prf.AesCmacPrfKey;
import com.google.crypto.tink.prf.AesCmacPrfKeyManager;
import com.google.crypto.tink.prf.AesCmacPrfParameters;
import com.google.crypto.tink.prf.HkdfPrfKey;
import com.google.crypto.tink.prf.HkdfPrfKeyManager;
import com.google.crypto.tink.prf.HmacPrfKeyManager;
import com.google.crypto.tink.prf.PredefinedPrfParameters;
import com.google.crypto.tink.prf.internal.AesCmacPrfProtoSerialization;
import com.google.crypto.tink.prf.internal.LegacyFullPrf;

import java.security.GeneralSecurityException;

/** Shared function object; {@code alpha} selects which delegate each method calls. */
public final class alpha_2
    implements ParametersParser.ParametersParsingFunction,
        KeySerializer.KeySerializationFunction,
        KeyParser.KeyParsingFunction,
        TinkBugException.ThrowingSupplier,
        ParametersSerializer.ParametersSerializationFunction,
        PrimitiveConstructor.PrimitiveConstructionFunction {
  /**
   * Selector code read by every switch below; it is final, so one instance always forwards each
   * method to the same helper. Example: code 14 matches no listed case anywhere, so
   * parseParameters calls AesCmacPrfProtoSerialization.beta and serializeKey calls
   * AesCmacPrfProtoSerialization.alpha.
   */
  public final int alpha;

  public alpha_2(int kind) {
    alpha = kind;
  }

  @Override
  public Object constructPrimitive(Key keyUncast) throws GeneralSecurityException {
    // Code 16 builds from an AesCmacPrfKey, 18 and 19 hand an HkdfPrfKey to two different
    // HkdfPrfKeyManager helpers, and any other code wraps a LegacyProtoKey with LegacyFullPrf; a
    // key of another class fails the cast with ClassCastException.
    switch (alpha) {
      case 16:
        return AesCmacPrfKeyManager.gamma((AesCmacPrfKey) keyUncast);
      case 18:
        return HkdfPrfKeyManager.alpha((HkdfPrfKey) keyUncast);
      case 19:
        return HkdfPrfKeyManager.gamma((HkdfPrfKey) keyUncast);
      default:
        return LegacyFullPrf.create((LegacyProtoKey) keyUncast);
    }
  }

  @Override
  public Object get() {
    // Takes no input: codes 5, 15, 17 and 20 to 24 each name one registry, key-manager or
    // predefined-parameters helper, and every other code returns PredefinedPrfParameters.delta().
    switch (alpha) {
      case 5:
        return MutableSerializationRegistry.alpha();
      case 15:
        return AesCmacPrfKeyManager.alpha();
      case 17:
        return HkdfPrfKeyManager.delta();
      case 20:
        return HmacPrfKeyManager.gamma();
      case 21:
        return HmacPrfKeyManager.alpha();
      case 22:
        return PredefinedPrfParameters.gamma();
      case 23:
        return PredefinedPrfParameters.alpha();
      case 24:
        return PredefinedPrfParameters.beta();
      default:
        return PredefinedPrfParameters.delta();
    }
  }

  @Override
  public Key parseKey(Serialization serializationUncast, SecretKeyAccess access) {
    // Codes 2 and 4 parse ECIES keys through two different helpers, 10 parses AES-CMAC, and any
    // other code, for example 0, is treated as HMAC.
    switch (alpha) {
      case 2:
        return EciesProtoSerialization.gamma(
            (ProtoKeySerialization) serializationUncast, access);
      case 4:
        return EciesProtoSerialization.beta((ProtoKeySerialization) serializationUncast, access);
      case 10:
        return AesCmacProtoSerialization.gamma(
            (ProtoKeySerialization) serializationUncast, access);
      default:
        return HmacProtoSerialization.gamma((ProtoKeySerialization) serializationUncast, access);
    }
  }

  @Override
  public Parameters parseParameters(Serialization serializationUncast) {
    // Code 0 parses ECIES, 8 AES-CMAC and 12 HMAC parameters; all other codes go to the AES-CMAC
    // PRF parser.
    switch (alpha) {
      case 0:
        return EciesProtoSerialization.a((ProtoParametersSerialization) serializationUncast);
      case 8:
        return AesCmacProtoSerialization.delta((ProtoParametersSerialization) serializationUncast);
      case 12:
        return HmacProtoSerialization.beta((ProtoParametersSerialization) serializationUncast);
      default:
        return AesCmacPrfProtoSerialization.beta(
            (ProtoParametersSerialization) serializationUncast);
    }
  }

  @Override
  public Serialization serializeKey(Key keyUncast, SecretKeyAccess access)
      throws GeneralSecurityException {
    // Codes 1 and 3 split ECIES public from private keys; code 6 returns the serialization a
    // LegacyProtoKey already holds, passing the access token on; 9 and 13 handle AES-CMAC and
    // HMAC, and the rest AES-CMAC PRF.
    switch (alpha) {
      case 1:
        return EciesProtoSerialization.delta((EciesPublicKey) keyUncast, access);
      case 3:
        return EciesProtoSerialization.alpha((EciesPrivateKey) keyUncast, access);
      case 6:
        return ((LegacyProtoKey) keyUncast).getSerialization(access);
      case 9:
        return AesCmacProtoSerialization.beta((AesCmacKey) keyUncast, access);
      case 13:
        return HmacProtoSerialization.delta((HmacKey) keyUncast, access);
      default:
        return AesCmacPrfProtoSerialization.alpha((AesCmacPrfKey) keyUncast, access);
    }
  }

  @Override
  public Serialization serializeParameters(Parameters parametersUncast) {
    // Code 7 serializes AES-CMAC and 11 HMAC parameters; any other code expects
    // AesCmacPrfParameters.
    switch (alpha) {
      case 7:
        return AesCmacProtoSerialization.alpha((AesCmacParameters) parametersUncast);
      case 11:
        return HmacProtoSerialization.alpha((HmacParameters) parametersUncast);
      default:
        return AesCmacPrfProtoSerialization.delta((AesCmacPrfParameters) parametersUncast);
    }
  }
}
