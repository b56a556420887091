/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, using the shared ivBytes
 * array and a key string from Keys. Enc and Dec wrap the raw methods and turn any failure into an
 * empty string; ciphertext travels as Base64 without line breaks.
 */
package app.util

import android.util.Base64
import com.briderix.thekking.application.Keys
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {

    /**
     * Both directions read this same public array, so changing it makes earlier ciphertext
     * undecryptable.
     */
    public var ivBytes = byteArrayOf(
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte()
    )


    /**
     * An empty result means encryption threw, e.g. because the key bytes are not 16, 24 or 32
     * long.
     */
    public fun Enc(str:String):String{
        lateinit var result:String
        try {
            result = encryptAes(str,Keys.getPublicKey());
        }catch (e:Exception){
            result=""
        }
        return result
    }

    public fun Dec(str:String):String{
        lateinit var result:String
        try {
            result = decryptAes(str,Keys.getPublicKey());
        }catch (e:Exception){
            result=""
        }
        return result
    }

    public fun decryptAes(cipherText: String, secretKey: String): String {
        val encryptedData = Base64.decode(cipherText, Base64.NO_WRAP)
        val iv_spec = IvParameterSpec(ivBytes)
        // The key is the UTF-8 bytes of the string, used directly without derivation.
        val en_secretKeySpec = SecretKeySpec(secretKey.toByteArray(charset("UTF-8")), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.DECRYPT_MODE, en_secretKeySpec, iv_spec)

        // doFinal throws if the data is not a whole number of blocks or the padding is invalid, as
        // with a wrong key.
        val originalData = cipher.doFinal(encryptedData)

        return String(originalData, charset("UTF-8"))
    }

    public fun encryptAes(plainText: String, secretKey: String): String {
        val plainTextByte = plainText.toByteArray(charset("UTF-8"))
        val iv_spec = IvParameterSpec(ivBytes)
        val en_secretKeySpec = SecretKeySpec(secretKey.toByteArray(charset("UTF-8")), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, en_secretKeySpec, iv_spec)

        val cipherText = cipher.doFinal(plainTextByte)

        return Base64.encodeToString(cipherText, Base64.NO_WRAP)
    }
}
