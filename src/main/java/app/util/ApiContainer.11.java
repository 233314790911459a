package app.util;

import android.app.ProgressDialog;
import com.calnovik.general.jiep.transport.model.ClsCheckinTransport;
import com.calnovik.general.model.ClsAlter;
import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.general.model.ClsFPTWODaily;
import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsFTWFollowUpPrediksiFatigue;
import com.calnovik.general.model.ClsFTWOffsiteSubcont;
import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.model.ClsFTWSubconListKaryawan;
import com.calnovik.general.model.ClsImPageSKL;
import com.calnovik.general.model.ClsInsertPart;
import com.calnovik.general.model.ClsJamTidur;
import com.calnovik.general.model.ClsListJamBangun;
import com.calnovik.general.model.ClsListMekanikBelnoTix;
import com.calnovik.general.model.ClsMETAttendance;
import com.calnovik.general.model.ClsMETDept;
import com.calnovik.general.model.ClsMETPlanRuangan;
import com.calnovik.general.model.ClsMETTypeMeeting;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.model.ClsReportResultFTWHSCS;
import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.model.ClsSummaryFatigueCheck;
import com.calnovik.general.model.ClsUnit;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.aigis.ClsAigis;
import com.calnovik.general.mtbu.aigis.ClsSpinnerAigis;
import com.calnovik.general.mtbu.amd.model.ClsAmdPredictive;
import com.calnovik.general.mtbu.appin.model.ClsListST;
import com.calnovik.general.mtbu.bis.model.ClsTransportTrans;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListBis;
import com.calnovik.general.mtbu.peltenex.model.ClsAreaHighrisk;
import com.calnovik.general.mtbu.peltenex.model.ClsUnitArea;
import com.calnovik.general.mtbu.peltenex.model.ClsUnitSp;
import com.calnovik.general.mtbu.fpt.model.ClsGalritoReplikasi;
import com.calnovik.general.mtbu.fpt.model.ClsListGeff;
import com.calnovik.general.mtbu.fpt.model.ClsListGeffSpeedNol;
import com.calnovik.general.mtbu.fpt.model.ClsListUnitProdty;
import com.calnovik.general.mtbu.ftw.model.ClsFTWJKPNol;
import com.calnovik.general.mtbu.impage.model.ClsPageATRList;
import com.calnovik.general.mtbu.impage.model.ClsSSList;
import com.calnovik.general.mtbu.lux.model.ClsLux;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;
import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;
import com.calnovik.general.mtbu.valsara.model.ClsPHActual;
import com.calnovik.general.mtbu.quarotix.model.ClsListLKM;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.general.mtbu.quarotix.model.ClsMekanikToday;
import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;
import com.calnovik.general.mtbu.rim.model.ClsRimPendingJob;
import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListMeasurement;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksi;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.general.mtbu.woi.model.ClsWoiPerlambatan;
import com.calnovik.general.mtbu.wos.model.ClsWOSPrevilage;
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
 * Shared static state and the ApiService retrofit interface that declares the
 * remote endpoints.
 */
public class ApiContainer {

    /**
     * Process-wide mutable state shared by every screen that imports this class. Nothing here
     * synchronizes access, so reads and writes are expected to happen on one thread, normally the
     * main thread. Each field stays null, or 0 for counter, until some caller assigns it.
     */
    public static List<ClsCheckinTransport> checkinTransports;
    /**
     * Value passed to the Authorization header parameter of the ApiService methods. It is sent
     * exactly as stored, so any scheme prefix has to be part of the string already.
     */
    public static String authToken;
    public static String cachedUrl;
    /**
     * Plain static int with no atomic update. Concurrent increments from several threads can lose
     * counts.
     */
    public static int counter = 0;

    /**
     * Holds an Android ProgressDialog, which keeps a reference to the Context that created it.
     * Dismiss it and clear the field when that screen goes away, or the old Activity stays
     * reachable from this static.
     */
    public static ProgressDialog loadingDialog2;

