/*
 * SocketAdapter that forwards to a delegate built by an AdapterSelector. Both configureSocket and
 * getSelectedProtocol create the delegate under the object's lock, then call it outside the lock.
 * Once set, the delegate serves every later socket without rechecking the selector. Until a
 * matching socket is seen, configuration does nothing and the selected protocol is null.
 */
package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Protocol;

// Creates the delegate lazily from the first socket that the selector accepts.
public final class DelegatingSocketAdapter implements SocketAdapter {
    public final AdapterSelector selector;
    public SocketAdapter delegate;

    public DelegatingSocketAdapter(AdapterSelector adapterFactory) {
        this.selector = adapterFactory;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return this.selector.matchesSocket(sslSocket);
    }

    @Override
    public final void configureSocket(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        // protocols must not be null; this check fails even when no delegate exists.
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter delegate;
        synchronized (this) {
            if (this.delegate == null && this.selector.matchesSocket(sslSocket)) {
                this.delegate = this.selector.createAdapter(sslSocket);
            }
            delegate = this.delegate;
        }
        if (delegate != null) {
            delegate.configureSocket(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter delegate;
        synchronized (this) {
            if (this.delegate == null && this.selector.matchesSocket(sslSocket)) {
                this.delegate = this.selector.createAdapter(sslSocket);
            }
            delegate = this.delegate;
        }
        return delegate != null ? delegate.getSelectedProtocol(sslSocket) : null;
    }

    @Override
    public final boolean isSupported() {
        // Always reports support, whatever the selector would accept.
        return true;
    }

    public interface AdapterSelector {
        boolean matchesSocket(SSLSocket sSLSocket);

        SocketAdapter createAdapter(SSLSocket sSLSocket);

    }
}
