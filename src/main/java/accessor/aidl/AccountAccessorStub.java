package accessor.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for AIDL service stubs.
 */
public class AccountAccessorStub extends Binder implements IInterface {

    /**
     * Registers this object under the descriptor so an in-process queryLocalInterface returns it
     * directly.
     */
    public AccountAccessorStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Handles a transaction; returns false unless overridden.
     */
    public boolean handleRequest(int code, Parcel request, Parcel response) {
        return false;
    }

    @Override
    public final boolean onTransact(
            final int code,
            final Parcel request,
            final Parcel response,
            final int flags)
            throws RemoteException {
        // Codes above the user range go to Binder first; others must carry the interface token.
        if (code > 0xffffff) {
            // Binder answers its own transactions here; anything it leaves unhandled still reaches
            // handleRequest.
            if (super.onTransact(code, request, response, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the request's interface token does not match this
            // stub's descriptor.
            request.enforceInterface(getInterfaceDescriptor());
        }
        return handleRequest(code, request, response);
    }
}
