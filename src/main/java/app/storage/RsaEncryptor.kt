/*
 * Holds two RSA public keys and encrypts bytes with RSA-OAEP through the BouncyCastle provider,
 * returning Base64 text. The built-in key is parsed at construction and used by encrypt. The
 * per-user key is loaded from secure preferences under "pk" when present and is read by
 * SecurityUtil.encryptWithRsa.
 */
package app.storage

import android.util.Base64

import com.garvolin.ppiwallet.application_class.BaseApplication

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.interfaces.RSAPublicKey
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

class RsaEncryptor : CipherConfig() {

    /**
     * Parsed once per instance; encrypt uses this key, never userPublicKey.
     */
    var defaultPublicKey: RSAPublicKey = KeyParser.parsePublicKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApbnamPeaAnXs3XEAsROr4oX+hes7ZnSWbjz4505FOrh8jZJnIvhgt/w6myryB570OiJt04PSPUqSNZdzwDYAZTt6RbumHojT3KBh9PM9nIjtX0ruKzShZ+MtV3vUXq4Wewuq9ixfs3t52vD7vImSJzXKM/IT16cj9KWO7raN3pjrOZRG5aCuEYOnN0lNB73a3l9HMf+xU8ZCsgpctFPkIBVWurDE7q/Cp1B+j1jtoRspOKvdSEn29JSdHcbITuSExRfmCcAVwW2cXWWxqME9TazMjNG0n9QsQP50b5ZdjLLevMRs4javwsHE7dJIZYgibq6w+/koShNwONHtiI6axQIDAQAB")

    /**
     * Assigned only when a non-empty "pk" value is stored; reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userPublicKey: RSAPublicKey

    init {
        SecurePrefs.encryptedPrefs.getInstance(BaseApplication.instance!!).run { SecurePrefs.getString("pk") }?.let {
            if (it.isNotEmpty()) userPublicKey = KeyParser.parsePublicKey(it)
        }

        // SecurityUtil's singleton replaces this with "SHA256" right after construction.
        padding = "NONE"
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encrypt(data: ByteArray): String {
        // "BC" must already be registered with Security or getInstance throws
        // NoSuchProviderException; SecurityUtil.buildRequest registers it before calling this.
        val cipher = Cipher.getInstance(transformation, "BC")
        // OAEP uses SHA-256 as its main digest but SHA-1 inside MGF1, so the decrypting side must
        // use the same pair or the padding check fails.
        val oaepParams = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec("SHA-1"), PSource.PSpecified.DEFAULT)
        cipher.init(Cipher.ENCRYPT_MODE, defaultPublicKey, oaepParams)
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP)
    }

    object KeyParser {
        fun parsePublicKey(data: String): RSAPublicKey {
            // The decoded bytes must be an X.509 SubjectPublicKeyInfo for an RSA key, or
            // generatePublic or the cast throws.
            val array: ByteArray = Base64.decode(data, Base64.DEFAULT)
            return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(array)) as RSAPublicKey
        }
    }
}
