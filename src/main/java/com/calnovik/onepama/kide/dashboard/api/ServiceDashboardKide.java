/*
 * Builds Retrofit clients for a set of dashboard endpoints and declares those endpoints in one
 * nested interface. getRetrofit and getRetrofitFile differ only in the base URL they read from
 * ApiUrls. Each attaches an OkHttpClient built from ApiContainer and a Gson converter, then has
 * Retrofit generate an InterfaceDashboard implementation. Every interface method returns an
 * unexecuted Call, which the caller runs with execute or enqueue. The caller passes the
 * Authorization value and, for form endpoints, a map of form fields. Gson maps each JSON reply
 * onto the model classes imported here.
 */
package com.calnovik.onepama.kide.dashboard.api;

import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioTblEstima;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioTblGpstrackingOb;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioTblObProduction;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwCCProdByEgi;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwCCProdByHour;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwCCProduction;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwObProdByEnum;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwObProduction;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwObSummary;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwShovelPerformance;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwYesterDay;
import com.calnovik.onepama.kide.dashboard.model.ClsTbltGpstrackingCC;

import app.net.insecure.ApiUrls;
import app.util.ApiContainer;

import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class ServiceDashboardKide {
    /**
     * Builds a fresh Retrofit instance and client on every call, so keeping the returned interface
     * and reusing it avoids repeating that setup for each request.
     */
    public static InterfaceDashboard getRetrofit() {

        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path doesn't end in '/'. The endpoint paths below have
        // no leading slash, so they are appended to that path instead of replacing it.
        builder.baseUrl(ApiUrls.siteUrl);

        OkHttpClient.Builder clientBuilder = ApiContainer.createHttpClientBuilder(300);
        builder.client(clientBuilder.build());

        // Gson reads and writes the models' public fields by name, not through their getters or
        // setters, so each JSON key must match a field name exactly; keys with no matching field
        // are ignored.
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        return retrofit.create(InterfaceDashboard.class);
    }

    /**
     * Same setup as getRetrofit but against ApiUrls.fileUrl. It returns the same interface, so any
     * endpoint called through this proxy resolves against the file base URL.
     */
    public static InterfaceDashboard getRetrofitFile() {

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiUrls.fileUrl);

        OkHttpClient.Builder clientBuilder = ApiContainer.createHttpClientBuilder(300);

        builder.client(clientBuilder.build());

        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        return retrofit.create(InterfaceDashboard.class);
    }

    public interface InterfaceDashboard {

        @POST("ServiceDalsavio/gps_tracking_ob")
        Call<List<ClsDalsavioTblGpstrackingOb>> getGpsTrackingOb(@Header("Authorization") String Token);

        @FormUrlEncoded
        @POST("ServiceDalsavio/gps_tracking_ob_search")
        Call<List<ClsDalsavioTblGpstrackingOb>> getGpsTrackingObSearch(@Header("Authorization") String Token,
                                                             @FieldMap HashMap<String, String> params);


        @POST("ServiceDalsavio/gps_tracking_coal")
        Call<List<ClsTbltGpstrackingCC>> getGpsTrackingCoal(@Header("Authorization") String Token);

        @FormUrlEncoded
        @POST("ServiceDalsavio/gps_tracking_coal_search")
        Call<List<ClsTbltGpstrackingCC>> getGpsTrackingCoalSearch(@Header("Authorization") String Token,
                                                             @FieldMap HashMap<String, String> params);


        @POST("ServiceDalsavio/estimasi_tangki")
        Call<List<ClsDalsavioTblEstima>> getEstimasiTangkiLoader(@Header("Authorization") String Token);

        /**
         * Unlike the list endpoint above, this one maps the reply to a single object, so a JSON
         * array body fails conversion.
         */
        @FormUrlEncoded
        @POST("ServiceDalsavio/estimasi_tangki_detail")
        Call<ClsDalsavioTblEstima> getEstimasiTangkiLoaderDetail(@Header("Authorization") String Token,
                                                         @FieldMap HashMap<String, String> params);


        @FormUrlEncoded
        @POST("ServiceDalsavio/shovel_performance")
        Call<List<ClsDalsavioVwShovelPerformance>> getShovelPerformance(@Header("Authorization") String Token,
                                                              @FieldMap HashMap<String, String> params);


        /**
         * Also maps the reply to one object rather than a list, and sends only the header.
         */
        @POST("ServiceDalsavio/yesterday_dashboard")
        Call<ClsDalsavioVwYesterDay> GetYesterdayPerformance(@Header("Authorization") String Token);


        @POST("ServiceDalsavio/cc_produksi_egi")
        Call<List<ClsDalsavioVwCCProduction>> getCoalProductionByEGI(@Header("Authorization") String Token);


        @FormUrlEncoded
        @POST("ServiceDalsavio/cc_produksi_egi_detail")
        Call<List<ClsDalsavioVwCCProdByEgi>> getCoalProductionByEgiDetail(@Header("Authorization") String Token,
                                                                @FieldMap HashMap<String, String> params);

        @FormUrlEncoded
        @POST("ServiceDalsavio/cc_produksi_hour_exa")
        Call<List<ClsDalsavioVwCCProdByHour>> getCoalProductionByHour(@Header("Authorization") String Token,
                                                                    @FieldMap HashMap<String, String> params);


        @POST("ServiceDalsavio/ob_produksi_lokasi")
        Call<List<ClsDalsavioVwObProduction>> GetObProduksiByLokasi(@Header("Authorization") String Token);


        @FormUrlEncoded
        @POST("ServiceDalsavio/ob_produksi_enum")
        Call<List<ClsDalsavioVwObProdByEnum>> GetObproduksiByEnum(@Header("Authorization") String Token,
                                                                @FieldMap HashMap<String, String> params);

        @FormUrlEncoded
        @POST("ServiceDalsavio/ob_produksi_hour_exa")
        Call<List<ClsDalsavioTblObProduction>> GetObproduksiByHour(@Header("Authorization") String Token,
                                                                 @FieldMap HashMap<String, String> params);


        @POST("ServiceDalsavio/summary_performance")
        Call<List<ClsDalsavioVwObSummary>> GetObproduksiSummary(@Header("Authorization") String Token);
    }
}
