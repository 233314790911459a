package app.util;

import com.calnovik.general.model.ClassRefDisposalFleet;
import com.calnovik.general.model.ClsCheckinArea;
import com.calnovik.general.model.ClsClusterGrader;
import com.calnovik.general.model.ClsClusterGraderSetting;
import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsFTWFollowUpPrediksiBandara;
import com.calnovik.general.model.ClsFTWFoto;
import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.model.ClsFTWStatusSpinner;
import com.calnovik.general.model.ClsImpageApprv;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ClsMapingPitSection;
import com.calnovik.general.model.ClsPKHGL;
import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.aigis.ClsAigis;
import com.calnovik.general.mtbu.amd.model.ClsAmdPredictive;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListSeat;
import com.calnovik.general.mtbu.fpt.model.ClsListGrade;
import com.calnovik.general.mtbu.fpt.model.ClsListSelisihProdty;
import com.calnovik.general.mtbu.fpt.model.ClsListUnitProdty;
import com.calnovik.general.mtbu.ftw.model.ClsFTWIFC;
import com.calnovik.general.mtbu.quavatra.model.ClsQuavatraListDetail;
import com.calnovik.general.mtbu.quavatra.model.ClsQuavatraListGrafik;
import com.calnovik.general.mtbu.impage.model.ClsPageApproval;
import com.calnovik.general.mtbu.impage.model.ClsTiket;
import com.calnovik.general.mtbu.maintenance.ClsMaintenance;
import com.calnovik.general.mtbu.maintenance.ClsSpinnerMaintenance;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.general.mtbu.mess.model.ClsIzin;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.general.mtbu.mess.model.ClsVaksin;
import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexListProductionHauler;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexDraratix;
import com.calnovik.general.mtbu.phd.model.ClsP2HDashboardReviewMtbu;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedo;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterPeriod;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardSensitivity;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanik;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.general.mtbu.quarotix.model.ClsPilihGL;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWODetail;
import com.calnovik.general.mtbu.rim.model.ClsRimPendingJob;
import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.general.mtbu.tcal.model.ClsTcallUser;
import com.calnovik.general.mtbu.times.model.ClsTimesDefaultValue;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.general.mtbu.woi.model.ClsWoiMaster;
import com.calnovik.general.mtbu.wos.model.ClsCloseLoopWo;
import com.calnovik.general.mtbu.wos.model.ClsListGL;
import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;
import com.calnovik.general.smms.EvviviaCovid.model.ClsEvviviaCovidResult;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import java.util.List;

/*
 * Shared configuration fields and the Retrofit service interface that declares
 * the remote endpoints for roster, maintenance, fatigue and approval data.
 */
public class ApiContainer {


    /**
     * Static and unset in this file; until some caller assigns it, anything that reads it to build
     * the Retrofit client gets null, and every relative path below is resolved against whatever
     * value it holds when the client is built.
     */
    public static String baseUrl;
    /**
     * Static and shared by the whole process, so a write from one screen is seen by every other
     * reader; it starts as null until assigned.
     */
    public static String lastTimestamp;


    /*
     * Every endpoint takes the value of the Authorization header as its first argument.
     */
    public interface ApiService {

        /**
         * Paths here are relative, with no leading slash, so Retrofit appends them to the base
         * URL's path; a leading slash would drop any path segment the base URL carries.
         */
        @GET("FPT/GetCheckinAreaAzure")
        Call<List<ClsCheckinArea>> getCheckinAreaAzure(@Header("Authorization") String token, @Query("district") String district);

        @Headers({"Content-Type: application/json"})
        @POST("FPT/HapusKewajibanPHDBeforeFTW")
        Call<ReturnValue> hapusKewajibanPHDBeforeFTW(@Header("Authorization") String token, @Query("nrp") String nrp);

        /**
         * Every argument is sent as a String query parameter, so a number such as the day index in
         * "harike" must be formatted by the caller; a null argument makes Retrofit leave that
         * parameter out of the URL rather than send it empty.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceImPocket/UpdatePlanRosterDriver")
        Call<ReturnValue> updatePlanRosterDriver(@Header("Authorization") String accessToken, @Query("tanggal") String tanggal,
                            @Query("nrp") String nrp, @Query("harike") String harike, @Query("shift") String shift);


        /**
         * The Authorization value is passed through unchanged, so the caller must include any
         * scheme prefix the server expects.
         */
        @GET("Amd/GetGrafikHyd")
        Call<List<ClsAmdPredictive>> getGrafikHyd(@Header("Authorization") String token, @Query("unit") String unit);

