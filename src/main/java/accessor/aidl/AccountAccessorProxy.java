/*
 * Wraps a remote IBinder as an IInterface with a descriptor string fixed at construction; asBinder
 * returns the same binder the constructor was given.
 */
package accessor.aidl;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder proxy for the IAccountAccessor interface.
 */
public class AccountAccessorProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public AccountAccessorProxy(IBinder binder) {
        this.binder = binder;
        this.descriptor = "com.google.android.gms.common.internal.IAccountAccessor";
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
