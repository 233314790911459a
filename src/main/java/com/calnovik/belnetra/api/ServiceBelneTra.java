/*
 * Builds a Retrofit client for the ServiceBelneTra endpoints and declares each endpoint as a
 * method of InterfaceBrcb. A caller gets an InterfaceBrcb from getRetrofit, calls one of its
 * methods to get a Call, and then runs that Call with execute or enqueue. The GET methods return
 * lookup and survey rows, which Gson decodes into the model classes by matching JSON keys to field
 * names. The form-encoded POST methods send a string map and decode a ReturnValue. Every method
 * takes its Authorization header value from the caller, and nothing is cached, so each getRetrofit
 * call builds a fresh Retrofit and HTTP client.
 */
package com.calnovik.belnetra.api;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.belnetra.model.ClsCncFeedback;
import com.calnovik.belnetra.model.ClsCncMontly;
import com.calnovik.belnetra.model.ClsGetDataEmploye;
import com.calnovik.belnetra.model.ClsGetDataGL;
import com.calnovik.belnetra.model.ClsGetDataInstruktur;
import com.calnovik.belnetra.model.ClsGetDataOperator;
import com.calnovik.belnetra.model.ClsGetDataSH;
import com.calnovik.belnetra.model.ClsGetDataScPeriod;
import com.calnovik.belnetra.model.ClsGetDataUmum;
import com.calnovik.belnetra.model.ClsGetFilterAkses;
import com.calnovik.belnetra.model.ClsListQuestionCnm;
import com.calnovik.belnetra.model.ClsOprScNew;
import com.calnovik.belnetra.model.ClsPeriodFCnm;
import com.calnovik.belnetra.model.ClsPeriodeSc;

import app.callbacks.ServerConfig;
import android.util.Log;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.HashMap;
import java.util.List;

/**
 * Entry point for the survey endpoints. Each method of InterfaceBrcb maps to one server path under
 * ServiceBelneTra.
 */
