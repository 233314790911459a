/*
 * Defines the Retrofit endpoints for the new-points and QCC flows, plus two factories that build a
 * client for them. Every method takes an Authorization header value. GET calls add query
 * parameters or none, while each POST sends a model object, a HashMap or a list as a JSON body
 * through the Gson converter. getClientNewPoints builds its client through ViewUtils helpers
 * against ApiUrls.appUrl; getClientNewPointsDevel assembles the pieces inline against
 * ApiUrls.appAzUrl. Both factories start from a new Retrofit.Builder on every call.
 */
package com.calnovik.new_points.api;

import com.calnovik.new_points.model.ClsBaseQC;
import com.calnovik.new_points.model.ClsDetailQC;
import com.calnovik.new_points.model.ClsEmployee;
import com.calnovik.new_points.model.ClsFormPenilaian;
import com.calnovik.new_points.model.ClsInputFsfi;
import com.calnovik.new_points.model.ClsInputPertemuan;
import com.calnovik.new_points.model.ClsKonvensi;
import com.calnovik.new_points.model.ClsKriteriaImprovement;
import com.calnovik.new_points.model.ClsMasterPenilaianNewPoints;
import com.calnovik.new_points.model.ClsMenuNewPoint;
import com.calnovik.new_points.model.ClsOutsandingPertemuan;
import com.calnovik.new_points.model.ClsOutstanding;
import com.calnovik.new_points.model.ClsQCDokumenJarvis;
import com.calnovik.new_points.model.ClsQCStep1;
import com.calnovik.new_points.model.ClsQCStep2;
import com.calnovik.new_points.model.ClsQCStep3;
import com.calnovik.new_points.model.ClsQCStep4;
import com.calnovik.new_points.model.ClsQCStep5;
import com.calnovik.new_points.model.ClsQCStep8;
import com.calnovik.new_points.model.ClsQCStepEnam;
import com.calnovik.new_points.model.ClsQcTujuh;
import com.calnovik.new_points.model.ClsRisalah;
import com.calnovik.new_points.model.ClsSSListApproval;
import com.calnovik.new_points.model.ClsSubmitPeniliaanNewPoins;
import com.calnovik.new_points.model.ClsSubmitQC;
import com.calnovik.new_points.model.ClsSubmitSSApproval;
import com.calnovik.new_points.model.ClsSubmitValidasi;
import com.calnovik.new_points.model.ClsValidasiFA;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.model.ReturnValue;

import app.util.ApiContainer;
import app.net.insecure.ApiUrls;
import app.text.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Body;

public class ServiceNewPoints {
    /**
     * Retrofit generates the implementation of this interface; the paths are relative, so they
     * resolve against the base URL of whichever factory built the client, and they are sent
     * exactly as written under either ServiceNewPoins/ or ServiceQcc/.
     */
    public interface InterfaceHighrisk {
        @POST("ServiceNewPoins/PostActionManagement")
        Call<ClsReturnValue> postSSApproval(
                @Header("Authorization") String param,
                @Body ClsSubmitSSApproval body);

        /**
         * Gson serializes the HashMap body as a JSON object, so its keys become the field names in
         * the request; the same holds for every HashMap body below.
         */
        @POST("ServiceNewPoins/GetListApprovalSS")
        Call<ClsSSListApproval> getTaskListSS(
                @Header("Authorization") String param,
                @Body HashMap<String, Object> body);

        /**
         * Sends only the Authorization header, with no query or body.
         */
        @GET("ServiceNewPoins/GetMainMenuNewpoins")
        Call<ClsMenuNewPoint> getMappingeMenu(
                @Header("Authorization") String param);

        /**
         * page, pageSize and search are sent under these exact query names; the ints are always
         * present, while a null search is left out of the URL.
         */
        @GET("ServiceQcc/GetDocumentJarvis")
        Call<ClsQCDokumenJarvis> getDokumenJarvis(
                @Header("Authorization") String param,
                @Query("page") int page,
                @Query("pageSize") int pageSize,
                @Query("search") String search);

        /**
         * Uses the lowercase query name qc_no, while the risalah, FSFI and detail calls further
         * down use NO_QC; query keys are sent verbatim, so each must match what its endpoint
         * reads.
         */
        @GET("ServiceQcc/GetMasterUploadRisalah")
        Call<ClsKriteriaImprovement> GetMasterUploadRisalah(
                @Header("Authorization") String param,
                @Query("qc_no") String qc_no);

