package app.util;
import com.calnovik.general.model.ClsChartReject;
import com.calnovik.general.model.ClsCheckin;
import com.calnovik.general.model.ClsFPTGammificationOperator;
import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsFTWFollowUpPrediksiBandara;
import com.calnovik.general.model.ClsMapingFleetHauler;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ClsPromListRating;
import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.model.ClsStatusFTWToday;
import com.calnovik.general.model.ClsSumRealtime;
import com.calnovik.general.model.ClsSummaryFatigueCheck;
import com.calnovik.general.model.ClsWoDaily;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.amd.model.ClsAmdPredictive;
import com.calnovik.general.mtbu.bis.model.ClsTransportBookingBerangkat;
import com.calnovik.general.mtbu.bis.model.ClsTransportTransBook;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListBis;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListSeat;
import com.calnovik.general.mtbu.peltenex.model.ClsAreaHighrisk;
import com.calnovik.general.mtbu.peltenex.model.ClsTipeSp;
import com.calnovik.general.mtbu.fpt.model.ClsFTWSubcontDashboard;
import com.calnovik.general.mtbu.ftw.model.ClsFTWIFC;
import com.calnovik.general.mtbu.ftw.model.ClsResponseHasInputFTW;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.general.mtbu.mess.model.ClsIzin;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.general.mtbu.mess.model.ClsVaksin;
import com.calnovik.general.mtbu.newssp.model.ClsDocsQuestion;
import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValue;
import com.calnovik.general.mtbu.phd.model.phd_param_filter_hasil;
import com.calnovik.general.mtbu.quarotix.model.ClsListLKM;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixLinkPpdWeb;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWODetail;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;
import com.calnovik.general.mtbu.sepele.model.ClsSepele;
import com.calnovik.general.mtbu.tcal.model.ClsRetListPerformanceMekanik;
import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListMeasurement;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.general.mtbu.woi.model.ClsWoiPerlambatan;
import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOProcess;
import com.calnovik.general.mtbu.wos.model.ClsCloseLoopWo;
import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Holds the Retrofit endpoint declarations and two process-wide settings. Nothing here builds the
 * client; whatever creates the Retrofit instance decides how these fields are used.
 */
public class ApiContainer {

    /**
     * Public, static and non-final, so any code can reassign it at runtime. Retrofit resolves
     * every relative path below against the base URL it was built with. A base URL given to
     * Retrofit must end in "/", or the builder rejects it.
     */
    public static String baseUrl;
    /**
     * Shared by every caller in the process. Nothing in this file reads it; each endpoint instead
     * takes its credential through its own Authorization parameter.
     */
    public static String apiKey;
    public interface ApiService {

        /**
         * Paths are relative and have no leading slash, so they keep any path segment already in
         * the base URL. The service prefixes differ in letter case across methods, for example
         * "ServiceIMPocket" and "ServiceImPocket", "FTW" and "Ftw", "fpt" and "FPT". They are sent
         * exactly as written, so normalising the case changes the URL the server receives.
         */
        @GET("ServiceMaintex/ReadListItemNewMaintenance")
        Call<List<ClsMaintex>> readListItemMaintenance(
            @Header("Authorization") String authHeader,
            @Query("pidtransheader")String pidtransheader
        );

        @GET("ServiceIMPocket/GetWoProcess")
        Call<List<ClsBigdataWOProcess>> getWoProcess(
            @Header("Authorization") String authHeader
        );

        @GET("ServiceIMPocket/GetSumRealtime")
        Call<ClsSumRealtime> getSumRealtime(
            @Header("Authorization") String authHeader
        );

        @GET("ServiceWoi/ReadDataNeedApprovalMISHWOINonUpload")
        Call<List<ClsWoi>> readNeedApprovalWoiNonUpload(
            @Header("Authorization") String authHeader
        );

        @GET("ServiceWoi/GetPerlambatanProblemAction")
        Call<List<ClsWoiPerlambatan>> getPerlambatanProblemAction(
            @Header("Authorization") String authHeader
        );

        @GET("ServiceIMPocket/GETWoRejectSum")
        Call<List<ClsChartReject>> getRejectSum(
            @Header("Authorization") String authHeader
        );

        @GET("ServiceQuarotix/GetListLKM")
        Call<List<ClsListLKM>> getListLkm(
            @Header("Authorization") String authHeader,
            @Query("tanggal") String tanggal
        );

        @GET("ServiceTimes/ReadListUnitByKodeDistrictAzure")
        Call<List<ClsTimesTLostTime>> readListUnitByKodeDistrict(
            @Header("Authorization") String authHeader,
            @Query("kode") String kode
        );

