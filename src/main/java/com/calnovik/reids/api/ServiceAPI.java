/*
 * Builds a Retrofit client for the ServiceDigitalPump endpoints under ApiUrls.siteUrl and declares
 * those endpoints as an interface. Callers get an InterfaceAPI from getClient and call a method
 * with an Authorization value plus any query or body arguments. They then run the returned Call;
 * no request is sent before that. Gson decodes each reply into the named model type.
 */
package com.calnovik.reids.api;

import com.calnovik.digitalpump.model.ClsGalritoShift;
import com.calnovik.reids.model.ClsMappingUserAkses;
import com.calnovik.reids.model.ClsUserKategori;
import com.calnovik.reids.model.ResponseDataDailySettingPond;
import com.calnovik.reids.model.ResponseDataInputDrabeTra;
import com.calnovik.reids.model.ResponseDataVerifikasiDrabeTra;

import app.net.insecure.ApiUrls;
import app.util.ApiContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ServiceAPI {
    /**
     * Each call builds a new Retrofit instance and calls createHttpClientBuilder again, so callers
     * that make many requests can hold on to one returned InterfaceAPI.
     */
    public static InterfaceAPI getClient() {
        // Passed as the timeout argument of createHttpClientBuilder; ServiceReIds passes the same
        // 300.
        int timeoutSeconds = 300;
        Retrofit.Builder builder = new Retrofit.Builder();
        // Paths such as ServiceDigitalPump/GetUserKategori resolve against siteUrl itself, without
        // the bu_re_ids/ segment that ServiceReIds appends.
        builder.baseUrl(ApiUrls.siteUrl);
        builder.client(ApiContainer.createHttpClientBuilder(timeoutSeconds).build());
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build().create(InterfaceAPI.class);
    }
    /**
     * Every method sends the caller's Authorization string unchanged as a header, so the token
     * format is the caller's responsibility.
     */
    public interface InterfaceAPI {
        @GET("ServiceDigitalPump/GetUserKategori")
        Call<ClsUserKategori.Return> GetUserKategori(
                @Header("Authorization") String authorization
        );

        @GET("ServiceDigitalPump/GetShiftByDistrict")
        Call<ClsGalritoShift.Return> GetShiftByDistrict(
                @Header("Authorization") String authorization
        );

        @GET("ServiceDigitalPump/GetMappingUserAkses")
        Call<ClsMappingUserAkses.Return> GetMappingUserAkses(
                @Header("Authorization") String authorization
        );

        /**
         * getSettlingPound and submitDailySettlingPound share the ResponseDataInputDrabeTra
         * response type, and the detail and verification calls share
         * ResponseDataVerifikasiDrabeTra.
         */
        @GET("ServiceDigitalPump/getSettlingPound")
        Call<ResponseDataInputDrabeTra> getSettlingPound(
                @Header("Authorization") String authorization,
                @Query("distrik") String distrik);

        @GET("ServiceDigitalPump/getDailySettingPound")
        Call<ResponseDataDailySettingPond> getDailySettingPound(
                @Header("Authorization") String authorization,
                @Query("distrik") String distrik,
                @Query("bulan") String bulan);

        @GET("ServiceDigitalPump/getDailySettingPoundDetail")
        Call<ResponseDataVerifikasiDrabeTra> getDailySettingPoundDetail(
                @Header("Authorization") String authorization,
                @Query("distrik") String distrik,
                @Query("tanggal") String tanggal);

        /**
         * The Content-Type header is fixed here, and the Gson converter writes the list as a JSON
         * array, so an empty list is sent as [].
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceDigitalPump/submitDailySettlingPound")
        Call<ResponseDataInputDrabeTra> submitDailySettlingPound(
                @Header("Authorization") String authorization,
                @Body List<ResponseDataInputDrabeTra.DataSubmit> postMaterial);

        @Headers("Content-Type: application/json")
        @POST("ServiceDigitalPump/submitDailySettlingPoundVerification")
        Call<ResponseDataVerifikasiDrabeTra> submitDailySettlingPoundVerification(
                @Header("Authorization") String authorization,
                @Body List<ResponseDataVerifikasiDrabeTra.DataSubmit> postValidasi);
    }
}
