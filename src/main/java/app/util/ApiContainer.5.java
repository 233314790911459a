package app.util;
import com.calnovik.general.model.ClsAbsenGeofencing;
import com.calnovik.general.model.ClsDashboardWOSummary;
import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.general.model.ClsFPTFleetHighrisk;
import com.calnovik.general.model.ClsFPTPrevillage;
import com.calnovik.general.model.ClsFTWBelumInput;
import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsFTWFatigueCheckSummaryPresentase;
import com.calnovik.general.model.ClsFTWSettinganToday;
import com.calnovik.general.model.ClsFTWSubconListKaryawan;
import com.calnovik.general.model.ClsFTWSubconListPerusahaan;
import com.calnovik.general.model.ClsFilterResultFTW;
import com.calnovik.general.model.ClsGL;
import com.calnovik.general.model.ClsImpcktMenu;
import com.calnovik.general.model.ClsInputJobPending;
import com.calnovik.general.model.ClsListItemCekP2HSarana;
import com.calnovik.general.model.ClsMapingClusterFleet;
import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.model.ClsWoDaily;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.aigis.ClsSpinnerAigis;
import com.calnovik.general.mtbu.amd.model.ClsAmdPredictive;
import com.calnovik.general.mtbu.appin.model.ClsListDocument;
import com.calnovik.general.mtbu.bis.model.ClsTransportBookingBerangkat;
import com.calnovik.general.mtbu.bis.model.ClsTransportGantiShift;
import com.calnovik.general.mtbu.bis.model.ClsTransportRouteChangeShift;
import com.calnovik.general.mtbu.bis.model.ClsTransportShiftDomisili;
import com.calnovik.general.mtbu.bis.model.ClsTransportTransBook;
import com.calnovik.general.mtbu.peltenex.model.ClsAreaHighrisk;
import com.calnovik.general.mtbu.peltenex.model.ClsPit;
import com.calnovik.general.mtbu.fpt.model.ClsListGeffSpeedNol;
import com.calnovik.general.mtbu.fpt.model.ClsListSelisihProdty;
import com.calnovik.general.mtbu.fpt.model.ClsMenuWO;
import com.calnovik.general.mtbu.ftw.model.ClsSpinnerTindakanFollowUpBandara;
import com.calnovik.general.mtbu.quavatra.model.ClsQuavatraListGrafik;
import com.calnovik.general.mtbu.quavatra.model.ClsQuavatraListGrafikVelocity;
import com.calnovik.general.mtbu.impage.model.ClsPageATRList;
import com.calnovik.general.mtbu.lux.model.ClsDashboardHourly;
import com.calnovik.general.mtbu.mess.model.ClsPage;
import com.calnovik.general.mtbu.mess.model.ClsPrevillageBackHome;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;
import com.calnovik.general.mtbu.newssp.model.ClsDocsQuestion;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexListProductionHauler;
import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;
import com.calnovik.general.mtbu.phd.model.ClsP2HDashboardReviewMtbu;
import com.calnovik.general.mtbu.psv.model.ClsListPsvMon;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardLeadTime;
import com.calnovik.general.mtbu.quarotix.model.ClsDetailDashboardRedoMekanik;
import com.calnovik.general.mtbu.quarotix.model.ClsMekanikToday;
import com.calnovik.general.mtbu.rim.model.ClsRimPendingJob;
import com.calnovik.general.mtbu.sensitivityindex.model.ClsGalritoProduksiDetilDashboard;
import com.calnovik.general.mtbu.sepele.model.ClsSepele;
import com.calnovik.general.mtbu.tcal.model.ClsProductivity30Menit;
import com.calnovik.general.mtbu.tcal.model.ClsRetListAlat;
import com.calnovik.general.mtbu.times.model.ClsTimesRShift;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiDetail;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.general.mtbu.belnotix.model.ClsBelnoTixMap;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.general.mtbu.wos.model.ClsClosingGL;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitDetail;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Holder for the Retrofit service interface. The class has no members of its own, so callers reach
 * the interface as ApiContainer.ApiService.
 */
public class ApiContainer {

    /**
     * Each method declares one HTTP call. None of the paths starts with a slash, so Retrofit
     * resolves each one against the path of the base URL it was built with. Paths are sent exactly
     * as written, including their letter case. Every method takes the Authorization header value
     * as its first argument and sends it unchanged, so callers must pass the full header text. A
     * null header value or a null query value is left out of the request rather than sent as an
     * empty field.
     */
    public interface ApiService {

