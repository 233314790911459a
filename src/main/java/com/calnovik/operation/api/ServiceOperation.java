/*
 * Declares Retrofit GET endpoints for operation figures at three levels, along with a factory that
 * builds a client for them. getClientOperation hands a fresh builder to ClientSetup.addQueryParam
 * together with "bu_operation", ApiUrls.appUrl and 300. It then takes a Gson converter from
 * ClientSetup for the returned URL and creates the interface. Every call sends the token as the
 * Authorization header.
 */
package com.calnovik.operation.api;

import com.calnovik.operation.model.ClsOperationLevel1;
import com.calnovik.operation.model.ClsOperationLevel2;

import app.base.api.client.ClientSetup;
import app.net.insecure.ApiUrls;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ServiceOperation {

    public interface InterfaceOperation {
        @GET("ServiceOperation/GetOperationLevel1")
        Call<ClsOperationLevel1> GetOperationLevel1(@Header("Authorization") String token);

        /**
         * When kategori or tipe is null, Retrofit leaves that query parameter out of the request.
         */
        @GET("ServiceOperation/GetOperationLevel2")
        Call<ClsOperationLevel2> GetOperationLevel2(
                @Header("Authorization") String token
                ,@Query("kategori") String kategori
                ,@Query("tipe") String tipe
        );

        /**
         * Adds dstrct_code to the level 2 filters, and the response is parsed into the same
         * ClsOperationLevel2 shape.
         */
        @GET("ServiceOperation/GetOperationLevel3")
        Call<ClsOperationLevel2> GetOperationLevel3(
                @Header("Authorization") String token
                ,@Query("kategori") String kategori
                ,@Query("tipe") String tipe
                ,@Query("dstrct_code") String dstrct_code
        );
    }

    /**
     * A new Builder is made on each call, so each caller gets a separately built client.
     */
    public static InterfaceOperation getClientOperation() {
        Retrofit.Builder builder = new Retrofit.Builder();

        String url = ClientSetup.addQueryParam("bu_operation", ApiUrls.appUrl, builder, 300);
        GsonConverterFactory converterFactory = ClientSetup.createConverterFactory(url, builder);
        // The converter must be added before build(), or Retrofit cannot turn the response bodies
        // into the model classes.
        return builder.addConverterFactory(converterFactory).build().create(InterfaceOperation.class);
    }
}
