/*
 * Encrypts and decrypts strings with AES under a key built from a fixed string, carrying
 * ciphertext as Base64 text so that decrypt undoes encrypt.
 */
package app.common.session;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static String decrypt(String cipherText) throws Exception {
        Key key = AesCipher.getSecretKey();
        // Plain "AES" leaves mode and padding to the provider default, so both directions must
        // resolve the same way to round-trip.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Base64.DEFAULT matches encrypt, whose output can contain line breaks that this decoder
        // accepts.
        byte[] decodedValue = Base64.decode(cipherText, Base64.DEFAULT);
        byte[] decryptedValue = cipher.doFinal(decodedValue);
        return new String(decryptedValue, "utf-8");
    }

    public static String encrypt(String plainText) throws Exception {
        Key key = AesCipher.getSecretKey();
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedValue = cipher.doFinal(plainText.getBytes("utf-8"));
        return Base64.encodeToString(encryptedValue, Base64.DEFAULT);
    }

    public static Key getSecretKey() throws Exception {
        String key = "REPLACE_WITH_KEY";
        // getBytes uses the platform default charset, and the byte length must be 16, 24 or 32 or
        // cipher init rejects the key.
        Key keySpec = new SecretKeySpec(key.getBytes(), "AES");
        return keySpec;
    }

}
