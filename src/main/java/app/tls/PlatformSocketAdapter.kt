/*
 * Uses the Android SSLSockets API, present from API 29, to enable session tickets, set ALPN names
 * and read the negotiated protocol on platform sockets.
 */
package app.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build

import app.http.Protocol
import app.platform.Platform

import java.io.IOException

import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
class PlatformSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        SSLSockets.isSupportedSocket(sslSocket)

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        sslSocket.applicationProtocol?.let {
            when (it) {
                "" -> null
                else -> it
            }
        }

    /**
     * The NewApi suppressions mean no other method here checks the version, so this is the only
     * gate.
     */
    override fun isSupported(): Boolean = Platform.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @SuppressLint("NewApi")
    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            sslSocket.sslParameters = sslSocket.sslParameters.apply {
                applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            }
        } catch (e: IllegalArgumentException) {
            // setUseSessionTickets rejects unsupported sockets with IllegalArgumentException;
            // wrapping it lets callers treat that as an ordinary I/O failure.
            throw IOException("Android internal error", e)
        }
    }

    companion object
}
