package app.util;
import com.calnovik.general.model.ClassRefDisposalFleet;
import com.calnovik.general.model.ClsAbsenGeofencing;
import com.calnovik.general.model.ClsCheckinArea;
import com.calnovik.general.model.ClsFPTGammificationOperator;
import com.calnovik.general.model.ClsFTWFatigueCheckPrevillage;
import com.calnovik.general.model.ClsFTWFollowUpPrediksiBandara;
import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.model.ClsFTWSubconListKaryawan;
import com.calnovik.general.model.ClsFTWSubconListPerusahaan;
import com.calnovik.general.model.ClsFTWSubconListStatusFTW;
import com.calnovik.general.model.ClsImPageSIB;
import com.calnovik.general.model.ClsMETPlanMeeting;
import com.calnovik.general.model.ClsMETRuangMeeting;
import com.calnovik.general.model.ClsShiftGeofence;
import com.calnovik.general.model.ClsSummaryFatigueCheck;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.aigis.ClsSpinnerAigis;
import com.calnovik.general.mtbu.amd.model.ClsAmd;
import com.calnovik.general.mtbu.amd.model.ClsAmdPredictive;
import com.calnovik.general.mtbu.bis.model.ClsTransportIsCanBook;
import com.calnovik.general.mtbu.bis.model.ClsTransportLokasi;
import com.calnovik.general.mtbu.bis.model.ClsTransportRoute;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportTrans;
import com.calnovik.general.mtbu.peltenex.model.ClsPit;
import com.calnovik.general.mtbu.fpt.model.ClsListGeff;
import com.calnovik.general.mtbu.fpt.model.ClsListGrade;
import com.calnovik.general.mtbu.impage.model.ClsPageKuotaBus;
import com.calnovik.general.mtbu.lux.model.ClsDashboardPerforma;
import com.calnovik.general.mtbu.mess.model.ClsIzin;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.general.mtbu.mess.model.ClsSegarBugar;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexFilter;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexDraratixSum;
import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;
import com.calnovik.general.mtbu.phd.model.ClsDeptMtbu;
import com.calnovik.general.mtbu.phd.model.ClsPocketTask;
import com.calnovik.general.mtbu.psv.model.ClsListPsvMon;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.general.mtbu.quarotix.model.ClsPilihGL;
import com.calnovik.general.mtbu.quarotix.model.ClsQTMPrevillage;
import com.calnovik.general.mtbu.sensitivityindex.model.ClsGalritoProduksiDetilDashboard;
import com.calnovik.general.mtbu.tcal.model.ClsRetListLuka;
import com.calnovik.general.mtbu.tcal.model.ClsTcalEllipse;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListTyre;
import com.calnovik.general.mtbu.times.model.ClsTimesDefaultValue;
import com.calnovik.general.mtbu.times.model.ClsTimesRShift;
import com.calnovik.general.mtbu.times.model.ClsTimesRUnit;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetailDrilling;
import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.general.mtbu.belnotix.model.ClsBelnoTixList;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.general.mtbu.wos.model.ClsClosingGL;
import com.calnovik.general.mtbu.wos.model.ClsDataMaster;
import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;
import com.calnovik.onepama.table.general.tbl_fatigue_check_subcont;
import com.calnovik.onepama.table.general.tbl_news_mtbu;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import java.util.List;

/**
 * Holds the Retrofit endpoint declarations for the app. The base URL is supplied wherever the
 * Retrofit instance is built. Every path below is relative and is appended to that base as
 * written, including its letter case.
 */
public class ApiContainer {

    /**
     * Each method returns a Retrofit Call that can run only once, through execute() or enqueue().
     * A retry needs call.clone(). The token is passed per call through the Authorization header,
     * so every caller must supply it. Retrofit leaves the header out when the value is null.
     */
    public interface ApiService{
        //General
        @GET("ServiceNewsMTBU/GetNews")
        Call<List<tbl_news_mtbu>> getNews(
                @Header("Authorization") String token,
                @Query("user") String user);

