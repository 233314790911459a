/*
 * Creates a Retrofit client for the IPO endpoints and declares those endpoints. getClientIPO
 * passes a fresh builder through ClientSetup.addQueryParam and ClientSetup.createConverterFactory,
 * adds the returned Gson converter, builds, and lets Retrofit implement InterfaceIPO. Each method
 * returns an unexecuted Call whose JSON body Gson maps onto a model class, and nothing is sent
 * until the caller executes or enqueues it. All nine methods take the Authorization header as
 * their first argument.
 */
package com.calnovik.rapor_operator.api;

import app.base.api.client.ClientSetup;
import app.callbacks.ServerConfig;
import com.calnovik.rapor_operator.model.ClsCNUnit;
import com.calnovik.rapor_operator.model.ClsGetVHMS;
import com.calnovik.rapor_operator.model.ClsIPOMaster;
import com.calnovik.rapor_operator.model.ClsIPOMonthlyDaily;
import com.calnovik.rapor_operator.model.ClsIPOOperator;
import com.calnovik.rapor_operator.model.ClsMORAll;
import com.calnovik.rapor_operator.model.ClsMOROperator;
import com.calnovik.rapor_operator.model.ClsRankingOperator;
import com.calnovik.rapor_operator.model.ClsRankingOperatorChart;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceIPO {
    // Builds the Retrofit client for the IPO endpoints of the bu_rapor_operator service.
    public static InterfaceIPO getClientIPO() {
        // This one builder goes through both ClientSetup calls and is then built, so anything
        // those calls set on it becomes part of the client; every call of getClientIPO makes a new
        // builder and a new Retrofit instance.
        Retrofit.Builder builder = new Retrofit.Builder();
        // The third argument of addQueryParam is 300; what it controls is set inside
        // ClientSetup, so check there before changing it.
        GsonConverterFactory converterFactory = ClientSetup.createConverterFactory(ClientSetup.addQueryParam("bu_rapor_operator", ServerConfig.ApiUrls.appUrl, builder, 300), builder);
        // The converter has to be added before build(), because Retrofit fixes its converter list
        // at build time; create() then returns a proxy that turns each annotated method into an
        // HTTP GET.
        return builder.addConverterFactory(converterFactory).build().create(InterfaceIPO.class);
    }

    public interface InterfaceIPO {

        @GET("ServiceIPO/GetMasterIPO")
        Call<ClsIPOMaster> getListIPOMaster(@Header("Authorization") String auth);

        @GET("ServiceIPO/GetOperatorPeriod")
        Call<List<ClsIPOOperator>> getListOperatorPeriod(@Header("Authorization") String auth, @Query("period") String period, @Query("profile") String profile, @Query("dstrct_code") String dstrct_code);

        @GET("ServiceIPO/GetMonthlyDaily")
        Call<ClsIPOMonthlyDaily> getListMonthlyDaily(@Header("Authorization") String auth, @Query("period") String period, @Query("user_opr") String user_opr);

        @GET("ServiceIPO/GetRanking")
        Call<ClsRankingOperator.Return> GetRanking(@Header("Authorization") String auth, @Query("dstrct_code") String dst, @Query("tanggal") String tanggal, @Query("kategori") int kategori);

        @GET("ServiceIPO/GetRankingDetail")
        Call<ClsRankingOperatorChart.Return> GetRankingDetail(@Header("Authorization") String auth, @Query("dstrct_code") String dst, @Query("tanggal") String tanggal, @Query("kategori") int kategori, @Query("nrp") String nrp);

        @GET("ServiceIPO/GetOperatorMOR")
        Call<List<ClsMOROperator>> GetOperatorMOR(@Header("Authorization") String auth, @Query("dstrct_code") String dst);

        @GET("ServiceIPO/GetMORAll")
        Call<List<ClsMORAll>> GetMORAll(@Header("Authorization") String auth, @Query("tahun") String tahun, @Query("nrp_opr") String nrp_opr);

        /**
         * This path and the next start with a lower-case letter, unlike the first seven, and must
         * match the server as written; the body is the ClsCNUNitR wrapper, not ClsCNUnit records.
         */
        @GET("ServiceIPO/getCNUnit")
        Call<ClsCNUnit.ClsCNUNitR> getCNUnit(@Header("Authorization") String auth, @Query("tanggal") String tanggal, @Query("nrp") String nrp, @Query("dstrct_code") String dst);

        /**
         * The district goes out as distrik here, while the other endpoints call it dstrct_code.
         */
        @GET("ServiceIPO/getVHMS")
        Call<ClsGetVHMS> getVHMS(@Header("Authorization") String auth, @Query("tanggal") String tanggal, @Query("nrp") String nrp, @Query("equipno") String equipno, @Query("distrik") String distrik);
    }
}