        /**
         * The query key "kamar" is sent from the argument named pincode. The key in the annotation
         * is what reaches the server, not the Java parameter name.
         */
        @GET("ServiceImPocket/GetGrafikSuhuPerTanggal")
        Call<List<ClsSuhu>> getGrafikSuhuPerTanggal(
                @Header("Authorization") String authHeader,
                @Query("kamar") String pincode,
                @Query("tanggal") String tanggal
        );

        /**
         * Returns a list for one gl, date and shift. An empty list is a valid reply, so callers
         * must not treat it as a failure.
         */
        @GET("FTW/GetDataFatigueCheckByIFCSebelum")
        Call<List<ClsFTWCheckFatigue>> getCheckFatigueByIFCSEbelum(
                @Header("Authorization") String authHeader,
                @Query("gl") String gl,
                @Query("tanggal") String tanggal,
                @Query("shift") String shift
        );

        @GET("FPT/ReadListPeltenexPitAzure")
        Call<List<ClsPit>> getListPeltenexPitAzure(
                @Header("Authorization") String authHeader);

        @GET("ServiceImPocket/GetListSTCutiMobile")
        Call<List<ClsPage>> getListSTCutiMobile(
                @Header("Authorization") String authHeader,
                @Query("status") String status
        );

        /**
         * The argument named nrp is sent as "user" and pid is sent as "iditem".
         */
        @GET("p2h/GetDataByIdDistrict")
        Call<List<ClsListItemCekP2HSarana>> getDataByIdDistrict(
                @Header("Authorization") String authHeader,
                @Query("user") String nrp,
                @Query("iditem") String pid
        );



        /**
         * Takes no query parameters, so the result depends only on the Authorization header.
         */
        @GET("ServiceAigis/GetSpinnerForAigis")
        Call<List<ClsSpinnerAigis>> getSpinnerForAigis2(
                @Header("Authorization") String authHeader
        );



        /**
         * This path uses "ServiceIMPocket" while others use "ServiceImPocket". Both are sent as
         * written, so a case-sensitive server sees two different paths.
         */
        @GET("ServiceIMPocket/GetAbsenbyNRP")
        Call<ClsPageATRList> getAbsenbyNRP(
                @Header("Authorization") String authHeader,
                @Query("pid") String pid
        );

        @GET("ServiceWoi/ReadDataNeedValidateWOI")
        Call<List<ClsWoi>> getListForValidateWOI(
                @Header("Authorization") String authHeader
        );

        @GET("ServiceQuarotix/GetListMekanikByTanggal")
        Call<List<ClsMekanikToday>> getListMekanikByTanggal(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal
        );

        @GET("FPT/GetPrevillage")
        Call<ClsFPTPrevillage> getFptPrevillage(
                @Header("Authorization") String authHeader
        );

        /**
         * Returns a single summary object, not a list, for one production code.
         */
        @GET("ServiceTimes/ReadSummaryMyTimesheetAzure")
        Call<ClsTimesVwProduksiDetail> readSummaryMyTimesheetAzure(
                @Header("Authorization") String authHeader,
                @Query("produksikode") String produksikode
        );

        @GET("ServiceQuarotix/GetIndexResponseMekanik")
        Call<List<ClsDashboardLeadTime>> getIndexResponseMekanik(
                @Header("Authorization") String authHeader,
                @Query("section") String section,
                @Query("periode") String periode
        );

        /**
         * All three values go out as separate query keys. A null for any of them drops that key
         * from the URL.
         */
        @GET("FPT/getglprod")
        Call<List<ClsGL>> getGlProd(
                @Header("Authorization") String authHeader,
                @Query("user") String user,
                @Query("nama") String nama,
                @Query("nrp") String nrp
        );

        @GET("ServiceRet/ReadListData")
        Call<List<ClsRetListAlat>> getListRetAlat(
                @Header("Authorization") String authHeader
        );

        @GET("ServiceIMPocket/GetQuavatraListGrafikVelocity")
        Call<List<ClsQuavatraListGrafikVelocity>> getQuavatraListGrafikVelocity(
                @Header("Authorization") String authHeader,
                @Query("pointno") String pointno
        );