        @GET("ServiceImpocket/P2HListRoaster")
        Call<List<ClsP2HDashboardReviewMtbu>> getP2HListRoaster(@Header("Authorization") String token,
                                                 @Query("tanggal") String tanggal, @Query("dept") String dept);


        /**
         * Returns a single object, not a list, so an empty server result appears as a null body or
         * an error response rather than an empty list.
         */
        @GET("FTW/GetFotoFTWByNrpTanggal")
        Call<ClsFTWFoto> getFotoFTWByNrpTanggal(@Header("Authorization") String token, @Query("nrp") String nrp, @Query("tanggal") String tanggal);

        @GET("FPT/getdatasection")
        Call<List<ClsMapingPitSection>> getDataSection(@Header("Authorization") String token, @Query("user") String user);

        @GET("ServiceImPocket/GetDataLastOrder")
        Call<ClsMess> getDataLastOrder(@Header("Authorization") String token);

        /**
         * The "user" and "nrpgl" parameters both take an identifier; the caller passes the slashed
         * and slash-free forms separately, and swapping them changes which query the server runs.
         */
        @GET("ServiceWos/ReadDataPendingGLnewwithexpiredbygl")
        Call<List<ClsWosListProgg>> readDataPendingGLWithExpiredByGL(@Header("Authorization") String token, @Query("user") String nrpgl,
                                      @Query("shift") String shift, @Query("status") String status,
                                      @Query("egi") String egi, @Query("nrpgl") String nrpGLnoSlash);

        /**
         * A POST with only query parameters and no Content-Type header, unlike the other bodiless
         * POSTs that declare one.
         */
        @POST("ServiceImPocket/getSerahTerimaOPA")
        Call<ClsEvviviaCovidResult> getSerahTerimaOPA(@Header("Authorization") String token, @Query("nrp") String nrp);

        @GET("ServiceAigis/GetAigisSpinnerStatus")
        Call<List<ClsAigis>> getAigisSpinnerStatus(@Header("Authorization") String token);

        @GET("ServiceQuarotix/GetListMekanik")
        Call<List<ClsListMekanik>> getListMekanik(@Header("Authorization") String token);

        /**
         * Both query values are required by name; passing null leaves that parameter out, and the
         * server then sees it as missing.
         */
        @GET("ServiceQuarotix/GetListMekanikByDistrictNRP")
        Call<List<ClsListMekanikQuarotix>> getListMekanikByDistrictNrp(@Header("Authorization") String token, @Query("district") String district, @Query("nrp") String nrp);

        /**
         * The body object is serialized to JSON by the converter registered on the Retrofit
         * instance; the declared Content-Type has to match that converter.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceQuarotix/ProgressWOMekanik")
        Call<ReturnValue> progressWOMekanik(@Header("Authorization") String token, @Body ClsQuarotixWODetail quarotixBody);

        /**
         * Same path family as the by-GL variant above but without "nrpgl"; keep the two parameter
         * orders in sync when editing either.
         */
        @GET("ServiceWos/ReadDataPendingGLnewwithexpired")
        Call<List<ClsWosListProgg>> readDataPendingGLWithExpired(@Header("Authorization") String token, @Query("user") String nrpGL,
                                      @Query("shift") String shift, @Query("status") String status,
                                      @Query("egi") String egi);

        @GET("ServiceWoi/ReadDataNeedApprovalMISHWOI")
        Call<List<ClsWoi>> readDataNeedApprovalMISHWOI(@Header("Authorization") String token);

        @GET("ServiceWos/ReadListGL")
        Call<List<ClsListGL>> readListGL(@Header("Authorization") String token);

        @GET("ServiceWoi/GetProfile")
        Call<ClsWoi> getProfile(@Header("Authorization") String token);

        @GET("ServiceWoi/ReadDataMaster")
        Call<ClsWoiMaster> getDataMasterWOI(@Header("Authorization") String token, @Query("site") String site);

        /**
         * The "Subcont" variant shares its body type with the non-subcont barcode update below;
         * only the path differs, so the caller chooses the route.
         */
        @Headers({"Content-Type: application/json"})
        @POST("FTW/UpdateDataViaBarcodeSubcontAzure")
        Call<ReturnValue> updateDataViaBarcodeSubcontAzure(@Header("Authorization") String token, @Body ClsFTWCheckFatigue checkFatigueBody);

        @GET("ServiceDocs/GetListTransHeader")
        Call<List<ClsDocsTransHeader>> getListTransHeader(@Header("Authorization") String token);