    /**
     * Retrofit builds the implementation of this interface at runtime. None of the paths start
     * with a slash, so each one is resolved relative to the path of the base URL given to the
     * Retrofit builder, and that base URL must end in a slash. Every method takes its token as an
     * explicit Authorization header argument. Retrofit leaves out a header whose value is null, so
     * a call made before authToken is set goes out with no Authorization header at all.
     */
    public interface ApiService {
        @GET("FTW/ReadDataShift")
        Call<List<ClsReportResultFTW>> getFTWData(
                @Header("Authorization") String bearerToken,
                @Query("district") String district);

        /**
         * The Java parameter name plays no part in the request. Only the annotation's key
         * "status_fatigue" is sent.
         */
        @GET("FTW/getListFTWHSCSEX")
        Call<List<ClsReportResultFTWHSCS>> getFTWDataHSCS(
                @Header("Authorization") String bearerToken,
                @Query("status_fatigue") String statustatus_fatigue,
                @Query("pit") String pit,
                @Query("district") String district);

        @GET("FTW/GetDataStatusOffSiteSubcont")
        Call<ClsFTWOffsiteSubcont> getFTWOffSiteSubcontStatus(
                @Header("Authorization") String bearerToken);

        @GET("FTW/GetSpinnerShiftFatigueCheckAzure")
        Call<List<ClsSpinnerShiftFatigueCheck>> getFTWSpinnerShiftFatigueCheck(
                @Header("Authorization") String bearerToken);

        @GET("FTW/GetSummaryFatigueCheckMandiri")
        Call<List<ClsSummaryFatigueCheck>> getFTWSummaryFatigueCheckMandiri(
                @Header("Authorization") String bearerToken,
                @Query("shift") String shift,
                @Query("tanggal") String tanggal);

        @GET("FTW/GetSummaryFatigueCheckAllMandiri")
        Call<List<ClsSummaryFatigueCheck>> getFTWSummaryFatigueCheckAllMandiri(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal);

        @GET("FTW/getlistfollowupprediksifatiguebypid")
        Call<ClsFTWFollowUpPrediksiFatigue> getFollowUpPrediksiFatigue(
                @Header("Authorization") String bearerToken,
                @Query("pid") String pid);

        @GET("FTW/GetJamBangun")
        Call<ClsListJamBangun> getWakeUpTimes(
                @Header("Authorization") String bearerToken,
                @Query("user") String nrp);

        @GET("FTW/GetAlasanJKP")
        Call<List<ClsFTWJKPNol>> getAlasanJKP(
                @Header("Authorization") String bearerToken);

        @GET("FTW/getListFTWChangeshift")
        Call<List<ClsReportResultFTWHSCS>> getFTWChangeShift(
                @Header("Authorization") String bearerToken,
                @Query("district") String district);

        @GET("FTW/GetJamtidurkemarin")
        Call<ClsJamTidur> getJamTidurKemarin(
                @Header("Authorization") String bearerToken,
                @Query("user") String nrp);

        @Headers("Content-Type: application/json")
        @POST("FTW/HapusCheckFatigue")
        Call<ReturnValue> addCheckFatigue2(
                @Header("Authorization") String bearerToken,
                @Body ClsFTWCheckFatigue _checkfatigue);

        @Headers("Content-Type: application/json")
        @POST("FTW/HapusCheckFatigueSubcontAzure")
        Call<ReturnValue> addCheckFatigueSubcont(
                @Header("Authorization") String bearerToken,
                @Body ClsFTWCheckFatigue _checkfatigue);

        /**
         * Sends the ClsFTWCheckFatigue body to the path in the annotation, whatever the method
         * name says.
         */
        @Headers("Content-Type: application/json")
        @POST("FTW/AddCheckFatigueAzure")
        Call<ReturnValue> deleteCheckFatigue2(
                @Header("Authorization") String bearerToken,
                @Body ClsFTWCheckFatigue _checkfatigue);

        @Headers("Content-Type: application/json")
        @POST("FTW/DeleteUserOPA")
        Call<ReturnValue> deleteUserOPA(
                @Header("Authorization") String bearerToken,
                @Query("nrp") String nrp);

