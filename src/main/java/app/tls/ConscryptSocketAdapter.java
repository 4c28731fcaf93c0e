/*
 * Selects and builds socket adapters for TLS sockets whose class lives under a stored package
 * prefix, and separately forwards that stored name to a remote service call. matchesSocket
 * compares the socket's class name with the prefix, and createAdapter finds the OpenSSLSocketImpl
 * ancestor to build a StandardSocketAdapter. invoke passes the name along with a callback that
 * completes a task.
 */
package app.tls;

import javax.net.ssl.SSLSocket;

import api.ServiceApi;

import apicall.RemoteInvocation;

import apiclient.BaseServiceClient;

import nullsafety.NullSafetyUtils;

import service.ResultCallback;
import service.ServiceClient;
import service.ServiceConfig;
import service.ServiceInterface;

import tasks.TaskCompletion;

import text.StringHelpers;

public final class ConscryptSocketAdapter implements DelegatingSocketAdapter.AdapterSelector, RemoteInvocation {
    public final String packageName;


    public ConscryptSocketAdapter() {
        packageName = "com.google.android.gms.org.conscrypt";
    }

    public ConscryptSocketAdapter(ServiceConfig config) {
        packageName = null;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        // The trailing dot limits the match to classes inside the package, not a sibling package
        // whose name merely starts with it.
        return StringHelpers.startsWith(sslSocket.getClass().getName(), packageName + ".", false);
    }

    @Override
    public SocketAdapter createAdapter(SSLSocket sslSocket) {
        Class<?> clazz = sslSocket.getClass();
        Class superclass = clazz;
        // Walks up from the socket's own class; reaching the top of the hierarchy without a match
        // throws AssertionError.
        while (!NullSafetyUtils.areEqual(superclass.getSimpleName(), "OpenSSLSocketImpl")) {
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + clazz);
            }
        }
        return new StandardSocketAdapter(superclass);
    }

    // Hands the stored name to the service and completes the task through the callback.
    @Override
    public void invoke(ServiceApi.Client client, Object obj) {
        String protocol = packageName;
        BaseServiceClient serviceClient = (ServiceClient) client;
        TaskCompletion completion = (TaskCompletion) obj;
        ((ServiceInterface) serviceClient.getService()).call(protocol, new ResultCallback(completion));
    }
}
