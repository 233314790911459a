/*
 * Builds a Retrofit client for the remote service and declares its endpoints as InterfaceEvnetra
 * methods. A caller gets a proxy from getClientEvnetra, calls a method to obtain a Call, then
 * executes or enqueues it. Every endpoint takes the Authorization header value as an argument
 * instead of the client adding it. Gson converts bodies and responses, so model field names must
 * equal the JSON keys. List and range endpoints post a Map of string parameters, and the save
 * endpoints post lists of local table rows and answer with a ReturnValue.
 */
package com.calnovik.evnetra.api;

import com.calnovik.evnetra.model.ClsEvnetraAktivitas;
import com.calnovik.evnetra.model.ClsEvnetraRecom;
import com.calnovik.evnetra.model.ClsEvnetraSummary;
import com.calnovik.evnetra.model.ClsEvnetraTrans;
import com.calnovik.evnetra.model.ClsEvnetraTransDetail;
import com.calnovik.evnetra.model.ClsOjipdcalistgl;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_trans;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_trans_detail;

import app.util.ApiContainer;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class ServiceEvnetra {

    /**
     * Each call builds a new OkHttp client and Retrofit instance, so callers that keep the
     * returned proxy avoid repeating this work. The argument 300 is passed unchanged to
     * ApiContainer.createHttpClientBuilder.
     */
    public static InterfaceEvnetra getClientEvnetra(){
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://portal.example/evnetra/api/");
        OkHttpClient.Builder httpClient = ApiContainer.createHttpClientBuilder(300);

        builder.client(httpClient.build());
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        // Gson matches JSON keys to field names exactly, which is why the model classes use the
        // uppercase public field names.
        builder.addConverterFactory(converterFactory);

        Retrofit build = builder.build();
        // create returns a proxy implementing the interface, and no request is sent until a
        // returned Call is executed or enqueued.
        return build.create(InterfaceEvnetra.class);

    }

    /**
     * Every path is relative and resolves against the base URL set above, under the
     * serviceojipdca/ prefix.
     */
    public interface InterfaceEvnetra {

        @GET("serviceojipdca/get_data_evnetra_quest")
        Call<List<ClsEvnetraAktivitas>> get_data_evnetra_quest(@Header("Authorization") String authHeaderValue);

        @GET("serviceojipdca/get_data_evnetra_listgl")
        Call<List<ClsOjipdcalistgl>> get_data_evnetra_listgl(@Header("Authorization") String authHeaderValue);

        /**
         * The Map body is serialized as a flat JSON object of string keys and values.
         */
        @POST("serviceojipdca/getListPdcaRange")
        Call<List<ClsEvnetraTrans>> getListPdcaRange(@Header("Authorization") String authHeaderValue,
                                                     @Body Map<String, String> param);

        @POST("serviceojipdca/getListRecomRange")
        Call<List<ClsEvnetraRecom>> getListRecomRange(@Header("Authorization") String authHeaderValue,
                                                      @Body Map<String, String> param);

        @GET("serviceojipdca/getListPdca")
        Call<List<ClsEvnetraTrans>> getListPdca(@Header("Authorization") String authHeaderValue);

        /**
         * The local table objects themselves are serialized as the request body, so any change to
         * their fields changes what the server receives.
         */
        @POST("serviceojipdca/evnetra_save_trans")
        Call<ReturnValue> evnetra_save_trans(@Header("Authorization") String authHeaderValue,
                                             @Body List<tbl_t_evnetra_trans> param);

        @POST("serviceojipdca/evnetra_save_trans_detail")
        Call<ReturnValue> evnetra_save_trans_detail(@Header("Authorization") String authHeaderValue,
                                             @Body List<tbl_t_evnetra_trans_detail> param);

        @POST("serviceojipdca/summary_plan_aktual")
        Call<List<ClsEvnetraSummary>> summary_plan_aktual(@Header("Authorization") String authHeaderValue,
                                                      @Body Map<String, String> param);

        @POST("serviceojipdca/evnetra_list_trans")
        Call<List<ClsEvnetraTrans>> evnetra_list_trans(@Header("Authorization") String authHeaderValue,
                                                       @Body Map<String, String> param);

        @POST("serviceojipdca/evnetra_list_trans_detail")
        Call<List<ClsEvnetraTransDetail>> evnetra_list_trans_detail(@Header("Authorization") String authHeaderValue,
                                                     @Body Map<String, String> param);
    }
}