        /**
         * Returns a single object, so a reply body holding an array will fail to deserialize into
         * this type.
         */
        @GET("FTW/GetStatusFatigue")
        Call<ClsFilterResultFTW> getStatusFatigue(
            @Header("Authorization") String authHeader,
            @Query("user") String user,
            @Query("district") String district
    );

    @GET("ServiceQuarotix/GetListDetailDashboardRedoMekanik")
    Call<List<ClsDetailDashboardRedoMekanik>> GetListDetailDashboardRedoMekanik(
        @Header("Authorization") String authHeader
    );

/**
 * The parameter is sent under the key "dozer".
 */
@GET("FPT/getdata")
    Call<List<ClsMapingClusterFleet>> getdata(
            @Header("Authorization") String authHeader,
            @Query("dozer") String  dozer
    );


        @GET("ServiceImPocket/GetKatMessCheckin")
        Call<List<ClsSuhu>> GetKatMessCheckin(
                @Header("Authorization") String authHeader);

        @GET("FPT/GetListUnitProdtyExcon")
        Call<List<ClsListSelisihProdty>> GetListUnitProdtyExcon(
                @Header("Authorization") String authHeader);

        @GET("ServiceTimes/ReadMooh")
        Call<ClsTimesRShift> ReadMooh(
                @Header("Authorization") String authHeader,
                @Query("shift") String shift);

        /**
         * The argument named tanggal is sent under the key "user", and the one named gl under
         * "v1". Callers must pass values in the order the server expects for those keys, whatever
         * the Java names say.
         */
        @GET("ServiceRim/ListR9")
        Call<List<ClsRimPendingJob>> getListitemR92(
                @Header("Authorization") String authHeader,
                @Query("user") String tanggal,
                @Query("v1") String gl);

    /**
     * Although declared as POST, all three values travel in the query string and no request body
     * is declared. The argument actualseat is sent as "actualkursi".
     */
    @POST("ServiceTransport/UpdateIsDuduk")
    Call<ReturnValue> getIsDuduk(
            @Header("Authorization") String authHeader,
            @Query("pid") String pid,
            @Query("actualbis") String actualbis,
            @Query("actualkursi") String actualseat);


    @GET("ServiceDocs/GetListQuestion")
        Call<List<ClsDocsQuestion>> GetListQuestion(
                @Header("Authorization") String authHeader);


        /**
         * The Java method name differs from the path, which ends in "New". The path decides which
         * endpoint is hit.
         */
        @GET("FTW/GetDataFTWByNrpNew")
        Call<ClsReportResultFTW> GetDataFTWByNrp(
                @Header("Authorization") String authHeader,
                @Query("nrp") String qNrp);


        /**
         * Keyed by nrp plus date. The same path and keys with another endpoint name appear further
         * down in ReadDataOperatorMandiriTanggal.
         */
        @GET("FTW/ReadDataOperatorMandiri")
        Call<ClsFTWCheckFatigue> ReadDataOperatorMandiri(
                @Header("Authorization") String authHeader,
                @Query("nrp") String nrp,
                @Query("tanggal") String tanggal);

        @GET("ServiceImPocket/GetSpinnerMess")
        Call<List<ClsSuhu>> getSpinnerMess(
        @Header("Authorization") String authHeader
        );

        /**
         * The argument named module is sent under the key "modul".
         */
        @GET("ServiceDocs/GetPidHeaderPanduanByModul")
        Call<ClsDocsQuestion> getPidHeaderPanduanByModul(
                @Header("Authorization") String authHeader,
                @Query("modul") String module
        );

    /**
     * The path starts with lowercase "fpt" while most FPT calls use "FPT". It is sent as written.
     */
    @GET("fpt/getDeviceIDRegisteredAzure")
        Call<ClsDeviceIDRegistered> GetDeviceIDRegisteredAzure(
                @Header("Authorization") String authHeader);

        @GET("ServiceTransport/SpinnerChangeShift")
        Call<List<ClsTransportGantiShift>> spinChangeShift(
                @Header("Authorization") String authHeader);

        @GET("ServiceGalvibex/GetListProductionLoaderByTanggal")
        Call<List<ClsGalvibexListProductionHauler>> getListProductionLoaderByTanggal(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal);

        @GET("ServiceAppin/GetData")
        Call<List<ClsListDocument>> getDocuments(
                @Header("Authorization") String authHeader,
                @Query("dept") String dept,
                @Query("status") String status
        );


