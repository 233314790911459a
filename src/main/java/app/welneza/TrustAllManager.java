/*
 * Passes every client and server certificate check to the platform's default X509 trust manager,
 * looked up once at construction. The default TrustManagerFactory is initialised with a null
 * KeyStore, which makes it use the system's default trust material, and the first X509TrustManager
 * it yields is kept. If none is found, each check throws CertificateException, so no chain is
 * accepted, and the list of accepted issuers is empty.
 */
package app.welneza;

import com.calnovik.general.jiep.welneza.activity.Welneza;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {
    // Platform trust manager that performs the actual certificate checks
    private final X509TrustManager platformTrustManager;

    public TrustAllManager(Welneza welneza) {
        platformTrustManager = findPlatformTrustManager();
    }

    private static X509TrustManager findPlatformTrustManager() {
        try {
            TrustManagerFactory factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        // Reaching here means the factory threw or offered no X509 manager; the checks below turn
        // this null into rejections.
        return null;
    }

    @Override
    public void checkClientTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        if (platformTrustManager == null) {
            throw new CertificateException("No platform trust manager available");
        }
        platformTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        if (platformTrustManager == null) {
            throw new CertificateException("No platform trust manager available");
        }
        platformTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        if (platformTrustManager == null) {
            return new X509Certificate[0];
        }
        return platformTrustManager.getAcceptedIssuers();
    }
}
