// Part of the replacement backend (stubs/backend): the backend's own RSA key pair, and the
// decryption of what the app's PayloadEncryptor sends.
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class PayloadCipher {
    private final KeyPair keyPair;

    PayloadCipher() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
    }

    /** The public key in the PEM form that PayloadEncryptor reads. */
    String publicKeyPem() {
        return "-----BEGIN PUBLIC KEY-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(keyPair.getPublic().getEncoded())
                + "\n-----END PUBLIC KEY-----";
    }

    /**
     * The outer layer is URL-safe Base64 without padding of "wrappedKey|iv|ciphertext" (each standard
     * Base64); the AES-256-GCM session key is wrapped with RSA-OAEP SHA-256.
     */
    String decrypt(String text) throws GeneralSecurityException {
        String combined = new String(Base64.getUrlDecoder().decode(text.trim()), StandardCharsets.UTF_8);
        String[] parts = combined.split("\\|");
        if (parts.length != 3) throw new GeneralSecurityException("Malformed payload");
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        byte[] sessionKey = rsa.doFinal(Base64.getDecoder().decode(parts[0]));
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sessionKey, "AES"), new GCMParameterSpec(128, Base64.getDecoder().decode(parts[1])));
        return new String(aes.doFinal(Base64.getDecoder().decode(parts[2])), StandardCharsets.UTF_8);
    }
}
