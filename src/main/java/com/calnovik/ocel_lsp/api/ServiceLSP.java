/*
 * Declares the Retrofit client for the LSP assessment backend. Two static factories each build a
 * Retrofit instance and return an implementation of the nested InterfaceLSP, and each interface
 * method maps one HTTP endpoint to a Call of a model type. getClientLSP targets the main app URL
 * through ClientSetup, while getClientFileLSP targets the file URL and uses Gson. A caller picks a
 * factory, invokes a method, and then executes or enqueues the returned Call; no request is sent
 * before that. Most methods pass the token in the Authorization header, but the multipart upload
 * methods that take a RequestBody send it as a form part named token.
 */
package com.calnovik.ocel_lsp.api;

import com.calnovik.ocel_lsp.model.ClsApproveReject;
import com.calnovik.ocel_lsp.model.ClsAsesor;
import com.calnovik.ocel_lsp.model.ClsDeleteLsp;
import com.calnovik.ocel_lsp.model.ClsDetaiRoutingAsesi;
import com.calnovik.ocel_lsp.model.ClsDocumentWawancara;
import com.calnovik.ocel_lsp.model.ClsEditRouting;
import com.calnovik.ocel_lsp.model.ClsFria08_input;
import com.calnovik.ocel_lsp.model.ClsFria10_input;
import com.calnovik.ocel_lsp.model.ClsGetDataFormRegister;
import com.calnovik.ocel_lsp.model.ClsGetWaitingCandidateReturn;
import com.calnovik.ocel_lsp.model.ClsGet_PermohonanDetailReturn;
import com.calnovik.ocel_lsp.model.ClsGet_PersonalDataReturn;
import com.calnovik.ocel_lsp.model.ClsGet_asesortaskReturn;
import com.calnovik.ocel_lsp.model.ClsGet_assesment_mandiriReturn;
import com.calnovik.ocel_lsp.model.ClsGet_detail_content_frtuk11;
import com.calnovik.ocel_lsp.model.ClsGet_detail_rekaman_asesmen;
import com.calnovik.ocel_lsp.model.ClsGet_fr_ak05Return;
import com.calnovik.ocel_lsp.model.ClsGet_frak06_detail;
import com.calnovik.ocel_lsp.model.ClsGet_fria01;
import com.calnovik.ocel_lsp.model.ClsGet_fria02_data;
import com.calnovik.ocel_lsp.model.ClsGet_fria_08;
import com.calnovik.ocel_lsp.model.ClsGet_fria_09;
import com.calnovik.ocel_lsp.model.ClsGet_fria_10;
import com.calnovik.ocel_lsp.model.ClsGet_fria_11;
import com.calnovik.ocel_lsp.model.ClsGet_kandidat_n_asesorReturn;
import com.calnovik.ocel_lsp.model.ClsGet_kandidat_rekaman_asesmenReturn;
import com.calnovik.ocel_lsp.model.ClsGet_list_banding;
import com.calnovik.ocel_lsp.model.ClsGet_list_certificateReturn;
import com.calnovik.ocel_lsp.model.ClsGet_list_frak06Return;
import com.calnovik.ocel_lsp.model.ClsGet_list_historyReturn;
import com.calnovik.ocel_lsp.model.ClsGet_my_permissionReturn;
import com.calnovik.ocel_lsp.model.ClsGet_need_asesor_scheduleReturn;
import com.calnovik.ocel_lsp.model.ClsGet_need_feedbackReturn;
import com.calnovik.ocel_lsp.model.ClsGet_paketsoalReturn;
import com.calnovik.ocel_lsp.model.ClsGet_persetujuan_pricacyReturn;
import com.calnovik.ocel_lsp.model.ClsGet_request_frak01Return;
import com.calnovik.ocel_lsp.model.ClsGet_request_frak_tuk_11Return;
import com.calnovik.ocel_lsp.model.ClsGet_request_mapa01Return;
import com.calnovik.ocel_lsp.model.ClsGet_request_sptReturn;
import com.calnovik.ocel_lsp.model.ClsGet_request_validasi_permohonanReturn;
import com.calnovik.ocel_lsp.model.ClsGet_status_usulan_personaldataReturn;
import com.calnovik.ocel_lsp.model.ClsGet_syarat_welnezaReturn;
import com.calnovik.ocel_lsp.model.ClsGet_tracking_statusReturn;
import com.calnovik.ocel_lsp.model.ClsInputMapa;
import com.calnovik.ocel_lsp.model.ClsMenuLSPReturn;
import com.calnovik.ocel_lsp.model.ClsPenjadwalanKandidatUsulan;
import com.calnovik.ocel_lsp.model.ClsPersonalData;
import com.calnovik.ocel_lsp.model.ClsPilihEvidenceIsian;
import com.calnovik.ocel_lsp.model.ClsPost_feedbackasesi_fria01;
import com.calnovik.ocel_lsp.model.ClsPost_frtuk_11_input;
import com.calnovik.ocel_lsp.model.ClsPost_submit_banding;
import com.calnovik.ocel_lsp.model.ClsPost_submit_frak02_asesi;
import com.calnovik.ocel_lsp.model.ClsPost_submit_frak02_asesor;
import com.calnovik.ocel_lsp.model.ClsPost_submit_frak06;
import com.calnovik.ocel_lsp.model.ClsPost_submit_fria01;
import com.calnovik.ocel_lsp.model.ClsPost_submit_fria_07;
import com.calnovik.ocel_lsp.model.ClsPost_submit_fria_09;
import com.calnovik.ocel_lsp.model.ClsPost_submit_fria_11;
import com.calnovik.ocel_lsp.model.ClsReportRouting;
import com.calnovik.ocel_lsp.model.ClsRequestPaging;
import com.calnovik.ocel_lsp.model.ClsRoutingAsesi;
import com.calnovik.ocel_lsp.model.ClsRoutingSlip;
import com.calnovik.ocel_lsp.model.ClsSkemaPaket;
import com.calnovik.ocel_lsp.model.ClsSubmit_frak05_input;
import com.calnovik.ocel_lsp.model.ClsUmpanBalikAsesiPost;
import com.calnovik.ocel_lsp.model.ClsUmpanBalikAsesor;
import com.calnovik.ocel_lsp.model.ClsUploadDokument;
import com.calnovik.ocel_lsp.model.ClsUploadOCELCsvReturn;
import com.calnovik.ocel_lsp.model.LSPReturnValue;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.model.ReturnValue;