        /**
         * The whole list goes out as one JSON array in a single request. An empty list still
         * produces a request with an empty array body.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceOCR/UpdateMappingGLDisposalAzure")
        Call<ReturnValue> PostMapingGlDisposal(
                @Header("Authorization") String bearerToken,
                @Body List<ClsMapingGLDisposal> clsMapingGLDisposal);

        @POST("ServiceWos/MappingGLtoWO")
        Call<ReturnValue> MapingGLtoWO(
                @Header("Authorization") String bearerToken,
                @Query("nrp") String nrp,
                @Query("nowo") String wo);

        @GET("ServiceWos/GetPrevillageAzure")
        Call<ClsWOSPrevilage> getPrivilege(
                @Header("Authorization") String bearerToken);
        /**
         * The next three endpoints take the same five parameters and return the same element type.
         * Only the path chooses which server-side filter applies.
         */
        @GET("ServiceWos/ReadDataPendingScPSVnew")
        Call<List<ClsWosListApprv>> getPendingScPSV(
                @Header("Authorization") String bearerToken,
                @Query("user") String nrp,
                @Query("shift") String shift,
                @Query("status") String statusfilter,
                @Query("egi") String egi);

        @GET("ServiceWos/ReadDataPendingScPSVnewwithexpired")
        Call<List<ClsWosListApprv>> getPendingScPSVExp(
                @Header("Authorization") String bearerToken,
                @Query("user") String nrp,
                @Query("shift") String shift,
                @Query("status") String statusfilter,
                @Query("egi") String egi);

        @GET("ServiceWos/ReadDataPendingScPSVnewwithexpiredstandby")
        Call<List<ClsWosListApprv>> getPendingScPSVExpStandby(
                @Header("Authorization") String bearerToken,
                @Query("user") String nrp,
                @Query("shift") String shift,
                @Query("status") String statusfilter,
                @Query("egi") String egi);

        @GET("ServiceOCR/GetMapingGLDisposal")
        Call<List<ClsMapingGLDisposal>> getMapingGLDisposal(
                @Header("Authorization") String bearerToken,
                @Query("shift") String shift);

        @GET("ServiceTransport/isHasInputTransport")
        Call<ClsFTWReturnValue> getIsHasInputTransport(
                @Header("Authorization") String bearerToken,
                @Query("nrp") String nrp);

        /**
         * Date and period parameters are plain strings, passed through unchanged. Callers have to
         * format them the way the server expects, because no date conversion happens here.
         */
        @GET("ServiceTimes/ReadTimesReviewAzure")
        Call<List<ClsTimesVwProduksiHeader>> getTimesReviewAzure(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal);

        @GET("ServiceTimes/ReadMonthlyHMAzure")
        Call<ClsTimesVwProduksiHeader> getMonthlyHM(
                @Header("Authorization") String bearerToken,
                @Query("periode") String periode);

        /**
         * Sends the full list of production rows in one request. A server-side failure comes back
         * through ReturnValue or the HTTP status, not as an exception thrown from this
         * declaration.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceTimes/SinkronTimesHeaderAzure")
        Call<ReturnValue> addTimesHeaderAzure2(
                @Header("Authorization") String bearerToken,
                @Body List<ClsTimesTProduksi> clsTimesTProduksiList);

        @GET("ServiceTimes/ReadListCompanyAzure")
        Call<List<ClsTimesVwProduksiHeader>> getMonthlyCompany(
                @Header("Authorization") String bearerToken);

        @GET("ServiceTimes/ReadListMyMonthlySpinnerAzure")
        Call<List<ClsTimesVwProduksiHeader>> getMonthlySpinner(
                @Header("Authorization") String bearerToken);

        /**
         * Identifies the record to remove only by the produksikode query value. A null code is
         * omitted from the URL.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceTimes/HapusProduksiHeaderAzure")
        Call<ReturnValue> hapusProduksiHeaderAzure(
                @Header("Authorization") String bearerToken,
                @Query("produksikode") String produksikode);

        @GET("ServiceTimes/isHasNullTimesAzure")
        Call<ClsFTWReturnValue> isHasNullTimesAzure(
                @Header("Authorization") String bearerToken,
                @Query("nrp") String nrp);

        @GET("ServiceAigis/GetListAigisMyJob")
        Call<List<ClsAigis>> getAigisMyJob(
                @Header("Authorization") String bearerToken);

        /**
         * Returns ClsListMekanikQuarotix items even though the path is under ServiceAigis. The
         * response type is decided by this declaration, not by the service prefix.
         */
        @GET("ServiceAigis/GetListNilaiByDistrictTanggal")
        Call<List<ClsListMekanikQuarotix>> GetListNilaiByDistrictTanggal(
                @Header("Authorization") String bearerToken,
                @Query("district") String district,
                @Query("tanggal") String tanggal);

