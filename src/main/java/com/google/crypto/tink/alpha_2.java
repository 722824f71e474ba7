/*
 * Routes each Tink callback to one algorithm-specific static helper, chosen by the integer fixed
 * at construction. One class implements all five function interfaces, so a single instance can be
 * handed out as any of them. Only the method whose case list holds the selector does the work tied
 * to that value; any other value falls to that method's default branch. AEAD selectors come in
 * blocks of four per algorithm: serialize parameters, parse parameters, serialize key, parse key.
 * For example, 13 to 16 are for AES-GCM. Selectors 0 to 2 build HPKE and PRF primitives.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.XAesGcmKey;
import com.google.crypto.tink.aead.XAesGcmParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.internal.AesCtrHmacAeadProtoSerialization;
import com.google.crypto.tink.aead.internal.AesEaxProtoSerialization;
import com.google.crypto.tink.aead.internal.AesGcmProtoSerialization;
import com.google.crypto.tink.aead.internal.AesGcmSivProtoSerialization;
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.aead.internal.XAesGcmProtoSerialization;
import com.google.crypto.tink.aead.internal.XChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.hybrid.HpkePrivateKey;
import com.google.crypto.tink.hybrid.HpkePublicKey;
import com.google.crypto.tink.hybrid.internal.HpkeDecrypt;
import com.google.crypto.tink.hybrid.internal.HpkeEncrypt;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.prf.AesCmacPrfKey;
import com.google.crypto.tink.prf.HkdfPrfKey;

import java.security.GeneralSecurityException;

/** Dispatches Tink construction, serialization and parsing functions by a numeric selector. */
public final class alpha_2
    implements PrimitiveConstructor.PrimitiveConstructionFunction,
        ParametersSerializer.ParametersSerializationFunction,
        ParametersParser.ParametersParsingFunction,
        KeySerializer.KeySerializationFunction,
        KeyParser.KeyParsingFunction {
  /**
   * Each interface method switches on this value independently, so the same number can mean
   * different work in different methods.
   */
  public final int alpha;

  /**
   * Stores the selector without checking it. Unlisted values still produce a result because every
   * switch has a default branch.
   */
  public alpha_2(int alpha) {
    this.alpha = alpha;
  }

  /**
   * Always throws a GeneralSecurityException carrying the given message, so a call to it never
   * returns normally.
   */
  public static void alpha(String message) throws GeneralSecurityException {
    throw new GeneralSecurityException(message);
  }

  @Override
  public Object constructPrimitive(Key key) throws GeneralSecurityException {
    // Selectors 0 and 1 cast the key to an HPKE public or private key, and 2 casts it to an
    // AES-CMAC PRF key. Any other value treats the key as an HKDF PRF key, including 3 and every
    // selector used by the serialization methods. A key of the wrong class makes the cast throw
    // ClassCastException rather than GeneralSecurityException.
    switch (alpha) {
      case 0:
        return HpkeEncrypt.create((HpkePublicKey) key);
      case 1:
        return HpkeDecrypt.create((HpkePrivateKey) key);
      case 2:
        return ConfigurationV0.b((AesCmacPrfKey) key);
      default:
        return ConfigurationV0.beta((HkdfPrfKey) key);
    }
  }

  @Override
  public Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess)
      throws GeneralSecurityException {
    // Key parsing uses the fourth slot of each block: 8, 12, 16, 20 and 24. XAES-GCM parsing is
    // the default, so every unlisted selector reaches it. Each case first casts the input to the
    // proto key serialization form.
    switch (alpha) {
      case 8:
        return AesCtrHmacAeadProtoSerialization.delta(
            (ProtoKeySerialization) serialization, secretKeyAccess);
      case 12:
        return AesEaxProtoSerialization.gamma((ProtoKeySerialization) serialization, secretKeyAccess);
      case 16:
        return AesGcmProtoSerialization.delta((ProtoKeySerialization) serialization, secretKeyAccess);
      case 20:
        return AesGcmSivProtoSerialization.beta((ProtoKeySerialization) serialization, secretKeyAccess);
      case 24:
        return ChaCha20Poly1305ProtoSerialization.beta(
            (ProtoKeySerialization) serialization, secretKeyAccess);
      default:
        return XAesGcmProtoSerialization.gamma((ProtoKeySerialization) serialization, secretKeyAccess);
    }
  }

  @Override
  public Parameters parseParameters(Serialization serialization) throws GeneralSecurityException {
    // Parameter parsing uses the second slot of each block: 6, 10, 14, 18 and 22, with XAES-GCM as
    // the default. The input is cast to the proto parameters form, so passing a key serialization
    // fails at the cast.
    switch (alpha) {
      case 6:
        return AesCtrHmacAeadProtoSerialization.alpha((ProtoParametersSerialization) serialization);
      case 10:
        return AesEaxProtoSerialization.alpha((ProtoParametersSerialization) serialization);
      case 14:
        return AesGcmProtoSerialization.beta((ProtoParametersSerialization) serialization);
      case 18:
        return AesGcmSivProtoSerialization.alpha((ProtoParametersSerialization) serialization);
      case 22:
        return ChaCha20Poly1305ProtoSerialization.delta(
            (ProtoParametersSerialization) serialization);
      default:
        return XAesGcmProtoSerialization.alpha((ProtoParametersSerialization) serialization);
    }
  }

  @Override
  public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess)
      throws GeneralSecurityException {
    // Key serialization uses the third slot: 7, 11, 15, 19 and 23. Each case casts to the matching
    // key class before handing it over together with the secret key access token. Every other
    // selector runs XAES-GCM key serialization.
    switch (alpha) {
      case 7:
        return AesCtrHmacAeadProtoSerialization.gamma(
            (AesCtrHmacAeadKey) key, secretKeyAccess);
      case 11:
        return AesEaxProtoSerialization.beta((AesEaxKey) key, secretKeyAccess);
      case 15:
        return AesGcmProtoSerialization.gamma((AesGcmKey) key, secretKeyAccess);
      case 19:
        return AesGcmSivProtoSerialization.gamma((AesGcmSivKey) key, secretKeyAccess);
      case 23:
        return ChaCha20Poly1305ProtoSerialization.alpha(
            (ChaCha20Poly1305Key) key, secretKeyAccess);
      default:
        return XAesGcmProtoSerialization.delta((XAesGcmKey) key, secretKeyAccess);
    }
  }

  @Override
  public Serialization serializeParameters(Parameters parameters) {
    // Parameter serialization uses the first slot: 5, 9, 13, 17, 21 and 25. Its default is
    // XChaCha20-Poly1305, which makes this the only switch that reaches that algorithm. Unlike the
    // other four methods, it declares no checked exception.
    switch (alpha) {
      case 5:
        return AesCtrHmacAeadProtoSerialization.beta((AesCtrHmacAeadParameters) parameters);
      case 9:
        return AesEaxProtoSerialization.delta((AesEaxParameters) parameters);
      case 13:
        return AesGcmProtoSerialization.alpha((AesGcmParameters) parameters);
      case 17:
        return AesGcmSivProtoSerialization.delta((AesGcmSivParameters) parameters);
      case 21:
        return ChaCha20Poly1305ProtoSerialization.gamma((ChaCha20Poly1305Parameters) parameters);
      case 25:
        return XAesGcmProtoSerialization.beta((XAesGcmParameters) parameters);
      default:
        return XChaCha20Poly1305ProtoSerialization.delta((XChaCha20Poly1305Parameters) parameters);
    }
  }
}
