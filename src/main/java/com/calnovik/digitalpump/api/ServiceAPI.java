/*
 * Declares the Retrofit contract for the ServiceDigitalPump HTTP endpoints and a factory that
 * turns it into a working client. getClient assembles a Retrofit instance from ApiUrls.siteUrl, an
 * OkHttp client from ApiContainer and a Gson converter, then generates an InterfaceAPI
 * implementation. Each interface method maps to one relative path, and callers pass the
 * Authorization value themselves on every call. A method returns a Call, and no request is sent
 * until that Call is executed or enqueued. Gson decodes replies into the model classes' Return
 * wrappers or into ReturnValue.
 */
package com.calnovik.digitalpump.api;

import com.calnovik.digitalpump.model.ClsDelay;
import com.calnovik.digitalpump.model.ClsDistrict;
import com.calnovik.digitalpump.model.ClsGalritoShift;
import com.calnovik.digitalpump.model.ClsFlowMeter;
import com.calnovik.digitalpump.model.ClsMappingUserAkses;
import com.calnovik.digitalpump.model.ClsP2HPompa;
import com.calnovik.digitalpump.model.ClsP2HPompaAchDaily;
import com.calnovik.digitalpump.model.ClsP2HPompaAchMonthly;
import com.calnovik.digitalpump.model.ClsP2HPompaAchShiftly;
import com.calnovik.digitalpump.model.ClsP2HPompaShiftly;
import com.calnovik.digitalpump.model.ClsPompa;
import com.calnovik.digitalpump.model.ClsRootcause;
import com.calnovik.digitalpump.model.ClsTimesheetPompa;
import com.calnovik.digitalpump.model.ClsTimesheetPompaDetail;
import com.calnovik.digitalpump.model.ClsWaterLevel;
import com.calnovik.onepama.model.ReturnValue;

import app.util.ApiContainer;
import app.net.insecure.ApiUrls;


