package app.base.api.client;

import app.util.ApiContainer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sets up a Retrofit builder for one module's service: the base address the server named for the
 * module's key (home's base_url list, kept in tbl_base_url), else the given default, and an HTTP
 * client with the given timeout in seconds.
 */
public class ClientSetup {

    /**
     * Puts the module's base address and client on the builder and returns that address.
     */
    public static String addQueryParam(String baseKey, String defaultUrl, Retrofit.Builder builder, int timeoutSeconds) {
        String url = ApiContainer.getBaseUrl(baseKey, defaultUrl + baseKey + "/");
        builder.baseUrl(url);
        builder.client(ApiContainer.createHttpClientBuilder(timeoutSeconds).build());
        return url;
    }

    /**
     * The Gson converter for the builder set up by addQueryParam.
     */
    public static GsonConverterFactory createConverterFactory(String url, Retrofit.Builder builder) {
        return GsonConverterFactory.create();
    }
}