        @GET("ServiceQcc/GetMasterPenilaian")
        Call<ClsMasterPenilaianNewPoints> GetDetailPenilaianNew(
                @Header("Authorization") String param,
                @Query("qc_no") String qc_no);

        @POST("ServiceQcc/PostInputPenilaianManagement")
        Call<ClsReturnValue> postInputPenilaianManagement(
                @Header("Authorization") String param,
                @Body ClsSubmitPeniliaanNewPoins body);

        /**
         * Request and response use the nested ClsEmployeeS and ClsEmployeeR types of ClsEmployee.
         */
        @POST("ServiceQcc/getEmployee")
        Call<ClsEmployee.ClsEmployeeR> getEmployee(
                @Header("Authorization") String param,
                @Body ClsEmployee.ClsEmployeeS body);

        @POST("ServiceQcc/UpdateOsipStep1")
        Call<ClsReturnValue> UpdateOsipStepSatu(
                @Header("Authorization") String param,
                @Body ClsQCStep1 body);

        /**
         * This method and the next seven all call GetOneSheetDb with qc_no and page, and differ
         * only in the model Gson fills from the reply, from ClsQCStep1 through ClsQCStep8.
         * Choosing a method therefore chooses the parsing model, and the page value is the only
         * part of the request that changes.
         */
        @GET("ServiceQcc/GetOneSheetDb")
        Call<ClsQCStep1> getOneSheetDb(
                @Header("Authorization") String param,
                @Query("qc_no") String qc_no,
                @Query("page") int page);

        @GET("ServiceQcc/GetOneSheetDb")
        Call<ClsQCStep2> getTwoSheetDb(
                @Header("Authorization") String param,
                @Query("qc_no") String qc_no,
                @Query("page") int page);

        @GET("ServiceQcc/GetOneSheetDb")
        Call<ClsQCStep3> getThreeSheetDb(
                @Header("Authorization") String param,
                @Query("qc_no") String qc_no,
                @Query("page") int page);

        @GET("ServiceQcc/GetOneSheetDb")
        Call<ClsQCStep4> getFourSheetDb(
                @Header("Authorization") String param,
                @Query("qc_no") String qc_no,
                @Query("page") int page);

        @GET("ServiceQcc/GetOneSheetDb")
        Call<ClsQCStep5> getFiveSheetDb(
                @Header("Authorization") String param,
                @Query("qc_no") String qc_no,
                @Query("page") int page);

        @GET("ServiceQcc/GetOneSheetDb")
        Call<ClsQCStepEnam> getSixSheetDb(
                @Header("Authorization") String param,
                @Query("qc_no") String qc_no,
                @Query("page") int page);

        @GET("ServiceQcc/GetOneSheetDb")
        Call<ClsQcTujuh> getSevebSheetDb(
                @Header("Authorization") String param,
                @Query("qc_no") String qc_no,
                @Query("page") int page);

        @GET("ServiceQcc/GetOneSheetDb")
        Call<ClsQCStep8> getEightSheetDb(
                @Header("Authorization") String param,
                @Query("qc_no") String qc_no,
                @Query("page") int page);

        /**
         * Step updates are split by body type: steps 1, 2, 3 and 8 send their typed step model,
         * while steps 4, 5, 6 and 7 send a HashMap.
         */
        @POST("ServiceQcc/UpdateOsipStep8")
        Call<ClsReturnValue> UpdateOsipStepDelapan(
                @Header("Authorization") String param,
                @Body ClsQCStep8 body);

        /**
         * Combines a qc_no query parameter with a HashMap body, which Retrofit allows on a POST.
         */
        @POST("ServiceQcc/PostNewImplementation")
        Call<ClsReturnValue> submitNewQClima(
                @Header("Authorization") String param,
                @Query("qc_no") String qc_no,
                @Body HashMap<String, Object> body);

        @POST("ServiceQcc/PostUpdateImplementation")
        Call<ClsReturnValue> submitQClima(
                @Header("Authorization") String param,
                @Query("qc_no") String qc_no,
                @Body HashMap<String, Object> body);

        /**
         * The delete and insert calls here all reply with ClsReturnValue, so callers read every
         * outcome from the same model.
         */
        @POST("ServiceQcc/DeleteImplementation")
        Call<ClsReturnValue> deleteItem(
                @Header("Authorization") String param,
                @Body HashMap<String, Object> body);

        @POST("ServiceQcc/PostNewPerbaikan")
        Call<ClsReturnValue> submitItem(
                @Header("Authorization") String param,
                @Body HashMap<String, Object> body);