import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ServiceAPI {
    /**
     * Builds a new Retrofit instance and a new OkHttp client on every call and caches neither, so
     * code that wants one shared client must keep the returned proxy.
     */
    public static InterfaceAPI getClient(){
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in '/', so ApiUrls.siteUrl must end
        // with one; the relative ServiceDigitalPump/ paths below are appended to it.
        builder.baseUrl(ApiUrls.siteUrl);
        // The HTTP client is built from the returned builder here, so any settings on it must be
        // applied before this line.
        OkHttpClient.Builder okHttpClient = ApiContainer.createHttpClientBuilder(300);
        builder.client(okHttpClient.build());
        // Gson matches JSON keys to model field names directly, which is why the models keep
        // snake_case fields; without a converter the Call<Model> return types could not be
        // produced.
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        // create returns a dynamic proxy that reads each method's annotations on its first
        // invocation, so a bad annotation fails then rather than here.
        return builder.build().create(InterfaceAPI.class);
    }

    /**
     * Every method takes the raw Authorization header value first, and a null token drops that
     * header. Query keys come from the annotations, not from Java parameter order. A null String
     * query value is left out of the URL, while an int shift is always sent.
     */
    public interface InterfaceAPI{
        @GET("ServiceDigitalPump/GetDelayPompa")
        Call<ClsDelay.Return> GetDelayPompa(@Header("Authorization") String token);

        @GET("ServiceDigitalPump/GetDelayRootcause")
        Call<ClsRootcause.Return> GetDelayRootcause(@Header("Authorization") String token, @Query("kode") String kode);

        @GET("ServiceDigitalPump/GetDistrict")
        Call<ClsDistrict.Return> GetDistrict(@Header("Authorization") String token);

        /**
         * shift goes out as an int here, while ClsFlowMeter stores shift as a String, so a shift
         * read from a record must be parsed before it is passed back in.
         */
        @GET("ServiceDigitalPump/GetFlowMeter")
        Call<ClsFlowMeter.ClsFlowMeterReturn> GetFlowMeter(@Header("Authorization") String token, @Query("district") String district, @Query("tanggal") String tanggal, @Query("shift") int shift);

        @GET("ServiceDigitalPump/GetMappingUserAkses")
        Call<ClsMappingUserAkses.Return> GetMappingUserAkses(@Header("Authorization") String token);

        @GET("ServiceDigitalPump/GetMappingUserAksesByMenu")
        Call<ClsMappingUserAkses.Return> GetMappingUserAksesByMenu(@Header("Authorization") String token, @Query("district") String district);

        @GET("ServiceDigitalPump/GetP2HPompaAchDaily")
        Call<ClsP2HPompaAchDaily.Return> GetP2HPompaAchDaily(@Header("Authorization") String token, @Query("district") String district, @Query("tanggal") String tanggal);

        @GET("ServiceDigitalPump/GetP2HPompaAchMonthly")
        Call<ClsP2HPompaAchMonthly.Return> GetP2HPompaAchMonthly(@Header("Authorization") String token, @Query("district") String district, @Query("periode") String periode);

        @GET("ServiceDigitalPump/GetP2HPompaAchShiftly")
        Call<ClsP2HPompaAchShiftly.Return> GetP2HPompaAchShiftly(@Header("Authorization") String token, @Query("district") String district, @Query("tanggal") String tanggal, @Query("shift") int shift);

        /**
         * Reuses GetP2HPompaAchDaily's response type but takes tanggal before district; only Java
         * callers see the order, since the annotations name the keys.
         */
        @GET("ServiceDigitalPump/GetP2HPompaDaily")
        Call<ClsP2HPompaAchDaily.Return> GetP2HPompaDaily(@Header("Authorization") String token, @Query("tanggal") String tanggal, @Query("district") String district);

        /**
         * Same reversed Java order as GetP2HPompaDaily, with periode first, reusing the monthly
         * achievement response type.
         */
        @GET("ServiceDigitalPump/GetP2HPompaMonthly")
        Call<ClsP2HPompaAchMonthly.Return> GetP2HPompaMonthly(@Header("Authorization") String token,@Query("periode") String periode, @Query("district") String district);

        @GET("ServiceDigitalPump/GetP2HPompaShiftly")
        Call<ClsP2HPompaShiftly.Return> GetP2HPompaShiftly(@Header("Authorization") String token,@Query("tanggal") String tanggal, @Query("shift") int shift, @Query("district") String district);

        /**
         * The query key is "shiftGalrito". GetTimesheetPompaShiftlyGalrito uses "shift_galrito", so each
         * key must match its own endpoint.
         */
        @GET("ServiceDigitalPump/GetP2HPompaShiftlyEwacs")
        Call<ClsP2HPompaShiftly.Return> GetP2HPompaShiftlyGalrito(@Header("Authorization") String token,@Query("tanggal") String tanggal, @Query("shift") int shift, @Query("shiftGalrito") String shiftGalrito, @Query("district") String district);

        @GET("ServiceDigitalPump/GetPompa")
        Call<ClsPompa.ClsPompaReturn> GetPompa(@Header("Authorization") String token, @Query("district") String district);

        /**
         * Sends only the token; each ClsGalritoShift in the reply carries its own distrik, so the
         * caller picks the district from the list.
         */
        @GET("ServiceDigitalPump/GetShiftByDistrict")
        Call<ClsGalritoShift.Return> GetShiftByDistrict(@Header("Authorization") String token);

        /**
         * Unlike the other shift queries, shift is a String here; a null shift or shiftGalrito
         * leaves that key out of the URL.
         */
        @GET("ServiceDigitalPump/GetTimesheetPompaDetailNew")
        Call<ClsTimesheetPompaDetail.Return> GetTimesheetPompaDetail(@Header("Authorization") String token,
                                                                  @Query("cn_unit") String cn_unit,
                                                                  @Query("tanggal") String tanggal,
                                                                  @Query("shift") String shift,
                                                                  @Query("shiftGalrito") String shiftGalrito);

        @GET("ServiceDigitalPump/GetTimesheetPompaNeedValidate")
        Call<ClsTimesheetPompa.Return> GetTimesheetPompaNeedValidate(@Header("Authorization") String token, @Query("district") String district);

        @GET("ServiceDigitalPump/GetTimesheetPompaShiftly")
        Call<ClsTimesheetPompa.Return> GetTimesheetPompaShiftly(@Header("Authorization") String token,@Query("tanggal") String tanggal, @Query("shift") int shift, @Query("district") String district);

        /**
         * The GALRITO shift is passed before the numeric shift, unlike GetP2HPompaShiftlyGalrito.
         */
        @GET("ServiceDigitalPump/GetTimesheetPompaShiftlyGalrito")
        Call<ClsTimesheetPompa.Return> GetTimesheetPompaShiftlyGalrito(@Header("Authorization") String token,
                                                                  @Query("tanggal") String tanggal,
                                                                  @Query("shift_galrito") String shift_galrito,
                                                                  @Query("shift") int shift,
                                                                  @Query("district") String district);

        @GET("ServiceDigitalPump/GetWaterLevel")
        Call<ClsWaterLevel.ClsWaterLevelReturn> GetWaterLevel(@Header("Authorization") String token, @Query("district") String district);

        /**
         * Decodes into ClsP2HPompaReturn instead of the generic ReturnValue used by the other
         * create and update calls.
         */
        @POST("ServiceDigitalPump/CreateP2hPompa")
        Call<ClsP2HPompa.ClsP2HPompaReturn> CreateP2HPompa(@Header("Authorization") String token, @retrofit2.http.Body ClsP2HPompa model);

        @POST("ServiceDigitalPump/CreateTimesheetPompa")
        Call<ReturnValue> CreateTimesheetPompa(@Header("Authorization") String token, @retrofit2.http.Body ClsTimesheetPompa model);

        @POST("ServiceDigitalPump/CreateTimesheetPompaDetail")
        Call<ReturnValue> CreateTimesheetPompaDetail(@Header("Authorization") String token, @retrofit2.http.Body ClsTimesheetPompaDetail model);

        /**
         * pid travels in the query string, and Retrofit sends this POST with an empty body because
         * no body parameter is declared.
         */
        @POST("ServiceDigitalPump/DeleteTimesheetPompa")
        Call<ReturnValue> DeleteTimesheetPompa(@Header("Authorization") String token, @Query("pid") String pid);

        @GET("ServiceDigitalPump/DeleteTimesheetPompaDetail")
        Call<ReturnValue> DeleteTimesheetPompaDetail(@Header("Authorization") String token, @Query("pid") String pid);

        @POST("ServiceDigitalPump/InsertFlowMeter")
        Call<ReturnValue> InsertFlowMeter(@Header("Authorization") String token, @retrofit2.http.Body ClsFlowMeter model);

        /**
         * SendGLTimesheetPompa, UpdateTimesheetPompa and ValidateTimesheetPompa all post a whole
         * ClsTimesheetPompa and differ only by path.
         */
        @POST("ServiceDigitalPump/SendGLTimesheetPompa")
        Call<ReturnValue> SendGLTimesheetPompa(@Header("Authorization") String token, @retrofit2.http.Body ClsTimesheetPompa model);

        @POST("ServiceDigitalPump/UpdateTimesheetPompa")
        Call<ReturnValue> UpdateTimesheetPompa(@Header("Authorization") String token, @retrofit2.http.Body ClsTimesheetPompa model);

        @POST("ServiceDigitalPump/UpdateTimesheetPompaDetail")
        Call<ReturnValue> UpdateTimesheetPompaDetail(@Header("Authorization") String token, @retrofit2.http.Body ClsTimesheetPompaDetail model);

        @POST("ServiceDigitalPump/UpdateWaterLevel")
        Call<ReturnValue> UpdateWaterLevel(@Header("Authorization") String token, @retrofit2.http.Body ClsWaterLevel model);

        @POST("ServiceDigitalPump/ValidateTimesheetPompa")
        Call<ReturnValue> ValidateTimesheetPompa(@Header("Authorization") String token, @retrofit2.http.Body ClsTimesheetPompa model);

        /**
         * The Java name differs from the endpoint path; the reply is decoded as
         * ClsTimesheetPompaDetail.Return rather than the ReturnValue used by the other detail
         * writes.
         */
        @POST("ServiceDigitalPump/ResetInputTimesheetPompaByShiftGalrito")
        Call<ClsTimesheetPompaDetail.Return> setReset(@Header("Authorization") String token, @retrofit2.http.Body ClsTimesheetPompaDetail model);

    }
}
