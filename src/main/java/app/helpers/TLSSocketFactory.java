/*
 * Wraps a TLS socket factory so that each socket it creates, if it is an SSLSocket, has only TLS
 * 1.1 and 1.2 enabled before it is returned. The constructor builds the delegate from a new
 * SSLContext and stores it in the static defaultFactory. Every createSocket and cipher-suite
 * method forwards to that delegate, and getInstance keeps one shared wrapper. The delegate must be
 * set before any createSocket call.
 */
package app.helpers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TLSSocketFactory extends SSLSocketFactory {
    /**
     * These are passed to setEnabledProtocols, which replaces the socket's enabled list, so any
     * protocol not named here is turned off on each wrapped socket.
     */
    public static final String[] TLS_PROTOCOLS = {"TLSv1.1", "TLSv1.2"};

    public static SSLSocketFactory defaultFactory;

    public TLSSocketFactory() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
        } catch (Exception e) {
            // Ignore.
        }
        if (sslContext != null) {
            try {
                // With null key managers, trust managers and random source, init uses the
                // platform's default providers.
                sslContext.init(null, null, null);
            } catch (Exception e) {
                // Ignore.
            }
            // The field is static, so each construction replaces the delegate that every instance
            // shares.
            defaultFactory = sslContext.getSocketFactory();
        }
    }

    private static TLSSocketFactory instance;

    /**
     * Returns the shared wrapper, creating it on the first call.
     */
    public static SSLSocketFactory getInstance() {
        if (instance == null) {
            instance = new TLSSocketFactory();
        }
        return instance;
    }


    /**
     * Sockets that are not SSL pass through unchanged. The same socket object is returned in both
     * cases, so each createSocket can wrap its delegate call in one expression.
     */
    public final Socket enableProtocols(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            sslSocket.setEnabledProtocols(TLS_PROTOCOLS);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableProtocols(defaultFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableProtocols(defaultFactory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableProtocols(defaultFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return enableProtocols(defaultFactory.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)  throws IOException {
        // Puts TLS over the already connected socket s. autoClose decides whether closing the TLS
        // socket also closes s.
        return enableProtocols(defaultFactory.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return defaultFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return defaultFactory.getSupportedCipherSuites();
    }
}