        @GET("ServiceTimes/MyTimesheetSummaryAzure")
        Call<List<ClsTimesVwProduksiHeader>> getMyTimesheetSummary(
            @Header("Authorization") String authHeader,
            @Query("periode") String periode
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/RubahMenuTorriTia")
        Call<ReturnValue> changePackMenu(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal,
                @Query("sesi") String sesi,
                @Query("menu_awal") String menu_awal,
                @Query("menu_baru") String menu_baru
        );

        /**
         * There is no explicit Content-Type here. The converter configured on the Retrofit
         * instance serialises the body object and supplies the content type.
         */
        @POST("ServicePHD/hasilAssesmentMtbu")
        Call<phd_mtbu_ReturnValue> submitAssessmentMtbu(
                @Header("Authorization") String authHeader,
                @Body phd_param_filter_hasil params
        );

        /**
         * The answer list travels in the body, while the timing, photo and backlog values travel
         * as query parameters. A long value in "poto" makes the URL correspondingly long.
         */
        @POST("ServiceMaintex/SubmitJawabanAzure")
        Call<ReturnValue> submitMaintexAnswer(
            @Header("Authorization") String authHeader,
            @Body List<ClsMaintex> source,
            @Query("periodicaltype") String periodicaltype,
            @Query("pidtransheader") String pidtransheader,
            @Query("jamstart") String jamstart,
            @Query("jamstop") String jamstop,
            @Query("poto") String poto,
            @Query("backlog") String backlog
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceWos/UpdateWosListApproval")
        Call<ReturnValue> updateWosListApproval(
            @Header("Authorization") String authHeader,
            @Body List<ClsWosListApprv> source
        );

        /**
         * This method, the Azure variant below and updateCheckFatigue2 share the same parameter
         * shape. Only the path differs, so the caller's choice of method alone decides which
         * server route receives the batch.
         */
        @Headers("Content-Type: application/json")
        @POST("FTW/UpdateCheckFatigueSubcont")
        Call<ReturnValue> updateCheckFatigueSubcont(
                @Header("Authorization") String authHeader,
                @Body List<ClsFTWCheckFatigue> source,
                @Query("disposal") String disposal
        );

        @Headers("Content-Type: application/json")
        @POST("FTW/UpdateCheckFatigueSubcontAzure")
        Call<ReturnValue> updateCheckFatigueSubcontAzure(
            @Header("Authorization") String authHeader,
            @Body List<ClsFTWCheckFatigue> source,
            @Query("disposal") String disposal
        );

        @Headers("Content-Type: application/json")
        @POST("FTW/UpdateCheckFatigue")
        Call<ReturnValue> updateCheckFatigue2(
                @Header("Authorization") String authHeader,
                @Body List<ClsFTWCheckFatigue> source,
                @Query("disposal") String disposal
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceTimes/SinkronTimesDelayAzure")
        Call<ReturnValue> syncTimesDelay(
            @Header("Authorization") String authHeader,
            @Body List<ClsTimesTLostTime> source
        );

        @GET("ServiceMaintex/GetPrevillageAzure")
        Call<ClsMaintex> getPrevillage3(
            @Header("Authorization") String authHeader
        );

        @GET("ServiceOCR/GetGLMultiDisposalBeforeAzure")
        Call<ClsMapingGLDisposal> getGlMultiDisposalBefore(
            @Header("Authorization") String authHeader,
            @Query("tanggal") String tanggal,
            @Query("nrp") String nrp
        );

        /**
         * Same six query parameters as readListSeatBerangkat. Keeping the two argument lists
         * aligned lets a caller pass one set of values to fetch both capacity and seats for the
         * same departure.
         */
        @GET("ServiceTransport/ReadKapasitasBisBerangkat")
        Call<ClsVwTransportListBis> readBusCapacity(
            @Header("Authorization") String authHeader,
            @Query("tanggal") String tanggal,
            @Query("jamberangkat") String jamberangkat,
            @Query("district") String district,
            @Query("dari") String dari,
            @Query("bis") String bis
        );

        @GET("ServiceTransport/ReadListSeatBerangkat")
        Call<List<ClsVwTransportListSeat>> readListSeatBerangkat(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal,
                @Query("jamberangkat") String jamberangkat,
                @Query("district") String district,
                @Query("dari") String dari,
                @Query("bis") String bis
        );

        /**
         * The booking list is sent as a single request body. Whether a partial failure is reported
         * per item depends on the returned ReturnValue.
         */
        @POST("ServiceTransport/InsertBooking")
        Call<ReturnValue> insertBooking(
                @Header("Authorization") String authHeader,
                @Body List<ClsTransportTransBook> body
        );

        @GET("ServiceTransport/ReadDataBerangkat")
        Call<ClsTransportBookingBerangkat> readDataBerangkat(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal,
                @Query("district") String district,
                @Query("dari") String dari
        );

        @GET("ServiceWos/ReadDataShiftWos")
        Call<List<ClsCloseLoopWo>> readDataShiftWos(
            @Header("Authorization") String authHeader,
            @Query("tanggal") String tanggal
        );

        @GET("FTW/GetMapingIFCFleetByFleetToRef")
        Call<List<ClsFTWIFC>> getMapingIfcFleet(
            @Header("Authorization") String authHeader,
            @Query("ifc") String ifc,
            @Query("shift") String shift,
            @Query("tanggal") String tanggal
        );

        @Headers("Content-Type: application/json")
        @POST("Ftw/SubmitFCMandiri")
        Call<ReturnValue> submitFcmMandiri(
                @Header("Authorization") String authHeader,
                @Body ClsFTWCheckFatigue source
        );

        @Headers("Content-Type: application/json")
        @POST("Ftw/SubmitIFC")
        Call<ReturnValue> submitIfc(
                @Header("Authorization") String authHeader,
                @Body ClsFTWCheckFatigue source
        );

        /**
         * isexpired is a primitive int, so it is always sent and cannot be omitted. The String
         * parameters, by contrast, drop out of the query when they are null.
         */
        @GET("ServiceWos/ReadDataPendingDhEngExpired")
        Call<List<ClsWosListApprv>> getPendingDhEngExpired(
            @Header("Authorization") String authHeader,
            @Query("user") String user,
            @Query("shift") String shift,
            @Query("status") String status,
            @Query("egi") String egi,
            @Query("isexpired") int isexpired
        );

        @GET("ServiceImPocket/ReadListLokasiTorriTiaAzure")
        Call<List<ClsMess>> readListLokasiTorriTia(
            @Header("Authorization") String authHeader
        );

        @GET("ServiceImPocket/GetListMessStatusIjin")
        Call<List<ClsIzin>> getListMessStatusIjin(
            @Header("Authorization") String authHeader,
            @Query("tanggal") String tanggal,
            @Query("status") String status
        );

        @GET("fpt/GetHauler")
        Call<List<ClsMapingFleetHauler>> getHauler(
            @Header("Authorization") String authHeader,
            @Query("user") String user
        );

        /**
         * Same ClsCheckin body type as isHasCheckIn. Callers can check first and insert only when
         * the check allows it, but this interface does not enforce that order.
         */
        @POST("fpt/InsertCheckinAzure")
        Call<ReturnValue> insertCheckin2(
            @Header("Authorization") String authHeader,
            @Body ClsCheckin source
        );

        /**
         * v1 through v4 are forwarded verbatim as query keys "v1" through "v4". Any of them can be
         * null, which drops that key from the query.
         */
        @GET("FPT/ReadDataIndex")
        Call<List<ClsPromListRating>> readDataIndex(
            @Header("Authorization") String authHeader,
            @Query("user") String user,
            @Query("v1") String v1,
            @Query("v2") String v2,
            @Query("v3") String v3,
            @Query("v4") String v4
        );

        @Headers("Content-Type: application/json")
        @POST("FPT/InsertSpinklerSirineAzure")
        Call<ReturnValue> insertSprinklerSirine(
            @Header("Authorization") String authHeader,
            @Body ClsAreaHighrisk source
        );

        @Headers("Content-Type: application/json")
        @POST("FPT/UpdateSprinklerSirineAzure")
        Call<ReturnValue> updateSprinklerSirine(
            @Header("Authorization") String authHeader,
            @Body ClsAreaHighrisk source
        );

        @GET("FPT/ReadListSprinklesAreaAzure")
        Call<List<ClsAreaHighrisk>> readListSprinklesArea(
            @Header("Authorization") String authHeader
        );

        @Headers("Content-Type: application/json")
        @POST("FPT/UpdatePeltenexSirineAzure")
        Call<ReturnValue> updatePeltenexSirine(
            @Header("Authorization") String authHeader,
            @Body ClsAreaHighrisk source
        );

        @GET("FPT/ReadListPeltenexTipespAzure")
        Call<List<ClsTipeSp>> readListPeltenexTipesp(
            @Header("Authorization") String authHeader
        );

        @GET("FTW/ReadDashboardByTanggal")
        Call<List<ClsFTWSubcontDashboard>> readDashboardByDate(
            @Header("Authorization") String authHeader,
            @Query("tanggal") String tanggal,
            @Query("shift") String shift
        );

        /**
         * Uses the fully qualified ClsUnit name rather than an import. The Java query parameter is
         * equipNo, but the key sent is lowercase "equipno".
         */
        @GET("FPT/getdataunitbydozer")
        Call<List<com.calnovik.general.model.ClsUnit>> getUnitByDozer(
            @Header("Authorization") String authHeader,
            @Query("user") String user,
            @Query("equipno") String equipNo
        );

        @GET("FPT/getdataunitbygrader")
        Call<List<com.calnovik.general.model.ClsUnit>> getUnitByGrader(
            @Header("Authorization") String authHeader,
            @Query("user") String user,
            @Query("equipno") String equipNo
        );

        /**
         * The Java parameter name is nrp, but the query key sent to the server is "user".
         */
        @GET("FPT/getwodailyopen")
        Call<List<ClsWoDaily>> getWoDailyOpen(
            @Header("Authorization") String authHeader,
            @Query("user") String nrp
        );

        @GET("FPT/GetDataGamiOperator")
        Call<List<ClsFPTGammificationOperator>> getDataGamiOperator(
            @Header("Authorization") String authHeader,
            @Query("tanggal") String tanggal,
            @Query("material") String material
        );

        @GET("FTW/getListFTWDistrictBandara")
        Call<List<ClsReportResultFTW>> getListFtwDistrictBandara(
            @Header("Authorization") String authHeader
        );

        @GET("FTW/isHasInputSubcont")
        Call<ClsResponseHasInputFTW> isHasInputSubcont(
            @Header("Authorization") String authHeader,
            @Query("nrp") String nrp
        );

        @GET("FTW/GetSummaryFatigueCheckAllAzure")
        Call<List<ClsSummaryFatigueCheck>> getSummaryFatigueCheckAll(
            @Header("Authorization") String authHeader,
            @Query("tanggal") String tanggal
        );

        @GET("FTW/GetStatusFTWTodayNew")
        Call<ClsStatusFTWToday> getStatusFtwTodayNew(
            @Header("Authorization") String authHeader,
            @Query("user") String user
        );

        @POST("FPT/isHasCheckIN")
        Call<ReturnValue> isHasCheckIn(
            @Header("Authorization") String authHeader,
            @Body ClsCheckin source
        );

        @Headers("Content-Type: application/json")
        @POST("FTW/UpdateDataViaBarcodeAzure")
        Call<ReturnValue> updateDataViaBarcode(
            @Header("Authorization") String authHeader,
            @Body ClsFTWCheckFatigue source
        );

        @GET("FTW/GetFollowupPrediksiBandaraByPIDTanggal")
        Call<ClsFTWFollowUpPrediksiBandara> getFollowupPrediksiBandara(
                @Header("Authorization") String authHeader,
                @Query("pid") String pid,
                @Query("tanggal") String tanggal
        );

        /**
         * All four values go in the query string, with no body. The Content-Type header therefore
         * describes an empty POST body.
         */
        @Headers("Content-Type: application/json")
        @POST("FTW/AssignWearableOPA")
        Call<ReturnValue> assignWearableOpa(
            @Header("Authorization") String authHeader,
            @Query("nrp") String nrp,
            @Query("nrpassigned") String nrpassigned,
            @Query("start") String start,
            @Query("stop") String stop
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/ScanTwenty")
        Call<ReturnValue> scanTwenty(
                @Header("Authorization") String authHeader,
                @Body ClsVaksin source
        );

        @GET("ServiceQuarotix/GetLinkPpdWeb")
        Call<ClsQuarotixLinkPpdWeb> getLinkPpdWeb(
                @Header("Authorization") String authHeader
        );

        @GET("Amd/GetGrafikEgtEvaluasi")
        Call<List<ClsAmdPredictive>> getEgtEvaluasi(
                @Header("Authorization") String authHeader,
                @Query("unit") String unit
        );

        @GET("ServiceSepele/GetListSepeleReviewJob")
        Call<List<ClsSepele>> listSepeleReviewJob(
                @Header("Authorization") String authHeader,
                @Query("status") String status
        );

        @POST("ServiceTcal/ApproveWelneza")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> approveCertification(
                @Header("Authorization") String authHeader,
                @Body ClsTcalListAlat source
        );

        @POST("ServiceTcal/ValidasiDokumen")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> validateDocument(
                @Header("Authorization") String authHeader,
                @Body ClsTcalHistory source
        );

        /**
         * Unlike approveCertification and validateDocument, these three Tcal inserts and updates
         * set no explicit Content-Type header. The converter's default content type applies to the
         * body.
         */
        @POST("ServiceTcal/UpdateStatusAlert")
        Call<ReturnValue> updateStatusAlert(
                @Header("Authorization") String authHeader,
                @Body ClsTcalListMeasurement source
        );

        @POST("ServiceTcal/InsertAlat")
        Call<ReturnValue> insertAlat(
                @Header("Authorization") String authHeader,
                @Body ClsTcalListAlat source
        );

        @POST("ServiceTcal/InsertDateCalExternal")
        Call<ReturnValue> insertDateCalExternal(
                @Header("Authorization") String authHeader,
                @Body ClsTcalListMeasurement source
        );

        @POST("ServiceTcal/InsertMeasurement")
        Call<ReturnValue> insertMeasurement(
                @Header("Authorization") String authHeader,
                @Body ClsTcalListMeasurement source
        );

        @POST("ServiceTcal/Update")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> updateAlat(
                @Header("Authorization") String authHeader,
                @Body ClsTcalListAlat source
        );

        @GET("ServiceRet/ReadListDataPerformanceMekanik")
        Call<List<ClsRetListPerformanceMekanik>> readListDataPerformanceMekanik(
                @Header("Authorization") String authHeader
        );

        @POST("ServiceTimes/InsertDelayAzure")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> insertDelay2(
                @Header("Authorization") String authHeader,
                @Body ClsTimesTLostTime source
        );

        /**
         * The answer list is the body, while the header id, photo and transaction id travel as
         * query parameters.
         */
        @POST("ServiceDocs/InsertAnswers")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> insertAnswers(
                @Header("Authorization") String authHeader,
                @Body List<ClsDocsQuestion> source,
                @Query("pidheader") String pidheader,
                @Query("foto") String foto,
                @Query("pidtrans") String pidtrans
        );

        @GET("ServiceQuarotix/GetListDataHeaderByTanggalDistrict")
        Call<List<ClsQuarotixWOHeader>> getListDataHeaderByDate(
                @Header("Authorization") String authHeader,
                @Query("district") String district,
                @Query("tanggal") String tanggal
        );

        @POST("ServiceQuarotix/StartWOMekanik")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> startWoMekanik(
                @Header("Authorization") String authHeader,
                @Body ClsQuarotixWODetail source
        );

        @POST("ServiceQuarotix/ValidasiGLMekanik")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> validateGlMekanik(
                @Header("Authorization") String authHeader,
                @Body ClsQuarotixWODetail source
        );

        @POST("ServiceQuarotix/RFUWOMekanik")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> rfuWoMekanik(
                @Header("Authorization") String authHeader,
                @Body ClsQuarotixWODetail source
        );

        @POST("ServiceIMPocket/InsertWOLamp")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> insertLampWo(
                @Header("Authorization") String authHeader,
                @Body ClsPartBelnoTix source
        );

        @POST("ServiceIMPocket/UpdateGLMekanik")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> updateGlMekanik(
                @Header("Authorization") String authHeader,
                @Body ClsPartBelnoTix source
        );

        @POST("ServiceIMPocket/KendalaMekanik")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> submitMekanikIssue(
                @Header("Authorization") String authHeader,
                @Body ClsPartBelnoTix source
        );

        /**
         * The pid is sent as a query parameter alongside the ClsSepele body. If the body carries
         * its own identifier, the two can differ, and this interface does not reconcile them.
         */
        @POST("ServiceSepele/UpdateDataForSepeleDua")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> updateSepeleDua(
            @Header("Authorization") String authHeader,
            @Body ClsSepele source,
            @Query("pid") String pid
        );

        @POST("ServiceTimes/InsertProduksiDetailAutoAzure")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> insertProduksiDetailAuto(
            @Header("Authorization") String authHeader,
            @Body ClsTimesTProduksiDetail source
        );

        /**
         * Same body type as insertProduksiDetailAuto. The path alone separates the drilling update
         * from the automatic insert.
         */
        @POST("ServiceTimes/UpdateProduksiDetailAzureDrilling")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> updateProduksiDetailDrilling(
            @Header("Authorization") String authHeader,
            @Body ClsTimesTProduksiDetail source
        );
    }
}
