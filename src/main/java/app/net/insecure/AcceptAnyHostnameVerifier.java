/*
 * Checks a hostname against the TLS session by forwarding each call to the platform's default
 * HTTPS hostname verifier, which is captured when the instance is created.
 */
package app.net.insecure;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AcceptAnyHostnameVerifier implements HostnameVerifier {
    private final HostnameVerifier delegate = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        return delegate.verify(hostname, sslSession);
    }
}
