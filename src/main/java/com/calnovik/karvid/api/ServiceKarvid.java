/*
 * Builds a Retrofit client rooted at ServerConfig.siteUrl plus "bu_karvid/" and declares the
 * service paths as one interface whose methods each return a Call. Callers get the interface from
 * getRetrofit, then execute or enqueue each Call. Every request carries an Authorization header
 * supplied by the caller. Each GET takes one query parameter and each POST sends a form-encoded
 * map. Gson turns the responses into the karvid model classes, so the field names in those classes
 * must match the JSON keys.
 */
package com.calnovik.karvid.api;

import com.calnovik.karvid.model.ClsDashKarantina;
import com.calnovik.karvid.model.ClsEmployeeTangrat;
import com.calnovik.karvid.model.ClsGetKarvid;
import com.calnovik.karvid.model.ClsInsertKarantina;
import com.calnovik.karvid.model.ClsLokasiKarantina;
import com.calnovik.karvid.model.ClsStatusRapid;
import com.calnovik.onepama.model.ReturnValue;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.callbacks.ServerConfig;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ServiceKarvid {

    /**
     * Each call builds a new OkHttpClient and Retrofit, so a caller that keeps the returned
     * interface avoids rebuilding them. Connect and read timeouts are 300 seconds each.
     */
    public static InterfaceBrcb getRetrofit(){
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.siteUrl + "bu_karvid" + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(InterfaceBrcb.class);
    }

    /**
     * The token argument is sent unchanged as the Authorization header value, so any scheme prefix
     * must already be part of it.
     */
    public interface InterfaceBrcb{

        /**
         * Returns ClsLokasiKarantina items filtered by the distrik query, the same element type
         * that getLokasiKarantina returns.
         */
        @GET("ServiceTangrat/getDashKarantinaNew")
        Call<List<ClsLokasiKarantina>> getDashKarantinaNew(
                @Header("Authorization") String token,
                @Query("distrik") String distrik
        );
        @GET("ServiceTangrat/getBLockInputFullKamarDetail")
        Call<List<ClsStatusRapid>> getBLockInputFullKamarDetail(
                @Header("Authorization") String token,
                @Query("nama_lokasi") String nama_lokasi
        );

    @GET("ServiceTangrat/getDashKarantinaDetail")
        Call<List<ClsInsertKarantina>> getDashKarantinaDetail(
            @Header("Authorization") String token,
            @Query("spid_lokasi") String spid_lokasi
    );

    /**
     * FormUrlEncoded is what lets FieldMap send each map entry as a form field; Retrofit throws if
     * the map holds a null key or value.
     */
    @FormUrlEncoded
    @POST("ServiceTangrat/InsertKarantina")
    Call<ReturnValue> InsertKarantina(@Header("Authorization")String token, @FieldMap HashMap<String, String> request);

    /**
     * Takes the same token-plus-map shape as InsertKarantina but posts to a separate path, so the
     * server decides which fields each one needs.
     */
    @FormUrlEncoded
    @POST("ServiceTangrat/InsertKarantinaNew")
    Call<ReturnValue> InsertKarantinaNew(@Header("Authorization")String token, @FieldMap HashMap<String, String> request);

        /**
         * The Java method name differs from its path, updateCheckOut, so search by path when
         * tracing server calls.
         */
        @FormUrlEncoded
        @POST("ServiceTangrat/updateCheckOut")
        Call<ReturnValue> UpdateDataCO(@Header("Authorization")String token, @FieldMap HashMap<String, String> request);

        //filter employee
        @GET("ServiceTangrat/getEmployeeTangrat")
        Call<List<ClsEmployeeTangrat>> getEmployeeTangrat(
                @Header("Authorization") String token,
                @Query("user") String user
        );
        /**
         * Each returned ClsDashKarantina carries its own nested list of locations under the key
         * data.
         */
        @GET("ServiceTangrat/getDashKarantina")
        Call<List<ClsDashKarantina>> getDashKarantina(
                @Header("Authorization") String token,
                @Query("user") String user
        );
        @GET("ServiceTangrat/getLokasiKarantina")
        Call<List<ClsLokasiKarantina>> getLokasiKarantina(
                @Header("Authorization") String token,
                @Query("distrik") String distrik
        );
        /**
         * Returns a single ClsGetKarvid object rather than a list; that object bundles four lists.
         */
        @GET("ServiceTangrat/getNrpFilterKar")
        Call<ClsGetKarvid> getNrpFilterKar(
                @Header("Authorization") String token,
                @Query("user") String user
        );
        @GET("ServiceTangrat/getStatusRapid")
        Call<List<ClsStatusRapid>> getStatusRapid(
                @Header("Authorization") String token,
                @Query("distrik") String distrik
        );
    }
}