        @GET("FTW/GetSpinnerShiftFatigueCheckSubcontAzure")
        Call<List<ClsSpinnerShiftFatigueCheck>> getSpinnerShiftFatigueCheckSubcontAzure(@Header("Authorization") String token);

        @GET("ServiceMaintex/ReadListNewMaintenanceAzure")
        Call<List<ClsMaintex>> readListNewMaintenanceAzure(@Header("Authorization") String token);

        @Headers({"Content-Type: application/json"})
        @POST("FTW/UpdateDataViaBarcode")
        Call<ReturnValue> updateDataViaBarcode(@Header("Authorization") String token, @Body ClsFTWCheckFatigue checkFatigueBody);

        /**
         * Sends the whole list as one JSON array in a single request; an empty list is still sent
         * as "[]".
         */
        @Headers({"Content-Type: application/json"})
        @POST("FTW/UpdateApprovalMasalFCMandiri")
        Call<ReturnValue> updateApprovalMasalFCMandiri(@Header("Authorization") String token, @Body List<ClsFTWCheckFatigue> list);

        @GET("FPT/GetListUnitProdtyPredator")
        Call<List<ClsListSelisihProdty>> getListUnitProdtyPredator(@Header("Authorization") String token);

        @GET("ServiceGalvibex/GetListProductionHaulerByTanggal")
        Call<List<ClsGalvibexListProductionHauler>> getListProductionHaulerByTanggal(@Header("Authorization") String token, @Query("tanggal") String tanggal);

        @GET("ServiceIMPocket/ReadListTopBuzer")
        Call<List<ClsQuavatraListDetail>> readListTopBuzer(@Header("Authorization") String token);

         /**
          * This line's extra leading space is only indentation and has no effect.
          */
         @GET("FTW/getFollowupPrediksiBandaraByPid")
        Call<ClsFTWFollowUpPrediksiBandara> getFollowupPrediksiBandaraByPid(@Header("Authorization") String token, @Query("pid") String pid);

        @GET("FTW/GetDataFatigueCheckSebelumMandiri")
        Call<List<ClsFTWCheckFatigue>> getDataFatigueCheckSebelumMandiri(@Header("Authorization") String token, @Query("disposal") String disposal,
                                         @Query("tanggal") String tanggal, @Query("shift") String shift);

        @GET("FTW/GetDataFatigueCheckSebelumAzure")
        Call<List<ClsFTWCheckFatigue>> getDataFatigueCheckSebelumAzure(@Header("Authorization") String token, @Query("gl") String gl,
                                         @Query("tanggal") String tanggal, @Query("shift") String shift);

        @GET("ServiceCAS/getDataDraratix")
        Call<List<ClsGalvibexDraratix>> getDataDraratix(@Header("Authorization") String token, @Query("tanggal") String tanggal, @Query("loader") String loader);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTimes/SinkronTimesProduksiAzure")
        Call<ReturnValue> sinkronTimesProduksiAzure(@Header("Authorization") String token, @Body List<ClsTimesTProduksiDetail> timesDetail);

        /**
         * Dates travel as raw strings in "tanggalawal" and "tanggalakhir"; no format is enforced
         * here, so the caller and server must agree on it.
         */
        @GET("ServiceWos/ReadWOByTanggalPeriodik")
        Call<List<ClsWosListProgg>> readWOByTanggalPeriodik(@Header("Authorization") String token,
                                      @Query("user") String userAuthority, @Query("status") String status,
                                      @Query("unit") String dispFleet, @Query("tanggalawal") String startDate, @Query("tanggalakhir") String endDate);

        @GET("ServiceMaintenance/GetListMaintenanceMyJob")
        Call<List<ClsMaintenance>> getListMaintenanceMyJob(@Header("Authorization") String token);

        @Headers({"Content-Type: application/json"})
        @POST("Ftw/SubmitApprovalFCMandiri")
        Call<ReturnValue> submitApprovalFCMandiri(@Header("Authorization") String token, @Body ClsFTWCheckFatigue approlFTW);

        @GET("ServiceMaintenance/GetListMaintenanceMyJobByCategoryTanggal")
        Call<List<ClsMaintenance>> getListMaintenanceMyJobByCategoryTanggal(@Header("Authorization") String token, @Query("category") String category, @Query("tanggal") String tanggal);

