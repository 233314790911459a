/*
 * Builds Retrofit clients for a set of CALVOTO sync, reference-data, file upload and file delete
 * endpoints declared in InterfaceAbkl. Both factory methods assemble a client the same way, with
 * an OkHttp builder from ApiContainer.createHttpClientBuilder(300) and a Gson converter. They
 * differ only in the base URL, siteUrl or fileUrl. Nothing is cached between calls, so each
 * factory call builds a new Retrofit and OkHttp client. Most endpoints take the key as an
 * Authorization header, while the upload sends it as a multipart part named token.
 */
package com.calnovik.onepama.abkl.calvoto.api;

import com.calnovik.onepama.abkl.calvoto.model.CalvotoReturnValue;
import com.calnovik.onepama.abkl.calvoto.model.ClsSyncDevice;

import app.util.ApiContainer;
import app.net.insecure.ApiUrls;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import java.util.List;

public class ServiceAbkl {

    /**
     * Retrofit interface for the CALVOTO endpoints; paths are relative to whichever base URL the
     * client below was built with.
     */
    public interface InterfaceAbkl {

        /**
         * The sync endpoints post a ClsSyncDevice as the JSON body and expect a ClsSyncDevice
         * back, so the same model serves as both request and response.
         */
        @POST("ServiceCALVOTO/SyncCalvotoCalvoto")
        Call<ClsSyncDevice> SyncCalvotoCalvoto(
                @Header("Authorization") String key,
                @Body ClsSyncDevice body
        );

        @POST("ServiceCALVOTO/SyncCalvotoAssetNotActiveCalvoto")
        Call<ClsSyncDevice> SyncCalvotoAssetNotActiveCalvoto(
                @Header("Authorization") String key,
                @Body ClsSyncDevice body
        );

        @POST("ServiceCALVOTO/SyncCalvotoAsset")
        Call<ClsSyncDevice> SyncCalvotoAsset(
                @Header("Authorization") String key,
                @Body ClsSyncDevice body
        );

        @POST("ServiceCALVOTO/SyncCalvotoAssetPIC")
        Call<ClsSyncDevice> SyncCalvotoAssetPIC(
                @Header("Authorization") String key,
                @Body ClsSyncDevice body
        );

        /**
         * Declared as a POST even though it sends no body; only the Authorization header goes with
         * the request.
         */
        @POST("ServiceCALVOTO/GetDataReference")
        Call<CalvotoReturnValue> GetDataReference(
                @Header("Authorization") String key
        );

        /**
         * Returns a bare JSON string array, not an CalvotoReturnValue, so the dataLokasi field of
         * that class is not filled by this call.
         */
        @GET("ServiceCALVOTO/GetDataLokasi")
        Call<List<String>> GetDataLokasi(
                @Header("Authorization") String key
        );

        /**
         * The lokasi value is sent as a query parameter, so GetDataSubLokasi(key, "A") requests
         * ServiceCALVOTO/GetDataSubLokasi?lokasi=A.
         */
        @GET("ServiceCALVOTO/GetDataSubLokasi")
        Call<List<String>> GetDataSubLokasi(
                @Header("Authorization") String key,
                @Query("lokasi") String lokasi
        );

        @GET("ServiceCALVOTO/GetDataEmployee")
        Call<CalvotoReturnValue> GetDataEmployee(@Header("Authorization") String key);

        /**
         * There is no Authorization header here; the key travels as the token part. Each
         * MultipartBody.Part in the list must carry its own name, because the list annotation
         * gives none.
         */
        @Multipart
        @POST("UploadFile/UploadCALVOTO")
        Call<CalvotoReturnValue> UploadCALVOTO(
                @Part("token") RequestBody token,
                @Part List<MultipartBody.Part> part);

        /**
         * The postalCode argument is sent as the form field named file, URL-encoded in the request
         * body.
         */
        @FormUrlEncoded
        @POST("ServiceCALVOTO/DeleteFile")
        Call<CalvotoReturnValue> CalvotoDeleteFile(
                @Header("Authorization") String key,
                @Field("file") String postalCode
        );
    }

    public static InterfaceAbkl getClientAbkl() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ApiUrls.siteUrl);

        OkHttpClient.Builder httpClient = ApiContainer.createHttpClientBuilder(300);
        builder.client(httpClient.build());
        // The Gson converter turns the JSON bodies into ClsSyncDevice, CalvotoReturnValue or
        // List<String>; without it Retrofit could not convert these responses or the posted
        // ClsSyncDevice.
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());

        Retrofit retrofit = builder.build();
        return retrofit.create(InterfaceAbkl.class);
    }

    /**
     * Same interface bound to fileUrl, intended for UploadCALVOTO and CalvotoDeleteFile; calling other
     * endpoints here targets the file host.
     */
    public static InterfaceAbkl getClientFileAbkl() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ApiUrls.fileUrl);

        OkHttpClient.Builder httpClient = ApiContainer.createHttpClientBuilder(300);
        builder.client(httpClient.build());
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());

        Retrofit retrofit = builder.build();
        return retrofit.create(InterfaceAbkl.class);
    }

}