        @GET("ServiceDocs/GetListGL")
        Call<List<ClsPilihGL>> GetListGL(
                @Header("Authorization") String token,
                @Query("district") String district);

        @GET("ServiceOCR/GetRefDisposalFleet")
        Call<List<ClassRefDisposalFleet>> getDisposalFleetRefs(
                @Header("Authorization") String Authentication);

        //Tcal
        @GET("ServiceTcal/GetListTyre")
        Call<List<ClsTcalListTyre>> getTyreList(
                @Header("Authorization") String token);

        /**
         * The response is one object, not a list. If the body is a JSON array, conversion fails
         * and the call reports an error instead of a result.
         */
        @GET("ServiceRet/ReadMeasurement")
        Call<ClsRetListLuka> getMeasurementByInspection(
                @Header("Authorization") String token,
                @Query("noinspeksi") String noinspeski);

        @GET("ServiceTcal/GetListAlatActive")
        Call<List<ClsTcalListAlat>> getActiveTools(
                @Header("Authorization") String token);

        @GET("ServiceTcal/GetListAlatFromEllipse")
        Call<List<ClsTcalEllipse>> getToolsFromEllipse(
                @Header("Authorization") String token);

        /**
         * Retrofit URL-encodes the serial number as a query value. Passing null drops the sn
         * parameter from the URL entirely.
         */
        @GET("ServiceTcal/GetAlatBySN")
        Call<ClsTcalListAlat> getToolBySerial(
                @Header("Authorization") String token,
                @Query("sn") String sn);

        //FPT
        @GET("FPT/GetMaterialGamiOperator")
        Call<List<ClsFPTGammificationOperator>> getOperatorGamificationMaterial(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal);

        /**
         * This method and its Azure variant take the same parameter and return the same type. Only
         * the path differs, so the choice between them is made by the caller.
         */
        @GET("FPT/GetCheckinByNrp")
        Call<List<ClsAbsenGeofencing>> getCheckinByNrp(
                @Header("Authorization") String token,
                @Query("nrp") String nrp);

        @GET("FPT/GetCheckinByNrpAzure")
        Call<List<ClsAbsenGeofencing>> getCheckinByNrpAzure(
                @Header("Authorization") String token,
                @Query("nrp") String nrp);

        /**
         * This endpoint takes no query parameters and returns a single pattern object.
         */
        @GET("FPT/GetPolaShiftAbsensiGeofence")
        Call<ClsShiftGeofence> getShiftGeofencePattern(
                @Header("Authorization") String token);

        @GET("FPT/GetCheckinByDistrictAreaAzure")
        Call<List<ClsAbsenGeofencing>> getCheckinByDistrictArea(
                @Header("Authorization") String token,
                @Query("district") String district,
                @Query("area") String area);

        @GET("FPT/ReadListSprinklerPitAzure")
        Call<List<ClsPit>> getSprinklerPits(
                @Header("Authorization") String token);

        /**
         * This POST sends pid in the query string, not in a body. The Content-Type annotation is
         * the only header added besides Authorization.
         */
        @Headers("Content-Type: application/json")
        @POST("FPT/UpdateAreaPeltenexAzure")
        Call<ReturnValue> updatePeltenexArea(
                @Header("Authorization") String token,
                @Query("pid") String pid);

        /**
         * Both keys are sent as plain strings. Any date format for tanggal is fixed by the caller,
         * not by this interface.
         */
        @GET("FPT/ReadListGradeDaily")
        Call<List<ClsListGrade>> getGradeDaily(
                @Header("Authorization") String token,
                @Query("namajalan") String namaJalan,
                @Query("tanggal") String tanggal);

        //Transport
        @GET("ServiceTransport/ReadRouteTransByPid")
        Call<ClsTransportRoute> getTransportRouteByPid(
                @Header("Authorization") String token,
                @Query("pid") String pid);

        /**
         * Today's seat is resolved by the server from the token alone. No date or user parameter
         * is sent.
         */
        @GET("ServiceTransport/ReadMySeatPulangToday")
        Call<ClsVwTransportTrans> getReturnSeatToday(
                @Header("Authorization") String token);

