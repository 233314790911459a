/*
 * Declares the Retrofit calls for high-risk plans: listing plans with filters and paging, and
 * assigning a person in charge to a plan. getClientHighRisk builds the client through ClientSetup,
 * and callers invoke one of the interface methods and enqueue the returned Call. Every request
 * carries the token in the Authorization header.
 */
package com.calnovik.sap.api;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.sap.models.ClsListHighrisk;

import app.net.insecure.ApiUrls;
import app.base.api.client.ClientSetup;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ServiceHighRisk {
    /**
     * Builds a new Retrofit client on every call, on the "bu_high_risk" address of the app URL with
     * 300 seconds of timeout, so callers should not keep this instance expecting reuse.
     */
    public static InterfaceHighrisk getClientHighRisk() {
        Retrofit.Builder builder = new Retrofit.Builder();
        GsonConverterFactory adapterFactory = ClientSetup.createConverterFactory(ClientSetup.addQueryParam("bu_high_risk", ApiUrls.appUrl, builder, 300), builder);
        return builder.addConverterFactory(adapterFactory).build().create(InterfaceHighrisk.class);
    }

    public interface InterfaceHighrisk {
        /**
         * All filters, the sort field and direction, the free-text search and the page number
         * travel as query parameters; status_plan and page are sent as integers.
         */
        @GET("ServiceHighRisk/GetPlanHR")
        Call<ClsListHighrisk> GetPlanHR(@Header("Authorization") String token, @Query("distrik") String distrik, @Query("periode_dari") String periode_dari,
                                        @Query("periode_sampai") String periode_sampai, @Query("status_plan") int status_plan,
                                        @Query("orderBy") String orderBy, @Query("search") String strText,
                                        @Query("orderDirection") String orderDirection, @Query("page") int page);

        /**
         * Although it changes data, this is a GET with the plan id and the person's number and
         * position as query parameters.
         */
        @GET("ServiceHighRisk/AddAssign")
        Call<ReturnValue> AddAssign(@Header("Authorization") String token, @Query("pid_hr") String pid_hr, @Query("nrp_pic") String nrp_pic, @Query("pos_pic") String pos_pic);
    }
}
