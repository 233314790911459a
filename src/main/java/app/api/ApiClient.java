package app.api;

import app.net.insecure.ApiUrls;
import app.util.ServiceApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of {@link ServiceApi} (the Dalsavio, Ki Termo and Kipool services) on the site address, built
 * afresh from the current ApiUrls value on each call.
 */
public class ApiClient {

    public static ServiceApi getService() {
        return new Retrofit.Builder()
                .baseUrl(ApiUrls.siteUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServiceApi.class);
    }
}
