/*
 * Wraps a set of AEAD primitives as a single Aead. Encryption always uses the set's primary entry
 * and puts that entry's identifier in front of its output. Decryption first picks candidate
 * entries by the leading bytes of the ciphertext, then falls back to the entries stored under the
 * raw prefix. The shared INSTANCE is the wrapper that gets registered, and wrap builds a new
 * WrappedAead for each primitive set it is given.
 */
package app.crypto.tink;

import bytes.ByteArrays;

import cryptocore.Aead;
import cryptocore.CryptoFormat;
import cryptocore.PrimitiveSet;
import cryptocore.PrimitiveWrapper;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Logger;

import monitor.MonitoringClient;

import monitoring.MonitoringHelper;
import monitoring.MonitoringRegistry;

public final class AeadKeyManager implements PrimitiveWrapper {
    public static final Logger logger = Logger.getLogger(AeadKeyManager.class.getName());

    public static final AeadKeyManager INSTANCE = new AeadKeyManager();

    @Override
    public final Class<Aead> getPrimitiveClass() {
        return Aead.class;
    }

    @Override
    public final Object wrap(PrimitiveSet primitiveSet) {
        return new WrappedAead(primitiveSet);
    }

    @Override
    public final Class<Aead> getInputPrimitiveClass() {
        return Aead.class;
    }

    public static final class WrappedAead implements Aead {
        public final PrimitiveSet<Aead> primitives;
        public final MonitoringClient.EventLogger encryptMonitor;
        public final MonitoringClient.EventLogger decryptMonitor;

        public WrappedAead(PrimitiveSet<Aead> primitives) {
            this.primitives = primitives;
            MonitoringHelper.NoOpLogger monitorToSet;
            // Both branches leave the no-op logger in both monitor fields. A non-empty annotation
            // set only adds the client lookup (falling back to the default client), the
            // keyset-info call and the two createLogger calls.
            if (!primitives.annotations.entries.isEmpty()) {
                MonitoringClient client = MonitoringRegistry.GLOBAL_INSTANCE.client.get();
                if (client == null) {
                    client = MonitoringRegistry.DEFAULT_CLIENT;
                }
                MonitoringHelper.buildKeysetInfo(primitives);
                client.createLogger();
                monitorToSet = MonitoringHelper.NO_OP_LOGGER;
                this.encryptMonitor = monitorToSet;
                client.createLogger();
            } else {
                monitorToSet = MonitoringHelper.NO_OP_LOGGER;
                this.encryptMonitor = monitorToSet;
            }

            this.decryptMonitor = monitorToSet;
        }

        @Override
        public final byte[] encrypt(byte[] data, byte[] associatedData) throws GeneralSecurityException {
            try {
                // The result is the primary entry's identifier bytes followed by that primitive's
                // own ciphertext. A GeneralSecurityException from the primitive is rethrown
                // unchanged.
                byte[] ciphertext = ByteArrays.concat(
                        primitives.primary.getIdentifier(),
                        ((Aead) primitives.primary.primitive).encrypt(data, associatedData));
                encryptMonitor.getClass();
                return ciphertext;
            } catch (GeneralSecurityException e) {
                encryptMonitor.getClass();
                throw e;
            }
        }

        @Override
        public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
            // A 5-byte key prefix is tried first, then keys without a prefix.
            if (ciphertext.length > 5) {
                byte[] prefix = Arrays.copyOf(ciphertext, 5);
                byte[] rawCiphertext = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
                for (PrimitiveSet.Entry<Aead> entry : primitives.getPrimitive(prefix)) {
                    try {
                        byte[] rawDecrypted = entry.primitive.decrypt(rawCiphertext, associatedData);
                        decryptMonitor.getClass();
                        return rawDecrypted;
                    } catch (GeneralSecurityException e) {
                        // A failing entry is logged and the next matching one is tried; if every
                        // matching entry fails, the raw pass below still runs.
                        logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                    }
                }
            }
            // Raw entries receive the whole ciphertext, prefix bytes included, and their failures
            // are skipped without logging.
            for (PrimitiveSet.Entry<Aead> entry : primitives.getPrimitive(CryptoFormat.RAW_PREFIX)) {
                try {
                    byte[] rawDecrypted = entry.primitive.decrypt(ciphertext, associatedData);
                    decryptMonitor.getClass();
                    return rawDecrypted;
                } catch (GeneralSecurityException e) {
                    continue;
                }
            }
            decryptMonitor.getClass();
            // Reached only when no prefixed or raw entry decrypted the input, which includes a set
            // with no entries under either lookup.
            throw new GeneralSecurityException("decryption failed");
        }
    }
}
