/*
 * Wraps API requests in a hybrid envelope. Each buildRequest call draws a fresh AES-GCM session
 * key and IV and stores them on the shared RsaEncryptor session. It then AES-encrypts the payload
 * and API name, RSA-encrypts the key and IV, and returns JSON text. decrypt reuses the key and IV
 * left by the latest buildRequest, so a response must be decrypted before the next request
 * overwrites them. Singleton.instance must be read first, because it creates the session that
 * every method dereferences.
 */
package app.storage

import android.util.Base64
import android.util.Log

import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.json.JSONObject
import android.text.TextUtils

import com.garvolin.ppiwallet.application_class.BaseApplication

import ui.binding.ConfigHolder

import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.Security
import java.security.interfaces.RSAPublicKey
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Arrays
import java.util.UUID

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

class SecurityUtil {

    companion object {
        /**
         * Any failure, such as a wrong key or a failed GCM tag check, becomes null and then a
         * NullPointerException from the !!, not the original exception.
         */
        fun decrypt(data: String): String = with(session!!) {
            val keyBytes = sessionKey
            val cipherBytes = Base64.decode(data, Base64.DEFAULT)

            (try {
                val key = SecretKeySpec(keyBytes, "AES")
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, initVector))
                String(cipher.doFinal(cipherBytes), Charsets.UTF_8)
            } catch (e: java.lang.Exception) {
                null
            })!!
        }

        fun buildRequest(apiPath: String, rawData: String): String {
            var envelope: ConfigHolder? = null
            session!!.apply {
                apiName = apiPath
                // With an empty label, firstAmount holds only the GCM tag of empty input.
                label = ""
                val random = SecureRandom()
                // With the singleton's keySize of 32 this is an AES-256 key, and each call
                // replaces the previous one.
                sessionKey = ByteArray(keySize)
                random.nextBytes(sessionKey)
                val ivBytes = ByteArray(16)
                Arrays.fill(ivBytes, 0.toByte())
                random.nextBytes(ivBytes)
                try {
                    initVector = ivBytes
                } catch (e: Exception) {
                }

                try {
                    // Registers BouncyCastle for the "BC" lookups in the RSA calls; addProvider
                    // returns -1 and changes nothing when that provider is already installed.
                    Security.addProvider(BouncyCastleProvider())
                    envelope = ConfigHolder().apply {
                        val ivEnc = Base64.encodeToString(initVector, Base64.NO_WRAP)

                        Log.d("SecurityUtil", "IV :: $ivEnc")
                        Log.d("SecurityUtil", "AES Algo :: AES/GCM/NoPadding")

                        val key = SecretKeySpec(sessionKey, "AES")
                        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, initVector))

                        var encryptedBytes = cipher.doFinal(rawData.toByteArray(Charset.forName("UTF-8")))

                        // Prepend the IV to the cipher text
                        if (prependIv) encryptedBytes = CipherConfig.ArrayUtils.concat(initVector, encryptedBytes) as ByteArray

                        firstContainer = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
                        Log.d("SecurityUtil", "Encrypted Raw Data :: ${Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)}")

                        if (!TextUtils.isEmpty(apiName)) {
                            // The payload, name and label are each encrypted separately under the
                            // same key and IV, and each gets its own 16-byte tag.
                            cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, initVector))
                            secondIcon = Base64.encodeToString(cipher.doFinal(apiName!!.toByteArray()), Base64.NO_WRAP)
                        }

                        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, initVector))  /* label */
                        firstAmount = Base64.encodeToString(cipher.doFinal(label!!.toByteArray()), Base64.NO_WRAP)

                        // The singleton selects PPI_V020, so the IV is sent RSA-encrypted under
                        // defaultPublicKey. PPI sends it as plain Base64, and other versions leave
                        // firstLabel unset here.
                        when (version) {
                            CipherConfig.Version.PPI -> firstLabel = Base64.encodeToString(initVector, Base64.NO_WRAP)
                            CipherConfig.Version.PPI_V020 -> firstLabel = encrypt(initVector)
                            else -> {}
                        }

                        val skEnc = Base64.encode(sessionKey, Base64.NO_WRAP)
                        // With base64SessionKey false, as the singleton sets it, RSA encrypts the
                        // raw key bytes rather than their Base64 text.
                        secondContainer = encrypt(if (base64SessionKey) skEnc else sessionKey)
                        secondAmount = Base64.encodeToString(sessionKey, Base64.NO_WRAP)
                        firstIcon = padding
                    }
                } catch (e: Exception) {
                    // A failure anywhere above, including a missing provider, ends as a
                    // NullPointerException at envelope!! below.
                    envelope = null
                }
            }
            val request = envelope!!
            val payload = JSONObject()
            payload.put("sk", request.secondContainer)
            payload.put("iv", request.firstLabel)
            payload.put("ct", request.firstContainer)
            // Gives 32 lowercase hex characters: a random UUID with its four dashes removed.
            payload.put("requestId", UUID.randomUUID().toString().replace("-", ""))
            payload.put("service", "UPI")
            payload.put("api", request.secondIcon)
            payload.put("version", "1.1")
            return payload.toString()
        }

        fun encryptWithRsa(data: String): String {
            val rsa = session!!
            val plainBytes = data.toByteArray()
            // The stored key is reloaded on each call, so a newly saved "pk" takes effect here. An
            // empty or absent value keeps the previous userPublicKey.
            val storedKey = SecurePrefs.encryptedPrefs.getInstance(BaseApplication.instance!!).run { SecurePrefs.getString("pk") }
            if (!storedKey.isNullOrEmpty()) {
                val array: ByteArray = Base64.decode(storedKey, Base64.DEFAULT)
                rsa.userPublicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(array)) as RSAPublicKey
            }
            val cipher = Cipher.getInstance(rsa.transformation, "BC")
            val oaepParams = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec("SHA-1"), PSource.PSpecified.DEFAULT)
            // Unlike RsaEncryptor.encrypt, this path uses the per-user key, with the same OAEP
            // parameters.
            cipher.init(Cipher.ENCRYPT_MODE, rsa.userPublicKey, oaepParams)
            return Base64.encodeToString(cipher.doFinal(plainBytes), Base64.NO_WRAP)!!
        }

        /**
         * Both are set only inside Singleton.instance; until then every session!! throws.
         */
        var instance: SecurityUtil? = null
        var session: RsaEncryptor? = null

        /**
         * Creating holder builds nothing; the instance and session appear on the first read of
         * holder.instance.
         */
        val holder = Singleton()
    }

    class Singleton {
        val instance: SecurityUtil
            get() {
                // Locks on the Singleton object, so concurrent first reads through holder create a
                // single instance and session.
                synchronized(this) {
                    if (SecurityUtil.instance == null) {
                        SecurityUtil.instance = SecurityUtil()
                        SecurityUtil.session = RsaEncryptor().apply {
                            padding = "SHA256"
                            keySize = 32
                            prependIv = false
                            base64SessionKey = false
                            version = CipherConfig.Version.PPI_V020
                        }
                    }
                    return SecurityUtil.instance as SecurityUtil
                }
            }
    }
}