        @GET("ServicePHD/DashboardReviewDailyDetail")
        Call<List<ClsDashboardReviewMtbu>> ReadDashboardReviewDailyDetail(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal,
                @Query("seph") String seph,
                @Query("dept") String dept);

        @GET("ServiceImPocket/GetPrevillageCutiMobile")
        Call<ClsPrevillageBackHome> GetPrevillageCutiMobile(
                @Header("Authorization") String authHeader
        );

        @GET("ServiceTimes/ReadPerpotonganDelay")
        Call<List<ClsTimesTLostTime>> getListPerpotonganDelay(
                @Header("Authorization") String authHeader,
                @Query("produksikode")String produksikode
        );

        /**
         * Despite the method name, this calls the timesheet deviation endpoint and returns header
         * rows, not lost-time rows.
         */
        @GET("ServiceTimes/ReadDeviasiTimesheetAzure")
        Call<List<ClsTimesVwProduksiHeader>> getListPerpotonganDelay2(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal,
                @Query("company") String company
        );

        @GET("ServiceTimes/ReadMasterBitAzure")
        Call<List<ClsTimesTProduksiDetail>> getListBit(
                @Header("Authorization") String authHeader
        );

        @GET("ServiceWos/ReadDataShiftWosClosingGL")
        Call<List<ClsClosingGL>> getDataShiftWosClosingGl(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal);

        @GET("ServiceWoi/GetListOperatorFastroad")
        Call<List<ClsWoi>> getDataListOperatorFastroad(
            @Header("Authorization") String authHeader
    );

        /**
         * Lowercase "ftw" prefix, sent as written. The server receives no user key, so the result
         * rests on the Authorization header alone.
         */
        @GET("ftw/GetDataUser")
        Call<ClsFTWSubconListKaryawan> GetDataUser(
                @Header("Authorization") String authHeader
        );

        @GET("FTW/GetSummaryFatigueCheckAllPresentase")
        Call<List<ClsFTWFatigueCheckSummaryPresentase>> getSummaryFatigueCheckAllPresentase(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal
        );

        @GET("Lux/GetLuxPerformanceHourly")
        Call<List<ClsDashboardHourly>> getDataDashboardHourlyLux(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal,
                @Query("area") String area
        );

        @GET("ServiceImPocket/P2HDashboardReviewDailyDetail")
        Call<List<ClsP2HDashboardReviewMtbu>> checkP2HMTBUDailyReviewDetail(
                @Header("Authorization") String authHeader,
                @Query("tanggal") String tanggal,
                @Query("shift") String shift,
                @Query("dept") String dept
        );

        @GET("FPT/getjobpendingbygl")
        Call<List<ClsInputJobPending>> getJobPendingByGl(
                @Header("Authorization") String authHeader
        );

        @GET("Amd/GetGrafikBl")
        Call<List<ClsAmdPredictive>> getGrafikBl(
                @Header("Authorization") String authHeader,
                @Query("unit") String unit
        );

        @GET("ServiceSepele/GetListSepeleMyJobByCategoryTanggal")
        Call<List<ClsSepele>> getListSepeleMyJobByCategoryTanggal(
                @Header("Authorization") String authHeader,
                @Query("category") String category,
                @Query("tanggal") String tanggal
        );

        /**
         * Returns plain strings, so the JSON array must contain strings rather than objects.
         */
        @GET("FTW/GetUnitSimper")
        Call<List<String>> getUnitSimper(
                @Header("Authorization") String authHeader
        );

        /**
         * Returns the same element type as GetListUnitProdtyExcon, but filtered by date.
         */
        @GET("FPT/GetListSelisihProdtyNull")
        Call<List<ClsListSelisihProdty>> GetListSelisihProdtyNull(@Header("Authorization") String authHeader,
                                                         @Query("tanggal") String tanggal);

        @GET("FTW/GetSpinnerShiftFatigueCheck")
        Call<List<ClsSpinnerShiftFatigueCheck>> GetSpinnerShiftFatigueCheck(@Header("Authorization") String authHeader);

        @GET("FTW/GetTidakInputFTWSubcont")
        Call<List<ClsFTWBelumInput>> GetTidakInputFTWSubcont(
           @Header("Authorization") String authHeader
        );

