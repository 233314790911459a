/*
 * Gives callers a Retrofit proxy for four division KPI approval calls. Two GET calls fetch a
 * document's detail by its number, and two POST calls send a decision with a type and a reject
 * note. getClientKPIDivisi makes a new builder, hands it to the ViewUtils helpers and casts what
 * they return to InterfaceKPIDivisi. Each call takes the token as the Authorization header and
 * returns a Call that the caller must enqueue or execute.
 */
package com.calnovik.onepama.jiep.kpi_divisi.api;

import com.calnovik.onepama.jiep.kpi_divisi.model.ClsResponseKPIDivisi;
import com.calnovik.onepama.jiep.kpi_divisi.model.ClsResponseKPIDivisiDP;
import com.calnovik.onepama.jiep.kpi_divisi.model.ClsReturnMessage;

import app.text.ViewUtils;
import app.net.insecure.ApiUrls;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.POST;

/**
 * Builds Retrofit clients for the KPI division approval endpoints on the "bu_zaldara" service.
 */
public class ServiceKPIDivisi {

    /**
     * A new builder and client are made on every call. The cast throws ClassCastException if
     * createService returns an object that does not implement InterfaceKPIDivisi.
     */
    public static InterfaceKPIDivisi getClientKPIDivisi() {
        Retrofit.Builder httpClient = new Retrofit.Builder();
        // configures the builder for the "bu_zaldara" service and obtains its converter factory
        GsonConverterFactory converter = ViewUtils.attachClient(ViewUtils.configureBuilder("bu_zaldara", ApiUrls.appUrl, httpClient, 300), httpClient);
        return (InterfaceKPIDivisi) ViewUtils.createService(converter, "factory == null", httpClient.converterFactories(), converter, httpClient, InterfaceKPIDivisi.class);
    }

    /**
     * Every parameter goes into the URL query string, even for the POST methods. Retrofit leaves
     * out a query parameter whose value is null, so a null reject_note is simply not sent.
     */
    public interface InterfaceKPIDivisi {
        /**
         * Decodes into ClsResponseKPIDivisiDP, whose data is a division policy record. The PM
         * letter GET below decodes into ClsResponseKPIDivisi instead, so the two response types
         * are not interchangeable.
         */
        @GET("ServiceKPIDivisi/GetDetailApprovalDivisinPolicy")
        Call<ClsResponseKPIDivisiDP> GetDetailApprovalDivisinPolicy(
                @Header("Authorization") String token,
                @Query("no_dokumen") String no_dokumen
        );

        @POST("ServiceKPIDivisi/UpdateApprovalDivisionPolicy")
        Call<ClsReturnMessage> UpdateApprovalDivisionPolicy(
                @Header("Authorization") String token,
                @Query("no_dokumen") String no_dokumen,
                @Query("type") String type,
                @Query("reject_note") String reject_note
        );

        @GET("ServiceKPIDivisi/GetDetailApprovalPMLetter")
        Call<ClsResponseKPIDivisi> GetDetailApprovalPMLetter(
                @Header("Authorization") String token,
                @Query("no_dokumen") String no_dokumen
        );

        @POST("ServiceKPIDivisi/UpdateApprovalPMLetter")
        Call<ClsReturnMessage> UpdateApprovalPMLetter(
                @Header("Authorization") String token,
                @Query("no_dokumen") String no_dokumen,
                @Query("type") String type,
                @Query("reject_note") String reject_note
        );
    }
}
