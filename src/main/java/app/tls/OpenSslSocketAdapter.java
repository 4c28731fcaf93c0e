package app.tls;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Behaves as a StandardSocketAdapter over the given socket class.
 */
public final class OpenSslSocketAdapter extends StandardSocketAdapter {
    public OpenSslSocketAdapter(Class<? super SSLSocket> sslSocketClass, Class<? super SSLSocketFactory> sslSocketFactoryClass, Class<?> paramClass) {
        super(sslSocketClass);
    }
}
