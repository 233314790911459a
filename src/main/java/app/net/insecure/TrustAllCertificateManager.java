/*
 * Validates X.509 certificate chains by passing the client and server checks and the
 * accepted-issuer query to the platform's default trust manager. That delegate is built once per
 * instance from a TrustManagerFactory that uses the default algorithm. A CertificateException from
 * the delegate reaches the caller unchanged.
 */
package app.net.insecure;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllCertificateManager implements X509TrustManager {
    private final X509TrustManager delegate = platformTrustManager();

    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the platform's default trusted
            // certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wraps factory lookup and init failures as unchecked, so the field initializer can
            // throw and the constructor fails.
            throw new IllegalStateException(e);
        }
        // Reached only when the factory returns no X509TrustManager, so construction of this class
        // fails.
        throw new IllegalStateException("No X509TrustManager available");
    }
}
