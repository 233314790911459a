/*
 * Retrofit factories and the endpoint interface for the fatigue-check API. getClientFacheck
 * targets ServerConfig.ApiUrls.siteUrl and getClientLocalFacheck targets a fixed local base URL.
 * Both use an OkHttp client from ApiContainer.createHttpClientBuilder(300) and Gson for the JSON
 * bodies. Each call builds a fresh Retrofit instance and interface proxy, which the callers then
 * use for a single request.
 */
package com.calnovik.facheck.api;

import android.util.Log;

import com.calnovik.facheck.model.ClsFacheckEq;
import com.calnovik.facheck.model.ClsFacheckEx;
import com.calnovik.facheck.model.ClsFacheckList;
import com.calnovik.facheck.model.ClsFacheckNeedCheck;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_v2;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_verftw_v2;

import app.callbacks.ServerConfig;
import app.util.ApiContainer;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class ServiceFacheck {

    /**
     * Retrofit resolves the relative endpoint paths against this base, so it has to keep its
     * trailing slash.
     */
    private static final String BASE_URL_LOCAL = "https://192.168.43.223:6008/api/";
    public static InterfaceFacheck getClientFacheck() {
        Retrofit.Builder adapterBuilder = new Retrofit.Builder();
        // Logs the remote base URL under the "bu_facheck" tag on every client creation.
        Log.d("bu_facheck", ServerConfig.ApiUrls.siteUrl);
        adapterBuilder.baseUrl(ServerConfig.ApiUrls.siteUrl);
        adapterBuilder.client(ApiContainer.createHttpClientBuilder(300).build());
        adapterBuilder.addConverterFactory(GsonConverterFactory.create());
        return adapterBuilder.build().create(InterfaceFacheck.class);
    }

    public static InterfaceFacheck getClientLocalFacheck() {
        Retrofit.Builder adapterBuilder = new Retrofit.Builder();
        adapterBuilder.baseUrl(BASE_URL_LOCAL);
        // Uses the same builder and argument as the remote factory, so the two clients differ only
        // in base URL.
        OkHttpClient.Builder builder = ApiContainer.createHttpClientBuilder(300);
        adapterBuilder.client(builder.build());
        adapterBuilder.addConverterFactory(GsonConverterFactory.create());
        return adapterBuilder.build().create(InterfaceFacheck.class);
    }

    /**
     * GET endpoints send only the Authorization header. POST endpoints also serialize their body
     * to JSON with Gson, either as a string map or as a list of table rows. The token string is
     * sent exactly as the caller passes it.
     */
    public interface InterfaceFacheck {
        @GET("servicefacheck/getListEquipAll")
        Call<List<ClsFacheckEq>> getListEquipAll(@Header("Authorization") String token);

        @GET("servicefacheck/getListNeedCheck")
        Call<List<ClsFacheckNeedCheck>> getListNeedCheck(@Header("Authorization") String token);

        @GET("servicefacheck/getListLoader")
        Call<List<ClsFacheckEx>> getListLoader(@Header("Authorization") String token);

        @POST("servicefacheck/getListTransaksi")
        Call<List<ClsFacheckList>> getListTransaksi(@Header("Authorization") String token,@retrofit2.http.Body Map<String,String> params);

        @POST("servicefacheck/getListTransaksibyID")
        Call<List<ClsFacheckList>> getListTransaksibyID(@Header("Authorization") String token,@retrofit2.http.Body Map<String,String> params);


        /**
         * Uploads a list of tbl_t_facheck_v2 rows and returns the server's ReturnValue.
         */
        @POST("servicefacheck/facheck_save")
        Call<ReturnValue> facheck_save(@Header("Authorization") String token,@retrofit2.http.Body List<tbl_t_facheck_v2> transactions);

        @POST("servicefacheck/facheck_join_save")
        Call<ReturnValue> facheck_join_save(@Header("Authorization") String token,@retrofit2.http.Body List<tbl_t_facheck_verftw_v2> transJoins);

        /**
         * Uses the same body type as facheck_join_save, a list of verification rows, but posts it
         * to a separate endpoint.
         */
        @POST("servicefacheck/facheck_join_save_update1")
        Call<ReturnValue> facheck_join_save_update1(@Header("Authorization") String token,@retrofit2.http.Body List<tbl_t_facheck_verftw_v2> ids);
    }
}
