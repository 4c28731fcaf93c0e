/*
 * Registers an "AES/GCM/NoPadding" cipher first in provider order, so lookups that name no
 * provider get it. Each init discards the previous JDK cipher and makes a new SunJCE one. Every
 * other call, such as update, AAD or doFinal, goes to the cipher from the latest init, so an init
 * must come before them. Only engineGetParameters tolerates the state before any init.
 */
package com.garvolin.ppiwallet.testing;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.NoSuchPaddingException;

/**
 * AES/GCM as Android's platform provider does it: a cipher may be initialised again for
 * encryption with the same key and IV (the app's envelope encrypts its path and body that way).
 * The JDK's own GCM refuses that reuse, so on the test JVM each init gets a fresh JDK cipher.
 */
public final class PlatformAesGcm extends Provider {

    private PlatformAesGcm() {
        super("PlatformAesGcm", "1.0", "AES/GCM without the JDK's IV-reuse refusal");
        // Only this full transformation is registered; other AES modes resolve to other providers.
        put("Cipher.AES/GCM/NoPadding", Spi.class.getName());
    }

    public static synchronized void install() {
        if (Security.getProvider("PlatformAesGcm") == null) {
            // Position 1 puts it ahead of SunJCE for lookups that name no provider.
            Security.insertProviderAt(new PlatformAesGcm(), 1);
        }
    }

    public static final class Spi extends CipherSpi {
        /**
         * Replaced on every init; null until the first one.
         */
        private Cipher cipher;

        private Cipher fresh() {
            try {
                // SunJCE is named explicitly: an unnamed lookup would find this provider again and
                // recurse.
                cipher = Cipher.getInstance("AES/GCM/NoPadding", "SunJCE");
                return cipher;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * The mode and padding are fixed by the registered transformation, so the arguments are
         * ignored.
         */
        @Override
        protected void engineSetMode(String mode) {
        }

        @Override
        protected void engineSetPadding(String padding) throws NoSuchPaddingException {
        }

        @Override
        protected int engineGetBlockSize() {
            // The AES block is 16 bytes.
            return 16;
        }

        @Override
        protected int engineGetOutputSize(int inputLen) {
            // Needs an init first, since cipher is still null until then.
            return cipher.getOutputSize(inputLen);
        }

        @Override
        protected byte[] engineGetIV() {
            return cipher.getIV();
        }

        @Override
        protected AlgorithmParameters engineGetParameters() {
            // Null before any init, where the other getters would fail.
            return cipher == null ? null : cipher.getParameters();
        }

        @Override
        protected void engineInit(int opmode, Key key, SecureRandom random) throws java.security.InvalidKeyException {
            // A new JDK cipher per init never sees the same key and IV twice, so encrypting again
            // with them is accepted.
            fresh().init(opmode, key, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
                throws java.security.InvalidKeyException, java.security.InvalidAlgorithmParameterException {
            fresh().init(opmode, key, params, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
                throws java.security.InvalidKeyException, java.security.InvalidAlgorithmParameterException {
            fresh().init(opmode, key, params, random);
        }

        @Override
        protected byte[] engineUpdate(byte[] input, int offset, int len) {
            return cipher.update(input, offset, len);
        }

        @Override
        protected int engineUpdate(byte[] input, int offset, int len, byte[] output, int outputOffset)
                throws javax.crypto.ShortBufferException {
            return cipher.update(input, offset, len, output, outputOffset);
        }

        @Override
        protected void engineUpdateAAD(byte[] src, int offset, int len) {
            // As with the JDK's GCM, the AAD must be given before any update.
            cipher.updateAAD(src, offset, len);
        }

        @Override
        protected byte[] engineDoFinal(byte[] input, int offset, int len)
                throws javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException {
            // When decrypting, a wrong tag throws AEADBadTagException, a subclass of
            // BadPaddingException.
            return cipher.doFinal(input, offset, len);
        }

        @Override
        protected int engineDoFinal(byte[] input, int offset, int len, byte[] output, int outputOffset)
                throws javax.crypto.ShortBufferException, javax.crypto.IllegalBlockSizeException,
                javax.crypto.BadPaddingException {
            return cipher.doFinal(input, offset, len, output, outputOffset);
        }
    }
}