public class ServiceBelneTra {
    /**
     * Builds a new Retrofit instance and HTTP client on every call. Callers that keep the returned
     * InterfaceBrcb reuse one client, while repeated calls create more.
     */
    public static InterfaceBrcb getRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Logs the base URL under the tag bu_belnetra each time a client is built.
        Log.d("bu_belnetra", ServerConfig.ApiUrls.siteUrl);
        // Retrofit requires this URL to be non-null, to parse as an HTTP or HTTPS URL and to end
        // in a slash, or baseUrl throws. The relative paths below are resolved against it, so a
        // base ending in .../api/ turns getPeriod into .../api/ServiceBelneTra/getPeriod.
        builder.baseUrl(ServerConfig.ApiUrls.siteUrl);
        builder.client(ApiContainer.createHttpClientBuilder(300).build());
        // Without a converter Retrofit cannot turn response bodies into the model types. This
        // default Gson fills fields by exact, case-sensitive key names and ignores keys that have
        // no matching field.
        builder.addConverterFactory(GsonConverterFactory.create());
        // The annotations of a method are checked when that method is first invoked, not here.
        // Invoking a method only builds a Call, and each Call can run once, so use clone to send
        // the same request again.
        return builder.build().create(InterfaceBrcb.class);
    }

    public interface InterfaceBrcb {
        @GET("ServiceBelneTra/GetFilterAkses")
        Call<ClsGetFilterAkses> GetFilterAkses(@Header("Authorization") String authHeader);

        /**
         * If user is null, Retrofit leaves it out of the query string instead of sending an empty
         * value.
         */
        @GET("ServiceBelneTra/getDataAllBelneTra")
        Call<ClsGetDataUmum> getDataAllBelneTra(@Header("Authorization") String authHeader, @Query("user") String user);

        @GET("ServiceBelneTra/getDataGL")
        Call<List<ClsGetDataGL>> getDataGL(@Header("Authorization") String authHeader, @Query("user") String user);

        /**
         * This call, getDataOperator and getDataSH expect a single object. getDataGL and
         * getEmpBelneTra expect a list.
         */
        @GET("ServiceBelneTra/getDataInstrukturOnsite")
        Call<ClsGetDataInstruktur> getDataInstrukturOnsite(@Header("Authorization") String authHeader, @Query("user") String user);

        @GET("ServiceBelneTra/getDataOperator")
        Call<ClsGetDataOperator> getDataOperator(@Header("Authorization") String authHeader, @Query("user") String user);

        @GET("ServiceBelneTra/getDataSH")
        Call<ClsGetDataSH> getDataSH(@Header("Authorization") String authHeader, @Query("user") String user);

        @GET("ServiceBelneTra/getEmpBelneTra")
        Call<List<ClsGetDataEmploye>> getEmpBelneTra(@Header("Authorization") String authHeader, @Query("user") String user);

        /**
         * The map must be non-null and hold no null keys or values, because Retrofit rejects nulls
         * in a FieldMap. Each entry becomes one form field.
         */
        @FormUrlEncoded
        @POST("ServiceBelneTra/insertDataBelneTraCnm")
        Call<ReturnValue> insertDataBelneTraCnm(@Header("Authorization") String authHeader, @FieldMap HashMap<String, String> fields);

        @FormUrlEncoded
        @POST("ServiceBelneTra/insertDataBelneTraImm")
        Call<ReturnValue> insertDataBelneTraImm(@Header("Authorization") String authHeader, @FieldMap HashMap<String, String> fields);

        @FormUrlEncoded
        @POST("ServiceBelneTra/insertDataBelneTraMsm")
        Call<ReturnValue> insertDataBelneTraMsm(@Header("Authorization") String authHeader, @FieldMap HashMap<String, String> fields);

        @FormUrlEncoded
        @POST("ServiceBelneTra/insertDataBelneTraSafetyCulture")
        Call<ReturnValue> insertDataBelneTraSafetyCulture(@Header("Authorization") String authHeader, @FieldMap HashMap<String, String> fields);

        @GET("ServiceBelneTra/getPeriod")
        Call<List<ClsPeriodFCnm>> getPeriod(@Header("Authorization") String authHeader);

        @GET("ServiceBelneTra/getQuestionFeedbackCnm")
        Call<List<ClsListQuestionCnm>> getQuestionFeedbackCnm(@Header("Authorization") String authHeader);

        @FormUrlEncoded
        @POST("ServiceBelneTra/UpdateIsianFeedbackCnm")
        Call<ReturnValue> UpdateIsianFeedbackCnm(@Header("Authorization") String authHeader, @FieldMap HashMap<String, String> fields);

        @FormUrlEncoded
        @POST("ServiceBelneTra/UpdateIsianSc")
        Call<ReturnValue> UpdateIsianSc(@Header("Authorization") String authHeader, @FieldMap HashMap<String, String> fields);

        @GET("ServiceBelneTra/getFeedbackCnm")
        Call<ClsCncFeedback> getFeedbackCnm(@Header("Authorization") String authHeader);

        @GET("ServiceBelneTra/getDataSc")
        Call<ClsOprScNew> getDataSc(@Header("Authorization") String authHeader);

        @GET("ServiceBelneTra/getPeriodSc")
        Call<List<ClsPeriodeSc>> getPeriodSc(@Header("Authorization") String authHeader);

        @GET("ServiceBelneTra/getParamSc")
        Call<List<ClsListQuestionCnm>> getParamSc(@Header("Authorization") String authHeader);

        @GET("ServiceBelneTra/getDataScByPid")
        Call<List<ClsGetDataScPeriod>> getDataScByPid(@Header("Authorization") String authHeader, @Query("pid") String pid);

        @GET("ServiceBelneTra/getDataDaily")
        Call<List<ClsCncMontly>> getDataDaily(@Header("Authorization") String authHeader);

        @GET("ServiceBelneTra/getDataMonthly")
        Call<List<ClsCncMontly>> getDataMonthly(@Header("Authorization") String authHeader);

        @GET("ServiceBelneTra/getDataByPid")
        Call<List<ClsCncMontly>> getDataByPid(@Header("Authorization") String authHeader, @Query("pid") String pid);
    }
}
