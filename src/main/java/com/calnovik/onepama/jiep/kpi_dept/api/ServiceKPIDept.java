/*
 * Declares the Retrofit interface for the KPI department endpoints and a factory that builds a
 * client for it. Every endpoint sends the token as the Authorization header and its other values
 * as query parameters. Each one decodes the JSON reply into the shared ClsKPIDept.ClsResponseKPI
 * envelope.
 */
package com.calnovik.onepama.jiep.kpi_dept.api;

import com.calnovik.onepama.jiep.kpi_dept.models.ClsKPIDept;

import app.util.ApiContainer;
import app.callbacks.ServerConfig;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ServiceKPIDept {
    public interface InterfaceKPiDept {

        /**
         * The flag query value is sent as a string.
         */
        @GET("ServiceKPIDept/GetPlanKPIListApproval")
        Call<ClsKPIDept.ClsResponseKPI> GetPlanKPIListApproval(
                @Header("Authorization") String token,
                @Query("nrp") String nrp,
                @Query("flag") String flag
        );

        @GET("ServiceKPIDept/GetPlanKPIPreview")
        Call<ClsKPIDept.ClsResponseKPI> GetPlanKPIPreview(
                @Header("Authorization") String token,
                @Query("no_kpi") String no_kpi,
                @Query("jenis") String jenis
        );

        /**
         * A POST with no body: the document number and process code both travel in the query
         * string.
         */
        @POST("ServiceKPIDept/SubmitKPIPlan")
        Call<ClsKPIDept.ClsResponseKPI> SubmitKPIPlan(
                @Header("Authorization") String token,
                @Query("no_kpi") String no_kpi,
                @Query("proces_code") int pesan
        );

        @POST("ServiceKPIDept/SubmitKPISigning")
        Call<ClsKPIDept.ClsResponseKPI> SubmitKPISigning(
                @Header("Authorization") String token,
                @Query("no_kpi") String no_kpi
        );

        @GET("ServiceKPIDept/GetActualKPIPreview")
        Call<ClsKPIDept.ClsResponseKPI> GetActualKPIPreview(
                @Header("Authorization") String token,
                @Query("no_kpi") String no_kpi,
                @Query("jenis") String jenis,
                @Query("bulan") String bulan
        );

        /**
         * The value is sent under the query key no_kpi; Retrofit uses the annotation, not the Java
         * parameter name.
         */
        @POST("ServiceKPIDept/SubmitKPIActual")
        Call<ClsKPIDept.ClsResponseKPI> SubmitKPIActual(
                @Header("Authorization") String token,
                @Query("no_kpi") String nrp,
                @Query("proces_code") int proses_code
        );
    }

    /**
     * Builds a new Retrofit instance and HTTP client on every call, with nothing cached. The base
     * URL is read from ServerConfig.appAzUrl at that moment.
     */
    public static InterfaceKPiDept getClientKPIDept() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

        retrofitBuilder.baseUrl(ServerConfig.appAzUrl);

        OkHttpClient.Builder clientBuilder = ApiContainer.createHttpClientBuilder(300);

        retrofitBuilder.client(clientBuilder.build());

        // Gson maps JSON keys directly onto the model field names.
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());

        Retrofit retrofit = retrofitBuilder.build();

        return retrofit.create(InterfaceKPiDept.class);
    }
}
