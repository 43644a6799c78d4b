/*
 * Wraps another SSLSocketFactory and hands every cipher-suite query and socket creation on to it.
 * Each socket it returns then goes through patch, which limits SSL sockets to TLS 1.2 only. An
 * IOException from the wrapped factory is replaced by a new IOException whose message names the
 * host and port. The original exception is not attached, so its message is lost.
 */
package com.dornerel.mcommerce.android.nwhandler;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TLSSocketFactory extends SSLSocketFactory{

    /**
     * The wrapped factory does the real work; this class only changes the protocols enabled on
     * what it returns.
     */
    private final SSLSocketFactory delegate;

    public TLSSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        try {
            // This overload layers SSL over the already connected socket s, and the result is
            // limited to TLS 1.2 like the others.
            return patch(delegate.createSocket(s, host, port, autoClose));
        } catch (IOException e) {
            throw new IOException("Socket Creation failed for " + host + ":" + port);
        }
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        try {
            return patch(delegate.createSocket(host, port));
        } catch (IOException e) {
            throw new IOException("Socket Creation failed for " + host + ":" + port);
        }
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        try {
            return patch(delegate.createSocket(host, port, localHost, localPort));
        } catch (IOException e) {
            throw new IOException("Socket Creation failed for " + host + ":" + port);
        }
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        try {
            return patch(delegate.createSocket(host, port));
        } catch (IOException e) {
            throw new IOException("Socket Creation failed for " + host + ":" + port);
        }
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        try{
            return patch(delegate.createSocket(address, port, localAddress, localPort));
        } catch (IOException e) {
            // getHostName may do a reverse DNS lookup to build this message when the address was
            // given without a name.
            throw new IOException("Socket Creation failed for " + address.getHostName() +":"+ port);
        }
    }

    /**
     * A single array is shared by every patched socket and passed to setEnabledProtocols.
     */
    private static final String[] TLS_V12_ONLY = {"TLSv1.2"};

    private Socket patch(Socket s) {
        // Any socket that is not an SSLSocket comes back unchanged. setEnabledProtocols throws
        // IllegalArgumentException if the platform does not support TLSv1.2, and nothing here
        // catches it.
        if (s instanceof SSLSocket) {
            ((SSLSocket) s).setEnabledProtocols(TLS_V12_ONLY);
        }
        return s;
    }
}