        @GET("ServiceAigis/GetSpinnerForSprinklerAzure")
        Call<List<ClsSpinnerAigis>> GetSpinnerForSprinklerAzure(
                @Header("Authorization") String bearerToken);

        /**
         * Both "ServiceImPocket" and "ServiceIMPocket" spellings appear in these paths. They are
         * sent exactly as written, so whether they reach the same handler depends on the server's
         * case handling.
         */
        @GET("ServiceImPocket/ReadListOrder")
        Call<List<ClsMess>> getListOrderImbiz(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal,
                @Query("gedung") String gedung,
                @Query("lantai") String lantai);

        @GET("ServiceImPocket/GetGrafikSuhuPeriodik")
        Call<List<ClsSuhu>> getSuhuimbiz(
                @Header("Authorization") String bearerToken,
                @Query("kamar") String kamar,
                @Query("periode") String periode);

        @GET("ServiceImPocket/ReadSesiMakan")
        Call<List<ClsMess>> getsesimakan(
                @Header("Authorization") String bearerToken);

        @GET("ServiceImPocket/ReadListStatusSTSHUPAzure")
        Call<List<ClsListST>> getliststatustshup(
                @Header("Authorization") String bearerToken);

        @GET("ServiceIMPocket/getdataskl")
        Call<List<ClsImPageSKL>> getdataskl(
                @Header("Authorization") String bearerToken);

        @GET("ServiceIMPocket/GetListMekanik")
        Call<List<ClsListMekanikBelnoTix>> GetListMekanik(
                @Header("Authorization") String bearerToken);

        /**
         * The generic var1 to var3 keys are positional. Swapping the arguments changes which value
         * the server receives under each key.
         */
        @GET("ServiceIMPocket/GetItemProgresSS")
        Call<List<ClsSSList>> getItemProgresSS(
                @Header("Authorization") String bearerToken,
                @Query("var1") String var1,
                @Query("var2") String var2,
                @Query("var3") String var3);

        /**
         * Same three query keys as getItemProgresSS. The only difference is POST, with no body.
         */
        @POST("ServiceIMPocket/UpdateProgressSS")
        Call<ReturnValue> UpdateProgressSS(
                @Header("Authorization") String bearerToken,
                @Query("var1") String var1,
                @Query("var2") String var2,
                @Query("var3") String var3);

        @GET("ServiceQuarotix/GetViewDetailForReview")
        Call<ClsVwQuarotixWODetail> GetViewDetailForReview(
                @Header("Authorization") String bearerToken,
                @Query("pid") String pid,
                @Query("pic") String pic);

        /**
         * Free-text keterangan is put into the query string. Retrofit percent-encodes it, but very
         * long text still makes the URL longer.
         */
        @POST("ServiceImPocket/UpdateStatusAlertRTS")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> updatestatusalertrts(
                @Header("Authorization") String bearerToken,
                @Query("pid") String pid,
                @Query("kondisi") String kondisi,
                @Query("keterangan") String keterangan);

        @GET("ServiceIMPocket/GetListAbsenNRPDiajukan")
        Call<List<ClsPageATRList>> GetListAbsenNRPDiajukan(
                @Header("Authorization") String bearerToken);

        @GET("ServiceWoi/ReadListPerlambatan")
        Call<List<ClsWoiPerlambatan>> getWoiPerlambatan(
                @Header("Authorization") String bearerToken);

