/*
 * Builds Retrofit clients for the INPRO back end and declares the one endpoint interface they both
 * implement. Each factory call builds a new Retrofit instance with a Gson converter and an OkHttp
 * client from ApiContainer.createHttpClientBuilder(300), so nothing is cached or shared between
 * calls. A caller picks the factory whose base URL fits the path, calls an interface method to get
 * a Call, and then must execute or enqueue that Call itself. Every endpoint except UploadMCMT
 * sends the token in the Authorization header.
 */
package com.calnovik.inpro.api;

import com.calnovik.inpro.model.ClsEmployeeInpro;
import com.calnovik.inpro.model.ClsErrorLibrary;
import com.calnovik.inpro.model.ClsFilterInpro;
import com.calnovik.inpro.model.ClsFollowupFault;
import com.calnovik.inpro.model.ClsGamification;
import com.calnovik.inpro.model.ClsListRO;
import com.calnovik.inpro.model.ClsMisOperation;
import com.calnovik.inpro.model.ClsRepairOrder;
import com.calnovik.inpro.model.ClsSettingan;
import com.calnovik.inpro.model.ClsSimulatorInpro;
import com.calnovik.inpro.model.ClsSummaryFault;
import com.calnovik.inpro.model.ClsSyncInpro;
import com.calnovik.inpro.model.ClsTotalFault;
import com.calnovik.inpro.model.InproReturnValue;
import com.calnovik.onepama.table.inpro.tbl_inpro_vhms_fault;

