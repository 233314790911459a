/*
 * Checks a hostname against the TLS session by forwarding each call to the platform's default
 * HTTPS hostname verifier, which is captured when the instance is created.
 */
package app.net.insecure;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AllowAllHostnameVerifier implements HostnameVerifier {
    private final HostnameVerifier delegate = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return delegate.verify(s, sslSession);
    }
}
