package app.callbacks;

/**
 * The service base addresses under the name the callers use (ServerConfig.fileBaseUrl,
 * ServerConfig.ApiUrls.reportUrl ...). It holds no addresses of its own: both forms read the
 * static fields of {@link app.net.insecure.ApiUrls}, so a reassignment there is seen here.
 */
public class ServerConfig extends app.net.insecure.ApiUrls {

    public static class ApiUrls extends app.net.insecure.ApiUrls {
    }
}
