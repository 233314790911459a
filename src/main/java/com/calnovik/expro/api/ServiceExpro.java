/*
 * Builds a Retrofit client for the expro service and declares the GET endpoints it can call.
 * getClientExpro passes one fresh builder first to ClientSetup.addQueryParam, which returns the
 * base address, and then to createConverterFactory, which takes that address and returns the Gson
 * converter used to build the proxy. Every endpoint sends the caller's token in the Authorization
 * header and returns an unstarted Call, which the caller must execute or enqueue. The filter
 * endpoints return one ClsVhmsFilter; the data endpoints return lists of the model rows.
 */
package com.calnovik.expro.api;

import com.calnovik.expro.model.ClsVhmsFilter;
import com.calnovik.expro.model.ClsVhmsDraratix;
import com.calnovik.expro.model.ClsVhmsDraratixSum;
import com.calnovik.expro.model.ClsVhmsUser;

import app.base.api.client.ClientSetup;
import app.callbacks.ServerConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ServiceExpro {
    /**
     * Makes a new Builder on every call, so each call returns a separate client with its own
     * Retrofit instance.
     */
    public static InterfaceExpro getClientExpro() {
        // Retrofit client for the bu_expro endpoint
        Retrofit.Builder builder = new Retrofit.Builder();
        // The address must come back from addQueryParam before the converter factory is made,
        // because createConverterFactory takes it as input.
        String url = ClientSetup.addQueryParam("bu_expro", ServerConfig.ApiUrls.siteUrl, builder, 300);
        GsonConverterFactory converterFactory = ClientSetup.createConverterFactory(url, builder);
        // The converter has to be added before build(), or the JSON bodies could not be turned
        // into the model classes.
        return builder.addConverterFactory(converterFactory).build().create(InterfaceExpro.class);
    }

    public interface InterfaceExpro {
        @GET("ServiceCAS/GetVhmsCluster")
        Call<ClsVhmsFilter> GetVhmsCluster(@Header("Authorization") String token);

        @GET("ServiceCAS/GetVhmsPeriode")
        Call<ClsVhmsFilter> GetVhmsPeriode(@Header("Authorization") String token);

        @GET("ServiceCAS/GetVhmsClusterTgl")
        Call<ClsVhmsFilter> GetVhmsClusterTgl(@Header("Authorization") String token, @Query("tanggal") String tanggal);

        @GET("ServiceCAS/GetVhmsLoader")
        Call<ClsVhmsFilter> GetVhmsLoader(@Header("Authorization") String token, @Query("chname") String chname);

        @GET("ServiceCAS/GetVhmsLoaderTgl")
        Call<ClsVhmsFilter> GetVhmsLoaderTgl(@Header("Authorization") String token, @Query("chname") String chname, @Query("tanggal") String tanggal);

        /**
         * The summary, monthly cluster and monthly loader calls all deserialize into
         * ClsVhmsDraratixSum lists.
         */
        @GET("ServiceCAS/GetDraratixSummary")
        Call<List<ClsVhmsDraratixSum>> GetDraratixSummary(@Header("Authorization") String token, @Query("tanggal") String tanggal, @Query("cluster") String cluster);

        @GET("ServiceCAS/GetPayloadClusterMonthly")
        Call<List<ClsVhmsDraratixSum>> GetPayloadClusterMonthly(@Header("Authorization") String token, @Query("cluster") String cluster, @Query("periode") String periode);

        @GET("ServiceCAS/GetPayloadLoaderMonthly")
        Call<List<ClsVhmsDraratixSum>> GetPayloadLoaderMonthly(@Header("Authorization") String token, @Query("loader") String loader, @Query("periode") String periode);

        /**
         * Unlike the summary calls above, this one returns raw ClsVhmsDraratix rows for one loader
         * and date.
         */
        @GET("ServiceCAS/getDataDraratix")
        Call<List<ClsVhmsDraratix>> getDataDraratix(@Header("Authorization") String token, @Query("tanggal") String tanggal, @Query("loader") String loader);

        @GET("ServiceCAS/GetPengguna")
        Call<List<ClsVhmsUser>> GetPengguna(@Header("Authorization") String token, @Query("tanggal") String tanggal);

    }

}
