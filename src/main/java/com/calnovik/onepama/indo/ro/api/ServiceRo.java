/*
 * Declares the Retrofit endpoints of the repair-order and file services and builds clients for
 * them. Each InterfaceRo method maps to one relative path and takes the token either as an
 * Authorization header or, for the upload, as a multipart part. getClientRo and getClientFileRo
 * build a new Retrofit instance and HTTP client on every call, both with Gson for JSON. They
 * differ only in the base URL and in which ApiContainer builder makes the client. Both return the
 * same interface type, so the host a call reaches depends on which factory produced the proxy.
 */
package com.calnovik.onepama.indo.ro.api;

import app.util.ApiContainer;
import app.net.insecure.ApiUrls;
import com.calnovik.onepama.indo.ro.model.ClsDataRepairOrder;
import com.calnovik.onepama.indo.caroline.model.ClsEmployee;
import com.calnovik.onepama.indo.ro.model.ClsKategori;
import com.calnovik.onepama.indo.ro.model.ClsListAchRo;
import com.calnovik.onepama.indo.ro.model.ClsListPicPerbaikan;
import com.calnovik.onepama.indo.ro.model.ClsListRepairOrder;
import com.calnovik.onepama.indo.mcmt.model.McmtReturnValue;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ServiceRo {
    /**
     * The paths have no leading slash, so Retrofit resolves them relative to the base URL, keeping
     * any path the base URL already has.
     */
    public interface InterfaceRo {
        @GET("ServiceINPRO/GetDataEmployee")
        Call<List<ClsEmployee>> GetDataEmployee(
                @Header("Authorization") String authorization
        );

        /**
         * egi is sent as a query parameter under exactly that name.
         */
        @GET("ServiceINPRO/GetKategori")
        Call<List<ClsKategori>> GetKategori(
                @Header("Authorization") String authorization,
                @Query("egi") String egi
        );

        /**
         * The ClsDataRepairOrder argument is serialised to JSON by the Gson converter, and the
         * reply is parsed back into the same type.
         */
        @POST("ServiceInpro/CreateRepairOrder")
        Call<ClsDataRepairOrder> CreateRepairOrder(
                @Header("Authorization") String authorization,
                @Body ClsDataRepairOrder clsDataRO
        );

        @GET("ServiceINPRO/GetSummaryRO")
        Call<List<ClsListRepairOrder>> GetSummaryRO(
                @Header("Authorization") String authorization
        );

        @GET("ServiceINPRO/GetSummaryRODept")
        Call<List<ClsListRepairOrder>> GetSummaryRODept(
                @Header("Authorization") String authorization,
                @Query("dept") String dept
        );

        @GET("ServiceInpro/GetRepairOrder")
        Call<List<ClsDataRepairOrder>> GetRepairOrder(
                @Header("Authorization") String authorization,
                @Query("equip_no") String equip_no
        );

        @GET("ServiceINPRO/GetAchRO")
        Call<List<ClsListAchRo>> GetAchRO(
                @Header("Authorization") String authorization
        );

        @GET("ServiceINPRO/GetPicPerbaikan")
        Call<List<ClsListPicPerbaikan>> GetPicPerbaikan(
                @Header("Authorization") String authorization
        );

        /**
         * Multipart request: the token is sent as a part named token, and each MultipartBody.Part
         * in the list is added as given, with its own headers and body.
         */
        @POST("UploadFile/UploadMCMT")
        @Multipart
        Call<McmtReturnValue> UploadMCMT(
                @Part("token") RequestBody token,
                @Part List<MultipartBody.Part> image
        );

        /**
         * Form-encoded POST that sends its file argument as a form field named file, with the
         * token in the Authorization header.
         */
        @POST("ServiceMCMT/DeleteFile")
        @FormUrlEncoded
        Call<McmtReturnValue> McmtDeleteFile(
                @Header("Authorization") String authorization,
                @Field("file") String file
        );
    }

    /**
     * Retrofit requires the base URL to end with a slash and throws IllegalArgumentException
     * otherwise; nothing is cached, so every call here builds a fresh client.
     */
    public static InterfaceRo getClientRo() {
        final Retrofit.Builder builder = new Retrofit.Builder();
        final Retrofit retrofit = builder
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiUrls.siteUrl)
                .client(ApiContainer.createServiceHttpClientBuilder("bu_inpro", 300).build()).build();
        return retrofit.create(InterfaceRo.class);
    }

    /**
     * Same construction, but it uses ApiUrls.fileUrl and ApiContainer.createHttpClientBuilder,
     * which receives only the 300 argument and not the bu_inpro name.
     */
    public static InterfaceRo getClientFileRo() {
        final Retrofit.Builder builder = new Retrofit.Builder();
        final Retrofit retrofit = builder
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiUrls.fileUrl)
                .client(ApiContainer.createHttpClientBuilder(300).build()).build();
        return retrofit.create(InterfaceRo.class);
    }
}
