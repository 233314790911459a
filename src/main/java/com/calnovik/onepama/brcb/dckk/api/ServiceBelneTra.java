/*
 * Builds Retrofit clients for one set of checklist, approval and validation endpoints and declares
 * those endpoints as InterfaceBrcb methods. getRetrofit sets up its client through ViewUtils
 * helpers, and getRetrofitFile sets one up directly against the file server URL. Both hand back a
 * proxy whose methods return unexecuted Call objects, so nothing goes over the network until the
 * caller runs execute or enqueue. Every endpoint except uploadP2H takes the Authorization header
 * value as a plain string from the caller, and the responses are parsed by Gson into the model
 * classes.
 */
package com.calnovik.onepama.brcb.dckk.api;

import com.calnovik.onepama.brcb.dckk.model.ClsApproveDeklarasi;
import com.calnovik.onepama.brcb.dckk.model.ClsGetPertanyaan;
import com.calnovik.onepama.brcb.dckk.model.ClsJenisUnit;
import com.calnovik.onepama.brcb.dckk.model.GetDataDetail;
import com.calnovik.onepama.brcb.dckk.model.GetResponData;
import com.calnovik.onepama.brcb.dckk.model.GetValidasi;
import com.calnovik.onepama.model.ReturnValue;

import app.callbacks.ServerConfig;
import app.text.ViewUtils;
import app.util.ApiContainer;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class ServiceBelneTra {

    /**
     * Builds the client for the survey endpoints; the base URL and client setup go through
     * ViewUtils with the "bu_belnetra" key (prepareClient: the home's entry of that key, else
     * siteUrl + "bu_belnetra/"; attachClient: the client and the Gson converter).
     */
    public static InterfaceBrcb getRetrofit() {
        // The same 300 value is given to the client setup in both factories, so the two clients
        // share one timeout setting.
        int timeout = 300;
        Retrofit.Builder builder = new Retrofit.Builder();
        // prepareClient must run first because attachClient consumes its result; the converter
        // factory that comes back is then passed to createService.
        GsonConverterFactory converterFactory = ViewUtils.attachClient(ViewUtils.prepareClient("bu_belnetra", ServerConfig.ApiUrls.siteUrl, builder, timeout), builder);
        // The result is cast to InterfaceBrcb, and InterfaceBrcb.class is passed as the last
        // argument.
        return (InterfaceBrcb) ViewUtils.createService(converterFactory, "factory == null", builder.converterFactories(), converterFactory, builder, InterfaceBrcb.class);
    }

    /**
     * Builds a second client against the file server URL; use this one for uploadP2H, whose path
     * sits under UploadFile rather than ServiceBelneTra.
     */
    public static InterfaceBrcb getRetrofitFile() {
        int timeout = 300;
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in "/", so fileUrl must end with one
        // for the relative paths below to resolve.
        builder.baseUrl(ServerConfig.ApiUrls.fileUrl);
        OkHttpClient.Builder httpClientBuilder = ApiContainer.createHttpClientBuilder(timeout);
        builder.client(httpClientBuilder.build());
        // The Gson converter lets the ReturnValue and model responses be parsed from JSON; without
        // it Retrofit can only return raw bodies.
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        // Each call creates a new builder, client and proxy, and nothing is cached between calls.
        return retrofit.create(InterfaceBrcb.class);
    }

    /**
     * Paths are relative, so both the ServiceBelneTra/ and ServiceOprSurvei/ prefixes resolve
     * against whichever base URL built the proxy.
     */
    public interface InterfaceBrcb {
        /**
         * The map is serialized by Gson as a JSON object. The fixed Content-Type header replaces
         * the media type the converter would otherwise set.
         */
        @POST("ServiceBelneTra/syncItem")
        @Headers({"Content-Type: application/json"})
        Call<GetResponData> syncItem(@Header("Authorization") String Authorization, @Body Map<String, Object> param);

        /**
         * Same request shape as syncItem, but under the ServiceOprSurvei prefix; syncItem3 and
         * syncItem4 follow the same pattern.
         */
        @POST("ServiceOprSurvei/syncItem2")
        @Headers({"Content-Type: application/json"})
        Call<GetResponData> syncItem2(@Header("Authorization") String Authorization, @Body Map<String, Object> param);

        @POST("ServiceOprSurvei/syncItem3")
        @Headers({"Content-Type: application/json"})
        Call<GetResponData> syncItem3(@Header("Authorization") String Authorization, @Body Map<String, Object> param);

        @POST("ServiceOprSurvei/syncItem4")
        @Headers({"Content-Type: application/json"})
        Call<GetResponData> syncItem4(@Header("Authorization") String Authorization, @Body Map<String, Object> param);

        /**
         * The list is sent as a JSON array of approval records, and an empty list sends [].
         */
        @POST("ServiceBelneTra/ApprovePengajuan")
        Call<GetResponData> ApprovePengajuan(@Header("Authorization") String Authorization,
                                             @Body List<ClsApproveDeklarasi> listParams);

        @POST("ServiceBelneTra/validasiData")
        Call<GetResponData> validasiData(@Header("Authorization") String Authorization,
                                         @Body List<GetValidasi> listParams);

        /**
         * The response fills a GetDataDetail, so the server's JSON keys must match its lokasi and
         * unitdetail fields.
         */
        @GET("ServiceBelneTra/getDataDetail")
        Call<GetDataDetail> getDataDetail(@Header("Authorization") String Authorization);

        @GET("ServiceOprSurvei/getValidasi2")
        Call<GetResponData> getValidasi2(@Header("Authorization") String Authorization);

        @GET("ServiceBelneTra/getValidasi")
        Call<GetValidasi> getValidasi(@Header("Authorization") String Authorization);

        @GET("ServiceOprSurvei/getDataP2h")
        Call<GetResponData> getDataP2h(@Header("Authorization") String Authorization);

        @GET("ServiceOprSurvei/getAksesApprove1")
        Call<GetResponData> getAksesApprove1(@Header("Authorization") String Authorization);

        /**
         * Expects a bare JSON array rather than a wrapping object.
         */
        @GET("ServiceBelneTra/getUnit")
        Call<List<ClsJenisUnit>> getUnit(@Header("Authorization") String Authorization);

        @GET("ServiceBelneTra/getPertanyaan")
        Call<List<ClsGetPertanyaan>> getPertanyaan(@Header("Authorization") String Authorization);

        @GET("ServiceBelneTra/getListDeklarasi")
        Call<GetResponData> getListDeklarasi(@Header("Authorization") String Authorization);

        @GET("ServiceOprSurvei/getHistoryP2h")
        Call<GetResponData> getHistoryP2H(@Header("Authorization") String Authorization);

        /**
         * Sends no Authorization header and carries the token as a form part named "token".
         * Because the file list has no part name, each MultipartBody.Part must carry its own name.
         */
        @Multipart
        @POST("UploadFile/UploadQuanenia")
        Call<ReturnValue> uploadP2H(
                @Part("token") RequestBody token,
                @Part List<MultipartBody.Part> SelectedFIle);

        @FormUrlEncoded
        @POST("ServiceBelneTra/UpdateHM")
        Call<ReturnValue> UpdateHM(@Header("Authorization") String Authorization, @FieldMap HashMap<String, String> params);
    }
}