import app.net.insecure.ApiUrls;
import app.base.api.client.ClientSetup;
import app.util.ApiContainer;

import java.util.List;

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

/**
 * Has no fields, so it holds no state. Each call to either factory builds a new Retrofit.Builder
 * and a new proxy, so a caller that wants to reuse a client must keep the returned InterfaceLSP
 * itself.
 */
public class ServiceLSP {

    // Builder setup for the main app URL is delegated to ClientSetup
    public static InterfaceLSP getClientLSP() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // ClientSetup receives the builder, the literal bu_ocel_lsp, the app URL and the same 300
        // argument that the file client passes to ApiContainer, and it returns a URL string.
        // Retrofit's build() throws when no base URL is set, and this method sets none, so this
        // call must leave the builder with one.
        String url = ClientSetup.addQueryParam("bu_ocel_lsp", ApiUrls.appUrl, builder, 300);
        // The converter factory can only be added after addQueryParam, because it is built from
        // the URL that call returns. build() and create() then produce a dynamic proxy that turns
        // each InterfaceLSP method into a request against that base.
        return builder.addConverterFactory(ClientSetup.createConverterFactory(url, builder)).build().create(InterfaceLSP.class);
    }
    /**
     * Builds a client for the file host, with its base URL from ApiUrls.fileUrl, its OkHttp client
     * from ApiContainer and plain Gson conversion. It returns the same InterfaceLSP, so any
     * endpoint can be called on it; the factory only decides which host and converter a request
     * uses.
     */
    public static InterfaceLSP getClientFileLSP() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiUrls.fileUrl);
        // clientBuilder.build() runs on every factory call, so each returned client owns its own
        // OkHttpClient, including its own connection pool and dispatcher.
        OkHttpClient.Builder clientBuilder = ApiContainer.createHttpClientBuilder(300);
        builder.client(clientBuilder.build());
        // Gson maps JSON to the model classes by field name, so renaming a model field without a
        // matching serialized name changes the wire key.
        builder = builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        return builder.build().create(InterfaceLSP.class);
    }

    /**
     * Each method's annotation gives the HTTP verb and a path relative to the base URL. Wire names
     * for headers, fields, queries and parts come from the annotation strings, not from the Java
     * parameter names: renaming a parameter leaves the request unchanged, but editing an
     * annotation string changes it. A null String is dropped from query and form data, while int
     * and boolean values are always sent.
     */
    public interface InterfaceLSP{

        /**
         * The token is the only input, so choosing whose data to return is left to the server.
         */
        @GET("ocel/Get_PersonalData")
        Call<ClsGet_PersonalDataReturn> Get_PersonalData(@Header("Authorization")String token);

        @FormUrlEncoded
        @POST("ocel/manual_post_candidate")
        Call<ReturnValue> manual_post_candidate(
                @Header("Authorization")String token,
                @Field("nrp_kanidat")String nrp_kandidat,
                @Field("skema")String kode_skema
                );

        /**
         * The query key is employee_name, while the Java parameter is morph_name; passing null
         * drops the key entirely.
         */
        @GET("ocel/get_data_form_register")
        Call<ClsGetDataFormRegister> get_data_form_register(@Header("Authorization")String token,@Query("employee_name")String morph_name);

        /**
         * The ClsApproveReject object is serialized as the request body by the client's converter.
         * ReturnValue is the result type shared by most POST methods here.
         */
        @POST("ocel/ApproveReject")
        Call<ReturnValue> ApproveReject(@Header("Authorization") String token,@Body ClsApproveReject body);

        @POST("ocel/post_submit_personal_data")
        Call<ReturnValue> post_submit_personal_data(@Header("Authorization")String token,@Body ClsPersonalData body);

        @GET("ocel/Get_status_usulan_personaldata")
        Call<ClsGet_status_usulan_personaldataReturn> Get_status_usulan_personaldata(@Header("Authorization")String token);

        /**
         * The response is parsed directly into List<ClsAsesor> rather than into a wrapper object,
         * so callers read the list itself.
         */
        @GET("ocel/get_assesor")
        Call<List<ClsAsesor>> get_assesor(@Header("Authorization") String token,@Query("kode_skema") String kodeSkema);

        /**
         * Get_All_usulan and Get_WaitingCandidate below take the same search_key query and parse
         * into the same ClsGetWaitingCandidateReturn type, so one result handler can serve both
         * lists.
         */
        @GET("ocel/Get_All_usulan")
        Call<ClsGetWaitingCandidateReturn> Get_All_usulan(@Header("Authorization") String token, @Query("search_key") String search_key);

        @GET("ocel/Get_WaitingCandidate")
        Call<ClsGetWaitingCandidateReturn> Get_WaitingCandidate(@Header("Authorization") String token, @Query("search_key") String search_key);

        /**
         * Body objects are serialized by the converter that the chosen factory installed: the one
         * from ClientSetup for getClientLSP, or Gson for getClientFileLSP.
         */
        @POST("ocel/post_submit_fria_11")
        Call<ReturnValue> post_submit_fria_11(@Header("Authorization")String token,@Body ClsPost_submit_fria_11 body);

        @GET("ocel/get_fria_11")
        Call<ClsGet_fria_11> get_fria_11(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan);

        @GET("ocel/get_kandidat_n_asesor")
        Call<ClsGet_kandidat_n_asesorReturn> get_kandidat_n_asesor(@Header("Authorization")String token);

        /**
         * Sends only pid_usulan as a form field, whereas post_data_mapa below sends a full
         * ClsInputMapa body to a separate path.
         */
        @FormUrlEncoded
        @POST("ocel/post_data_mapa_existing")
        Call<ReturnValue> post_data_mapa_existing(@Header("Authorization")String token, @Field("pid_usulan")String pid_usulan);

        @POST("ocel/post_data_mapa")
        Call<ReturnValue> post_data_mapa(@Header("Authorization")String token,@Body ClsInputMapa body);

        @GET("ocel/get_syarat_welneza")
        Call<ClsGet_syarat_welnezaReturn> get_syarat_welneza(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan);

        /**
         * Posts a ClsRequestPaging body and parses the reply into ClsDeleteLsp rather than
         * ReturnValue.
         */
        @POST("Ocel/request_data_to_deletion")
        Call<ClsDeleteLsp> PostDeleteLSP(@Header("Authorization")String token, @Body ClsRequestPaging body);

        /**
         * Form-encoded like manual_post_candidate. The reply is the onepama ClsReturnValue, a
         * different type from the ReturnValue used by most POST methods, so callers must read it
         * with that model.
         */
        @FormUrlEncoded
        @POST("ocel/post_deletion_candidates")
        Call<ClsReturnValue> postDeletCandidates(@Header("Authorization") String token,@Field("pid_usulan") String pid_usulan);

        @GET("ocel/get_list_certificate")
        Call<ClsGet_list_certificateReturn> get_list_certificate(@Header("Authorization")String token);

        @GET("ocel/get_fria_08")
        Call<ClsGet_fria_08> get_fria_08(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan);

        @GET("ocel/get_fria02_data")
        Call<ClsGet_fria02_data> get_fria02_data(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan);

        /**
         * metode_ujian is an int, so it is always added to the query, even when it is 0; only
         * kode_skema can be left out by passing null.
         */
        @GET("ocel/get_request_buktipaket")
        Call<ClsSkemaPaket> getSkemaPaket(@Header("Authorization") String token,
                                          @Query("kode_skema") String kode_skema,
                                          @Query("metode_ujian") int metode_ujian);


        @GET("ocel/get_request_validasi_permohonan")
        Call<ClsGet_request_validasi_permohonanReturn> get_request_validasi_permohonan(@Header("Authorization")String token);

        /**
         * A POST with no body: pid_usulan and both notes travel as URL query parameters, so they
         * are URL-encoded into the request line, and a null note drops its key.
         */
        @POST("ocel/SubmitValidasiAsesor")
        Call<ReturnValue> SubmitValidasiAsesor(@Header("Authorization")String token,@Query("pid_usulan") String pid_usulan,@Query("catatan")String catatan,@Query("catatan_lain")String catatan_lain);

        @GET("ocel/get_request_frak_tuk_11")
        Call<ClsGet_request_frak_tuk_11Return> get_request_frak_tuk_11(@Header("Authorization")String token);

        @POST("ocel/post_submit_frak02_asesi")
        Call<ReturnValue> post_submit_frak02_asesi(@Header("Authorization")String token,@Body ClsPost_submit_frak02_asesi body);

        @POST("ocel/post_submit_frak02_asesor")
        Call<ReturnValue> post_submit_frak02_asesor(@Header("Authorization")String token,@Body ClsPost_submit_frak02_asesor body);

        @GET("ocel/get_fria01")
        Call<ClsGet_fria01> get_fria01(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan);

        @POST("ocel/post_submit_fria01")
        Call<ReturnValue> post_submit_fria01(@Header("Authorization")String token,@Body ClsPost_submit_fria01 body);

        /**
         * Sends the token in the header, unlike the other LSP_Mi uploads, which send it as a part.
         * Each MultipartBody.Part in the list is added as given, so the caller sets part names and
         * media types.
         */
        @Multipart
        @POST("LSP_Mi/UploadOCELCsv")
        Call<ClsUploadOCELCsvReturn> UploadOCELCsv(@Header("Authorization")String token,
                                               @Part List<MultipartBody.Part> file);

        /**
         * A POST with no body; unique_id is its only data and goes in the query.
         */
        @POST("ocel/post_move_csv_to_usulanAsesi")
        Call<ReturnValue> postMoveCsvToUsulanAsesi(@Header("Authorization")String token,
                                                  @Query("unique_id")String unique_id);

        /**
         * GetMenu selects by a String profile, while GetSubMenu below takes an int menu_id. Both
         * parse into ClsMenuLSPReturn, so a menu and its submenu share one model.
         */
        @GET("ocel/GetMenu")
        Call<ClsMenuLSPReturn> GetMenu(@Header("Authorization")String token, @Query("profile")String profile);

        @GET("ocel/GetSubMenu")
        Call<ClsMenuLSPReturn> GetSubMenu(@Header("Authorization")String token, @Query("menu_id")int menu_id);

        /**
         * Uses the same GetMasterRoutingSlip path as getListRouting further down, but adds an int
         * profile query and parses into ClsRoutingAsesi instead of ClsRoutingSlip.
         */
        @GET("RoutingSlip/GetMasterRoutingSlip")
        Call<ClsRoutingAsesi> getListRoutingAsesi(@Header("Authorization")String token, @Query("profile") int profile);

        @GET("ocel/get_need_asesor_schedule")
        Call<ClsGet_need_asesor_scheduleReturn> get_need_asesor_schedule(@Header("Authorization")String token,@Query("profile")int profile);

        @GET("ocel/get_need_feedback")
        Call<ClsGet_need_feedbackReturn> get_need_feedback(@Header("Authorization")String token,@Query("profile")int profile);

        @GET("ocel/get_tracking_status")
        Call<ClsGet_tracking_statusReturn> get_tracking_status(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan);

        /**
         * profile is an int and is always sent, while pid_usulan is dropped if null.
         */
        @GET("ocel/get_assesment_mandiri")
        Call<ClsGet_assesment_mandiriReturn> get_assesment_mandiri(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan, @Query("profile")int profile);

        @GET("ocel/get_fr_ak05")
        Call<ClsGet_fr_ak05Return> get_fr_ak05(@Header("Authorization")String token);

        @GET("ocel/get_paketsoal")
        Call<ClsGet_paketsoalReturn> get_paketsoal(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan);

        @POST("ocel/post_submit_fria_07")
        Call<ReturnValue> post_submit_fria_07(@Header("Authorization")String token,@Body ClsPost_submit_fria_07 body);
        /**
         * Reuses the ClsPost_submit_fria_07 body type, so a change to that model alters the JSON
         * sent by both post_submit_fria_07 and this call.
         */
        @POST("ocel/post_submit_fria_03")
        Call<ReturnValue> post_submit_fria_03(@Header("Authorization")String token,@Body ClsPost_submit_fria_07 body);

        /**
         * The asesi and plain readers for forms 07, 03 and 09, six methods in all, parse into
         * ClsGet_fria_09, so a change to that one model affects every one of these responses.
         */
        @GET("ocel/get_fria_07_asesi")
        Call<ClsGet_fria_09> get_fria_07_asesi(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan);
        @GET("ocel/get_fria_03_asesi")
        Call<ClsGet_fria_09> get_fria_03_asesi(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan);
        @GET("ocel/get_fria_07")
        Call<ClsGet_fria_09> get_fria_07(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan);
        @GET("ocel/get_fria_03")
        Call<ClsGet_fria_09> get_fria_03(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan);

        /**
         * Submits form 02 with pid_usulan as a query parameter on a POST that has no body.
         */
        @POST("ocel/post_submit_fria_02")
        Call<ReturnValue> post_submit_fria_02(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan);

        @POST("ocel/post_submit_fria_08")
        Call<ReturnValue> post_submit_fria_08(@Header("Authorization")String token,@Body ClsFria08_input body);

        /**
         * Sends only pid_usulan and a boolean is_setuju in the query, while post_submit_fria_08
         * above sends a full ClsFria08_input body. The boolean goes out as true or false.
         */
        @POST("ocel/post_submit_fria_08_asesi")
        Call<ReturnValue> post_submit_fria_08_asesi(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan,@Query("is_setuju")boolean is_setuju);

        @GET("ocel/get_fria_10")
        Call<ClsGet_fria_10> get_fria_10(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan);

        @POST("ocel/post_submit_fria_10")
        Call<ReturnValue> post_submit_fria_10(@Header("Authorization")String token,@Body ClsFria10_input body);

        @GET("ocel/get_fria_09_asesi")
        Call<ClsGet_fria_09> get_fria_09_asesi(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan);
        @GET("ocel/get_fria_09")
        Call<ClsGet_fria_09> get_fria_09(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan);

        /**
         * Combines a JSON array of ClsPost_frtuk_11_input items with pid_usulan in the query, so
         * one request carries many items for one proposal.
         */
        @POST("ocel/post_frtuk_11")
        Call<ReturnValue> post_frtuk_11(@Header("Authorization")String token,@Body List<ClsPost_frtuk_11_input> body,@Query("pid_usulan")String pid_usulan);

        /**
         * Same shape as post_frtuk_11: a list body for many evidence items, with kode_isian as the
         * query key.
         */
        @POST("ocel/post_some_evidence")
        Call<ReturnValue> post_some_evidence(@Header("Authorization")String token,@Body List<ClsPilihEvidenceIsian> body,@Query("kode_isian") String kode_isian);

        @GET("ocel/get_frak06_detail")
        Call<ClsGet_frak06_detail> get_frak06_detail(@Header("Authorization")String token ,@Query("pid_usulan")String pid_usulan);

        /**
         * Parses into LSPReturnValue, not ReturnValue. The parameter named response is in fact the
         * request body.
         */
        @POST("ocel/post_submit_frak06")
        Call<LSPReturnValue> post_submit_frak06(@Header("Authorization")String token,@Body ClsPost_submit_frak06 response);

        @GET("ocel/get_detail_rekaman_asesmen")
        Call<ClsGet_detail_rekaman_asesmen> get_detail_rekaman_asesmen(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan);


        /**
         * Both batch_id and pid_usulan are query parameters, and either is dropped if null.
         */
        @GET("RoutingSlip/GetLtSlip")
        Call<ClsDetaiRoutingAsesi> getDetailAsesi(@Header("Authorization")String token,@Query("batch_id") String batch_id,@Query("pid_usulan")String pid_usulan);

        /**
         * The form keys are sent as annotated, including attacement. plan_datetime is a plain
         * String, so it carries whatever format the caller gives it.
         */
        @FormUrlEncoded
        @POST("ocel/post_send_privacy")
        Call<ReturnValue> post_send_privacy(@Header("Authorization")String token,
                                            @Field("pid_usulan")String pid_usulan,
                                            @Field("paket_ujian")String paket_ujian,
                                            @Field("plan_datetime")String plan_datetime,
                                            @Field("attacement")String attacement,
                                            @Field("bukti_pengumpulan")String bukti_pengumpulan);

        /**
         * Sent as a POST; its only data is pid_usulan in the query.
         */
        @POST("ocel/put_AcceptPrivacy")
        Call<ReturnValue> put_AcceptPrivacy(@Header("Authorization")String token,
                                            @Query("pid_usulan")String pid_usulan);

        /**
         * The caller builds the token as a RequestBody, which goes out as a multipart part named
         * token rather than in the Authorization header. pid and nrp travel in the query string
         * alongside the file parts.
         */
        @Multipart
        @POST("LSP_Mi/UploadPersyaratan")
        Call<ReturnValue> UploadPersyaratan(@Part("token") RequestBody token,
                                            @Part List<MultipartBody.Part> file,
                                            @Query("pid") String pid,
                                            @Query("nrp") String nrp);

        /**
         * The asesi and asesor feedback methods take different body types, but both put pid_usulan
         * in the query rather than in the body.
         */
        @POST("ocel/post_umpan_balik_asesi")
        Call<ReturnValue> post_umpan_balik_asesi(@Header("Authorization")String token,@Body ClsUmpanBalikAsesiPost body,@Query("pid_usulan")String pid_usulan);

        @POST("ocel/post_umpan_balik_asesor")
        Call<ReturnValue> post_umpan_balik_asesor(@Header("Authorization")String token,@Body ClsUmpanBalikAsesor body,@Query("pid_usulan")String pid_usulan);

        @POST("ocel/post_submit_fria_09")
        Call<ReturnValue> post_submit_fria_09(@Header("Authorization")String token,@Body ClsPost_submit_fria_09 body);

        @GET("ocel/get_kandidat_rekaman_asesmen")
        Call<ClsGet_kandidat_rekaman_asesmenReturn> get_kandidat_rekaman_asesmen(@Header("Authorization")String token);

        @POST("ocel/post_update_penjadwalan_kandidat")
        Call<ReturnValue> post_update_penjadwalan_kandidat(@Header("Authorization")String token,@Body ClsPenjadwalanKandidatUsulan body);

        /**
         * Same path as getListRoutingAsesi, but with no profile query; the result is parsed into
         * ClsRoutingSlip.
         */
        @GET("RoutingSlip/GetMasterRoutingSlip")
        Call<ClsRoutingSlip> getListRouting(@Header("Authorization")String token);

        @GET("ocel/get_request_mapa01")
        Call<ClsGet_request_mapa01Return> get_request_mapa01(@Header("Authorization")String token);

        @GET("ocel/get_list_banding")
        Call<ClsGet_list_banding> get_list_banding(@Header("Authorization")String token);

        @POST("ocel/post_submit_banding")
        Call<ReturnValue> post_submit_banding(@Header("Authorization")String token,@Body ClsPost_submit_banding body);

        @GET("ocel/get_list_frak06")
        Call<ClsGet_list_frak06Return> get_list_frak06(@Header("Authorization")String token);

        @GET("RoutingSlip/GetMemberBatch")
        Call<ClsReportRouting> getReport(@Header("Authorization")String token, @Query("batch_id") String batch_id);

        @GET("ocel/get_request_spt")
        Call<ClsGet_request_sptReturn> get_request_spt(@Header("Authorization")String token);

        @GET("ocel/get_request_frak01")
        Call<ClsGet_request_frak01Return> get_request_frak01(@Header("Authorization")String token);

        @POST("ocel/submit_frak05")
        Call<ReturnValue> submit_frak05(@Header("Authorization")String token, @Body ClsSubmit_frak05_input body);

        @POST("ocel/post_submit_assesmen_mandiri")
        Call<ReturnValue> post_submit_assesmen_mandiri(@Header("Authorization")String token, @Query("pid_usulan")String pid_usulan);

        /**
         * This method and the next are overloads on the same path. The first sends only pid_usulan
         * and is_approve; the second adds feedback and tgl_feedback, and Java picks between them
         * by the argument list. is_approve is an int, so it is always sent, and it comes from the
         * parameter named terima.
         */
        @POST("ocel/post_feedback_tgl_ujian")
        Call<ReturnValue> post_feedback_tgl_ujian(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan,@Query("is_approve")int terima);

        @POST("ocel/post_feedback_tgl_ujian")
        Call<ReturnValue> post_feedback_tgl_ujian(@Header("Authorization")String token,@Query("pid_usulan")String pid_usulan,@Query("is_approve")int terima,@Query("feedback")String feedback,@Query("tgl_feedback")String tgl_feedback);

        @GET("ocel/get_my_permission")
        Call<ClsGet_my_permissionReturn> get_my_permission(@Header("Authorization")String token);
        /**
         * The post_feedbackasesi methods for forms 03, 09, 07 and 01 share the
         * ClsPost_feedbackasesi_fria01 body and differ only by path, so a change to that model
         * affects all four.
         */
        @POST("ocel/post_feedbackasesi_fria03")
        Call<ReturnValue> post_feedbackasesi_fria03(@Header("Authorization")String token,@Body ClsPost_feedbackasesi_fria01 body);

        @POST("ocel/post_feedbackasesi_fria09")
        Call<ReturnValue> post_feedbackasesi_fria09(@Header("Authorization")String token,@Body ClsPost_feedbackasesi_fria01 body);

        @POST("ocel/post_feedbackasesi_fria07")
        Call<ReturnValue> post_feedbackasesi_fria07(@Header("Authorization")String token,@Body ClsPost_feedbackasesi_fria01 body);

        @POST("ocel/post_feedbackasesi_fria01")
        Call<ReturnValue> post_feedbackasesi_fria01(@Header("Authorization")String token,@Body ClsPost_feedbackasesi_fria01 body);

        /**
         * The four uploadbukti methods for forms 09, 08, 07 and 03 have identical signatures and
         * differ only in path. Each sends the token as a part and pid_usulan and nrp as query
         * values.
         */
        @Multipart
        @POST("LSP_Mi/uploadbukti_fria09")
        Call<ReturnValue> uploadbukti_fria09(@Part("token") RequestBody token,
                                             @Part List<MultipartBody.Part> file,
                                             @Query("pid_usulan") String pid_usulan,
                                             @Query("nrp") String nrp);

        @Multipart
        @POST("LSP_Mi/uploadbukti_fria08")
        Call<ReturnValue> uploadbukti_fria08(@Part("token") RequestBody token,
                                             @Part List<MultipartBody.Part> file,
                                             @Query("pid_usulan") String pid_usulan,
                                             @Query("nrp") String nrp);

        @Multipart
        @POST("LSP_Mi/uploadbukti_fria07")
        Call<ReturnValue> uploadbukti_fria07(@Part("token") RequestBody token,
                                             @Part List<MultipartBody.Part> file,
                                             @Query("pid_usulan") String pid_usulan,
                                             @Query("nrp") String nrp);

        @Multipart
        @POST("LSP_Mi/uploadbukti_fria03")
        Call<ReturnValue> uploadbukti_fria03(@Part("token") RequestBody token,
                                             @Part List<MultipartBody.Part> file,
                                             @Query("pid_usulan") String pid_usulan,
                                             @Query("nrp") String nrp);

        // route slip
        @GET("RoutingSlip/GetAgendaByBatch")
        Call<ClsEditRouting> getEditRouting(@Header("Authorization")String token, @Query("batch_id") String batch_id);

        /**
         * The body is a JSON array of ClsEditRouting.Datum, the item type nested in the
         * getEditRouting response, so entries read there can be edited and sent back in one
         * request. The reply is the onepama ClsReturnValue.
         */
        @POST("RoutingSlip/PostUpdateSLip")
        Call<ClsReturnValue> PostEditRouting(@Header("Authorization")String token, @Body List<ClsEditRouting.Datum> editRouting);

        /**
         * get_list_history and get_submit_asesmandiri below both take an int profile query and
         * parse into ClsGet_list_historyReturn.
         */
        @GET("ocel/get_list_history")
        Call<ClsGet_list_historyReturn> get_list_history(@Header("Authorization")String token, @Query("profile") int profile);

        @GET("ocel/get_submit_asesmandiri")
        Call<ClsGet_list_historyReturn> get_submit_asesmandiri(@Header("Authorization")String token, @Query("profile") int profile);


        /**
         * All five values go in the URL of a POST with no body. rekomendasi is sent as true or
         * false, and metode_ujian is always present.
         */
        @POST("ocel/SetRekomendasi")
        Call<ReturnValue> SetRekomendasi(@Header("Authorization") String token, @Query("pid_usulan") String pid_usulan, @Query("rekomendasi") boolean rekomendasi, @Query("catatan") String catatan, @Query("metode_ujian") int metode_ujian);

        /**
         * The query key is skema_welneza, while the Java parameter is skema.
         */
        @GET("ocel/Get_PermohonanDetail")
        Call<ClsGet_PermohonanDetailReturn> Get_PermohonanDetail(@Header("Authorization") String token, @Query("nrp_asesi") String nrp_asesi, @Query("skema_welneza") String skema);

        /**
         * metode_ujian, tujuan_assesmen and syarat_lain are primitives, so all three are always in
         * the query; only pid_usulan can be omitted, by passing null.
         */
        @POST("ocel/SubmitPermohonanAsesi")
        Call<ReturnValue> SubmitPermohonanAsesi(@Header("Authorization") String token, @Query("pid_usulan") String pid_usulan, @Query("metode_ujian") int metode_ujian, @Query("tujuan_assesmen") int tujuan_assesmen, @Query("syarat_lain") boolean syarat_lain);

        /**
         * The query keys are pid and kompetnsi, exactly as annotated.
         */
        @POST("ocel/post_update_kompetensi")
        Call<ReturnValue> post_update_kompetensi(@Header("Authorization") String token, @Query("pid") String pid, @Query("kompetnsi") String kompetnsi);

        @GET("ocel/get_asesortask")
        Call<ClsGet_asesortaskReturn> get_asesortask(@Header("Authorization") String token);

        /**
         * Sends the token as a part like the uploadbukti methods, but parses the reply into
         * ClsUploadDokument rather than ReturnValue.
         */
        @Multipart
        @POST("LSP_Mi/upload_evidence_wawancara")
        Call<ClsUploadDokument> UploadEvidenceWawancara(@Part("token") RequestBody token, @Part List<MultipartBody.Part> file, @Query("pid_usulan") String pid_usulan, @Query("nrp") String nrp);

        /**
         * A POST with no body; kode_file in the query selects what to delete.
         */
        @POST("ocel/delete_evidence_apl2")
        Call<ReturnValue> delete_evidence_apl2(@Header("Authorization") String token, @Query("kode_file") String kode_file);

        @GET("ocel/get_persetujuan_pricacy")
        Call<ClsGet_persetujuan_pricacyReturn> get_persetujuan_pricacy(@Header("Authorization") String token, @Query("pid_usulan") String pid_usulan, @Query("profile") int profile);

        @GET("ocel/get_detail_content_frtuk11")
        Call<ClsGet_detail_content_frtuk11> get_detail_content_frtuk11(@Header("Authorization") String token, @Query("pid_usulan") String pid_usulan);

        /**
         * The parameter named url is sent as the token part, and pid_usulan goes under the query
         * key pid, not pid_usulan as in the uploadbukti methods.
         */
        @Multipart
        @POST("LSP_Mi/upload_rekaman_wawancara")
        Call<ReturnValue> UploadRekamanWawancara(
                @Part("token") RequestBody url,
                @Part List<MultipartBody.Part> file,
                @Query("pid") String pid_usulan, @Query("nrp") String nrp);

        // getlist document wawancara
        @GET("ocel/get_fria_09photo")
        Call<ClsDocumentWawancara> getListDocument(@Header("Authorization") String token, @Query("pid_usulan") String pid_usulan);
    }
}