        @GET("ServiceTransport/ReadMySeatBerangkatToday")
        Call<ClsVwTransportTrans> getDepartSeatToday(
                @Header("Authorization") String token);

        @GET("ServiceTransport/ReadListLokasi")
        Call<List<ClsTransportLokasi>> getTransportLocations(
                @Header("Authorization") String token);

        @GET("ServiceTransport/ReadListVwTransportTransByTanggal")
        Call<List<ClsVwTransportTrans>> getTransportTransByDate(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal);

        /**
         * Availability is read for the token's owner. The reply is a single object.
         */
        @GET("ServiceTransport/ReadIsCanBook")
        Call<ClsTransportIsCanBook> getBookingAvailability(
                @Header("Authorization") String token);

        //FTW
        @GET("FTW/GetDataFatigueCheckSubcontAzure")
        Call<List<tbl_fatigue_check_subcont>> getFatigueCheckSubcont(
                @Header("Authorization") String token,
                @Query("gl") String gl,
                @Query("perusahaan") String perusahaan);

        /**
         * If shift or tanggal is null, Retrofit omits that key rather than sending an empty value.
         */
        @GET("FTW/GetSummaryFatigueCheckSubcontAzure")
        Call<List<ClsSummaryFatigueCheck>> getFatigueCheckSummary(
                @Header("Authorization") String token,
                @Query("shift") String shift,
                @Query("tanggal") String tanggal);

        /**
         * The GL list travels as one query string in listnrpgl. Its separator format is set by the
         * caller. Long lists make the URL grow with them.
         */
        @POST("FTW/MappingGLFatigueCheckSubcont")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> mapFatigueCheckGl(
                @Header("Authorization") String token,
                @Query("listnrpgl") String listNrpGl,
                @Query("company") String company);

        /**
         * This method and the next hit paths that differ only in the suffix, ByTanggalReview
         * versus ByTanggal. Both return the same type.
         */
        @GET("FTW/GetListFollowupPrediksiBandaraByTanggalReview")
        Call<List<ClsFTWFollowUpPrediksiBandara>> getAirportFollowUpByReviewDate(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal);

        @GET("FTW/GetListFollowupPrediksiBandaraByTanggal")
        Call<List<ClsFTWFollowUpPrediksiBandara>> getAirportFollowUpByDate(
                @Header("Authorization") String Authentication,
                @Query("tanggal") String tanggal);

        /**
         * The privilege object comes back for the token's owner, and the reply is a single object.
         */
        @GET("FTW/FatigueCheckPrevillegeAzure")
        Call<ClsFTWFatigueCheckPrevillage> getFatigueCheckPrevillege(
                @Header("Authorization") String token);

        /**
         * The server answers with its own return-value type here, not the shared ReturnValue.
         */
        @GET("FTW/isHasInput")
        Call<ClsFTWReturnValue> hasInputByNrp(
                @Header("Authorization") String token,
                @Query("nrp") String nrp);

        /**
         * The path starts with lowercase "ftw", unlike the other FTW paths. It is sent exactly as
         * written.
         */
        @GET("ftw/getListFTWSubcons")
        Call<List<ClsFTWSubconListStatusFTW>> getSubconFtwList(
                @Header("Authorization") String token,
                @Query("company") String company,
                @Query("tanggal") String tanggal,
                @Query("status") String statows);

        /**
         * The Java parameter name and the wire key differ. The server receives the key
         * status_input.
         */
        @GET("ftw/GetListSubcontSudahFTW")
        Call<List<ClsFTWSubconListKaryawan>> getSubconEmployeesDone(
                @Header("Authorization") String token,
                @Query("company") String company,
                @Query("status_input") String statusinput);

        @GET("ftw/GetListPerusahaanAzure")
        Call<List<ClsFTWSubconListPerusahaan>> getSubconCompanies(
                @Header("Authorization") String token);

