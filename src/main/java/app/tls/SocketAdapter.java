/*
 * Contract for TLS socket helpers: support and socket-match checks, configuring a socket for a
 * host and protocols, and reading the chosen protocol.
 */
package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public interface SocketAdapter {
    boolean isSupported();

    boolean matchesSocket(SSLSocket sSLSocket);

    void configureSocket(SSLSocket sSLSocket, String str, List<? extends Protocol> list);

    String getSelectedProtocol(SSLSocket sSLSocket);

}