        /**
         * The path and parameters describe pending GL jobs by fleet, but the response type is
         * ClsPKHGL, and the converter maps the JSON into that class.
         */
        @GET("FPT/GetJobpendingGLByFTS")
        Call<ClsPKHGL> getJobPendingGLByFTS(@Header("Authorization") String token, @Query("fleet") String fleet,
                         @Query("tanggal") String tanggal, @Query("shift") String shift);

        @GET("FTW/GetListStatusFTWInput")
        Call<List<ClsFTWStatusSpinner>> getListStatusFTWInput(@Header("Authorization") String token);

        @GET("ServiceImPocket/ReadSummaryVaksin")
        Call<List<ClsVaksin>> readSummaryVaksin(@Header("Authorization") String token, @Query("tanggal") String tanggal);

        @GET("ServiceOCR/GetRefDisposalFleetAzure")
        Call<List<ClassRefDisposalFleet>> getRefDisposalFleetAzure(@Header("Authorization") String token);

        @GET("ServiceImPocket/ReadSpinnerVaksinLokasi")
        Call<List<ClsVaksin>> getSpinnervaksinLokasi(@Header("Authorization") String token);

        @GET("ServiceImPocket/ReadSpinnerVaksinJenis")
        Call<List<ClsVaksin>> getSpinnervaksinJenis(@Header("Authorization") String token);

        @GET("ServiceImPocket/ReadDataSyvoRoKaryawan")
        Call<ClsMess> getDataKaryawan(@Header("Authorization") String token);

        @GET("ServiceOCR/GetMapingGLDisposalAzure")
        Call<List<ClsMapingGLDisposal>> getOCRGLDisposalAzure(@Header("Authorization") String token, @Query("shift") String shift);

        @GET("ServiceHrga/getViewFlightNrp")
        Call<List<ClsTiket>> getViewFlightNrp(@Header("Authorization") String token);

        @GET("ServiceWos/getListSpinnerPeriod")
        Call<List<ClsDashboardRedoFilterPeriod>> getListSpinnerPeriod(@Header("Authorization") String token);

        @Headers({"Content-Type: application/json"})
        @POST("FTW/UpdateMappingIFCFleet")
        Call<ReturnValue> updateMappingIFCFleet(@Header("Authorization") String token, @Body List<ClsFTWIFC> viewQFieldBody);

        /**
         * Mixes a JSON list body with a "status" query parameter; the same status applies to every
         * item in the list.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceImPocket/UpdateMessListApproval")
        Call<ReturnValue> updateMessListApproval(@Header("Authorization") String token, @Body List<ClsIzin> body, @Query("status") String status);

        @GET("ServiceIMPocket/GetQuavatraListGrafik")
        Call<List<ClsQuavatraListGrafik>> getQuavatraListGrafik(@Header("Authorization") String token, @Query("pointno") String pointno);

        @GET("ServiceTimes/ReadTimesNeedApprovalAzure")
        Call<List<ClsTimesVwProduksiHeader>> readTimesNeedApprovalAzure(@Header("Authorization") String token, @Query("tanggal") String tanggal);

        @GET("ServiceDocs/GetListGLByDistrictJabatan")
        Call<List<ClsPilihGL>> getListGLByDistrictJabatan(@Header("Authorization") String token, @Query("district") String district, @Query("jabatan") String jabatan);

        /**
         * The lowercase "fpt" prefix differs from the "FPT" used elsewhere; whether the server
         * treats paths case-sensitively decides whether both forms reach the same route.
         */
        @GET("fpt/getDeviceIDRegistered")
        Call<ClsDeviceIDRegistered> getDeviceIDRegistered(@Header("Authorization") String token);

        @GET("ServiceIMPocket/GetBelnoTixByPid")
        Call<ClsPartBelnoTix> getBelnoTixByPid(@Header("Authorization") String token, @Query("pid") String pid);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceIMPocket/ProgressMekanik")
        Call<ReturnValue> progressMekanik(@Header("Authorization") String token, @Body ClsPartBelnoTix partBelnoTix);

        @GET("ServiceTimes/ReadDefaultValueAzure")
        Call<ClsTimesDefaultValue> readDefaultValueAzure(@Header("Authorization") String token, @Query("unit") String fleet, @Query("shift") String shift);

        @GET("ServiceTcal/GetListDaftarTeknisi")
        Call<List<ClsTcallUser>> getListDaftarTeknisi(@Header("Authorization") String token);

        @GET("ServiceMaintenance/GetMaintenanceSpinnerStatus")
        Call<List<ClsMaintenance>> getMaintenanceSpinnerStatus(@Header("Authorization") String token);

