/*
 * Declares the Retrofit HTTP interface for the ServiceRGD endpoints and a factory method that
 * builds a client for it. getClientCaroline assembles a Retrofit builder with a Gson converter
 * factory through helper calls and returns an implementation of InterfaceCaroline. Each interface
 * method returns an unexecuted Call, so the caller must execute or enqueue it. Every endpoint
 * sends the caller's token in the Authorization header. GET methods return lists of model objects,
 * and POST methods send one model object as the request body and read one back.
 */
package com.calnovik.onepama.indo.caroline.api;

import com.calnovik.onepama.indo.caroline.model.ClsEmployee;
import com.calnovik.onepama.indo.caroline.model.ClsListKantin;
import com.calnovik.onepama.indo.caroline.model.ClsListMakan;
import com.calnovik.onepama.indo.caroline.model.ClsPengantaran;

import java.util.List;

import app.text.ViewUtils;
import app.callbacks.ServerConfig;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ServiceCaroline {
        /**
         * Each call starts from a new Retrofit.Builder, so every caller gets a separately built
         * client.
         */
        public static ServiceCaroline.InterfaceCaroline getClientCaroline() {
            // Retrofit client for the RGD service endpoints
            Retrofit.Builder builder = new Retrofit.Builder();
            retrofit2.converter.gson.GsonConverterFactory converterFactory = app.base.api.client.ClientSetup.createConverterFactory(app.base.api.client.ClientSetup.addQueryParam("bu_rgd", ServerConfig.siteUrl, builder, 300), builder);
            // The cast holds only if the helper returns an implementation of the interface class
            // passed as its last argument; otherwise it throws ClassCastException.
            return (InterfaceCaroline) ViewUtils.registerAndResolve(converterFactory, "factory == null", builder.converterFactories(), converterFactory, builder, InterfaceCaroline.class);
        }

        public interface InterfaceCaroline {

            @GET("ServiceRGD/GetListMakan")
            Call<List<ClsListMakan>> GetListMakan(@Header("Authorization") String token, @Query("kode") String paramKode);

            @GET("ServiceRGD/GetListMakanNrp")
            Call<List<ClsListMakan>> GetListMakanNrp(@Header("Authorization") String token);

            @GET("ServiceRGD/GetPengantaran")
            Call<List<ClsPengantaran>> GetPengantaran(@Header("Authorization") String token);

            @GET("ServiceRGD/GetEmployee")
            Call<List<ClsEmployee>> GetEmployee(@Header("Authorization") String token);

            /**
             * GetSyvoro returns the same ClsEmployee shape as GetEmployee, so both share one model
             * class.
             */
            @GET("ServiceRGD/GetSyvoro")
            Call<List<ClsEmployee>> GetSyvoro(@Header("Authorization") String token);

            @GET("ServiceRGD/GetSupplier")
            Call<List<ClsListKantin>> GetSupplier(@Header("Authorization") String token);
            @GET("ServiceRGD/GetListKantin")
            Call<List<ClsListKantin>> GetListKantin(@Header("Authorization") String token);
            /**
             * The ClsPengantaran body is serialized by the converter factory set on the client,
             * and the reply is parsed back into one ClsPengantaran.
             */
            @POST("ServiceRGD/CreatePengantaran")
            Call<ClsPengantaran> CreatePengantaran(@Header("Authorization") String token,@Body ClsPengantaran insDaily);
            @POST("ServiceRGD/CreateMakan")
            Call<ClsListMakan> CreateMakan(@Header("Authorization") String token, @Body ClsListMakan insDaily);


        }

    }
