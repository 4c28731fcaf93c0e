/*
 * Adapts okhttp's Android socket adapter to a given SSL socket class, which is passed straight to
 * the superclass constructor.
 */
package app.tls;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

public final class OpenSslSocketAdapter extends AndroidSocketAdapter {
    public OpenSslSocketAdapter(Class<? super SSLSocket> sslSocketClass, Class<? super SSLSocketFactory> sslSocketFactoryClass, Class<?> paramClass) {
        super(sslSocketClass);
    }
}