        @GET("ClusterGrader/Getlastdata")
        Call<List<ClsClusterGrader>> getClusterGraderData(@Header("Authorization") String token, @Query("user") String user);

        @GET("ClusterGrader/getjalan")
        Call<List<ClsClusterGraderSetting>> getClusterGraderJalan(@Header("Authorization") String token, @Query("jalan") String jalan);

        /**
         * A POST with no Content-Type header and no body; all four values, including the sequence
         * number "nourut", go as query strings.
         */
        @POST("ServiceRet/InsertData")
        Call<ReturnValue> insertRetData(@Header("Authorization") String token, @Query("noinspeksi") String noinspeksi,
                            @Query("worepair") String worepair, @Query("nourut") String nourut,
                            @Query("langkah") String langkah);

        /**
         * Validation submit and reject send the same body type to different paths; the path alone
         * decides which action is taken.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceTcal/AjukanValidasi")
        Call<ReturnValue> ajukanValidasi(@Header("Authorization") String token, @Body ClsTcalListAlat body);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTcal/RejectValidasi")
        Call<ReturnValue> rejectValidasi(@Header("Authorization") String token, @Body ClsTcalListAlat body);

        /**
         * The parameter is named accessToken here but plays the same role as token in the other
         * methods.
         */
        @GET("FPT/ReadPresentaseOGTotal")
        Call<ClsListGrade> readPresentaseOGTotal(@Header("Authorization") String accessToken, @Query("tanggal") String tanggal, @Query("kategori") String kategori);

        @GET("ServiceWos/ReadCloseLoopWo")
        Call<ClsCloseLoopWo> readCloseLoopWo(@Header("Authorization") String token, @Query("tanggal") String tanggal,
                                             @Query("shift") String shift);

        /**
         * Five filters are all passed as strings; any left null are left out of the URL rather
         * than sent blank.
         */
        @GET("ServiceTransport/ReadListSeatPulang")
        Call<List<ClsVwTransportListSeat>> readListSeatPulang(@Header("Authorization") String token, @Query("tanggal") String tanggal,
                                                              @Query("jampulang") String jamPulang, @Query("district") String district,
                                                              @Query("tujuan") String tujuan, @Query("bis") String bis);

        @GET("ServiceQuarotix/GetIndexRedoMekanik")
        Call<List<ClsDashboardRedo>> getIndexRedoMekanik(@Header("Authorization") String token, @Query("section") String section,
                                                         @Query("periode") String periode);

        /**
         * The "v1" parameter is passed through unchanged, with no meaning given in this file.
         */
        @GET("ServiceRim/ListR6")
        Call<List<ClsRimPendingJob>> getListR6(@Header("Authorization") String token, @Query("user") String user,
                                               @Query("v1") String v1);

        @GET("ServiceQuarotix/GetIndexSensitivitySummary")
        Call<ClsDashboardSensitivity> getIndexSensitivitySummary(@Header("Authorization") String token, @Query("section") String section,
                                                                 @Query("periode") String periode);

        @GET("ServiceTcal/getDataHistoryBySN")
        Call<ClsTcalHistory> getDataTcalHistory(@Header("Authorization") String token, @Query("pid") String pid);

        @GET("ServiceWos/GetLastUpdateEmob")
        Call<ClsListUnitProdty> getLastUpdateEmob(@Header("Authorization") String token);

        @GET("ServiceImPocket/GetListApprovalByPicAzure")
        Call<List<ClsImpageApprv>> getListApprAzure(@Header("Authorization") String token, @Query("modul") String modul);

        @GET("ServiceImPocket/GetListKategoriApprovalAzure")
        Call<List<ClsPageApproval>> getListKategoriApprovalAzure(@Header("Authorization") String token);

        @GET("ServiceMaintenance/GetListMaintenanceReviewJob")
        Call<List<ClsMaintenance>> getListMaintenanceReviewJob(@Header("Authorization") String token, @Query("status") String status);

        @GET("FTW/GetMandatoryPHD")
        Call<ClsFTWFoto> getMandatoryPHD(@Header("Authorization") String token);

        @GET("ServiceMaintenance/GetSpinnerForMaintenance")
        Call<List<ClsSpinnerMaintenance>> getSpinnerForMaintenance(@Header("Authorization") String token);

        /**
         * The response is wrapped in ClsFTWReturnValue rather than the shared ReturnValue used by
         * the update calls.
         */
        @GET("FTW/isHasInputNew")
        Call<ClsFTWReturnValue> isHasInputNew(@Header("Authorization") String token, @Query("nrp") String nrp);

    }

}
