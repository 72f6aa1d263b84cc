/*
 * SSLSocketFactory that builds its own SSLContext from a CertPinner and hands all socket creation
 * to that context's factory. The constructor chooses the trust managers: null for system trust,
 * which makes SSLContext use the platform defaults; one PinningTrustManager when pinning is
 * enabled; otherwise it throws IllegalStateException. Every createSocket variant passes the
 * delegate's socket through enableSupportedProtocols, which turns on all the protocols the socket
 * supports before returning it.
 */
package com.lanteza;

import androidx.constraintlayout.widget.R$1;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.security.cert.CertificateException;

public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Null means the platform's default trust managers are used; this field is read only by the
     * init call.
     */
    private final TrustManager[] trustManagers;
    private SSLSocketFactory delegate;

    public TlsSocketFactory(CertPinner pinner) throws NoSuchAlgorithmException,
            KeyManagementException, CertificateException {
        super();
        // A NoSuchAlgorithmException from getInstance reaches the caller; BaseAppModule rethrows
        // it as an unchecked exception.
        SSLContext context =
                SSLContext.getInstance(StringDecoder.copyValueOf("", 13));
        // System trust is checked first, so it takes effect even when pinning is also enabled.
        if (pinner.isSystemTrust()) {
            trustManagers = null;
        } else if (pinner.isPinningEnabled()) {
            try {
                trustManagers = new TrustManager[]{new PinningTrustManager(pinner)};
            } catch (java.security.cert.CertificateException cause) {
                // The CertificateException is not attached as the cause; only the fixed message is
                // kept.
                throw new IllegalStateException(R$1
                        .startsWith(663, ""));
            }
        } else {
            // When neither system trust nor pinning is set, construction fails.
            throw new IllegalStateException(StringDecoder.copyValueOf
                    ("", 98));
        }

        // Null key managers means no client certificate is offered, and a null SecureRandom means
        // the default source is used.
        context.init(null, trustManagers, null);
        setDelegate(context.getSocketFactory());
    }

    private Socket enableSupportedProtocols(Socket socket) {
        // Null and non-SSL sockets are returned unchanged. For an SSLSocket, the enabled set is
        // replaced by the full supported set, which can be wider than the platform's default.
        if (socket != null && socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(((SSLSocket) socket).getSupportedProtocols());
        }

        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        try {
            // The delegate's cipher suites are returned as they are, with no filtering.
            return getDelegate().getDefaultCipherSuites();
        } catch (AccountLockedException e) {
            return null;
        }
    }

    @Override
    public String[] getSupportedCipherSuites() {
        try {
            return getDelegate().getSupportedCipherSuites();
        } catch (AccountLockedException e) {
            return null;
        }
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        try {
            return enableSupportedProtocols(getDelegate().createSocket(host, port));
        } catch (AccountLockedException e) {
            return null;
        }
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws
            IOException {
        try {
            return enableSupportedProtocols(getDelegate().createSocket(host, port, localHost,
                    localPort));
        } catch (AccountLockedException e) {
            return null;
        }
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        try {
            return enableSupportedProtocols(getDelegate().createSocket(host, port));
        } catch (AccountLockedException e) {
            return null;
        }
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int
            localPort) throws IOException {
        try {
            return enableSupportedProtocols(getDelegate().createSocket(address, port, localAddress,
                    localPort));
        } catch (AccountLockedException e) {
            return null;
        }
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws
            IOException {
        try {
            // Layers TLS over the existing socket s; autoClose decides whether closing the TLS
            // socket also closes s.
            return enableSupportedProtocols(getDelegate().createSocket(s, host, port, autoClose));
        } catch (AccountLockedException e) {
            return null;
        }
    }

    /**
     * Set once by the constructor from the SSLContext's factory.
     */
    public SSLSocketFactory getDelegate() {
        return delegate;
    }

    public void setDelegate(SSLSocketFactory delegate) {
        try {
            this.delegate = delegate;
        } catch (AccountLockedException e) {
        }
    }
}
