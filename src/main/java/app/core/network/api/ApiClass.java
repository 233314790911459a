package app.core.network.api;

import android.text.TextUtils;

import app.net.insecure.ApiService;
import app.net.insecure.ApiUrls;
import app.util.ApiContainer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the core service ({@link ApiService}, core address) and two input helpers of the news
 * search.
 */
public class ApiClass {

    public static ApiService getApi() {
        return new Retrofit.Builder()
                .baseUrl(ApiUrls.coreUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Never null: a missing text becomes "".
     */
    public static String normalizeInput(String input) {
        return ApiContainer.nullToBlank(input);
    }

    public static String orDefault(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