import app.util.ApiContainer;
import app.net.insecure.ApiUrls;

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
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public class ServiceInpro {

    /**
     * Client for file operations, rooted at ApiUrls.fileUrl rather than the site URL. Use it for
     * UploadMCMT and McmtDeleteFile, whose paths sit outside "bu_inpro".
     */
    public static InterfaceInpro getClientFileInpro(){
        // Retrofit's baseUrl rejects a URL whose path does not end in "/", so ApiUrls.fileUrl must
        // end with one for build() to succeed.
        return new  Retrofit.Builder()
                .baseUrl(ApiUrls.fileUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(ApiContainer.createHttpClientBuilder(300).build())
                .build()
                .create(InterfaceInpro.class);
    }

    /**
     * Client for the ServiceINPRO endpoints under siteUrl plus "bu_inpro/".
     */
    public static InterfaceInpro getClientInpro(){
        // Plain string concatenation adds no separator, so siteUrl must already end in "/": a
        // siteUrl ending in "/api/" gives ".../api/bu_inpro/", and GetDeptFault then resolves to
        // ".../api/bu_inpro/ServiceINPRO/GetDeptFault". The trailing "/" keeps "bu_inpro" in the
        // path rather than letting Retrofit replace it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiUrls.siteUrl + "bu_inpro" + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ApiContainer.createHttpClientBuilder(300).build())
                .build();


        InterfaceInpro interfaceApi = retrofit.create(InterfaceInpro.class);
        return interfaceApi;
    }

    /**
     * Paths here are relative and resolve against the base URL of whichever client created the
     * proxy. Calling a ServiceINPRO method on the file client, or a file method on the site
     * client, therefore requests a different URL.
     */
    public interface InterfaceInpro {
        @POST("ServiceINPRO/GetDataReferenceINPRO")
        Call<InproReturnValue> GetDataReferenceINPRO(
                @Header("Authorization") String key
        );

        @GET("ServiceINPRO/GetDeptFault")
        Call<ClsFilterInpro> GetDeptFault(
                @Header("Authorization") String key
        );

        @GET("ServiceINPRO/GetDataEmployee")
        Call<List<ClsEmployeeInpro>> GetDataEmployee(
                @Header("Authorization") String key
        );

        @GET("ServiceINPRO/GetJabatan")
        Call<InproReturnValue> GetJabatan(
                @Header("Authorization") String key
        );

        /**
         * Retrofit leaves a query parameter out of the URL when its value is null, so a null nrp
         * sends no nrp at all.
         */
        @GET("ServiceINPRO/GetVHMSFault")
        Call<List<tbl_inpro_vhms_fault>> GetVHMSFault(
                @Header("Authorization") String key,
                @Query("nrp") String nrp
        );

        /**
         * Gson serializes the body from its fields, not its getters. By default it drops null
         * fields, so unset Strings are absent from the JSON, while the primitive status is always
         * sent. The reply is parsed into the same type.
         */
        @POST("ServiceINPRO/CreateRepairOrder")
        Call<ClsRepairOrder> CreateRepairOrder(
                @Header("Authorization") String key,
                @Body ClsRepairOrder clsRepairOrder
        );

        @Multipart
        @POST("UploadFile/UploadMCMT")
        Call<InproReturnValue> UploadMCMT(
                @Part("token") RequestBody usernamePart,
                @Part List<MultipartBody.Part> imageParts
        );

        @GET("ServiceINPRO/GetSummaryRO")
        Call<List<ClsListRO>> GetSummaryRO(
                @Header("Authorization") String key
        );

        @GET("ServiceINPRO/GetRepairOrder")
        Call<List<ClsRepairOrder>> GetRepairOrder(
                @Header("Authorization") String key,
                @Query("equip_no") String equip_no
        );

        @GET("ServiceINPRO/GetSimulatorInpro")
        Call<List<ClsSimulatorInpro>> GetSimulatorInpro(
                @Header("Authorization") String key,
                @Query("nrp") String nrp
        );

        @GET("ServiceINPRO/GetSummaryFault")
        Call<List<ClsSummaryFault>> GetSummaryFault(
                @Header("Authorization") String key,
                @Query("nrp") String nrp
        );

        /**
         * tanggal goes into the query exactly as given; no date formatting happens here.
         */
        @GET("ServiceINPRO/GetSettingan")
        Call<List<ClsSettingan>> GetSettingan(
                @Header("Authorization") String key,
                @Query("nrp") String nrp,
                @Query("tanggal") String tanggal
        );

        @GET("ServiceINPRO/GetGamificationVhms")
        Call<List<ClsGamification>>GetGamificationVhms(
                @Header("Authorization") String key,
                @Query("code") String code
        );

        @GET("ServiceINPRO/GetPeriodeFault")
        Call<ClsFilterInpro> GetPeriodeFault(
                @Header("Authorization") String key
        );

        @GET("ServiceINPRO/GetOperatorFault")
        Call<ClsFilterInpro> GetOperatorFault(
                @Header("Authorization") String key,
                @Query("dept") String dept
        );

        @GET("ServiceINPRO/GetTotalFault")
        Call<List<ClsTotalFault>>GetTotalFault(
                @Header("Authorization") String key
        );

        @GET("ServiceINPRO/getErrorCode")
        Call<List<ClsErrorLibrary>>getErrorCode(
                @Header("Authorization") String key
        );

        @GET("ServiceINPRO/getFollowUpFault")
        Call<List<ClsFollowupFault>>getFollowUpFault(
                @Header("Authorization") String key,
                @Query("dept") String dept
        );

        /**
         * The same class serves as request and reply, so the reply's status and list replace
         * nothing in the object that was sent; it arrives as a new instance.
         */
        @POST("ServiceINPRO/SyncInproFollowUp")
        Call<ClsSyncInpro>SyncInproFollowUp(
                @Header("Authorization") String credentials,
                @Body ClsSyncInpro clsSyncInpro
        );

        /**
         * week is a primitive int, so unlike the String parameters it is always in the query, as 0
         * if the caller passes 0.
         */
        @GET("ServiceINPRO/getVHMSFaultWeekly")
        Call<List<ClsMisOperation>>getVHMSFaultWeekly(
                @Header("Authorization") String key,
                @Query("nrp") String nrp,
                @Query("periode") String periode,
                @Query("week") int week
        );

        @GET("ServiceINPRO/getFollowUpFaultWeekly")
        Call<List<ClsFollowupFault>>getFollowUpFaultWeekly(
                @Header("Authorization") String key,
                @Query("dept") String dept,
                @Query("periode") String periode,
                @Query("week") int week
        );

        /**
         * The form body carries the string as field "file", URL-encoded by Retrofit. The path sits
         * outside ServiceINPRO.
         */
        @FormUrlEncoded
        @POST("ServiceMCMT/DeleteFile")
        Call<InproReturnValue> McmtDeleteFile(
                @Header("Authorization") String key,
                @Field("file") String json
        );
    }
}
