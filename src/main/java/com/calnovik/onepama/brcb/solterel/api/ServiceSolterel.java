/*
 * Declares the Solterel HTTP endpoints as a Retrofit interface and builds a client for them.
 * getClientSolterel puts together a Retrofit instance with a Gson converter and returns an
 * Interface proxy. Callers then enqueue or execute the returned Call objects themselves.
 */
package com.calnovik.onepama.brcb.solterel.api;

import com.calnovik.onepama.brcb.solterel.model.ClsSolterelMenu;
import com.calnovik.onepama.brcb.solterel.model.ClsSolterelUnit;
import com.calnovik.onepama.brcb.solterel.model.ClsInputCctv;
import com.calnovik.onepama.brcb.solterel.model.ClsInputVhms;

import app.net.insecure.ApiUrls;
import app.base.api.client.ClientSetup;
import app.text.ViewUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoint definitions for the Solterel module; every call takes the raw Authorization
 * header value as its first argument, so callers supply any scheme prefix themselves.
 */
public class ServiceSolterel {
    /**
     * Retrofit generates the implementation at runtime; each path resolves against the client's
     * base URL, and Gson converts request bodies and results.
     */
    public interface Interface {
        /**
         * createDailyCctv and createDailyMT post the same ClsInputCctv shape and expect that shape
         * back.
         */
        @POST("ServiceSolterel/createDailyCctv")
        Call<ClsInputCctv> createDailyCctv(
                @Header("Authorization") String token,
                @Body ClsInputCctv info);
        @POST("ServiceSolterel/createDailyMT")
        Call<ClsInputCctv> createDailyMT(
                @Header("Authorization") String token,
                @Body ClsInputCctv info);
        @POST("ServiceSolterel/createDailySmartd")
        Call<ClsInputVhms> createDailySmartd(
                @Header("Authorization") String token,
                @Body ClsInputVhms info);
        @POST("ServiceSolterel/createVhms")
        Call<ClsInputVhms> createVhms(
                @Header("Authorization") String token,
                @Body ClsInputVhms info);

        @GET("ServiceSolterel/getMenu")
        Call<ClsSolterelMenu> getMenu(
                @Header("Authorization") String token);

        @GET("ServiceSolterel/getUnit")
        Call<ClsSolterelUnit> getUnit(
                @Header("Authorization") String token);

        /**
         * Returns one ClsSolterelUnit; jenis is appended as a query parameter, and Retrofit leaves
         * it out of the URL when it is null.
         */
        @GET("ServiceSolterel/getJenisUnitActive")
        Call<ClsSolterelUnit> getJenisUnitActive(
                @Header("Authorization") String token,
                @Query("jenis") String jenis);

        /**
         * Unlike getJenisUnitActive, this targets the ServiceCekit path and expects a JSON array,
         * which is converted to a list.
         */
        @GET("ServiceCekit/getJenisUnitActive2")
        Call<List<ClsSolterelUnit>> getJenisUnitActive2(
                @Header("Authorization") String token,
                @Query("jenis") String jenis);
    }

    /**
     * Builds a new Retrofit client on every call and caches nothing, so a caller that makes many
     * requests can keep the returned Interface.
     */
    public static Interface getClientSolterel(){
        Retrofit.Builder builder = new Retrofit.Builder();
        // The string returned here is passed into the converter-factory step on the next line, so
        // the two calls must stay in this order.
        String inputUrl = ClientSetup.addQueryParam("bu_solterel", ApiUrls.siteUrl, builder, 300);
        GsonConverterFactory retrofitFactory = ClientSetup.createConverterFactory(inputUrl, builder);
        // The resolved object is cast to Interface; a result of any other type fails with a
        // ClassCastException.
        return (Interface) ViewUtils.registerAndResolve(retrofitFactory, "factory == null", builder.converterFactories(), retrofitFactory, builder, Interface.class);
    }
}