        @GET("ServicePHD/DashboardReviewDailyCuti")
        Call<List<ClsDashboardReviewMtbu>> DashboardReviewDailyCuti(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal,
                @Query("seph") String seph);

        @GET("ServicePHD/DashboardReviewDailyDetailCuti")
        Call<List<ClsDashboardReviewMtbu>> DashboardDetailReviewDailyCuti(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal,
                @Query("seph") String seph,
                @Query("dept") String deptcd);

        @GET("ServiceAlter/GetListDataAlterInOut")
        Call<List<ClsAlter>> getAlterIn2(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal,
                @Query("lokasi") String lokasi);

        /**
         * The Java parameter names District and lokasi differ from the keys actually sent,
         * "district" and "dari". The keys in the annotations are what the server sees.
         */
        @GET("ServiceTransport/ReadListBisBerangkat")
        Call<List<ClsVwTransportListBis>> ReadListBisBerangkat(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal,
                @Query("district") String District,
                @Query("dari") String lokasi,
                @Query("jamberangkat") String jam);

        /**
         * Used to check whether a seat on a given transport pid is already taken before one is
         * assigned. The answer is read from ClsFTWReturnValue.
         */
        @GET("ServiceTransport/isHasSeatedTransport")
        Call<ClsFTWReturnValue> getIsHasSeatedTransport(
                @Header("Authorization") String bearerToken,
                @Query("seat") String seat,
                @Query("pidtrans") String pidtrans);

        /**
         * Same shape as ReadListBisBerangkat, except the location key is "tujuan" and the time key
         * is "jampulang".
         */
        @GET("ServiceTransport/ReadListBisPulang")
        Call<List<ClsVwTransportListBis>> ReadListBisPulang(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal,
                @Query("district") String District,
                @Query("tujuan") String lokasi,
                @Query("jampulang") String jam);

        @GET("ServiceTransport/ReadTransportTransPidBerangkat")
        Call<ClsTransportTrans> ReadTransportTransPidBerangkat(
                @Header("Authorization") String bearerToken,
                @Query("bis") String pidbis,
                @Query("tanggal") String tanggal,
                @Query("jamberangkat") String jam,
                @Query("dari") String dari);

        @GET("Lux/GetLux")
        Call<List<ClsLux>> getLux(
                @Header("Authorization") String bearerToken);

        @GET("Serviceimeet/GetAttdcMeeting")
        Call<List<ClsMETAttendance>> getAttdcMeeting(
                @Header("Authorization") String bearerToken,
                @Query("kode") String kdmeeting);

        @GET("Serviceimeet/GetTypeMeeting")
        Call<List<ClsMETTypeMeeting>> getTypeMeeting(
                @Header("Authorization") String bearerToken);

        @GET("Serviceimeet/GetDepMeeting")
        Call<List<ClsMETDept>> getDepMeeting(
                @Header("Authorization") String bearerToken);

        @GET("Serviceimeet/getplanruangbykode")
        Call<ClsMETPlanRuangan> getplanruangbykode(
                @Header("Authorization") String bearerToken,
                @Query("kode") String kode);

        @GET("ServiceRim/ListPart")
        Call<List<ClsInsertPart>> ListPart(
                @Header("Authorization") String bearerToken,
                @Query("sIdtrans") String sIdtrans);

        @GET("ServiceRim/ListR3")
        Call<List<ClsRimPendingJob>> getRimListR3(
                @Header("Authorization") String bearerToken,
                @Query("user") String user,
                @Query("v1") String value1);

        @GET("ServiceQuarotix/GetListApprovalLKM")
        Call<List<ClsListLKM>> getQuarotixListApproval(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal);

        @GET("ServiceQuarotix/GetListMekanikToday")
        Call<List<ClsMekanikToday>> getListMekanikToday(
                @Header("Authorization") String bearerToken,
                @Query("district") String district);

