/*
 * Defines the REST calls for the inspection feature and a factory that builds a Retrofit client
 * for them. getClientBriderex combines the base URL from ApiUrls, an OkHttp client from
 * ApiContainer and a Gson converter, then returns an implementation of InterfaceHighrisk. Each
 * method of that interface returns a Call that the caller must execute or enqueue. Every request
 * takes the Authorization value as a parameter, so callers supply the token on each call.
 */
package com.calnovik.plant_briderex.api;

import app.net.insecure.ApiUrls;
import app.util.ApiContainer;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.plant_briderex.model.ClsBriderexInspectionHeader;
import com.calnovik.plant_briderex.model.ClsBriderexSubmitDetail;
import com.calnovik.plant_briderex.model.ClsHeaderReference;
import com.calnovik.plant_briderex.model.ClsHeaderResult;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ServiceBriderex {

    /**
     * Builds a new Retrofit instance and a new OkHttp client on every call, so callers that keep
     * the returned service avoid rebuilding them. Retrofit requires the base URL to end with a
     * slash for the relative paths below to resolve under it.
     */
    public static InterfaceHighrisk getClientBriderex(){
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        builder.baseUrl(ApiUrls.appAzUrl);

        OkHttpClient.Builder b = ApiContainer.createHttpClientBuilder(300);
        builder.client(b.build());

        builder.addConverterFactory(GsonConverterFactory.create());
        InterfaceHighrisk service = builder.build().create(InterfaceHighrisk.class);
        return service;
    }

    public interface InterfaceHighrisk {

        @GET("ServiceBriderex/getToDayInspection")
        Call<ClsHeaderResult> getToDayInspection(
                @Header("Authorization") String access_token
        );

        @GET("ServiceBriderex/getYesterdayInspection")
        Call<ClsHeaderResult> getYesterdayInspection(
                @Header("Authorization") String access_token
        );

        @POST("ServiceBriderex/insertHeaderAsync")
        Call<ReturnValue> insertHeaderAsync(
                @Header("Authorization") String access_token,
                @Body ClsBriderexInspectionHeader dataBody
        );

        @POST("ServiceBriderex/insertDetailDeviationAsync")
        Call<ReturnValue> insertDetailDeviationAsync(
                @Header("Authorization") String access_token,
                @Body ClsBriderexSubmitDetail detail
        );

        /**
         * pid_header is sent as a query parameter, so a header's pid selects which submitted
         * detail comes back.
         */
        @GET("ServiceBriderex/getInspectionDetailById")
        Call<ClsBriderexSubmitDetail> getInspectionDetailById(
                @Header("Authorization") String access_token,
                @Query("pid_header") String pid_header
        );

        @GET("ServiceBriderex/getHeaderReference")
        Call<ClsHeaderReference> getHeaderReference(
                @Header("Authorization") String access_token
        );
    }
}