        /**
         * The argument named gl is sent under the key "user".
         */
        @GET("FPT/getwodaily")
        Call<List<ClsWoDaily>> getwodaily(@Header("Authorization") String authHeader,
                                          @Query("user") String gl);

        /**
         * Sends district and area as query keys. The method name does not match the path.
         */
        @GET("FPT/GetCheckinByDistrictArea")
        Call<List<ClsAbsenGeofencing>> fillCOAbsen(@Header("Authorization") String authHeader,
                                                   @Query("district") String district,
                                                   @Query("area") String area
        );

        /**
         * The argument named destination is sent under the key "tujuan".
         */
        @GET("ServiceTransport/ReadDataPulang")
        Call<ClsTransportBookingBerangkat> getDataPulangBis(@Header("Authorization") String authHeader,
                                                            @Query("tanggal") String tanggal,
                                                            @Query("district") String district,
                                                            @Query("tujuan") String destination
                                                            );

        @GET("ServiceTransport/ListFleetTransportChangeShift")
        Call<List<ClsTransportRouteChangeShift>> ListShiftFleetTransportChangeShift(@Header("Authorization") String authHeader);

        @GET("ServiceImPocket/ReadMenuByNrpNewAzure")
        Call<List<ClsImpcktMenu>> ReadMenuByNrp(@Header("Authorization") String authHeader,
                                                @Query("nrp") String nrp);


        /**
         * The argument districtCode is sent under the key "dstrct_code".
         */
        @GET("ServiceQuarotix/getpresentasewo")
        Call<ClsDashboardWOSummary> getpresentasewo(@Header("Authorization") String authHeader,
                                                    @Query("dstrct_code") String districtCode,
                                                    @Query("periode") String periode);

        @GET("ServiceTransport/ReadListShiftLokasi")
        Call<ClsTransportShiftDomisili> ReadListShiftLokasi(@Header("Authorization") String authHeader);

        @GET("ServiceTransport/ReadTransportTransBook")
        Call<ClsTransportTransBook> ReadTransportTransBook(@Header("Authorization") String authHeader,
                                                           @Query("nrp") String nrp);

        @GET("FPT/GetMenuUser")
        Call<ClsMenuWO> GetMenuWO(@Header("Authorization") String authHeader);

        @GET("ServiceImPocket/GetSpinnerPeriodeSuhuMess")
        Call<List<ClsSuhu>> GetSpinnerPeriodeSuhuMess(@Header("Authorization") String authHeader);

        /**
         * The argument named nama is sent under the key "tlname".
         */
        @GET("ServiceIMPocket/GetBelnoTixMap")
        Call<List<ClsBelnoTixMap>> GetBelnoTixMap(@Header("Authorization") String authHeader,
                                                    @Query("tlname")String nama);

    /**
     * Same query keys as ReadDataOperatorMandiri but a different path.
     */
    @GET("FTW/ReadDataOperatorByTanggal")
    Call<ClsFTWCheckFatigue> ReadDataOperatorMandiriTanggal(
            @Header("Authorization") String authHeader,
            @Query("nrp") String nrp,
            @Query("tanggal") String tanggal);



    @GET("FPT/GetListPdty30Menit")
        Call<List<ClsProductivity30Menit>> GetListPdty30Menit(@Header("Authorization") String authHeader);

        @GET("FPT/GetListPdty30MenitByUnit")
        Call<List<ClsProductivity30Menit>> GetListPdty30MenitByUnit(@Header("Authorization") String authHeader,
                                                                    @Query("unit") String unit);

        /**
         * Same argument-to-key mapping as getListitemR92: tanggal is sent as "user" and gl as
         * "v1". Only the path differs, ending in ListR2 instead of ListR9.
         */
        @GET("ServiceRim/ListR2")
        Call<List<ClsRimPendingJob>> getListitemR22(
                @Header("Authorization") String authHeader,
                @Query("user") String tanggal,
                @Query("v1") String gl);

        @GET("FPT/ReadListPeltenexAreaSirineAzure")
        Call<List<ClsAreaHighrisk>> ReadListPeltenexAreaSirineAzure(@Header("Authorization") String authHeader);

        @GET("FPT/ReadGeffSpeedNolByTanggal")
        Call<List<ClsListGeffSpeedNol>> ReadGeffSpeedNolByTanggal(@Header("Authorization") String authHeader,
                                                          @Query("tanggal") String tanggal);

