/*
 * Builds Retrofit clients for the TSR backend and declares the endpoints they can call. getAppUrl
 * and getClientTsr differ only in base URL. Each call builds a fresh OkHttp client from
 * ApiContainer, adds a Gson converter and returns a new InterfaceTsr proxy. Every endpoint takes
 * its Authorization header value as a parameter. Replies map to ClsResult, except GetTicket, which
 * maps to ClsApprovalHelper, and GetEmp, which maps to ClsMasterEmp. The four static strings are
 * base addresses for media and file lookups.
 */
package com.calnovik.tsrmobile.api;

import com.calnovik.tsrmobile.helper.ClsApprovalHelper;
import com.calnovik.tsrmobile.helper.ClsResult;
import com.calnovik.tsrmobile.models.ClsMasterEmp;

import app.net.insecure.ApiUrls;
import app.util.ApiContainer;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ServiceTSR {
    /**
     * urlFoto and urlFileUrl end in a query key, so any text appended to them becomes the value of
     * foto or url. A path with spaces or & must be URL-encoded before it is appended.
     */
    public static String urlVideo = "https://files.example/ImageTSR/";
    public static String urlFotoUrl = "https://files.example/api/TSR/GetImageUrl/";
    public static String urlFoto = "https://files.example/api/TSR/GetFoto/?foto=";
    public static String urlFileUrl = "https://files.example/api/TSR/GetFileUrl?url=";

    /**
     * Points at ApiUrls.appUrl. Nothing is cached, so every call makes a new OkHttpClient and
     * Retrofit instance. Retrofit throws IllegalArgumentException when the base URL's path does
     * not end in a slash.
     */
    public static InterfaceTsr getAppUrl(){
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ApiUrls.appUrl);

        OkHttpClient.Builder httpClient = ApiContainer.createHttpClientBuilder(300);
        builder.client(httpClient.build());
        // Gson turns the JSON replies into the response classes. It also writes the HashMap body
        // of ApproveTicket.
        builder.addConverterFactory(GsonConverterFactory.create());

        // create returns a dynamic proxy. No request is sent until a returned Call is executed or
        // enqueued.
        return builder.build().create(InterfaceTsr.class);
    }

    /**
     * Points at ApiUrls.siteUrl. Both activities use this client for the task list and the ticket
     * detail.
     */
    public static InterfaceTsr getClientTsr(){
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ApiUrls.siteUrl);

        OkHttpClient.Builder httpClient = ApiContainer.createHttpClientBuilder(300);
        builder.client(httpClient.build());
        builder.addConverterFactory(GsonConverterFactory.create());

        return builder.build().create(InterfaceTsr.class);
    }

    /**
     * The paths have no leading slash, so Retrofit appends them to the base URL's path instead of
     * resolving them from the host root.
     */
    public interface InterfaceTsr{
        /**
         * The header value goes out exactly as given. The activities pass the stored token with no
         * prefix added.
         */
        @GET("ServiceTsrMobile/GetUser")
        Call<ClsResult> GetUser(@Header("Authorization") String authHeader);

        /**
         * POST with only a query parameter: nrp goes in the URL and Retrofit sends an empty body.
         */
        @POST("ServiceTsrMobile/GetTasklist")
        Call<ClsResult> GetTasklist(@Header("Authorization") String authHeader, @Query("nrp") String nrp);

        @POST("ServiceTsrMobile/GetAllTicket")
        Call<ClsResult> GetAllTicket(@Header("Authorization") String authHeader );

        /**
         * The reply maps to ClsApprovalHelper rather than ClsResult. TsrTicketDetailActivity
         * enqueues this call.
         */
        @POST("ServiceTsrMobile/GetTicket")
        Call<ClsApprovalHelper> GetTicket(@Header("Authorization") String authHeader, @Query("id_ticket") String id_ticket );

        /**
         * Gson writes the map as a JSON object, with keys as field names. Each value can be any
         * type Gson can serialize.
         */
        @POST("ServiceTsrMobile/ApproveTicket")
        Call<ClsResult> ApproveTicket(@Header("Authorization") String authHeader, @Body HashMap<String, Object> data );

        /**
         * bulan and tahun are sent as plain strings, so nothing here checks their format.
         */
        @POST("ServiceTsrMobile/GetReport")
        Call<ClsResult> GetReport(@Header("Authorization") String authorization, @Query("nrp") String nrp, @Query("bulan") String bulan, @Query("tahun") String tahun);

        /**
         * Uses a different path prefix from the other endpoints, and its reply maps to
         * ClsMasterEmp.
         */
        @GET("ServiceAttendance/GetDataMasterAtt")
        Call<ClsMasterEmp> GetEmp(@Header("Authorization") String authHeader);

        /**
         * Every ticket field goes as a query parameter on a body-less POST, so long free-text
         * values such as trouble or analysis make the URL longer. The key is taken from each
         * annotation, not from the Java name: image_list is sent as PATH_IMAGE. Many neighbouring
         * parameters are Strings, so arguments must follow this exact order. hours_meter,
         * lifetime_sparepart, is_controlable and man_hour are primitives and are always sent,
         * while a null String is left out.
         */
        @POST("ServiceTsrMobile/SubmitTicket")
        Call<ClsResult> SubmitTicket(@Header("Authorization") String authHeader,
                                     @Query("id_ticket") String id_ticket,
                                     @Query("district") String district,
                                     @Query("code_number") String code_number,
                                     @Query("machine_maker") String machine_maker,
                                     @Query("machine_model") String machine_model,
                                     @Query("machine_sn") String machine_sn,
                                     @Query("engine_sn") String engine_sn,
                                     @Query("engine_model") String engine_model,
                                     @Query("pic_validation") String pic_validation,
                                     @Query("created_by") String created_by,
                                     @Query("location") String location,
                                     @Query("work_application") String work_application,
                                     @Query("environment_condition") String environment_condition,
                                     @Query("ground_character") String ground_character,
                                     @Query("operation_code") String operation_code,
                                     @Query("component_code") String component_code,
                                     @Query("code_component_section") String code_component_section,
                                     @Query("sub_component") String sub_component,
                                     @Query("symptom_problem") String symptom_problem,
                                     @Query("trouble_date") String trouble_date,
                                     @Query("correction_date") String correction_date,
                                     @Query("hours_meter") int hours_meter,
                                     @Query("part_number") String part_number,
                                     @Query("parts_causing_failure") String parts_causing_failure,
                                     @Query("lifetime_sparepart") int lifetime_sparepart,
                                     @Query("trouble") String trouble,
                                     @Query("analysis") String analysis,
                                     @Query("action") String action,
                                     @Query("preventive") String preventive,
                                     @Query("is_controlable") int is_controlable,
                                     @Query("reason_analysis") String reason_analysis,
                                     @Query("PATH_IMAGE") String image_list,
                                     @Query("summary_failure") String summary_failure,
                                     @Query("diagnosis_code") String diagnosis_code,
                                     @Query("reason_code") String reason_code,
                                     @Query("action_code") String action_code,
                                     @Query("special_instruction") String special_instruction,
                                     @Query("failure_code") String failure_code,
                                     @Query("finding_code") String finding_code,
                                     @Query("pengawas") String pengawas,
                                     @Query("partner_satu") String partner_satu,
                                     @Query("partner_dua") String partner_dua,
                                     @Query("partner_tiga") String partner_tiga,
                                     @Query("man_hour") int man_hour,
                                     @Query("work_order") String work_order);

        @GET("ServiceTsrMobile/GetInstruction")
        Call<ClsResult> GetInstruction(@Header("Authorization") String authHeader);

        /**
         * GetRefComponentSection, GetRefSubComponent and GetRefSymptom each send code_component as
         * a query value.
         */
        @POST("ServiceTsrMobile/GetRefComponentSection")
        Call<ClsResult> GetRefComponentSection(@Header("Authorization") String authHeader, @Query("code_component") String code_component);

        @GET("ServiceTsrMobile/GetAction")
        Call<ClsResult> GetAction(@Header("Authorization") String authHeader);

        @GET("ServiceTsrMobile/GetReason")
        Call<ClsResult> GetReason(@Header("Authorization") String authHeader);

        @GET("ServiceTsrMobile/GetFailure")
        Call<ClsResult> GetFailure(@Header("Authorization") String authHeader);

        @GET("ServiceTsrMobile/GetDiagnosis")
        Call<ClsResult> GetDiagnosis(@Header("Authorization") String authHeader);

        @GET("ServiceTsrMobile/GetFinding")
        Call<ClsResult> GetFinding(@Header("Authorization") String authHeader);

        /**
         * The Java name GetOperationCode maps to the GetOperation path.
         */
        @GET("ServiceTsrMobile/GetOperation")
        Call<ClsResult> GetOperationCode(@Header("Authorization") String authHeader);

        @GET("ServiceTsrMobile/GetWorkApplication")
        Call<ClsResult> GetWorkApplication(@Header("Authorization") String authHeader);

        @GET("ServiceTsrMobile/GetEnviroCondition")
        Call<ClsResult> GetEnviroCondition(@Header("Authorization") String authHeader);

        @GET("ServiceTsrMobile/GetGroundCharacter")
        Call<ClsResult> GetGroundCharacter(@Header("Authorization") String authHeader);

        @GET("ServiceTsrMobile/GetLocation")
        Call<ClsResult> GetLocation(@Header("Authorization") String authHeader);

        @GET("ServiceTsrMobile/GetWO")
        Call<ClsResult> GetWO(@Header("Authorization") String authHeader);

        /**
         * wo_code is sent as a query value on a body-less POST.
         */
        @POST("ServiceTsrMobile/GetWObyCode")
        Call<ClsResult> GetWObyCode(@Header("Authorization") String authHeader, @Query("wo_code") String wo_code);

        /**
         * Declared POST even though it sends only the header, so Retrofit attaches an empty body.
         */
        @POST("ServiceTsrMobile/GetRefComponent")
        Call<ClsResult> GetRefComponent(@Header("Authorization") String authHeader);

        @POST("ServiceTsrMobile/GetRefSubComponent")
        Call<ClsResult> GetRefSubComponent(@Header("Authorization") String authHeader, @Query("code_component") String code_component);

        @POST("ServiceTsrMobile/GetRefSymptom")
        Call<ClsResult> GetRefSymptom(@Header("Authorization") String authHeader, @Query("code_component") String code_component);


    }
}
