/*
 * Declares a Retrofit client for the SIM endpoints under the "ServiceSIM/" path. getClientSIM
 * prepares a builder through ClientSetup, registers the returned Gson converter and builds a proxy
 * for InterfaceSIM. Each interface method maps to one HTTP endpoint, sends the caller's token as
 * the Authorization header and returns an unexecuted Call for the caller to run. Form-encoded
 * methods send named fields, while the others send a Gson-serialized body plus optional query
 * parameters.
 */
package com.calnovik.onepama.jiep.sim.api;

import com.calnovik.onepama.jiep.sim.models.ClsLKM;
import com.calnovik.onepama.jiep.sim.models.ClsResponseSIM;
import com.calnovik.onepama.jiep.sim.models.ClsSim;

import java.util.HashMap;
import java.util.List;

import app.net.insecure.ApiUrls;
import app.base.api.client.ClientSetup;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceSim {

    /**
     * Each call builds a fresh Retrofit instance and proxy, since nothing is cached here.
     */
    public static com.calnovik.onepama.jiep.sim.api.ServiceSim.InterfaceSIM getClientSIM() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Base URL for the "bu_sim" service with a 300 timeout; yields the converter factory to register
        GsonConverterFactory converterFactory = ClientSetup.createConverterFactory(ClientSetup.addQueryParam("bu_sim", ApiUrls.appUrl, builder, 300), builder);
        // The converter has to be registered before build(), or Retrofit cannot map JSON responses
        // onto ClsResponseSIM and ClsLKM.ClsRes.
        return builder.addConverterFactory(converterFactory).build().create(com.calnovik.onepama.jiep.sim.api.ServiceSim.InterfaceSIM.class);
    }

    public interface InterfaceSIM {
        @FormUrlEncoded
        @POST("ServiceSIM/GetListGL")
        Call<ClsResponseSIM> GetListGL(@Header("Authorization") String token, @Field("wo") String wo);

        @GET("ServiceSIM/GetMaster")
        Call<ClsResponseSIM> GetMaster(@Header("Authorization") String token);

        @FormUrlEncoded
        @POST("ServiceSIM/GetListMekanik")
        Call<ClsResponseSIM> GetListMekanik(@Header("Authorization") String token, @Field("wo") String wo, @Field("distrik") String distrik);

        @FormUrlEncoded
        @POST("ServiceSIM/GetListWO")
        Call<ClsResponseSIM> GetListWO(@Header("Authorization") String token, @Field("kategori") String kategori, @Field("tab") String tab);

        @FormUrlEncoded
        @POST("ServiceSIM/AssignWO")
        Call<ClsResponseSIM> AssignWO(@Header("Authorization") String token, @Field("wo") String wo, @Field("gl") String gl, @Field("process") int process);

        /**
         * The two boolean fields go into the form body as the text "true" or "false".
         */
        @FormUrlEncoded
        @POST("ServiceSIM/GetMasterLKM")
        Call<ClsLKM.ClsRes> GetMasterLKM(@Header("Authorization") String token, @Field("wo") String wo, @Field("wo_distrik") String wo_distrik, @Field("lwo") String lwo, @Field("isKapten") boolean isKapten, @Field("isInput") boolean isInput);

        @POST("ServiceSIM/ProcessValidasi")
        Call<ClsLKM.ClsRes> ProcessValidasi(@Header("Authorization") String token, @Body HashMap<String, Object> body);

        @FormUrlEncoded
        @POST("ServiceSIM/GetWoJDI")
        Call<ClsLKM.ClsRes> GetWoJDI(@Header("Authorization") String token, @Field("lwo") String lwo, @Field("wo_distrik") String wo_distrik);


        /**
         * The form field is named "value" even though the Java parameter is called wo.
         */
        @FormUrlEncoded
        @POST("ServiceSIM/GetPartNumber")
        Call<ClsLKM.ClsRes> GetPartNumber(@Header("Authorization") String token, @Field("value") String wo);

        @POST("ServiceSIM/ProcessLKM")
        Call<ClsLKM.ClsRes> ProcessLKM(@Header("Authorization") String token, @Body HashMap<String, Object> body);

        /**
         * lwo goes in the URL query string, while the map is sent in the JSON body.
         */
        @POST("ServiceSIM/AddJDI")
        Call<ClsLKM.ClsRes> AddJDI(@Header("Authorization") String token, @Body HashMap<String, Object> body, @Query("lwo") String lwo);

        @POST("ServiceSIM/DeleteJDI")
        Call<ClsLKM.ClsRes> DeleteJDI(@Header("Authorization") String token, @Body HashMap<String, Object> body);

        /**
         * The ClsSim.ClsGL list is serialized as a JSON array, and wo and lwo are sent as query
         * parameters.
         */
        @POST("ServiceSIM/AssignWOMekanik")
        Call<ClsResponseSIM> AssignWOMekanik(@Header("Authorization") String token, @Body List<ClsSim.ClsGL> data,@Query("wo") String param, @Query("lwo") String param2);

        /**
         * Besides the Authorization header, this POST sends no body and no parameters.
         */
        @POST("ServiceSIM/SyncLWO")
        Call<ClsResponseSIM> SyncLWO(@Header("Authorization") String token);

        @FormUrlEncoded
        @POST("ServiceSIM/GetValidasiLWO")
        Call<ClsResponseSIM> GetValidasiLWO(@Header("Authorization") String token, @Field("keyword") String keyword);

    }

}
