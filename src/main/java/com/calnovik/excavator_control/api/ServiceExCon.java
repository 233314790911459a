/*
 * Builds the Retrofit client for the excavator-control backend and declares its endpoints.
 * getClientExCon assembles a client from a fresh Retrofit.Builder through the ViewUtils helpers,
 * using the bu_excon key and ServerConfig.appUrl, and casts the result to InterfaceExCon. Each
 * interface method is one HTTP call whose path is resolved against that base URL. Callers pass the
 * token for the Authorization header and enqueue the returned Call themselves.
 */
package com.calnovik.excavator_control.api;

import com.calnovik.excavator_control.model.ClsDelay;
import com.calnovik.excavator_control.model.ClsDelayGl;
import com.calnovik.excavator_control.model.ClsDetailPdtyGL;
import com.calnovik.excavator_control.model.ClsZentaNorDelay;
import com.calnovik.excavator_control.model.ClsZentaNorPdty;
import com.calnovik.excavator_control.model.ClsFilterZentaNor;
import com.calnovik.excavator_control.model.ClsGetZentaNor;
import com.calnovik.excavator_control.model.ClsPdtyGl;
import com.calnovik.excavator_control.model.ClsProd;
import com.calnovik.excavator_control.model.ClsSummaryExcon;
import com.calnovik.excavator_control.model.ClsSummaryExconListDetail;
import com.calnovik.excavator_control.model.ClsSummaryExconListProblem;
import com.calnovik.onepama.model.ReturnValue;

import app.callbacks.ServerConfig;
import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

public class ServiceExCon {

    /**
     * Starts from a new Retrofit.Builder on every call, since the class keeps no stored instance;
     * the activities call it once per request.
     */
    public static InterfaceExCon getClientExCon() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Configures the builder for the "bu_excon" service, then registers the converter and creates the API
        GsonConverterFactory converterFactory = ViewUtils.attachClient(
                ViewUtils.prepareClient(
                        "bu_excon",
                        ServerConfig.appUrl,
                        builder,
                        300), builder);
        // The GsonConverterFactory from attachClient is passed along with the builder's converter
        // list, and the cast fails with ClassCastException if the helper returns anything other
        // than an InterfaceExCon.
        return (InterfaceExCon) ViewUtils.registerAndResolve(converterFactory, "factory == null",
                builder.converterFactories(), converterFactory, builder, InterfaceExCon.class);
    }

    public interface InterfaceExCon {
        /**
         * Served under ServiceExControl rather than ServiceZentaNor; the nrp argument is sent as
         * user, and all six values are strings.
         */
        @GET("ServiceExControl/getListExControl2")
        Call<List<ClsGetZentaNor>> getZentaNor(
                @Header("Authorization") String token,
                @Query("user") String nrp,
                @Query("district") String district,
                @Query("tgl") String tgl,
                @Query("shift") String shift,
                @Query("jam") String jam
        );

        @GET("ServiceZentaNor/getDDZentaNor")
        Call<ClsFilterZentaNor> getDDZentaNor(
                @Header("Authorization") String token,
                @Query("user") String nrp
        );

        /**
         * The list is serialized by the Gson converter into a JSON array as the request body, and
         * the reply is read as a ReturnValue.
         */
        @POST("ServiceZentaNor/SubmitZentaNorNew")
        Call<ReturnValue> SubmitZentaNorNew(
                @Header("Authorization") String token,
                @Body List<ClsZentaNorPdty> data
        );

        @POST("ServiceZentaNor/SubmitZentaNorDelay")
        Call<ReturnValue> SubmitZentaNorDelay(
                @Header("Authorization") String token,
                @Body List<ClsZentaNorDelay> data
        );

        /**
         * Takes the same parameter and returns the same type as getZentaNorDetailNew, but calls a
         * separate endpoint under the ServiceExControl path.
         */
        @GET("ServiceExControl/getExControlDetailNew2")
        Call<ClsZentaNorPdty.ClsZentaNorPdtyR> getZentaNorDetailNew2(
                @Header("Authorization") String token,
                @Query("exc_pid") String exc_pid
        );

        @GET("ServiceZentaNor/getZentaNorDetailNew")
        Call<ClsZentaNorPdty.ClsZentaNorPdtyR> getZentaNorDetailNew(
                @Header("Authorization") String token,
                @Query("exc_pid") String exc_pid
        );

        /**
         * This endpoint names its parameters dstrct_code, equipno, hiveperiod and prodtime;
         * prod_time is an int, which Retrofit sends as its decimal text.
         */
        @GET("ServiceZentaNor/getZentaNorDelay")
        Call<List<ClsZentaNorDelay>> getZentaNorDelay(
                @Header("Authorization") String header,
                @Query("dstrct_code") String dstrct_code,
                @Query("equipno") String equipNo,
                @Query("hiveperiod") String hive_period,
                @Query("prodtime") int prod_time
        );

        @GET("ServiceZentaNor/getSummaryZentaNorPdtyGL")
        Call<ClsPdtyGl.ClsPdtyGlR> getSummaryZentaNorPdtyGL(
                @Header("Authorization") String header,
                @Query("tgl") String tgl,
                @Query("district") String district
        );

        @GET("ServiceZentaNor/getSummaryZentaNorDelayGL")
        Call<ClsDelayGl.GetDelayGl> getSummaryZentaNorDelayGL(
                @Header("Authorization") String header,
                @Query("tgl") String tgl,
                @Query("district") String district
        );

        @GET("ServiceZentaNor/getSummaryZentaNorProduction")
        Call<ClsProd> getSummaryZentaNorProduction(
                @Header("Authorization") String token,
                @Query("tgl") String tgl,
                @Query("district") String district
        );

        /**
         * Used by SummaryExconProblem; the List return type means the reply must be a JSON array
         * of problem rows.
         */
        @GET("ServiceZentaNor/getSummaryZentaNorProblemNew")
        Call<List<ClsSummaryExconListProblem>> getSummaryZentaNorProblemNew(
                @Header("Authorization") String token,
                @Query("tgl") String tgl,
                @Query("district") String district
        );

        @GET("ServiceZentaNor/getSummaryZentaNorDelay")
        Call<ClsDelay.GetDelay> getSummaryZentaNorDelay(
                @Header("Authorization") String token,
                @Query("tgl") String tgl,
                @Query("district") String district
        );

        /**
         * Unlike the other summary calls, the date goes out as tanggal, not tgl, and district
         * comes first in the parameter order.
         */
        @GET("ServiceZentaNor/getSumZentaNorPdtyGLDetail")
        Call<ClsDetailPdtyGL> getSumZentaNorPdtyGLDetail(
                @Header("Authorization") String header,
                @Query("district") String district,
                @Query("tanggal") String tanggal,
                @Query("nrp_gl") String nrp_gl
        );

        @GET("ServiceZentaNor/getSummaryZentaNor")
        Call<ClsSummaryExcon> getSummaryZentaNor(
                @Header("Authorization") String token,
                @Query("tgl") String tgl,
                @Query("district") String district
        );

        /**
         * Called by SummaryExconDetail with the converted date; nrpGl is sent under the name
         * nrp_gl.
         */
        @GET("ServiceZentaNor/getSummaryZentaNorDetail")
        Call<List<ClsSummaryExconListDetail>> getSummaryZentaNorDetail(
                @Header("Authorization") String token,
                @Query("tgl") String tgl,
                @Query("district") String district,
                @Query("nrp_gl") String nrpGl
        );
    }
}