        /**
         * This path is under ServiceWos, not FTW, yet it returns the FTW subcon status type as a
         * single object.
         */
        @GET("ServiceWos/GetDataOperatorByTanggalUnitShift")
        Call<ClsFTWSubconListStatusFTW> getOperatorDataByDateUnitShift(
                @Header("Authorization") String Authentication,
                @Query("tanggal") String tanggal,
                @Query("unit") String unit,
                @Query("shift") String shift);

        //WOI
        @GET("ServiceWoi/ReadReviewWO")
        Call<List<ClsWoi>> getReviewWo(
                @Header("Authorization") String Authentication);

        /**
         * This returns the same ClsWoi type as the review list. Callers tell the two apart by
         * which method they use.
         */
        @GET("ServiceWoi/GetSpinnerProfile")
        Call<List<ClsWoi>> getSpinnerProfiles(
                @Header("Authorization") String token);

        //AMD
        @GET("Amd/GetAmdByUnit")
        Call<ClsAmd> getAmdByUnit(
                @Header("Authorization") String token,
                @Query("unit") String unit);

        /**
         * The four graph methods below share the same unit key and element type. They differ only
         * by path.
         */
        @GET("Amd/GetGrafikEo")
        Call<List<ClsAmdPredictive>> getEoGraph(
                @Header("Authorization") String token,
                @Query("unit") String unit);

        @GET("Amd/GetGrafikBlEvaluasi")
        Call<List<ClsAmdPredictive>> getBlEvaluationGraph(
                @Header("Authorization") String token,
                @Query("unit") String unit);

        @GET("Amd/GetGrafikEoEvaluasi")
        Call<List<ClsAmdPredictive>> getEoEvaluationGraph(
                @Header("Authorization") String token,
                @Query("unit") String unit);

        @GET("Amd/GetGrafikEgt")
        Call<List<ClsAmdPredictive>> getEgtGraph(
                @Header("Authorization") String token,
                @Query("unit") String unit);

        //PHD
        @GET("ServicePHD/DashboardReviewDailyDetailCutiSubcont")
        Call<List<ClsDashboardReviewMtbu>> getDailyReviewLeaveDetail(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal,
                @Query("seph") String seph,
                @Query("dept") String dept);

        /**
         * The department list needs no parameters beyond the token.
         */
        @GET("ServicePHD/ReadDeptMtbu")
        Call<List<ClsDeptMtbu>> getDepartments(
                @Header("Authorization") String token);

        /**
         * This path sits under Lux rather than ServicePHD, even though it is grouped here.
         */
        @GET("Lux/GetLuxPerformanceDaily")
        Call<List<ClsDashboardPerforma>> getLuxDailyPerformance(
                @Header("Authorization") String token,
                @Query("tanggal") String date,
                @Query("area") String area);

        //Belnotix
        @GET("ServiceIMPocket/GetListBelnoTix")
        Call<List<ClsBelnoTixList>> getBelnoTixList(
                @Header("Authorization") String Authentication);

        /**
         * Like the tower lamp list, this sends no query parameters.
         */
        @GET("ServiceIMPocket/GetPartListTlid")
        Call<List<ClsPartBelnoTix>> getBelnoTixParts(
                @Header("Authorization") String Authentication);

        //Mess
        @GET("ServiceImPocket/GetSuhuRightNow")
        Call<ClsSuhu> getTemperatureNow(
                @Header("Authorization") String token,
                @Query("kamar") String kamar);

        /**
         * The three methods below all deserialize into ClsSuhu lists, even though they return
         * categories and destinations.
         */
        @GET("ServiceImPocket/GetKatCutiMessCheckin")
        Call<List<ClsSuhu>> getLeaveCategories(
                @Header("Authorization") String token);

        @GET("ServiceImPocket/GetDestMessCheckin")
        Call<List<ClsSuhu>> getMessCheckinDestinations(
                @Header("Authorization") String token);

        @GET("ServiceImPocket/GetDestCutiMessCheckin")
        Call<List<ClsSuhu>> getLeaveCheckinDestinations(
                @Header("Authorization") String token);

