package app.core;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

/** Stands for OkHttp's DeferredSocketAdapter.Factory: isSupportedSocket is matchesSocket, findOpenSslSocket is create. */
public interface SocketPlatform extends DeferredSocketAdapter.Factory {
    boolean isSupportedSocket(SSLSocket sslSocket);

    SocketAdapter findOpenSslSocket(SSLSocket sslSocket);

    @Override
    default boolean matchesSocket(SSLSocket sslSocket) {
        return isSupportedSocket(sslSocket);
    }

    @Override
    default SocketAdapter create(SSLSocket sslSocket) {
        return findOpenSslSocket(sslSocket);
    }
}
