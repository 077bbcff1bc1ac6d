/*
 * Encrypts and decrypts byte arrays with AES through the "BC" provider, and moves whole files or
 * assets in and out of memory as byte arrays. A typical path starts with generateSecretKey for a
 * key. Bytes are then loaded with readFile or getByteFromFileInAsset and passed through encrypt or
 * decrypt, and the result is written with saveFile or read from decrypt's stream. encrypt, decrypt
 * and getCipher each build their own Cipher with the same IV construction from the block size, so
 * data encrypted with a key decrypts with that same key. The class keeps no state between calls.
 */
package app.common.animation

import android.content.Context
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class FileCrypto {
    /**
     * Returns a cipher set up for encryption exactly as encrypt does, so doFinal on it matches
     * encrypt's output for the same key.
     */
    fun getCipher(yourKey: SecretKey): Cipher {
        val cipher = Cipher.getInstance("AES", "BC")
        val ivParameterSpec = IvParameterSpec(ByteArray(cipher.blockSize))
        cipher.init(Cipher.ENCRYPT_MODE, yourKey, ivParameterSpec)

        return cipher
    }

    /**
     * This method generates a random Symmetric Key
     *
     * @return secret key
     */
    fun generateSecretKey(): SecretKey? {
        val random = SecureRandom()
        val keyGen = KeyGenerator.getInstance("AES")
        // 128 is the key length in bits, so the key is 16 bytes.
        keyGen?.init(128, random)
        return keyGen?.generateKey()
    }

    fun encrypt(yourKey: SecretKey, fileData: ByteArray): ByteArray {
        val encoded = yourKey.encoded
        // Rewraps the key's raw encoded bytes as an AES key spec before use.
        val key = SecretKeySpec(encoded, 0, encoded.size, "AES")
        val cipher = Cipher.getInstance("AES", "BC")
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(ByteArray(cipher.blockSize)))
        return cipher.doFinal(fileData)
    }


    /**
     * Reverses encrypt with the same IV construction; the whole plaintext is held in memory and
     * then exposed as a stream.
     */
    fun decrypt(yourKey: SecretKey, fileData: ByteArray?): InputStream {

        val cipher = Cipher.getInstance("AES", "BC")
        val ivParameterSpec = IvParameterSpec(ByteArray(cipher.blockSize))

        cipher.init(Cipher.DECRYPT_MODE, yourKey, ivParameterSpec)
        val decrypted = cipher.doFinal(fileData)
        return ByteArrayInputStream(decrypted)
    }

    /**
     * Loads the whole file into a buffer sized from File.length.
     */
    fun readFile(filePath: String): ByteArray {
        val file = File(filePath)
        val size = file.length().toInt()
        val bytes = ByteArray(size)
        val buf = BufferedInputStream(FileInputStream(file))
        buf.read(bytes, 0, bytes.size)
        buf.close()
        return bytes
    }

    fun saveFile(fileData: ByteArray, path: String) {

        val file = File(path)
        // Passing false overwrites any existing file instead of appending to it.
        val bos =
            BufferedOutputStream(FileOutputStream(file, false))
        bos.write(fileData)
        bos.flush()
        bos.close()
    }

    /**
     * Returns null if the asset can't be opened or read, because IOException is caught and logged;
     * a null context or path throws from !! instead.
     */
    fun getByteFromFileInAsset(context: Context?, filePath: String?): ByteArray? {
        val assetManager = context?.assets
        var bytes: ByteArray? = null

        try {
            val `is` = assetManager!!.open(filePath!!)
            val bis = BufferedInputStream(`is`)
            // available() is taken as the asset's full size.
            val size = `is`.available()
            bytes = ByteArray(size)
            bis.read(bytes, 0, bytes.size)
            bis.close()
        } catch (ioException: IOException) {
            ioException.printStackTrace()
        }

        return bytes
    }

    /**
     * Prefixes name with a fixed directory; name isn't checked.
     */
    fun getFilterPath(name: String): String {
        return "brarelio/filter/$name"
    }

    fun getBeautyPath(name: String): String {
        return "brarelio/beauty/$name"
    }

}