        @GET("ServiceImPocket/GetCheckinAreaMess")
        Call<List<ClsCheckinArea>> getMessCheckinAreas(
                @Header("Authorization") String token,
                @Query("district") String district);

        /**
         * All three filters are optional at the Retrofit level. Any null value is left out of the
         * query.
         */
        @GET("ServiceImPocket/ReadListOrderSummary")
        Call<List<ClsMess>> getOrderSummary(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal,
                @Query("sesi") String sesi,
                @Query("gedung") String gedung);

        @GET("ServiceImPocket/ReadListMenu")
        Call<List<ClsMess>> getMenuList(
                @Header("Authorization") String token,
                @Query("tanggal") String tgl);

        /**
         * This POST has no body. The order is identified only by pid in the query.
         */
        @POST("ServiceImPocket/KonfirmasiTerimaOrderan")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> confirmOrderReceipt(
                @Header("Authorization") String token,
                @Query("pid") String pid);

        @GET("ServiceImPocket/GetListMessStatusNrp")
        Call<List<ClsIzin>> getMessStatusByDate(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal);

        @GET("ServiceImPocket/GetListMessStatusAktual")
        Call<List<ClsIzin>> getMessActualStatus(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal,
                @Query("status") String status);

        /**
         * This lives under the mess group but returns a PSV type for a single culvert key.
         */
        @GET("ServiceImPocket/GetGorong2MapByGorong")
        Call<ClsListPsvMon> getGorongMap(
                @Header("Authorization") String token,
                @Query("gorong") String gorong);

        @GET("ServiceImPocket/ReadListKamar")
        Call<List<ClsMess>> getRoomList(
                @Header("Authorization") String token);

        @GET("ServiceImPocket/ReadListOlahraga")
        Call<List<ClsSegarBugar>> getExerciseList(
                @Header("Authorization") String token,
                @Query("nrp") String nrp);

        @GET("ServiceImPocket/ReadDataTask")
        Call<ClsPocketTask> readPocketTask(
                @Header("Authorization") String token);

        /**
         * The path is lowercase "getdatasibs" and is sent as written.
         */
        @GET("ServiceIMPocket/getdatasibs")
        Call<ClsImPageSIB> getSibData(
                @Header("Authorization") String Authentication);

        //IM Page
        @GET("ServiceIMPocket/GetSummarykuota")
        Call<List<ClsPageKuotaBus>> GetSummarykuota(
                @Header("Authorization") String Authentication);

        //WOS Page
        @GET("ServiceWos/ReadDataClosingGL")
        Call<List<ClsClosingGL>> getClosingGlData(
                @Header("Authorization") String token,
                @Query("tanggal") String date,
                @Query("shift") String shift);

        @GET("ServiceWos/ReadPlanWhdtd")
        Call<List<ClsWosListProgg>> getPlannedWhdtd(
                @Header("Authorization") String token,
                @Query("tanggal") String date,
                @Query("unit") String unit);

        /**
         * The path uses "ServiceWOS" with uppercase letters, unlike the other ServiceWos paths.
         * The deletion is keyed by gl, tanggal and nowo together.
         */
        @POST("ServiceWOS/HapusGL")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> deleteGl(
                @Header("Authorization") String token,
                @Query("gl") String gl,
                @Query("tanggal") String date,
                @Query("nowo") String nowo);

        @GET("ServiceIMPocket/getProduksiDetilSummary")
        Call<List<ClsGalritoProduksiDetilDashboard>> getProductionDetailSummary(
                @Header("Authorization") String token,
                @Query("loader") String loader,
                @Query("shift") String shift);

        /**
         * The method name starts with uppercase, like several below. The path is under ServicePRM.
         */
        @GET("ServicePRM/GetDataMaster")
        Call<ClsDataMaster> GetDataMaster(
                @Header("Authorization") String Authorization);


        //Quarotix
        @GET("ServiceQuarotix/GetPrevillage")
        Call<ClsQTMPrevillage> getQuarotixPrevillage(
                @Header("Authorization") String Authentication);

