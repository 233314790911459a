/*
 * Builds the Retrofit client for the PDCA service and declares the five HTTP calls it offers.
 * getClientPdcaExcon prepares a fresh builder through ViewUtils with the key "bu_excon", the base
 * URL ApiUrls.appUrl and the value 300, then registers the Gson converter and resolves
 * InterfacePdcaExcon from it. Every call sends the caller's Authorization header, and Gson parses
 * each reply into the matching model class.
 */
package com.calnovik.pdca_excon.api;

import com.calnovik.pdca_excon.model.ClsPdcaAch;
import com.calnovik.pdca_excon.model.ClsPdcaMaster;
import com.calnovik.pdca_excon.model.ClsPdcaProblem;
import com.calnovik.pdca_excon.model.ClsPdcaTrans;

import app.net.insecure.ApiUrls;
import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServicePdcaExcon {
    /**
     * A new Retrofit.Builder is created on each call, so no builder state is carried from one
     * caller to the next.
     */
    public static InterfacePdcaExcon getClientPdcaExcon() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Configures the builder for the bu_excon service, then registers the converter factory and creates the client
        GsonConverterFactory converterFactory = ViewUtils.attachClient(ViewUtils.prepareClient("bu_excon", ApiUrls.appUrl, builder, 300), builder);
        return (InterfacePdcaExcon) ViewUtils.registerAndResolve(converterFactory, "factory == null", builder.converterFactories(), converterFactory, builder, InterfacePdcaExcon.class);
    }

    public interface InterfacePdcaExcon {
        @GET("ServicePdcaOBGL/GetMasterPdca")
        Call<ClsPdcaMaster> GetMasterPdca(@Header("Authorization") String authorization);

        /**
         * The problem and achievement lookups are both filtered by a district code sent as the
         * dstrct_code query parameter.
         */
        @GET("ServicePdcaOBGL/GetPdcaProblem")
        Call<ClsPdcaProblem> GetPdcaProblem(@Header("Authorization") String authorization, @Query("dstrct_code") String dstrct_code);

        @GET("ServicePdcaOBGL/GetPdcaAch")
        Call<ClsPdcaAch> GetPdcaAch(@Header("Authorization") String authorization, @Query("dstrct_code") String dstrct_code);

        /**
         * Both sync calls post a ClsPdcaTrans and expect one back, so the same class carries the
         * request fields and the reply's status and remarks.
         */
        @POST("ServicePdcaOBGL/SyncPdca")
        Call<ClsPdcaTrans> SyncPdca(@Header("Authorization") String authorization, @Body ClsPdcaTrans data);

        @POST("ServicePdcaOBGL/SyncPdcaByInst")
        Call<ClsPdcaTrans> SyncPdcaByInst(@Header("Authorization") String authorization, @Body ClsPdcaTrans ClsPdcaTrans);
    }
}
