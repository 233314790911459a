/*
 * Builds a Retrofit client for the ReIDSService endpoints, served under ApiUrls.siteUrl plus
 * bu_re_ids/, and declares them as an interface whose methods return unexecuted Calls. Each method
 * sends the caller's Authorization value as a header. Every method except getSumpDistrict also
 * sends a district query value, sDst. Gson decodes each reply into its named response model.
 */
package com.calnovik.reids.api;

import com.calnovik.reids.model.ResponseDashDetailPump;
import com.calnovik.reids.model.ResponseDataAFM;
import com.calnovik.reids.model.ResponseDataAWL;
import com.calnovik.reids.model.ResponseDataAWS;
import com.calnovik.reids.model.ResponseDataAlert;
import com.calnovik.reids.model.ResponseDataMonitorAll;
import com.calnovik.reids.model.ResponseForecast;
import com.calnovik.reids.model.ResponsePumpPopulation;
import com.calnovik.reids.model.ResponseSumpDashReal;
import com.calnovik.reids.model.ResponseSumpDistrict;

import app.net.insecure.ApiUrls;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ServiceReIds {
    /**
     * Builds a fresh Retrofit instance and HTTP client on every call, with the same timeout
     * argument of 300 as ServiceAPI.getClient.
     */
    public static InterfaceReIds getClientReIDS() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The relative paths start with "ReIDSService/", so Retrofit resolves them against this
        // base, which must end in "/".
        builder.baseUrl(ApiUrls.siteUrl + "bu_re_ids/");
        builder.client(ApiContainer.createHttpClientBuilder(300).build());
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build().create(InterfaceReIds.class);
    }
    public interface InterfaceReIds {
        @GET("ReIDSService/getSumpDistrict")
        Call<ResponseSumpDistrict> getSumpDistrict(@Header("Authorization") String authorization);

        @GET("ReIDSService/getDataAWS")
        Call<ResponseDataAWS> getDataAWS(
                @Header("Authorization") String authorization,
                @Query("sDst") String sDst);

        @GET("ReIDSService/getDataAWL")
        Call<ResponseDataAWL> getDataAWL(
                @Header("Authorization") String authorization,
                @Query("sDst") String sDst);

        @GET("ReIDSService/getDataAFM")
        Call<ResponseDataAFM> getDataAFM(
                @Header("Authorization") String authorization,
                @Query("sDst") String sDst);

        @GET("ReIDSService/getDataMonitorAlert")
        Call<ResponseDataAlert> getDataMonitorAlert(
                @Header("Authorization") String authorization,
                @Query("sDst") String sDst);

        @GET("ReIDSService/getForecast")
        Call<ResponseForecast> getForecast(
                @Header("Authorization") String authorization,
                @Query("sDst") String sDst);

        /**
         * The three booleans are written as text, so true, false, true becomes
         * bAWS=true&bAWL=false&bAFM=true. Being primitives, all three are always present in the
         * URL.
         */
        @GET("ReIDSService/getDataMonitorDevice")
        Call<ResponseDataMonitorAll> getDataMonitorDevice(
                @Header("Authorization") String authorization,
                @Query("sDst") String sDst,
                @Query("bAWS") boolean bAWS,
                @Query("bAWL") boolean bAWL,
                @Query("bAFM") boolean bAFM
        );

        @GET("ReIDSService/getSumpDashRealtime")
        Call<ResponseSumpDashReal> getSumpDashRealtime(
                @Header("Authorization") String authorization,
                @Query("sDst") String sDst);

        /**
         * The Java parameter is named sSump, but the query key sent is sSum. The annotation value
         * is what the server sees, so renaming the parameter changes nothing on the wire.
         */
        @GET("ReIDSService/getDashDetailPump")
        Call<ResponseDashDetailPump> getDashDetailPump(
                @Header("Authorization") String authorization,
                @Query("sDst") String sDst,
                @Query("sSum") String sSump);

        @GET("ReIDSService/getPumpPopulation")
        Call<ResponsePumpPopulation> getPumpPopulation(
                @Header("Authorization") String authorization,
                @Query("sDst") String sDst);
    }
}
