/*
 * Wraps the Android keystore to create an RSA key pair under an alias and to encrypt and decrypt
 * strings with it, carrying ciphertext as Base64. The two-argument constructor loads the store and
 * generates a key pair only when no existing alias matches, ignoring case; the one-argument
 * constructor only obtains the store and creates no key. doEncryption uses the alias's certificate
 * public key and doDecryption its private key, both picking OAEP with SHA-256 on API 23 and later
 * and PKCS#1 padding below it, so both calls must run on the same side of that level. A companion
 * helper prints a message digest as colon-separated hex.
 */
package com.dornerel.authenticator.util

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import java.io.ByteArrayInputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.spec.MGF1ParameterSpec
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.KeyGenerator
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.security.auth.x500.X500Principal

class KeyStoreUtility {

    private val TAG = this::class.java.name

    private var mKeyGenerator: KeyGenerator? = null
    /**
     * Read only by the pre-API-23 key generator spec builder, which requires a context.
     */
    private var context: Context? = null
    /**
     * Shared by every method; it is null until a constructor sets it, and the `!!` uses throw
     * inside try blocks, so failures turn into caught exceptions.
     */
    private var ks: KeyStore? = null


    constructor(argContext: Context, argAlias: String) {
        context = argContext
        initialize(argAlias)
    }

    constructor(argContext: Context) {
        try {
            context = argContext
            ks = KeyStore.getInstance("AndroidKeyStore")
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        }
    }

    private fun initialize(alias: String) {
        try {
            ks = KeyStore.getInstance("AndroidKeyStore")
            // The store must be loaded before its aliases can be listed; this provider takes no
            // input stream.
            ks!!.load(null)
            // Create a key pair only if the alias is not present yet
            var found = false
            for (e in ks!!.aliases()) {
                // Case is ignored here, so an existing entry that differs from the alias only in
                // case also prevents generation.
                if (e.equals(alias, ignoreCase = true)) {
                    found = true
                    break
                }
            }
            if (!found) {genkey(alias)}
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    private fun genkey(alias: String) {
        try {
            // Validity runs from now to ten years later; only the pre-API-23 spec uses these
            // dates.
            val start = Calendar.getInstance()
            val end = Calendar.getInstance()
            var startDate: Date?
            var endDate: Date?
            startDate = start.getTime()
            end.add(Calendar.YEAR, 10)
            endDate = end.getTime()
            val keyPair = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            // From API 23 the spec sets OAEP padding with SHA-256 and SHA-512 digests, which the
            // OAEP cipher in doEncryption and doDecryption needs; older devices use
            // KeyPairGeneratorSpec, which instead requires a subject, serial number and validity
            // dates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val keyPairSpec = KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setDigests("SHA-256","SHA-512")
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .build()
                keyPair.initialize(keyPairSpec)
            } else {
                val spec: KeyPairGeneratorSpec = KeyPairGeneratorSpec.Builder(context!!)
                    .setAlias(alias)
                    .setSubject(X500Principal("CN=Sample Name, O=Android Authority"))
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(startDate)
                    .setEndDate(endDate)
                    .build()
                keyPair.initialize(spec)
            }
            // The pair is stored in the keystore under the alias, so the returned object is not
            // kept; any exception is silently dropped, and a failed generation shows up later as
            // null or empty results.
            keyPair.generateKeyPair()

        } catch (e: Exception) {
        }
    }

    /**
     * Returns null on any failure, such as an absent alias (getCertificate then returns null and
     * reading its public key throws) or input longer than one RSA block.
     */
    fun doEncryption(userInput: String, alias: String): String? {
        return try {
            val certificate = ks!!.getCertificate(alias)
            val publicKey = certificate.publicKey
            var cipher: Cipher? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // SHA-256 main digest with MGF1 over SHA-1; doDecryption builds the identical
                // spec, and any mismatch makes decryption fail.
                val spec = OAEPParameterSpec(
                    "SHA-256",
                    "MGF1",
                    MGF1ParameterSpec.SHA1,
                    PSource.PSpecified.DEFAULT
                )
                cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, publicKey, spec)
            } else {
                cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            }
            // Kotlin encodes the string as UTF-8; Base64.DEFAULT inserts line breaks, which
            // decoding with flag 0 in doDecryption accepts.
            Base64.encodeToString(cipher.doFinal(userInput.toByteArray()), Base64.DEFAULT)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns an empty string on failure, so a failure and an empty plaintext look the same to
     * callers.
     */
    fun doDecryption(cipherText: String, alias: String): String {
        return try {
            // No password is used; an absent alias yields null, the cast throws and the empty
            // string is returned.
            val privateKey = ks!!.getKey(alias, null) as PrivateKey
            var cipher: Cipher? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val spec = OAEPParameterSpec(
                    "SHA-256",
                    "MGF1",
                    MGF1ParameterSpec.SHA1,
                    PSource.PSpecified.DEFAULT
                )
                cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
                cipher.init(Cipher.DECRYPT_MODE, privateKey, spec)
            } else {
                cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.DECRYPT_MODE, privateKey)
            }
            // Flag 0 is Base64.DEFAULT, matching doEncryption; the stream decrypts as bytes are
            // read.
            val cipherInputStream = CipherInputStream(
                ByteArrayInputStream(Base64.decode(cipherText, 0)), cipher
            )
            val values = ArrayList<Byte>()
            var nextByte: Int
            // Reads one byte at a time until -1 marks the end of the decrypted data.
            while (cipherInputStream.read().also { nextByte = it } != -1) {
                values.add(nextByte.toByte())
            }
            val bytes = ByteArray(values.size)
            for (i in bytes.indices) {
                bytes[i] = values[i].toByte()
            }
            // Decodes as UTF-8, the same charset doEncryption used to turn the input into bytes.
            return String(bytes, 0, bytes.size, Charsets.UTF_8)
        } catch (e: Exception) {
            ""
        }
    }


    companion object {

        val ALIAS_SSO = "swy_sso"
        val ALIAS_CREDENTIALS = "swy_authenticator"
        val ALIAS_OKTA = "okta"
        private const val ALIAS_FINGER_PRINT = "fingerprint"



        @JvmStatic
        fun getFingerprint(byteStr: ByteArray?, algorithm: String): String {
            val sb = StringBuffer()
            try {
                val md: MessageDigest = MessageDigest.getInstance(algorithm)
                md.reset()
                md.update(byteStr)

                val digested = md.digest()
                for (i in digested.indices) {
                    // Masking with 0xFF turns a negative byte such as -1 into 255 ("ff"); a
                    // one-digit result such as "a" for 10 gets a leading zero, giving "0a".
                    if (Integer.toHexString(0xFF and digested[i].toInt()).length == 1) {
                        sb.append("0");
                        sb.append(Integer.toHexString(0xFF and digested[i].toInt()));
                    } else {
                        sb.append(Integer.toHexString(0xFF and digested[i].toInt()));
                    }
                    sb.append(":")
                }
                // Delete Last Colon
                sb.deleteCharAt(sb.length - 1)

            } catch (e: NoSuchAlgorithmException) {
            }

            return sb.toString()
        }

    }

}
