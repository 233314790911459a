/*
 * Declares the Retrofit endpoint sets for the OPA app and a factory for each: InterfaceOPA against
 * ApiUrls.appUrl, InterfaceSite against ApiUrls.siteUrl, and InterfaceGoodeva against a fixed
 * gateway. Every factory builds a fresh Retrofit with a Gson converter and an OkHttp client from
 * ApiContainer.createHttpClientBuilder(300), so responses are parsed into the model classes by
 * field name. InterfaceOPA and InterfaceSite take the token in the Authorization header, while
 * InterfaceGoodeva sends it as a form field.
 */
package com.calnovik.opa.api;

import com.calnovik.opa.model.ClsFTWStatusSpinner;
import com.calnovik.opa.model.ClsModelOPAFase2;
import com.calnovik.opa.model.ClsUserGelang;
import com.calnovik.opa.model.DistrictCls;
import com.calnovik.opa.model.ResponseOPAFase2;
import com.calnovik.opa.model.SwitchReturn;

import app.util.ApiContainer;
import app.net.insecure.ApiUrls;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ServiceOPA {

    /**
     * For OPA API
     */
    public interface InterfaceOPA {

        /**
         * Most InterfaceOPA calls return the shared ResponseOPAFase2 wrapper; the list and
         * district calls further down are parsed straight into their own types.
         */
        @GET("ServiceNewOPA/GetProfile")
        Call<ResponseOPAFase2> GetProfileOPAFase2(@Header("Authorization") String token,@Query("nrp") String nrp);

        @GET("ServiceNewOPA/GetInfoJamTidurNew")
        Call<ResponseOPAFase2> GetInfoJamTidurOPAFase2(@Header("Authorization") String token,@Query("nrp") String nrp);

        @GET("ServiceNewOPA/GetCountWOOpen")
        Call<ResponseOPAFase2> GetCountWOOpenFase2(@Header("Authorization") String token, @Query("district") String district);

        @GET("ServiceNewOPA/GetActiveShift")
        Call<ResponseOPAFase2> GetActiveShiftOPAFase2(@Header("Authorization") String token);


        /**
         * UpdateFtwNew1 and UpdateFtwNew take the same arguments; Gson serializes the map into a
         * JSON object body, so its keys become field names.
         */
        @POST("ServiceNewOPA/UpdateFtwNew1")
        Call<ResponseOPAFase2> UpdateFtwOPAFase2New(@Header("Authorization") String token, @Body HashMap<String, Object> deviceRequest);

        @POST("ServiceNewOPA/UpdateFtwNew")
        Call<ResponseOPAFase2> UpdateFtwOPAFase2(@Header("Authorization") String token, @Body HashMap<String, Object> deviceRequest);

        /**
         * This POST carries no body: district goes in the query string, and the header only sets
         * the declared content type.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceNewOPA/SyncDataReportGlNew")
        Call<ResponseOPAFase2> SyncDataReportGlFase2(@Header("Authorization") String token, @Query("district") String district);

        @GET("ServiceNewOPA/GetWOAction")
        Call<ResponseOPAFase2> GetWOActionFase2(@Header("Authorization") String token, @Query("shift") String shift, @Query("district") String district);

        @GET("ServiceNewOPA/GetWOOpen")
        Call<List<ClsModelOPAFase2.ClsWO>> GetWOOpenFase2(@Header("Authorization") String token, @Query("district") String district);

        @GET("ServiceNewOPA/GetAllDistrict")
        Call<DistrictCls.DistrictClsR> GetAllDistrictFase2(@Header("Authorization") String token);

        /**
         * Here the district query key is sDistrik, not district as in the other calls.
         */
        @GET("ServiceNewOPA/GetReportGL")
        Call<ResponseOPAFase2>GetReportGLOPAFase2(@Header("Authorization") String token, @Query("shift") String shift, @Query("sDistrik") String sDistrik);

        @GET("ServiceNewOPA/GetPrediksiFatigueNew2")
        Call<ClsModelOPAFase2.ResponsePrediksi> GetPrediksiFatigueNewFase2(@Header("Authorization") String token, @Query("nrp") String nrp);

        /**
         * is_all is sent as an int query value, for example the 1 passed by
         * FatiguePredictionDetailFase2.
         */
        @GET("ServiceNewOPA/GetPrediksiFatigueDetail")
        Call<List<ClsModelOPAFase2.PredictionData>> GetPrediksiFatigueDetailFase2(@Header("Authorization") String token, @Query("nrp") String nrp, @Query("is_all") int is_all);
    }

    public static InterfaceOPA getClientOPA(){
        final Retrofit.Builder builder = new Retrofit.Builder();
        Log.d("bu_opa", ApiUrls.appUrl);
        builder.baseUrl(ApiUrls.appUrl);
        builder.client(ApiContainer.createHttpClientBuilder(300).build());
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build().create(InterfaceOPA.class);
    }

    /**
     * This is a separate nested type from ServiceMtbu.InterfaceSite despite the same name, and it
     * holds only the status list call.
     */
    public interface InterfaceSite {

        /// FTW
        @GET("FTW/GetListStatusFTWInput")
        Call<List<ClsFTWStatusSpinner>> getListStatusFTWInput(@Header("Authorization") String token);
    }

    public static InterfaceSite getClientMtbu(){
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiUrls.siteUrl);
        final OkHttpClient.Builder httpClient = ApiContainer.createHttpClientBuilder(300);
        builder.client(httpClient.build());
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build().create(InterfaceSite.class);
    }

    /**
     * These are form-encoded POSTs: the token and NRPs go in the request body as fields, not in
     * headers.
     */
    public interface InterfaceGoodeva {
        @FormUrlEncoded
        @POST("list-user-aktif-gelang")
        Call<ClsUserGelang> getListUser(@Field("token") String token,@Field("nrp") String nrp);

        @FormUrlEncoded
        @POST("list-user-pengganti-gelang")
        Call<ClsUserGelang> getListPengganti(@Field("token") String token, @Field("nrp") String nrp);

        /**
         * Sends the source and target NRPs; BraceletExchangeActivity supplies them from the labels
         * filled by its two lookups.
         */
        @FormUrlEncoded
        @POST("switch-mac-address")
        Call<SwitchReturn> switchUser(@Field("token") String token, @Field("nrp_awal") String nrp_awal, @Field("nrp_tujuan") String nrp_tujuan);

    }

    /**
     * Unlike the other factories, the base URL here is a fixed literal rather than an ApiUrls
     * field.
     */
    public static InterfaceGoodeva getClientGoodeva(){
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://gateway.example/api/");
        final OkHttpClient.Builder httpClient = ApiContainer.createHttpClientBuilder(300);
        builder.client(httpClient.build());
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build().create(InterfaceGoodeva.class);
    }
}