        @POST("ServiceQcc/PostNewStandarization")
        Call<ClsReturnValue> submitItemSeven(
                @Header("Authorization") String param,
                @Body HashMap<String, Object> body);

        @POST("ServiceQcc/DeleteStandarization")
        Call<ClsReturnValue> deleteItemSeven(
                @Header("Authorization") String param,
                @Body HashMap<String, Object> body);

        @POST("ServiceQcc/UpdateOsipStep2")
        Call<ClsReturnValue> UpdateOsipStepDua(
                @Header("Authorization") String param,
                @Body ClsQCStep2 body);

        @POST("ServiceQcc/UpdateOsipStep3")
        Call<ClsReturnValue> UpdateOsipStepTiga(
                @Header("Authorization") String param,
                @Body ClsQCStep3 body);

        @POST("ServiceQcc/UpdateOsipStep4")
        Call<ClsReturnValue> UpdateStep4(
                @Header("Authorization") String param,
                @Body HashMap<String, Object> body);

        @POST("ServiceQcc/UpdateOsipStep5")
        Call<ClsReturnValue> submitQLima(
                @Header("Authorization") String param,
                @Body HashMap<String, Object> body);

        @POST("ServiceQcc/UpdateOsipStep6")
        Call<ClsReturnValue> submitQEnam(
                @Header("Authorization") String param,
                @Body HashMap<String, Object> body);

        @POST("ServiceQcc/UpdateOsipStep7")
        Call<ClsReturnValue> submitQCSeven(
                @Header("Authorization") String param,
                @Body HashMap<String, Object> body);

        @POST("ServiceQcc/PostFsFiSite")
        Call<ClsReturnValue> PostFsFiSite(
                @Header("Authorization") String param,
                @Body HashMap<String, Object> body);

        @POST("ServiceQcc/PostRevisiFsFiFaSite")
        Call<ClsReturnValue> PostRevisiFsFiFaSite(
                @Header("Authorization") String param,
                @Body HashMap<String, Object> body);

        /**
         * PersetujuanFASite and FeedbackFinance_HO post the same nested ClsInputFA body to
         * different paths.
         */
        @POST("ServiceQcc/PersetujuanFASite")
        Call<ClsReturnValue> PersetujuanFASite(
                @Header("Authorization") String param,
                @Body ClsValidasiFA.ClsInputFA body);

        @POST("ServiceQcc/FeedbackFinance_HO")
        Call<ClsReturnValue> FeedbackFinance_HO(
                @Header("Authorization") String param,
                @Body ClsValidasiFA.ClsInputFA body);

        /**
         * The list is serialized as a JSON array, while NO_QC travels in the query string.
         */
        @POST("ServiceQcc/AjaxSavePenilaian")
        Call<ClsReturnValue> AjaxSavePenilaian(
                @Header("Authorization") String param,
                @Query("NO_QC") String NO_QC,
                @Body List<ClsFormPenilaian.ClsFormPenilaianS> body);

        @GET("ServiceQcc/GetDetailPenilaian")
        Call<ClsFormPenilaian.ClsFormPenilaianR> GetDetailPenilaian(
                @Header("Authorization") String param,
                @Query("NO_QC") String NO_QC);

        @GET("ServiceQcc/getBaseCreateQc")
        Call<ClsBaseQC> getBaseCreateQc(
                @Header("Authorization") String param);

        /**
         * AjaxRegister replies with ReturnValue, unlike the other posts here, which reply with
         * ClsReturnValue or a nested reply type.
         */
        @POST("ServiceQcc/AjaxRegister")
        Call<ReturnValue> AjaxRegister(
                @Header("Authorization") String param,
                @Body ClsSubmitQC body);

        @POST("ServiceQcc/AjaxSavePertemuan")
        Call<ClsReturnValue> AjaxSavePertemuan(
                @Header("Authorization") String param,
                @Body ClsInputPertemuan body);

        @POST("ServiceQcc/AjaxSaveFSFI")
        Call<ClsReturnValue> AjaxSaveFSFI(
                @Header("Authorization") String param,
                @Body ClsInputFsfi body);

        @POST("ServiceQcc/RegisterKonvensi")
        Call<ClsKonvensi.ClsKonvensiR> RegisterKonvensi(
                @Header("Authorization") String param,
                @Body ClsKonvensi body);

        @GET("ServiceQcc/GetDetailQCC")
        Call<ClsDetailQC.ClsDetailQCR> GetDetailQCC(
                @Header("Authorization") String param,
                @Query("NO_QC") String NO_QC);

