/*
 * Builds Retrofit clients for the executive report service and declares its GET endpoints. Each
 * getClientExPo call creates a new Retrofit with an OkHttp client from ApiContainer and Gson
 * parsing, so callers get a separate InterfaceExPo every time.
 */
package com.calnovik.executive_report.api;

import com.calnovik.executive_report.model.ClsAchEwgp;
import com.calnovik.executive_report.model.ClsConsoleMtd;
import com.calnovik.executive_report.model.ClsConsolePerCoa;
import com.calnovik.executive_report.model.ClsConsoleYtd;
import com.calnovik.executive_report.model.ClsEarlyWarning;
import com.calnovik.executive_report.model.ClsParam;
import com.calnovik.executive_report.model.ClsTransportationReport;

import app.util.ApiContainer;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceExPo {
   /**
    * Every client uses this as its base URL, and the relative endpoint paths below are resolved
    * against it.
    */
   public static String UrlDev = "https://exec-report-app.example/api/";

    public static InterfaceExPo getClientExPo(){
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(UrlDev);
        OkHttpClient.Builder httpBuilder = ApiContainer.createHttpClientBuilder(300);
        builder.client(httpBuilder.build());
        // Gson maps each JSON response body onto the Cls model type named in the matching Call.
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        return retrofit.create(InterfaceExPo.class);
    }

    public static interface InterfaceExPo {
        @GET("ServiceExecutiveReport/GetParam")
        Call<ClsParam> GetParam(@Header("Authorization") String token);

        /**
         * The Java parameter named status is sent as the "week" query value, as in the other
         * period-based endpoints.
         */
        @GET("ServiceExecutiveReport/GetConsoleMtd")
        Call<ClsConsoleMtd> GetConsoleMtd(@Header("Authorization") String token, @Query("distrik") String distrik, @Query("periode") String periode, @Query("week") String status);

        @GET("ServiceExecutiveReport/GetConsoleYtd")
        Call<ClsConsoleYtd> GetConsoleYtd(@Header("Authorization") String token, @Query("distrik") String distrik, @Query("periode") String periode, @Query("week") String status);

        @GET("ServiceExecutiveReport/GetConsolePerCoa")
        Call<ClsConsolePerCoa> GetConsolePerCoa(@Header("Authorization") String token, @Query("distrik") String distrik, @Query("periode") String periode, @Query("week") String status);

        /**
         * This is the only endpoint taking a date range. TransportationActivity passes its
         * picker-chosen dates here as startDate and endDate.
         */
        @GET("ServiceExecutiveReport/GetReport")
        Call<ClsTransportationReport> GetReport(@Header("Authorization") String token, @Query("distrik") String distrik, @Query("startDate") String startDate, @Query("endDate") String endDate);

        @GET("ServiceExecutiveReport/GetEarlyWarning")
        Call<ClsEarlyWarning> GetEarlyWarning(@Header("Authorization") String token, @Query("distrik") String distrik, @Query("periode") String periode, @Query("week") String status);

        @GET("ServiceExecutiveReport/GetAchEwgp")
        Call<ClsAchEwgp> GetAchEwgp(@Header("Authorization") String token, @Query("distrik") String distrik, @Query("periode") String periode, @Query("week") String status);
    }
}
