/*
 * Configures Conscrypt-backed TLS sockets with session tickets and ALPN protocol names and reports
 * the negotiated protocol, doing nothing for other socket types.
 */
package app.tls

import app.http.Protocol
import app.platform.ConscryptPlatform
import app.platform.Platform

import javax.net.ssl.SSLSocket

import org.conscrypt.Conscrypt

class ConscryptAdapter : SocketAdapter {
    companion object {
        val FACTORY: AdapterSelector = object : AdapterSelector {
            // Requires Conscrypt to be available before asking Conscrypt to classify the socket.
            override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                ConscryptPlatform.isAvailable() && Conscrypt.isConscrypt(sslSocket)

            override fun createAdapter(sslSocket: SSLSocket): SocketAdapter = ConscryptAdapter()
        }
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        Conscrypt.isConscrypt(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return if (matchesSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            // Non-Conscrypt sockets report no protocol instead of failing.
            null
        }
    }

    /**
     * Uses ConscryptPlatform.isSupported, a different check from the isAvailable() call in
     * FACTORY.
     */
    override fun isSupported(): Boolean = ConscryptPlatform.isSupported

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }
}