        @POST("ServiceQcc/AjaxSaveUploadRisalah")
        Call<ClsReturnValue> AjaxSaveUploadRisalah(
                @Header("Authorization") String param,
                @Body ClsRisalah body);

        /**
         * The risalah screen posts a ClsRisalah here carrying NO_QC, the management comment and
         * the type, and loads the same model through GetDetailRisalah below.
         */
        @POST("ServiceQcc/PersetujuanRisalah")
        Call<ClsReturnValue> PersetujuanRisalah(
                @Header("Authorization") String param,
                @Body ClsRisalah body);

        @GET("ServiceQcc/GetDetailRisalah")
        Call<ClsRisalah> GetDetailRisalah(
                @Header("Authorization") String param,
                @Query("NO_QC") String NO_QC);

        @GET("ServiceQcc/GetFSFI_detail")
        Call<ClsInputFsfi.ClsInputFsfiR> GetFSFI_detail(
                @Header("Authorization") String param,
                @Query("NO_QC") String NO_QC);

        @GET("ServiceQcc/GetReviseQcData")
        Call<ClsSubmitQC.ClsSubmitQCR> GetReviseQcData(
                @Header("Authorization") String param,
                @Query("NO_QC") String NO_QC);

        @POST("ServiceQcc/PersetujuanMD")
        Call<ClsReturnValue> PersetujuanMD(
                @Header("Authorization") String param,
                @Body ClsSubmitValidasi body);

        @POST("ServiceQcc/PersetujuanManagement")
        Call<ClsReturnValue> PersetujuanManagement(
                @Header("Authorization") String param,
                @Body ClsSubmitValidasi body);

        /**
         * Takes nothing but the header.
         */
        @GET("ServiceQcc/GetOutsanding")
        Call<ClsOutstanding.ClsOutstandingR> GetOutsanding(
                @Header("Authorization") String param);

        @GET("ServiceQcc/GetOutsandingPertemuanDetail")
        Call<ClsOutsandingPertemuan> GetOutsandingPertemuanDetail(
                @Header("Authorization") String param,
                @Query("NO_QC") String NO_QC);

        /**
         * get_detail_fa_ho_task and GetDetailValidationFa both return ClsValidasiFA for a NO_QC,
         * but they call different paths.
         */
        @GET("ServiceQcc/get_detail_fa_ho_task")
        Call<ClsValidasiFA> get_detail_fa_ho_task(
                @Header("Authorization") String param,
                @Query("NO_QC") String NO_QC);

        @GET("ServiceQcc/GetDetailValidationFa")
        Call<ClsValidasiFA> GetDetailValidationFa(
                @Header("Authorization") String param,
                @Query("NO_QC") String NO_QC);

    }

    /**
     * Starts from a new Retrofit.Builder and passes it, with the string "bu_qccmobile",
     * ApiUrls.appUrl and the value 300, through ViewUtils.prepareClient and attachClient, which
     * yield the GsonConverterFactory. createService then gets that factory, the builder's
     * converter list and the interface class. Its result is cast, so anything other than an
     * InterfaceHighrisk would throw ClassCastException here.
     */
    public static InterfaceHighrisk getClientNewPoints() {

        Retrofit.Builder builder = new Retrofit.Builder();
        GsonConverterFactory converterFactory = ViewUtils.attachClient(
                ViewUtils.prepareClient("bu_qccmobile", ApiUrls.appUrl, builder, 300), builder);

        return (InterfaceHighrisk) ViewUtils.createService(converterFactory, "factory == null",
                builder.converterFactories(), converterFactory, builder, InterfaceHighrisk.class);
    }

    public static InterfaceHighrisk getClientNewPointsDevel() {
        // baseUrl must be set before build(), which otherwise throws IllegalStateException.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiUrls.appAzUrl);
        // ApiContainer.createHttpClientBuilder receives 300, and the resulting OkHttpClient is
        // built and attached; each call of this method makes a new one.
        OkHttpClient.Builder client = ApiContainer.createHttpClientBuilder(300);
        builder.client(client.build());
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        List<Converter.Factory> converterFactories = builder.converterFactories();
        // The null check plus the append to the builder's modifiable converter list do by hand
        // what addConverterFactory does; without the Gson factory, calls returning model types
        // would fail for lack of a converter.
        Objects.requireNonNull(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        // build() turns the builder's settings into a Retrofit instance, and create returns a
        // proxy implementing every annotated method of InterfaceHighrisk.
        return builder.build().create(InterfaceHighrisk.class);


    }
}