        @GET("ServiceIMPocket/GetQuavatraListGrafikAll")
        Call<List<ClsQuavatraListGrafik>> GetQuavatraListGrafikAll(@Header("Authorization") String authHeader);

        @GET("FTW/GetSpinnerTindakanFollowupBandara")
        Call<List<ClsSpinnerTindakanFollowUpBandara>> getSpinnerTindakanFollowupBandara(@Header("Authorization") String authHeader);

        /**
         * Fetches the progress log for one document id. An empty list means no log entries were
         * returned.
         */
        @GET("ServiceWoi/ReadDataLogProgressWoi")
        Call<List<ClsWoi>> getAcConditioningProgsres(
                @Header("Authorization") String authHeader,
                @Query("docid") String docid);

        /**
         * The loader and shift values are sent as query keys. The reply is a list of hourly rows.
         */
        @GET("ServiceIMPocket/getProduksiDetilHourly")
        Call<List<ClsGalritoProduksiDetilDashboard>> getlistDataGalritoReportProduction(@Header("Authorization") String authHeader,
                                                                   @Query("loader") String loader,
                                                                   @Query("shift") String shift);

        @GET("FPT/GetFleetHighriskByFleet")
        Call<List<ClsFPTFleetHighrisk>> GetFleetHighriskByFleet(@Header("Authorization") String authHeader);

        /**
         * The argument produksikode is sent under the key "kodeproduksi", while
         * readSummaryMyTimesheetAzure and getListPerpotonganDelay use "produksikode". Each
         * endpoint gets the key spelled its own way.
         */
        @GET("ServiceTimes/ReadListProduksiAzure")
        Call<List<ClsTimesVwProduksiDetail>> getProduksi(@Header("Authorization") String authHeader,
                                                         @Query("kodeproduksi")String produksikode);
    /**
     * The Content-Type header is fixed by annotation, but unit and deskripsi are sent in the query
     * string and no body is declared. The argument description is sent under the key "deskripsi".
     */
    @Headers({"Content-Type: application/json"})
    @POST("FPT/InputSubstandard")
    Call<ReturnValue> inputSubstandard(@Header("Authorization") String authHeader,
                                       @Query("unit") String unit,
                                       @Query("deskripsi") String description);

    @GET("ServiceWos/ReadWosUnit")
            Call<List<ClsWosUnitDetail>> getDataWOSUnitDetail(@Header("Authorization") String authHeader);

        /**
         * Only the district is sent. The name mentions a date, but no date parameter reaches the
         * server.
         */
        @GET("FTW/ReadListSettinganByDistrictTanggal")
        Call<List<ClsFTWSettinganToday>> getSettingDistrict(@Header("Authorization") String authHeader,
                                                 @Query("district") String district);

        /**
         * Lowercase "ftw" prefix, sent as written.
         */
        @GET("ftw/GetListPerusahaan")
        Call<List<ClsFTWSubconListPerusahaan>> GetListPerusahaan(@Header("Authorization") String authHeader);

        @GET("ServiceImPocket/GetGorong2Map")
        Call<List<ClsListPsvMon>> GetGorong2Map(@Header("Authorization") String authHeader);


        @GET("ServiceImPocket/ReadMenuCCByNrp")
        Call<List<ClsImpcktMenu>> ReadMenuCCByNrp(@Header("Authorization") String authHeader,
                                                @Query("nrp") String nrp);

        /**
         * Returns one object for a unit and a period, not a list.
         */
        @GET("ServiceWoi/ReadDataIBSPerUnit")
        Call<ClsWoi> getDataIbsPerUnit(
                @Header("Authorization") String authHeader,
                @Query("unit") String unit,
                @Query("periode") String periode);

        /**
         * Same endpoint name as FPT/GetPrevillage but under ServiceWoi, and it returns a different
         * type.
         */
        @GET("ServiceWoi/GetPrevillage")
        Call<ClsWoi> GetPrevillage(
                @Header("Authorization") String authHeader
        );

    /**
     * The key "pid" carries the value that the method name calls an nrp, so callers must pass
     * whatever identifier the server expects under pid.
     */
    @GET("FTW/GetDataFatigueCheckByNrp")
    Call<ClsFTWCheckFatigue> GetDataFatigueCheckByNrp(
            @Header("Authorization") String authHeader,
            @Query("pid") String pid
    );
    }
}
