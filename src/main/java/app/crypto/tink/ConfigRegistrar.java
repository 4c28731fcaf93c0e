/*
 * Registers AEAD support when the class is first initialized. The shared wrapper is always
 * registered, and the key type manager only when the registration policy is not restricted.
 */
package app.crypto.tink;

import cryptocore.KeyRegistry;

import java.security.GeneralSecurityException;

import policy.RegistrationPolicy;

import proto.ConfigProto;

public final class ConfigRegistrar {
    public static final int VERSION;

    static {
        VERSION = 0;
        new AeadKeyTypeManager();
        int configNameField = ConfigProto.CONFIG_NAME_FIELD_NUMBER;
        try {
            if (false) {
                throw (GeneralSecurityException) null;
            }
            KeyRegistry.registerWrapper(AeadKeyManager.INSTANCE);
            if (!RegistrationPolicy.isRestricted()) {
                KeyRegistry.registerKeyManager(new AeadKeyTypeManager(), true);
            }

        } catch (GeneralSecurityException e) {
            // A registration failure aborts class initialization.
            throw new ExceptionInInitializerError(e);
        }
    }
}
