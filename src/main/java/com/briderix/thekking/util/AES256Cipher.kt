/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, and carries the
 * ciphertext as Base64 text. Enc and Dec wrap the private encode and decode methods, take the key
 * from Keys, and turn any exception into an empty string. Both directions read the shared ivBytes
 * field, so text from Enc decodes only with the same key and the same ivBytes.
 */
package com.briderix.thekking.util

import android.util.Base64

import com.briderix.thekking.application.Keys

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AES256Cipher {

    /**
     * Mutable and read by both directions. In CBC, changing it between an Enc and the matching Dec
     * corrupts the first 16 bytes of the decoded text.
     */
    var ivBytes = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)

    @Throws(UnsupportedEncodingException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class, InvalidKeyException::class, InvalidAlgorithmParameterException::class, IllegalBlockSizeException::class, BadPaddingException::class)
    private fun AES_Encode(str: String, key: String) : String {
        val iv = IvParameterSpec(ivBytes)
        // The raw AES key is the key string's UTF-8 bytes, so their count must be 16, 24 or 32, or
        // init throws InvalidKeyException.
        val keySpec = SecretKeySpec(key.toByteArray(charset("UTF-8")), "AES")

        val c = Cipher.getInstance("AES/CBC/PKCS7Padding")
        c.init(Cipher.ENCRYPT_MODE, keySpec, iv)

        val encrypted = c.doFinal(str.toByteArray(charset("UTF-8")))
        // NO_WRAP keeps the Base64 on one line, and AES_Decode decodes with the same flag.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    @Throws(UnsupportedEncodingException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class, InvalidKeyException::class, InvalidAlgorithmParameterException::class, IllegalBlockSizeException::class, BadPaddingException::class)
    private fun AES_Decode(str: String, key: String) : String {
        val byteStr = Base64.decode(str, Base64.NO_WRAP)
        val iv = IvParameterSpec(ivBytes)
        val keySpec = SecretKeySpec(key.toByteArray(charset("UTF-8")), "AES")

        val c = Cipher.getInstance("AES/CBC/PKCS7Padding")
        c.init(Cipher.DECRYPT_MODE, keySpec, iv)

        val decodeByteStr = c.doFinal(byteStr)
        return String(decodeByteStr, charset("UTF-8"))
    }

    fun Enc(Input : String) : String {
        return try {
            AES_Encode(Input, Keys.getPublicKey())
        }
        catch (e : java.lang.Exception) {
            ""
        }
    }

    /**
     * Returns an empty string whenever Base64 decoding, key setup or the padding check throws.
     */
    fun Dec(Input: String) : String {
        return try {
            AES_Decode(Input, Keys.getPublicKey())
        }
        catch (e : java.lang.Exception) {
            ""
        }
    }

}
