package app.callbacks;

/**
 * The service base addresses under the name the callers use (ServerConfig.fileBaseUrl,
 * ServerConfig.ApiUrls.reportUrl ...). It holds no addresses of its own: both forms read the
 * static fields of {@link app.net.insecure.ApiUrls}, so a reassignment there is seen here.
 */
public class ServerConfig extends app.net.insecure.ApiUrls {

    /** A client whose connect, read and write timeouts are the given seconds. */
    public static okhttp3.OkHttpClient getClient(int timeoutSec) {
        return app.util.ApiContainer.createHttpClientBuilder(timeoutSec).build();
    }

    /** The address stored for a business unit's key (tbl_base_url), else the given default. */
    public static String getBaseUrl(String key, String defaultUrl) {
        return app.util.ApiContainer.getBaseUrl(key, defaultUrl);
    }

    public static class ApiUrls extends app.net.insecure.ApiUrls {

        /** The app address of a business unit's service folder: appUrl + module + "/". */
        public static String getAppUrl(String module) {
            return appUrl + module + "/";
        }
    }
}
