/*
 * Declares the client side of a REST API for SAP tickets, task lists, follow-ups, inspections,
 * high-risk checks, work orders and reports, plus a factory that turns those declarations into a
 * working object. getClientSAP builds a Retrofit instance whose base URL and HTTP client come from
 * ServerConfig, registers a Gson converter, and returns a generated implementation of
 * InterfaceSAP. Each interface method maps to one relative endpoint path, and its parameters
 * become the Authorization header, URL query parameters, a JSON body or form fields. Callers get
 * back an unexecuted Call that they must execute or enqueue themselves, and Gson decodes the
 * response into the declared model type.
 */
package com.calnovik.sap.api;

import com.calnovik.onepama.table.sap.tbl_sap_wo_assign;
import com.calnovik.sap.models.ClsGeneralSAP;
import com.calnovik.sap.models.ClsInspeksi;
import com.calnovik.sap.models.ClsListHighrisk;
import com.calnovik.sap.models.ClsSAPKomentar;
import com.calnovik.sap.models.ClsSAPLokasi;
import com.calnovik.sap.models.ClsSoalHighrisk;
import com.calnovik.sap.models.ResponseSAP;
import com.calnovik.sap.models.ResponseSAPDetail;
import com.calnovik.sap.models.ResponseSAPReport;
import com.calnovik.sap.models.ResponseSAPTasklist;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callbacks.ServerConfig;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ServiceSAP {

    /**
     * Ends with a slash, so an identifier appended to it becomes the last path segment. The field
     * is public, static and not final, so any code can reassign it and every later reader sees the
     * new value.
     */
    public static String urlFoto = "https://fileserver.example/api/SAP/GetImage/";
    /**
     * Prefix for video paths, completed the same way as urlFoto by appending after the trailing
     * slash; it points at a different path from the image API prefixes above and below.
     */
    public static String urlVideo = "https://fileserver.example/ImageSAP/";
    /**
     * Same shape as urlFoto, a slash-terminated prefix, but for the encrypted-image route, so the
     * appended value must be whatever that route accepts as its last segment.
     */
    public static String urlFotoUrl = "https://fileserver.example/api/SAP/GetImageCrypt/";

    /**
     * Ends in the query separator and parameter name, so the appended value becomes the value of
     * u; it must already be URL-encoded, because a raw '&' or '#' would split or cut the query
     * string.
     */
    public static String urlFileUrl = "https://fileserver.example/api/SAP/GetFileCrypt?u=";

    public interface InterfaceSAP{

        @POST("SAP/GetTicketDept")
        Call<ResponseSAPTasklist> GetTicketDept(@Header("Authorization") String sToken, @Query("nrp") String nrp);
        @POST("SAP/GetTaskAssignmen")
        Call<ResponseSAPTasklist> GetTaskAssignmen(@Header("Authorization") String sToken, @Query("nrp") String nrp);
        @POST("SAP/GetTaskAssignmenSystem")
        Call<ResponseSAPTasklist> GetTaskAssignmenSystem(@Header("Authorization") String sToken, @Query("nrp") String nrp);
        @POST("SAP/GetTaskPerbaikan")
        Call<ResponseSAPTasklist> GetTaskPerbaikan(@Header("Authorization") String sToken, @Query("nrp") String nrp);
        @POST("SAP/GetTaskApproval")
        Call<ResponseSAPTasklist> GetTaskApproval(@Header("Authorization") String sToken, @Query("nrp") String nrp);
        @POST("SAP/GetTasListkHighRisk")
        Call<ResponseSAPTasklist> GetTasListkHighRisk(@Header("Authorization") String sToken, @Query("nrp") String nrp);
        @POST("SAP/GetTaskHighRiskEnh")
        Call<ResponseSAPTasklist> GetTaskHighRisk(@Header("Authorization") String sToken, @Body HashMap<String, Object> param);
        /**
         * All three filters travel as query parameters on a POST; a caller that passes null for
         * one of them sends the request without that parameter.
         */
        @POST("SAP/GetTaskBawahan")
        Call<ResponseSAPTasklist> GetTaskBawahan(@Header("Authorization") String sToken, @Query("gp") String gp, @Query("distrik") String distrik, @Query("dept") String dept);

        @POST("SAP/GetCountTaskAssignmen")
        Call<ResponseSAPTasklist> GetCountTaskAssignmen(@Header("Authorization") String sToken, @Query("nrp") String nrp);
        @POST("SAP/GetCountTaskAssignmenSystem")
        Call<ResponseSAPTasklist> GetCountTaskAssignmenSystem(@Header("Authorization") String sToken, @Query("nrp") String nrp);
        @POST("SAP/GetCountTaskPerbaikan")
        Call<ResponseSAPTasklist> GetCountTaskPerbaikan(@Header("Authorization") String sToken, @Query("nrp") String nrp);
        @POST("SAP/GetCountTaskApproval")
        Call<ResponseSAPTasklist> GetCountTaskApproval(@Header("Authorization") String sToken, @Query("nrp") String nrp);
        @POST("SAP/GetCountTaskHighRisk")
        Call<ResponseSAPTasklist> GetCountTaskHighRisk(@Header("Authorization") String sToken, @Query("nrp") String nrp);
        @POST("SAP/GetCountTaskBawahan")
        Call<ResponseSAPTasklist> GetCountTaskBawahan(@Header("Authorization") String sToken, @Query("gp") String gp, @Query("distrik") String distrik, @Query("dept") String dept);
        /**
         * umur is a primitive int, so it is always present in the URL, for example umur=0, whereas
         * a null String argument such as kode simply drops its parameter.
         */
        @POST("SAP/GetTaskBawahanNew")
        Call<ResponseSAPTasklist> GetTaskBawahanNew(@Header("Authorization") String sToken, @Query("gp") String gp, @Query("distrik") String distrik, @Query("dept") String dept, @Query("jenis") String jenis, @Query("umur") int umur, @Query("kode") String kode);


        /**
         * Calls GetItemFollowupNew, not a path named after the method; the query key is pid_header
         * even though the Java parameter is pidheader.
         */
        @POST("SAP/GetItemFollowupNew")
        Call<ResponseSAPTasklist> GetItemFollowup(@Header("Authorization") String sToken, @Query("pid_header") String pidheader);
        /**
         * The list becomes a JSON array with one object per map, so an empty list is sent as [];
         * SubmitFollowUpItem below sends a single object instead.
         */
        @POST("SAP/SubmitFollowUpEnh")
        Call<ResponseSAPTasklist> SubmitFollowUp(@Header("Authorization") String sToken, @Body List<HashMap<String, Object>> header);
        @POST("SAP/SubmitFollowUpItemEnh")
        Call<ResponseSAPTasklist> SubmitFollowUpItem(@Header("Authorization") String sToken, @Body HashMap<String, Object> item);

        @POST("SAP/GetComment")
        Call<ResponseSAPDetail> GetComment(@Header("Authorization") String sToken, @Query("TicketID") String ticketid);
        /**
         * ClsSAPKomentar is turned into JSON by Gson from its fields, using field names or any
         * serialization annotations on them, so renaming a field there can change the keys this
         * request sends.
         */
        @POST("SAP/SubmitComment")
        Call<ResponseSAPDetail> SubmitComment(@Header("Authorization") String sToken, @Body ClsSAPKomentar komen);
        @POST("SAP/GetDetailTicket")
        Call<ResponseSAPDetail> GetDetailTicket(@Header("Authorization") String sToken, @Query("TicketID") String ticketid);

        @POST("SAP/GetAll")
        Call<ResponseSAP> GetSAPMobile(@Header("Authorization") String sToken, @Query("nrp") String nrp);
        @POST("SAP/GetBadgeCount")
        Call<ResponseSAP> GetBadgeCount(@Header("Authorization") String sToken, @Query("nrp") String nrp, @Query("gp") String gp, @Query("dept") String dept);
        /**
         * Posts to SubmitTicketNew, and GetTicketNew below posts to GetTicketVeryNew; the Map body
         * type accepts any map implementation, unlike the HashMap-typed methods.
         */
        @POST("SAP/SubmitTicketNew")
        Call<ResponseSAP> SubmitTicket(@Header("Authorization") String sToken, @Body Map<String, Object> sap);
        @POST("SAP/GetTicketVeryNew")
        Call<ResponseSAP> GetTicketNew(@Header("Authorization") String sToken, @Body Map<String, Object> sap);
        @POST("SAP/GetHangingTicketPaging")
        Call<ResponseSAP> GetHangingTicket(@Header("Authorization") String sToken, @Body Map<String, Object> sap);
        @POST("SAP/GetTicketSearchVeryNew")
        Call<ResponseSAP> GetAllTicketWithSearchNew(@Header("Authorization") String sToken, @Body Map<String, Object> sap);


        /**
         * Declared as GET, while the similar lookup GetJenisInterfensi below is a POST; each
         * annotation must match the method the server route accepts.
         */
        @GET("SAP/GetJenisAktifitas")
        Call<ResponseSAP> GetJenisAktifitas(@Header("Authorization") String sToken);

        @POST("SAP/GetJenisInterfensi")
        Call<ResponseSAP> GetJenisInterfensi(@Header("Authorization") String sToken);
        /**
         * Sends the whole list as one JSON array in a single request, whereas DeleteAssignment
         * below sends one tbl_sap_wo_assign serialized as a single object.
         */
        @POST("SAP/SubmitAssignment")
        Call<ResponseSAP> SubmitAssignment(@Header("Authorization") String sToken, @Body List<tbl_sap_wo_assign> sap);
        @POST("SAP/SubmitAssignmentUserNew")
        Call<ResponseSAP> SubmitAssignmentUser(@Header("Authorization") String sToken, @Body HashMap<String, Object> param);
        @POST("SAP/SubmitAssignmentAtasanNew")
        Call<ResponseSAP> SubmitAssignmentAtasan(@Header("Authorization") String sToken, @Body Map<String, Object> param);
        @POST("SAP/DeleteAssignment")
        Call<ResponseSAP> DeleteAssignment(@Header("Authorization") String sToken, @Body tbl_sap_wo_assign ass);


        /**
         * The InsObs calls share ClsInspeksi.ClsResponse as their decoded type. Here pid_actual
         * and kategori are passed through unchanged as query values.
         */
        @POST("InsObs/GetDetailPlan")
        Call<ClsInspeksi.ClsResponse> GetDetailPlan(@Header("Authorization") String sToken, @Query("pid") String id, @Query("pid_actual") String actual, @Query("kategori") String kategori);

        /**
         * SubmitInspeksiObservasi and SubmitOverInspeksiObservasi take the same map body and
         * differ only by path, as do UpdateIdTicket and UpdateIdTicketOver below.
         */
        @POST("InsObs/SubmitInspeksiObservasi")
        Call<ClsInspeksi.ClsResponse> SubmitInspeksiObservasi(@Header("Authorization") String sToken, @Body HashMap<String, Object> param);

        @POST("InsObs/SubmitOverInspeksiObservasi")
        Call<ClsInspeksi.ClsResponse> SubmitOverInspeksiObservasi(@Header("Authorization") String sToken, @Body HashMap<String, Object> param);

        @POST("InsObs/GetList")
        Call<ClsInspeksi.ClsResponse> GetListInspeksi(@Header("Authorization") String sToken, @Query("pid_planning") String pid_planning, @Query("kategori") String kategori);
        @POST("InsObs/AddMember")
        Call<ClsInspeksi.ClsResponse> AddMember(@Header("Authorization") String sToken, @Body HashMap<String, Object> params);

        @POST("InsObs/DeleteMember")
        Call<ClsInspeksi.ClsResponse> DeleteMember(@Header("Authorization") String sToken, @Body HashMap<String, Object> params);
        @POST("InsObs/GetMember")
        Call<ClsInspeksi.ClsResponse> GetMember(@Header("Authorization") String sToken, @Query("pid_planning") String pid_planning, @Query("pid_actual") String pid_actual, @Query("kategori") String kategori);
        /**
         * The ticket id travels as a query parameter on a POST with no body, so id values
         * containing reserved URL characters are percent-encoded by Retrofit before sending.
         */
        @POST("InsObs/UpdateIdTicket")
        Call<ClsInspeksi.ClsResponse> UpdateIdTicket(@Header("Authorization") String sToken, @Query("pid") String pid, @Query("id_ticket") String id_ticket, @Query("kategori") String kategori);
        @POST("InsObs/UpdateIdTicketOver")
        Call<ClsInspeksi.ClsResponse> UpdateIdTicketOver(@Header("Authorization") String sToken, @Query("pid") String pid, @Query("id_ticket") String id_ticket, @Query("kategori") String kategori);
        @POST("InsObs/GetDashboard")
        Call<ClsInspeksi.ClsResponse> GetDashboard(@Header("Authorization") String sToken, @Query("nrp") String nrp, @Query("distrik") String distrik, @Query("dept") String dept, @Query("date") String date);
        @POST("InsObs/GetEmployeeByDistrik")
        Call<ClsInspeksi.ClsResponse> GetEmployeeByDistrik(@Header("Authorization") String sToken, @Query("nrp") String nrp, @Query("distrik") String distrik);

        //INSPEKSI SOAL HR
        @POST("SAP/getPanduanInspeksiNew")
        Call<ClsSAPLokasi.ClsSAPLokasiR> getPanduanInspeksi(@Header("Authorization") String sToken, @Body HashMap<String, Object> params);
        /**
         * GetSoalHighrisk and UpdateTestSoal both decode into ClsSoalHighrisk.ClsResponse and take
         * a free-form map, so the keys callers put in the map are the only contract visible here.
         */
        @POST("SAP/GetSoalHighrisk")
        Call<ClsSoalHighrisk.ClsResponse> GetSoalHighrisk(@Header("Authorization") String sToken, @Body HashMap<String, Object> params);

        @POST("SAP/UpdateTestSoal")
        Call<ClsSoalHighrisk.ClsResponse> UpdateTestSoal(@Header("Authorization") String sToken, @Body HashMap<String, Object> params);

        /**
         * A GET with nine query parameters. status_plan and page are ints, so they are always
         * sent, while null Strings such as search or orderBy are omitted. The body decodes
         * straight into ClsListHighrisk rather than into a nested response class.
         */
        @GET("SAP/GetPlanHR")
        Call<ClsListHighrisk> GetPlanHR(@Header("Authorization") String sToken, @Query("distrik") String distrik, @Query("periode_dari") String periode_dari, @Query("periode_sampai") String periode_sampai, @Query("status_plan") int status_plan, @Query("orderBy") String orderBy, @Query("search") String search, @Query("orderDirection") String orderDirection, @Query("page") int page);
        /**
         * Decodes into the nested ClsCheckPembatalanTaskHR type instead of the shared ResponseSAP
         * wrapper.
         */
        @GET("SAP/GetCheckingPembatalanHR")
        Call<ClsGeneralSAP.ClsCheckPembatalanTaskHR> GetCheckingPembatalanHR(@Header("Authorization") String sToken, @Query("pidTasklist") String pidTasklist, @Query("nrp") String nrp);


        /**
         * Year and month are passed as Strings, so their text format, such as zero padding, is
         * left to the caller and sent unchanged.
         */
        @POST("SAP/GetReportTopClose")
        Call<ResponseSAPReport> GetReportTopClose(@Header("Authorization") String sToken, @Query("tahun") String tahun, @Query("bulan") String bulan);
        @POST("SAP/GetReportTopCreator")
        Call<ResponseSAPReport> GetReportTopCreator(@Header("Authorization") String sToken, @Query("tahun") String tahun, @Query("bulan") String bulan);
        @POST("SAP/GetReportTopComment")
        Call<ResponseSAPReport> GetReportTopComment(@Header("Authorization") String sToken, @Query("tahun") String tahun, @Query("bulan") String bulan);
        @POST("SAP/GetReportPencapaianNew")
        Call<ResponseSAPReport> GetReportPencapaian(@Header("Authorization") String sToken, @Query("nrp") String nrp, @Query("tahun") String tahun, @Query("bulan") String bulan);
        /**
         * Takes the same values as GetReportPencapaian but in a different Java order. Retrofit
         * binds by the annotation name, not by position, so call sites must follow this
         * signature's order.
         */
        @POST("SAP/GetReportPencapaianEnh")
        Call<ResponseSAPReport> GetReportPencapaianEnh(@Header("Authorization") String sToken, @Query("tahun") String tahun, @Query("bulan") String bulan, @Query("nrp") String nrp);
        @POST("SAP/GetReportPencapaianEnhDetail")
        Call<ResponseSAPReport> GetReportPencapaianEnhDetail(@Header("Authorization") String sToken, @Query("tahun") String tahun, @Query("bulan") String bulan, @Query("nrp") String nrp, @Query("kode") String kode);
        @POST("SAP/GetReportPencapaianIndividu")
        Call<ResponseSAPReport> GetReportPencapaianIndividu(@Header("Authorization") String sToken, @Query("nrp") String nrp, @Query("periode") String periode);

        @POST("SAP/GetReportPencapaianBigdata")
        Call<ResponseSAPReport> GetReportPencapaianBigdata(@Header("Authorization") String sToken, @Query("nrp") String nrp, @Query("distrik") String distrik, @Query("start") String start, @Query("end") String end);
        /**
         * Adds jenis and an int mode to the Bigdata report query; mode is always sent, and a mode
         * of 0 still appears as mode=0.
         */
        @POST("SAP/GetReportPencapaianSubBigdata")
        Call<ResponseSAPReport> GetReportPencapaianSubBigdata(@Header("Authorization") String sToken, @Query("nrp") String nrp, @Query("distrik") String distrik, @Query("start") String start, @Query("end") String end, @Query("jenis") String jenis, @Query("mode") int mode);


        /**
         * Posts to GetReportDepartemen2, and its area parameter is named district, whereas most
         * other calls here use distrik; the query names must match the server exactly.
         */
        @POST("SAP/GetReportDepartemen2")
        Call<ResponseSAPReport> GetReportDepartemen(@Header("Authorization") String sToken, @Query("departemen") String departemen, @Query("tahun") String tahun, @Query("bulan") String bulan, @Query("kode_bahaya") String kode_bahaya, @Query("status") String status, @Query("district") String district);

        @POST("SAP/GetReportApproval")
        Call<ResponseSAPReport> GetReportApproval(@Header("Authorization") String sToken, @Query("nrp") String nrp, @Query("tahun") String tahun, @Query("bulan") String bulan);
        /**
         * GetAssignmentTicket decodes into ResponseSAPReport while GetAssignmentGL below, with the
         * same parameters, decodes into ResponseSAP.
         */
        @POST("SAP/GetAssignmentTicket")
        Call<ResponseSAPReport> GetAssignmentTicket(@Header("Authorization") String sToken, @Query("nrp") String nrp, @Query("tanggal") String tanggal);
        @POST("SAP/GetAssignmentGL")
        Call<ResponseSAP> GetAssignmentGL(@Header("Authorization") String sToken, @Query("nrp") String nrp, @Query("tanggal") String tanggal);

        /**
         * GET with both filters in the query string; the same query rules apply, so a null dept is
         * dropped from the URL.
         */
        @GET("SAP/GetRevisiTicket")
        Call<ResponseSAP> GetRevisiTicket(@Header("Authorization") String sToken, @Query("dept") String dept, @Query("distrik") String  distrik);

        @GET("SAP/GetChangeApproval")
        Call<ResponseSAP> GetChangeApproval(@Header("Authorization") String sToken, @Query("kategori") String kategori, @Query("dept") String dept, @Query("distrik") String  distrik);
        @GET("SAP/GetInfoAlihkanApproval")
        Call<ResponseSAP> GetInfoAlihkanApproval(@Header("Authorization") String sToken, @Query("nrp") String nrp);
        @GET("SAP/GetInfoApproval")
        Call<ResponseSAP> GetInfoApproval(@Header("Authorization") String sToken, @Query("nrp") String nrp);
        @GET("SAP/GetInfoBawahan")
        Call<ResponseSAP> GetInfoBawahan(@Header("Authorization") String sToken, @Query("nrp") String nrp);

        /**
         * Its query parameters are declared in the order distrik then dept, which is the order
         * Retrofit writes them into the URL.
         */
        @GET("SAP/GetPicDept")
        Call<ResponseSAP> GetPicDept(@Header("Authorization") String sToken, @Query("distrik") String  distrik, @Query("dept") String dept);

        @POST("SAP/SaveChangeApproval")
        Call<ResponseSAP> SaveChangeApproval(@Header("Authorization") String sToken, @Body HashMap<String, Object> params);

        @POST("SAP/GetEmployeeGL")
        Call<ResponseSAP> GetEmployeeGL(@Header("Authorization") String sToken, @Query("distrik") String distrik);


        /**
         * The request goes to GetCountWONew; the Java name keeps the shorter form.
         */
        @POST("SAP/GetCountWONew")
        Call<ResponseSAP> GetCountWO(@Header("Authorization") String sToken, @Query("distrik") String distrik);

        @POST("SAP/GetListWO")
        Call<ResponseSAP> GetListWO(@Header("Authorization") String sToken, @Query("kategori") String sKategori, @Query("distrik") String distrik);

        @POST("SAP/GetCountWOGL")
        Call<ResponseSAP> GetCountWOGL(@Header("Authorization") String sToken, @Query("nrp") String nrp, @Query("distrik") String distrik);
        @POST("SAP/GetWOGLAssigned")
        Call<ResponseSAP> GetWOGLAssigned(@Header("Authorization") String sToken, @Query("nrp") String nrp);

        /**
         * Posts to CancelTasklistEnh with a map body; the keys that map must contain are not
         * declared here.
         */
        @POST("SAP/CancelTasklistEnh")
        Call<ResponseSAP> CancelTasklist(@Header("Authorization") String sToken, @Body HashMap<String, Object> param);

        @POST("SAP/SubmitPerbaikanNew")
        Call<ResponseSAP> SubmitPerbaikan(@Header("Authorization") String sToken, @Body HashMap<String, Object> param);

        @POST("SAP/SubmitPerbaikanWO")
        Call<ResponseSAP> SubmitPerbaikanWO(@Header("Authorization") String sToken, @Body Map<String, Object> param);

        /**
         * Six query parameters whose names must match the server exactly, including the trailing
         * underscore in sSTATUS_. mode is an int and always sent, while null Strings are dropped.
         */
        @POST("SAP/SubmitApprovalNew")
        Call<ResponseSAP> SubmitApproval(@Header("Authorization") String sToken, @Query("sID_TICKET") String sID_TICKET, @Query("sSTATUS_") String sStatus, @Query("sKETERANGAN") String sKeterangan, @Query("sMODIFIED_BY")String modified, @Query("mode") int mode, @Query("sTEMUAN_KODE_BAHAYA") String sTEMUAN_KODE_BAHAYA);
        /**
         * The body-based variant of approval: every value travels inside one JSON object instead
         * of as query parameters.
         */
        @POST("SAP/SubmitApprovalExtraNew")
        Call<ResponseSAP> SubmitApprovalExtraNew(@Header("Authorization") String sToken, @Body Map<String, Object> p);

        /**
         * Uses the query name district, like GetReportDepartemen, not distrik.
         */
        @POST("SAP/GetDepartment")
        Call<ResponseSAP> GetDepartment(@Header("Authorization") String sToken, @Query("district") String district);

        @POST("SAP/GetEmployee")
        Call<ResponseSAP> GetEmployeeSAP(@Header("Authorization") String sToken, @Query("nrp") String nrp, @Query("distrik") String distrik, @Query("dept") String dept);
        @POST("SAP/GetEmployeeDistrik")
        Call<ResponseSAP> GetEmployeeDistrikSAP(@Header("Authorization") String sToken, @Query("nrp") String nrp, @Query("distrik") String distrik);


        @POST("SAP/CheckEmployee")
        Call<ResponseSAP> CheckEmployee(@Header("Authorization") String sToken, @Query("nrp") String sNRP);


        @POST("SAP/GetDataSubLokasiNew")
        Call<ResponseSAP> GetDataSubLokasi(@Header("Authorization") String sToken, @Body Map<String, Object> param);
        @POST("SAP/GetSubLokasiNew")
        Call<ResponseSAP> GetSubLokasi(@Header("Authorization") String sToken, @Body Map<String, Object> param);

        /**
         * Both hour values are ints, so they are always present in the query, including when zero.
         */
        @POST("SAP/AddedTimeEnh")
        Call<ResponseSAP> AddedTime(@Header("Authorization") String sToken, @Query("pid_hr") String pid_hr, @Query("jam_inspeksi") int jam_inspeksi, @Query("jam_tambah") int jam_tambah);

        @FormUrlEncoded
        @POST("SAP/DeleteFile")
        Call<ResponseSAP> DeleteFileNew(@Field("token") String uid,@Field("file") String targetfile);

        /**
         * The settings map is sent as one JSON object; which keys are stored is decided by the
         * server.
         */
        @POST("SAP/SaveUserSetting")
        Call<ResponseSAP> SaveUserSetting(@Header("Authorization") String sToken, @Body Map<String, Object> param);

    }

    /**
     * Builds a new Retrofit instance and interface proxy each time it is called, with nothing
     * cached here. Retrofit's baseUrl rejects a URL whose path does not end with a slash, so the
     * value ServerConfig returns must end with one for the relative paths above to resolve under
     * it.
     */
    public static InterfaceSAP getClientSAP(){
        Retrofit.Builder builder = new Retrofit.Builder();
        // base URL is looked up under the "bu_sap" key, with the app URL as fallback; client timeout is 30
        builder.baseUrl(ServerConfig.getBaseUrl("bu_sap", ServerConfig.ApiUrls.appUrl))
                .client(ServerConfig.getClient(30));
        // The Gson converter works in both directions: it serializes @Body arguments to JSON and
        // decodes response bodies into the declared types. Without it, Retrofit has no converter
        // for these model types, and creating or using these calls would fail.
        return builder
                .addConverterFactory(GsonConverterFactory.create())
               .build().create(InterfaceSAP.class);
    }
}
