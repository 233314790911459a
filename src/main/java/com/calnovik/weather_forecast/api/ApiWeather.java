/*
 * Builds Retrofit clients for a weather summary request and a district lookup, both exposed
 * through one interface. Each factory call creates a fresh OkHttpClient from ApiContainer and a
 * new Gson converter, so nothing is shared or cached between calls.
 */
package com.calnovik.weather_forecast.api;

import com.calnovik.weather_forecast.model.ClsDistrict;
import com.calnovik.weather_forecast.model.Result;

import app.util.ApiContainer;
import app.net.insecure.ApiUrls;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ApiWeather {

    /**
     * Points the client at ApiUrls.siteUrl and is otherwise built like getClientWeather. Both
     * return InterfaceWeather, so either client can issue either request, with the relative path
     * resolved against its own base URL.
     */
    public static InterfaceWeather getClientSite(){
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiUrls.siteUrl);
        OkHttpClient.Builder clientBuilder = ApiContainer.createHttpClientBuilder(300);
        OkHttpClient.Builder httpClient = clientBuilder;
        builder.client(httpClient.build());
        builder.addConverterFactory(GsonConverterFactory.create());
        InterfaceWeather getWeatherReport = builder.build().create(InterfaceWeather.class);
        return getWeatherReport;
    }

    /**
     * Uses the same construction as getClientSite but against ApiUrls.appUrl.
     */
    public static InterfaceWeather getClientWeather() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiUrls.appUrl);
        OkHttpClient.Builder clientBuilder = ApiContainer.createHttpClientBuilder(300);
        OkHttpClient.Builder httpClient = clientBuilder;
        builder.client(httpClient.build());
        builder.addConverterFactory(GsonConverterFactory.create());
        InterfaceWeather getWeatherReport = builder.build().create(InterfaceWeather.class);
        return getWeatherReport;
    }

    public interface InterfaceWeather{

        /**
         * Sends the given Authorization header value and passes the district as query parameter
         * s_str_distrik. The JSON body is mapped onto Result by exact field name.
         */
        @GET("ServiceIDSM2/GetSummaryWeatherForecast")
        Call<Result> getWeather(@Header("Authorization") String auth, @Query("s_str_distrik") String s_str_distrik);

        /**
         * Returns the nested ClsDistrict.Return wrapper, whose data list holds the districts.
         */
        @GET("ServiceDigitalPump/GetDistrict")
        Call<ClsDistrict.Return> GetDistrict(@Header("Authorization") String auth);
    }
}