        /**
         * This path is lower-case "ftw", unlike the "FTW" prefix used elsewhere. It is sent as
         * written.
         */
        @GET("ftw/GetList")
        Call<List<ClsFTWSubconListKaryawan>> GetListSubconFTW(
                @Header("Authorization") String bearerToken,
                @Query("company") String company);

        @GET("Amd/GetGrafikCol")
        Call<List<ClsAmdPredictive>> GetGrafikCol(
                @Header("Authorization") String bearerToken,
                @Query("unit") String unit);

        @GET("FPT/ReadListPeltenexUnitBytypespAzure")
        Call<List<ClsUnitSp>> getunitbytypesp(
                @Header("Authorization") String bearerToken,
                @Query("tipe") String tipe);

        @GET("FPT/ReadListPeltenexAreaAzure")
        Call<List<ClsAreaHighrisk>> ReadListPeltenexAreaAzure(
                @Header("Authorization") String bearerToken);

        @GET("FPT/ReadListPeltenexUnitAreaAzure")
        Call<List<ClsUnitArea>> ReadListPeltenexUnitAreaAzure(
                @Header("Authorization") String bearerToken);

        @GET("FPT/ReadGeffSpeedNolByTanggalShift")
        Call<List<ClsListGeffSpeedNol>> getgeffspeednolbytanggalshift(
                @Header("Authorization") String bearerToken,
                @Query("tanggal") String tanggal,
                @Query("shift") String shift);

        @GET("FPT/GetKaryawanWajibPHD")
        Call<List<ClsDeviceIDRegistered>> getKaryawanWajibPHD(
                @Header("Authorization") String bearerToken,
                @Query("nrp") String nrp);

        /**
         * The Java parameter unit is sent under the key "equipno".
         */
        @GET("FPT/getdataunitbypcsupport")
        Call<List<ClsUnit>> getdataunitbypcsupport(
                @Header("Authorization") String bearerToken,
                @Query("user") String user,
                @Query("equipno") String unit);

        /**
         * Returns a single object rather than a list. When the server sends a JSON array here, the
         * converter fails to parse it and the Call reports an error.
         */
        @GET("FPT/GetWODailyByPKHCreated")
        Call<ClsFPTWODaily> getwodailybypkhcreated(
                @Header("Authorization") String bearerToken,
                @Query("wo") String wo,
                @Query("fleet") String fleet);

        @GET("ServicePH/GetDataPHActual")
        Call<ClsPHActual> GetDataPHActual(
                @Header("Authorization") String bearerToken,
                @Query("lokasi") String lokasi,
                @Query("district") String district);

        @GET("ServicePH/GetDataPHActualSpinner")
        Call<List<ClsPHActual>> GetDataPHActualSpinner(
                @Header("Authorization") String bearerToken,
                @Query("district") String district);

        @GET("ServiceImPocket/ReadListDataGeff")
        Call<List<ClsListGeff>> getGeff(
                @Header("Authorization") String bearerToken);

        @GET("ServiceTcal/GetListAlat")
        Call<List<ClsTcalListAlat>> getAlat(
                @Header("Authorization") String bearerToken);

        @GET("ServiceTcal/GetMeasurementBySN")
        Call<ClsTcalListMeasurement> getMeasurementbysn(
                @Header("Authorization") String bearerToken,
                @Query("sn") String sn,
                @Query("tanggal") String tanggal);

        @GET("ServiceTcal/GetCalibrator")
        Call<List<ClsTcalListAlat>> GetCalibrator(
                @Header("Authorization") String bearerToken);

        @GET("ServiceTcal/getHistoryBySN")
        Call<List<ClsTcalHistory>> getHistoryBySN(
                @Header("Authorization") String bearerToken,
                @Query("sn") String sn);

        /**
         * Takes only the token. It returns a single ClsGalritoReplikasi object, not a list.
         */
        @GET("FPT/ReadDataReplikasiGalrito")
        Call<ClsGalritoReplikasi> ReadDataReplikasiGalrito(
                @Header("Authorization") String bearerToken);

        @GET("FPT/GetLastUpdate")
        Call<ClsListUnitProdty> GetLastUpdate(
                @Header("Authorization") String bearerToken);


    }

}
