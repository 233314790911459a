/*
 * Wraps the platform's default X509 trust manager and forwards every client check, server check
 * and accepted-issuer query to it unchanged. Certificates are therefore judged exactly as the
 * system default would judge them. The default manager is looked up once, in the constructor, from
 * a TrustManagerFactory initialised with a null KeyStore, which selects the system trust store.
 */
package app.tasklist.callback;

import com.calnovik.cdo.views.menu.taskList.TasklistApprovalRisalahViewActivity;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllCertificatesManager implements X509TrustManager {

    // Certificate checks are handed to the platform's default trust manager.
    private final X509TrustManager defaultTrustManager;

    public TrustAllCertificatesManager(TasklistApprovalRisalahViewActivity tasklistApprovalRisalahViewActivity) {
        defaultTrustManager = findDefaultTrustManager();
    }

    /**
     * Returns the first X509TrustManager the factory offers; a security exception during lookup,
     * or no X509 manager at all, becomes an IllegalStateException, so construction fails instead
     * of producing a manager with no delegate.
     */
    private static X509TrustManager findDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No default X509TrustManager");
    }

    @Override
    public void checkClientTrusted( X509Certificate[] c, String s) throws CertificateException {
        defaultTrustManager.checkClientTrusted(c, s);
    }

    @Override
    public void checkServerTrusted( X509Certificate[] c, String s) throws CertificateException {
        // The delegate throws CertificateException when the server chain is not trusted, and that
        // exception propagates to abort the TLS handshake.
        defaultTrustManager.checkServerTrusted(c, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return defaultTrustManager.getAcceptedIssuers();
    }

}
