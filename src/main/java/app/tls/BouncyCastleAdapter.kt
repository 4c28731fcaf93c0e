/*
 * Applies ALPN settings to BouncyCastle JSSE sockets and reads back the negotiated application
 * protocol. FACTORY picks this adapter for a socket only while the BouncyCastle platform is
 * supported.
 */
package app.tls

import app.http.Protocol
import app.platform.BouncyCastlePlatform
import app.platform.Platform

import javax.net.ssl.SSLSocket

import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleAdapter : SocketAdapter {
    companion object {
        val FACTORY: AdapterSelector = object : AdapterSelector {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket

            override fun createAdapter(sslSocket: SSLSocket): SocketAdapter = BouncyCastleAdapter()
        }
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    /**
     * Casts without checking, so a non-BouncyCastle socket throws ClassCastException. An empty
     * protocol string, meaning none was negotiated, becomes null.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = (sslSocket as BCSSLSocket)
        .applicationProtocol
        ?.let {
            when (it) {
                "" -> null
                else -> it
            }
        }

    override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(sslSocket)) {
            (sslSocket as BCSSLSocket).apply {
                // Assigning the modified parameters back applies the ALPN list to the socket;
                // sockets of other types are left untouched.
                parameters = parameters.apply {
                    applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
                }
            }
        }
    }
}
