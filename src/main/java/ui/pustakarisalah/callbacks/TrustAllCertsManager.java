/*
 * Implements X509TrustManager by handing each certificate check to the platform's default X509
 * trust manager. defaultTrustManager initialises a TrustManagerFactory for the default algorithm
 * with a null KeyStore and returns the first X509TrustManager it yields. It is looked up again on
 * every call, so no trust state is kept between checks. Any lookup failure surfaces as
 * CertificateException, the type the check methods declare.
 */
package ui.pustakarisalah.callbacks;

import com.calnovik.cdo.views.menu.pustakaRisalah.PustakaRisalahView;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that checks certificates against the platform's default trust store.
 */
public class TrustAllCertsManager implements X509TrustManager {

    public TrustAllCertsManager(final PustakaRisalahView view) {}

    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // In JSSE, a null KeyStore makes the factory load the platform's default trust
            // anchors.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // Algorithm and key store failures are wrapped in CertificateException, so callers of
            // the check methods see a single exception type.
            throw new CertificateException(e);
        }
        // Reached only when the factory offers no X509TrustManager among its managers.
        throw new CertificateException("No default X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain,
                                   String authType) throws CertificateException {
        // Client and server checks both pass the chain and authType through unchanged and rethrow
        // whatever the default manager rejects.
        defaultTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain,
                                   String authType) throws CertificateException {
        defaultTrustManager().checkServerTrusted(chain, authType);
    }
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            return defaultTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            // getAcceptedIssuers cannot throw CertificateException, so a failed lookup yields an
            // empty issuer array.
            return new X509Certificate[0];
        }
    }
}
