/*
 * Verifies a purchase's signature against a Base64-encoded RSA public key. verifyPurchase rejects
 * empty input, builds the key with generatePublicKey and hands key, data and signature to verify,
 * which checks them with SHA1withRSA. A key that cannot be decoded or parsed surfaces as
 * IOException, while a bad signature or signature encoding yields false.
 */
package app.iap.billing

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import java.io.IOException
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/** Checks that a purchase's data was signed with the key of the app's store account (SHA1withRSA). */
object SignatureVerifier {
    private const val TAG = "SignatureVerifier"

    @Throws(IOException::class)
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // If any of the three strings is null or empty, the method returns false before anything
        // is decoded, so no key is built.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            Log.w(TAG, "Purchase verification failed: missing data.")
            return false
        }
        return verify(generatePublicKey(base64PublicKey), signedData, signature)
    }

    @Throws(IOException::class)
    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        try {
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            // The decoded bytes must form an X.509 SubjectPublicKeyInfo structure. Malformed
            // Base64 throws IllegalArgumentException and a wrong structure throws
            // InvalidKeySpecException; both are rewrapped as IOException for the caller.
            return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: InvalidKeySpecException) {
            throw IOException("Invalid key specification: $e")
        } catch (e: IllegalArgumentException) {
            throw IOException("Invalid key: $e")
        }
    }

    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "Base64 decoding failed.")
            return false
        }
        return try {
            val check = Signature.getInstance("SHA1withRSA")
            check.initVerify(publicKey)
            // Kotlin's toByteArray encodes as UTF-8, so the signature only matches if the signer
            // hashed the same UTF-8 bytes of the purchase text.
            check.update(signedData.toByteArray())
            check.verify(signatureBytes)
        } catch (e: Exception) {
            Log.w(TAG, "Signature verification failed: $e")
            false
        }
    }
}