        @GET("ServiceQuarotix/GetListMekanikByDistrictTanggal")
        Call<List<ClsListMekanikQuarotix>> getMechanicListByDistrictDate(
                @Header("Authorization") String token,
                @Query("district") String district,
                @Query("tanggal") String tanggal);

        //Times
        @GET("ServiceTimes/ReadListUnitAzure")
        Call<List<ClsTimesRUnit>> getTimesUnits(
                @Header("Authorization") String token);

        /**
         * Returns one shift object for the given shift key.
         */
        @GET("ServiceTimes/ReadMoohAzure")
        Call<ClsTimesRShift> getMoohByShift(
                @Header("Authorization") String token,
                @Query("shift") String shift);

        @GET("ServiceTimes/ReadDataUnitDrilling")
        Call<ClsTimesTProduksiDetailDrilling> getDrillingUnitData(
                @Header("Authorization") String token,
                @Query("nrp") String nrp);

        @GET("ServiceTimes/ReadDefaultValue")
        Call<ClsTimesDefaultValue> getTimesDefaultValue(
                @Header("Authorization") String token,
                @Query("unit") String unit,
                @Query("shift") String shift);

        /**
         * Although grouped under Times, the path is under ServiceImPocket.
         */
        @GET("ServiceImPocket/ReadListDataGeffByTanggalLokasiShift")
        Call<List<ClsListGeff>> getGeffByDateLocationShift(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal,
                @Query("lokasi") String location,
                @Query("shift") String shift);

        //IMeet
        @GET("Serviceimeet/getplanmeeting")
        Call<List<ClsMETPlanMeeting>> getMeetingPlans(
                @Header("Authorization") String token,
                @Query("ruang") String ruang);

        @GET("Serviceimeet/getruangmeeting")
        Call<List<ClsMETRuangMeeting>> getMeetingRooms(
                @Header("Authorization") String Authentication);



        /**
         * The VHMS filter methods all return ClsGalvibexFilter. The "Tgl" variants add a tanggal key
         * to the same request shape.
         */
        @GET("ServiceCAS/GetVhmsCluster")
        Call<ClsGalvibexFilter> GetVhmsCluster(
                @Header("Authorization") String token);

        @GET("ServiceCAS/GetVhmsClusterTgl")
        Call<ClsGalvibexFilter> GetVhmsClusterTgl(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal);

        @GET("ServiceCAS/GetVhmsLoader")
        Call<ClsGalvibexFilter> GetVhmsLoader(
                @Header("Authorization") String token,
                @Query("chname") String chname);

        @GET("ServiceCAS/GetVhmsLoaderTgl")
        Call<ClsGalvibexFilter> GetVhmsLoaderTgl(
                @Header("Authorization") String token,
                @Query("chname") String chname,
                @Query("tanggal") String tanggal);

        @GET("ServiceCAS/GetVhmsPeriode")
        Call<ClsGalvibexFilter> GetVhmsPeriode(
                @Header("Authorization") String token);

        /**
         * The draratix and payload summaries below share ClsGalvibexDraratixSum as their element type.
         */
        @GET("ServiceCAS/GetDraratixSummary")
        Call<List<ClsGalvibexDraratixSum>> GetDraratixSummary(
                @Header("Authorization") String token,
                @Query("tanggal") String tanggal,
                @Query("cluster") String cluster);

        @GET("ServiceCAS/GetPayloadClusterMonthly")
        Call<List<ClsGalvibexDraratixSum>> GetPayloadClusterMonthly(
                @Header("Authorization") String token,
                @Query("cluster") String cluster,
                @Query("periode") String periode);

        /**
         * The loader variant sends loader in place of cluster. Periode is passed as given.
         */
        @GET("ServiceCAS/GetPayloadLoaderMonthly")
        Call<List<ClsGalvibexDraratixSum>> GetPayloadLoaderMonthly(
                @Header("Authorization") String token,
                @Query("loader") String loader,
                @Query("periode") String periode);

        @GET("ServiceAigis/GetSpinnerForAigisAzure")
        Call<List<ClsSpinnerAigis>> getAigisSpinners(
                @Header("Authorization") String token);
    }

}
