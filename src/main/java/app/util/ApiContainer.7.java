package app.util;
import com.calnovik.general.model.ClsAlter;
import com.calnovik.general.model.ClsApprovalWO;
import com.calnovik.general.model.ClsCheckin;
import com.calnovik.general.model.ClsClusterGrader;
import com.calnovik.general.model.ClsFTWBarcodeRatingKebugaran;
import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsFTWFollowUpPrediksiBandara;
import com.calnovik.general.model.ClsFTWFollowUpPrediksiFatigue;
import com.calnovik.general.model.ClsFTWInput;
import com.calnovik.general.model.ClsFTWMappingGLFatigueCheckSubcont;
import com.calnovik.general.model.ClsFTWOffsiteSubcont;
import com.calnovik.general.model.ClsImPageSKL;
import com.calnovik.general.model.ClsImPageUpdateApprv;
import com.calnovik.general.model.ClsInputJobPending;
import com.calnovik.general.model.ClsListPKH;
import com.calnovik.general.model.ClsMETInputMom;
import com.calnovik.general.model.ClsMETPlanMeeting;
import com.calnovik.general.model.ClsMapingClusterFleet;
import com.calnovik.general.model.ClsMapingFleetHauler;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ClsMapingPitSection;
import com.calnovik.general.model.ClsMapingUnitBreakdown;
import com.calnovik.general.model.ClsP2HInput;
import com.calnovik.general.model.ClsSettingOperatorPrimary;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.aigis.ClsAigis;
import com.calnovik.general.mtbu.appin.model.ClsListOPA;
import com.calnovik.general.mtbu.bis.model.ClsTransportGantiBis;
import com.calnovik.general.mtbu.bis.model.ClsTransportRoute;
import com.calnovik.general.mtbu.bis.model.ClsTransportRouteChangeShift;
import com.calnovik.general.mtbu.peltenex.model.ClsAreaHighrisk;
import com.calnovik.general.mtbu.peltenex.model.ClsUnit;
import com.calnovik.general.mtbu.ftw.model.ClsFTWJKPNol;
import com.calnovik.general.mtbu.impage.model.ClsPageATRList;
import com.calnovik.general.mtbu.maintenance.ClsMaintenance;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.general.mtbu.mess.model.ClsCheckinMess;
import com.calnovik.general.mtbu.mess.model.ClsIzin;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.general.mtbu.mess.model.ClsPage;
import com.calnovik.general.mtbu.mess.model.ClsVaksin;
import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;
import com.calnovik.general.mtbu.pac.model.ClsPACWoDaily;
import com.calnovik.general.mtbu.phd.model.phdParamApproval;
import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValue;
import com.calnovik.general.mtbu.phd.model.phd_param_filter_hasil;
import com.calnovik.general.mtbu.phd.model.phd_param_input_assesment;
import com.calnovik.general.mtbu.psv.model.ClsListPsvMon;
import com.calnovik.general.mtbu.quarotix.model.ClsInputLKM;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWODetail;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;
import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;
import com.calnovik.general.mtbu.rim.model.ClsDamageCore;
import com.calnovik.general.mtbu.sepele.model.ClsSepele;
import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListMeasurement;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListTyre;
import com.calnovik.general.mtbu.tcal.model.ClsTcallUser;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksi;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetailDrilling;
import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit API container — houses the interface definitions for the backend endpoints.
 * <p>
 * - {@link ApiService} — FTW, FPT, IMeet, IMPocket, Service* endpoints
 */
public class ApiContainer {

    /**
     * Each method returns an unexecuted Retrofit Call; nothing is sent until execute() or
     * enqueue() is invoked, and a Call can run only once, so retries need clone(). The
     * Authorization value is passed per call rather than fixed here, so callers must supply the
     * full header value each time.
     */
    public interface ApiService {

        /**
         * The nrp and tanggal values are added to the query string as given; a null value leaves
         * that parameter out of the URL.
         */
        @GET("FTW/ReadDataOperatorMandiriByTanggal")
        Call<ClsFTWCheckFatigue> getReadDataOperatorMandiriByTanggal(@Header("Authorization") String Auth, @Query("nrp") String nrp, @Query("tanggal") String tanggal);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceIMPocket/UpdateMIO")
        Call<ReturnValue> doUpdateMio(@Header("Authorization") String Auth, @Body ClsPartBelnoTix clsPartBelnoTix);

        @Headers({"Content-Type: application/json"})
        @POST("FTW/AddCheckFatigue")
        Call<ReturnValue> doAddCheckFatigue(@Header("Authorization") String Auth, @Body ClsFTWCheckFatigue clsFTWCheckFatigue);

        /**
         * The response is parsed as a JSON array of mapping records for the given perusahaan; a
         * null perusahaan leaves the query parameter out.
         */
        @GET("FTW/GetListMappingGLSubcont")
        Call<List<ClsFTWMappingGLFatigueCheckSubcont>> getClsFTWMappingGLFatigueCheckSubcont(@Header("Authorization") String Auth,@Query("perusahaan") String perusahaan);

        /**
         * The date is passed through as a plain string, so its format must match what the server
         * expects.
         */
        @GET("ServiceQuarotix/GetViewListDataDetailByDateAll")
        Call<List<ClsVwQuarotixWODetail>>GetViewListWODetailByDateAll(@Header("Authorization")String Auth, @Query("date") String stringDate);

        @Headers({"Content-Type: application/json"})
        @POST("ServicePHD/submitAssesmentVersiTigaMtbu")
        Call<phd_mtbu_ReturnValue> phdDoSubmitAssessmentVersiTiga(@Header("Authorization")String Auth, @Body phd_param_input_assesment phd_param_input_assesment);

        @Headers({"Content-Type: application/json"})
        @POST("ServicePHD/actionPenugasan")
        Call<phd_mtbu_ReturnValue> onActionPenggantian(@Header("Authorization")String Auth, @Body phdParamApproval phdParamApproval);

        /**
         * No Content-Type header is declared here; the body's content type comes from whatever
         * converter the Retrofit instance was built with.
         */
        @POST("ServicePHD/hasilAssesmentBerangkatDinasMtbu")
        Call<phd_mtbu_ReturnValue> doGetListAssesemetBerangkatDinas(@Header("Authorization")String Auth, @Body phd_param_filter_hasil phd_param_filter_hasil);

        /**
         * This POST declares no body, so Retrofit sends an empty request body and only the
         * Authorization header identifies the caller.
         */
        @POST("ServicePHD/getTugas")
        Call<phd_mtbu_ReturnValue> doGetListTugasDrivers(@Header("Authorization")String Auth);

        /**
         * This endpoint's result is parsed as the onepama ReturnValue, not the general.model
         * ReturnValue used by the other methods, so both imports must stay and callers must read
         * that type.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceIMPocket/UpdateGorong2")
        Call<com.calnovik.onepama.model.ReturnValue> doUpdateGangguang2(@Header("Authorization") String Auth, @Body ClsListPsvMon clsListPsvMon);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceQuarotix/InputLKM")
        Call<ReturnValue> inputLKM(@Header("Authorization") String Auth, @Body ClsInputLKM clsInputLKM);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceQuarotix/ExitWOMekanik")
        Call<ReturnValue> ExitWOMekanik(@Header("Authorization") String Auth, @Body ClsQuarotixWODetail clsQuarotixWODetail);

        @POST("FPT/CreateWOHeader")
        Call<ReturnValue> createWOHeaders(@Header("Authorization")String Auth, @Body ClsApprovalWO clsApprovalWO);

        @POST("FPT/isHasCheckINAzure")
        Call<ReturnValue> getListCheckinHistory(@Header("Authorization")String Auth, @Body ClsCheckin clsCheckin);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceSepele/SubmitDataForSepele")
        Call<ReturnValue> doSubmitDataForSepele(@Header("Authorization")String Auth, @Body ClsSepele clsSepele);

        /**
         * The pid query parameter is sent in the URL alongside the JSON body; a null pid is left
         * out of the request rather than sent empty.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceSepele/UpdateDataForSepeleTiga")
        Call<ReturnValue> doUpdateDataForSepele(@Header("Authorization")String Auth, @Body ClsSepele ClsSepele, @Query("pid")String pid);

        @POST("ServiceOCR/UpdateMapingGLDisposal")
        Call<ReturnValue> addUpdateMapingOCR(@Header("Authorization") String Auth, @Body ClsMapingGLDisposal clsMapingGLDisposal);

        @Headers({"Content-Type: application/json"})
        @POST("FPT/insert")
        Call<ReturnValue> ClusterFleetAdd(@Header("Authorization") String Auth, @Body ClsMapingClusterFleet clsMapingClusterFleet);

        @Headers({"Content-Type: application/json"})
        @POST("FPT/insertsection")
        Call<ReturnValue> SectionTambangAdd(@Header("Authorization") String Auth, @Body ClsMapingPitSection clsMapingPitSection);

        @Headers({"Content-Type: application/json"})
        @POST("FPT/insertsectionFleetHauler")
        Call<ReturnValue> SectionUnitFleetHaulerAdd(@Header("Authorization") String Auth, @Body ClsMapingFleetHauler clsMapingFleetHauler);

        @Headers({"Content-Type: application/json"})
        @POST("FPT/insertsectionUnitOperator")
        Call<ReturnValue> SectionUnitOperatorAdd(@Header("Authorization") String Auth, @Body ClsSettingOperatorPrimary clsSettingOperatorPrimary);

        @POST("FPT/UpdateDataHighrisk")
        Call<ReturnValue> updateDataHighrisk(@Header("Authorization") String Auth, @Body ClsMapingUnitBreakdown clsMapingUnitBreakdown);

        @Headers({"Content-Type: application/json"})
        @POST("FPT/submitjobpendinggl")
        Call<ReturnValue> submitJobPendingGL(@Header("Authorization") String Auth, @Body ClsInputJobPending clsInputJobPending);

        @Headers({"Content-Type: application/json"})
        @POST("FPT/updatepkh")
        Call<ReturnValue> updatePKH(@Header("Authorization") String Auth, @Body ClsListPKH clsListPKH);

        @Headers({"Content-Type: application/json"})
        @POST("Serviceimeet/InsertMom")
        Call<ReturnValue> insertMom(@Header("Authorization") String Auth, @Body ClsMETInputMom clsMETInputMom);

        @Headers({"Content-Type: application/json"})
        @POST("Serviceimeet/submitatt")
        Call<ReturnValue> submitAttendance(@Header("Authorization") String Auth, @Body ClsMETPlanMeeting clsMETPlanMeeting);

        @Headers({"Content-Type: application/json"})
        @POST("P2H/InsertP2H")
        Call<ReturnValue> addP2H(@Header("Authorization") String Auth, @Body ClsP2HInput clsP2HInput);

        @POST("ServiceDocs/InsertTransHeader")
        Call<ReturnValue> addDocsTasTrans(@Header("Authorization") String Auth, @Body ClsDocsTransHeader clsDocsTransHeader);

        @Headers({"Content-Type: application/json"})
        @POST("FTW/MappingOperatorPrediksiFatigue")
        Call<ReturnValue> sendFormAdminFollowUpTest(@Header("Authorization")String Auth, @Body ClsFTWFollowUpPrediksiFatigue clsFTWFollowUpPrediksiFatigue);

        /**
         * The path starts with "Ftw" while other FTW endpoints use "FTW"; the string is sent
         * exactly as written, so whether both reach the same route depends on the server's case
         * handling.
         */
        @Headers({"Content-Type: application/json"})
        @POST("Ftw/submitFollowupBandara")
        Call<ReturnValue> submitFollowUpBandara(@Header("Authorization")String Auth, @Body ClsFTWFollowUpPrediksiBandara clsFTWFollowUpPrediksiBandara);

        @Headers({"Content-Type: application/json"})
        @POST("ClusterGrader/insert")
        Call<ReturnValue> addFormClusterGrade(@Header("Authorization") String Auth, @Body ClsClusterGrader clsClusterGrader);

        /**
         * A GET with no query parameters; the caller is identified only by the Authorization
         * header.
         */
        @GET("ServiceSepele/GetMyStatusSP")
        Call<ClsSepele> GetStatusSP(@Header("Authorization") String Auth);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceIMPocket/insertapprovalbatchtaskAzure")
        Call<ReturnValue> doInputPageApprovalnya(@Header("Authorization") String Auth, @Body ClsImPageUpdateApprv clsImPageUpdateApprv);

        @POST("ServiceIMPocket/AddSKL")
        Call<ReturnValue> addSKL(@Header("Authorization") String Auth, @Body ClsImPageSKL clsImPageSKL);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTransport/UpdateRouteChangeShift")
        Call<ReturnValue> doUpdateAntarJemput(@Header("Authorization") String Auth, @Body ClsTransportRouteChangeShift clsTransportRouteChangeShift);

        @Headers({"Content-Type: application/json"})
        @POST("PAC/InsertPACWoDaily")
        Call<ReturnValue> doInsertPersyaratanAnakKalimat(@Header("Authorization") String Auth, @Body ClsPACWoDaily clsPACWoDaily);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceMaintex/CreateMaintex")
        Call<ReturnValue> submitDataKERAKUntukSiPMaintex(@Header("Authorization") String Auth,@Body ClsMaintex clsDataMaintex);

        /**
         * Same body-plus-pid shape as the other update endpoints; the pid is carried in the URL,
         * not inside the ClsMaintenance body.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceMaintenance/UpdateDataForMaintenance")
        Call<ReturnValue> doUpdateDataFOrMaintenance(@Header("Authorization") String Auth, @Body ClsMaintenance clsMaintenance, @Query("pid") String pid);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceMaintenance/SubmitDataForMaintenance")
        Call<ReturnValue> doSubmitDataForMaintenanceAzure(@Header("Authorization") String Auth,@Body ClsMaintenance clsMaintenance);

        /**
         * The pid travels as a query parameter; the ClsAigis body alone does not carry it to this
         * endpoint.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceAigis/UpdateDataForAigis")
        Call<ReturnValue> doUpdateDataForAigis(@Header("Authorization") String Auth,@Body ClsAigis clsAigis, @Query("pid") String pid);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceAigis/SubmitDataForAigisAzure")
        Call<ReturnValue> doSubmitDataForAigisAzure(@Header("Authorization") String Auth,@Body ClsAigis clsAigis);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTcal/UpdateTcalTambahDokumenDaftarTeknisi")
        Call<ReturnValue> doUpdateTcalTambahDokumenDaftarTeknisi(@Header("Authorization") String Auth, @Body ClsTcallUser clsTcallUser);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTcal/InsertHistory")
        Call<ReturnValue> doInsertHistoryTcal(@Header("Authorization") String Auth, @Body ClsTcalHistory clsTcalHistory);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTcal/AjukanWelneza")
        Call<ReturnValue> onSubmitAlatWelneza(@Header("Authorization") String Auth, @Body ClsTcalListAlat clsTcalListAlat);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceIMPocket/UpdateJamAbsen")
        Call<ReturnValue> doJamAbsen(@Header("Authorization") String Auth, @Body ClsPageATRList clsPageATRList);

        /**
         * The path prefix "ServiceImPocket" differs in case from "ServiceIMPocket" used elsewhere;
         * each is sent exactly as written.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceImPocket/ValidasiTorriTiaAzure")
        Call<ReturnValue> doValidasiTorriTiaAzure(@Header("Authorization") String Auth, @Body ClsMess clsMess);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceImPocket/ValidasiVaksinDua")
        Call<ReturnValue> doValidasiVaksinDua(@Header("Authorization") String Auth, @Body ClsVaksin clsVaksin);

        /**
         * The status is sent as a query parameter separate from the ClsIzin body, so the same body
         * can be posted with different status values.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceImPocket/UpdateTransijin")
        Call<ReturnValue> doUpdateTransijin(@Header("Authorization") String Auth, @Body ClsIzin clsIzin, @Query("status") String status);

        @POST("ServiceImPocket/SubmitCutiMobile")
        Call<ReturnValue> doSubmitCutiMobile(@Header("Authorization") String Auth, @Body ClsPage clsPage);

        /**
         * Like UpdateTransijin, the status rides in the URL next to the body rather than inside
         * ClsPage.
         */
        @POST("ServiceImPocket/UpdateCutiMobile")
        Call<ReturnValue> doUpdateCutiMobile(@Header("Authorization") String Auth, @Body ClsPage clsPage, @Query("status") String status);

        /**
         * The code query parameter is sent in the URL; a null code is left out of the request.
         */
        @POST("ServiceImPocket/InsertCheckinMess")
        Call<ReturnValue> doInsertCheckinMess(@Header("Authorization") String Auth, @Body ClsCheckinMess clsCheckinMess, @Query("code") String code);

        @POST("ServiceTcal/InsertMeasurementOld")
        Call<ReturnValue> onSumbitMeasurementold(@Header("Authorization") String Auth, @Body ClsTcalListMeasurement clsTcalListMeasurement);

        @POST("ServiceQuarotix/ApproveWoMechanic")
        Call<ReturnValue> ApproveWoMechanic(@Header("Authorization") String Auth, @Body ClsQuarotixWOHeader clsQuarotixWOHeader);

        @POST("ServiceTcal/InsertDateCalTyre")
        Call<ReturnValue> onSumbitDatecalTyre(@Header("Authorization") String Auth, @Body ClsTcalListTyre clsTcalListTyre);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTimes/Insertp2hAzure")
        Call<ReturnValue> InsertP2H(@Header("Authorization") String Auth, @Body ClsTimesP2H clsTimesP2H);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTimes/InsertDataHeaderAzure")
        Call<ReturnValue> InsertHeader(@Header("Authorization") String Auth, @Body ClsTimesTProduksi clsTimesTProduksi);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTimes/UpdateProduksiDetailAzure")
        Call<ReturnValue> UpdateProduksiDetail(@Header("Authorization") String Auth, @Body ClsTimesTProduksiDetail clsTimesTProduksiDetail);

        /**
         * The Double and Boolean query parameters are boxed, so a null argument makes Retrofit
         * leave that parameter out of the URL instead of sending an empty value. The body carries
         * the detail record while the hour-meter end value and approval fields travel in the query
         * string.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceTimes/InsertDataValidasiAzure")
        Call<ReturnValue> InsertValidasi(@Header("Authorization") String Auth, @Body ClsTimesTProduksiDetail clsTimesTProduksiDetail, @Query("hmakhir") Double hmakhir, @Query("apprstatus") Boolean apprstatus, @Query("apprremark") String apprremark);

        /**
         * Six boxed hour-meter values go in the query string next to the JSON body; any that are
         * null are left out of the URL, so the server sees them as absent rather than zero.
         */
        @Headers({"Content-Type: application/json"})
        @POST("ServiceTimes/InsertDataDetailV2Azure")
        Call<ReturnValue> InsertDetailV2Azure(@Header("Authorization") String Auth, @Body ClsTimesTProduksiDetail clsTimesTProduksiDetail, @Query("hmawal") Double hmawal, @Query("hmakhir") Double hmakhir, @Query("hmdawal") Double hmdawal, @Query("hmdakhir") Double hmdakhir, @Query("hmtawal") Double hmtawal, @Query("hmtakhir") Double hmtakhir);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTimes/InsertDelay")
        Call<ReturnValue> InsertDelay(@Header("Authorization") String Auth, @Body ClsTimesTLostTime clsTimesTLostTime);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTimes/UpdateUnitDrilling")
        Call<ReturnValue> InputDataDrillingUpdate(@Header("Authorization") String Auth, @Body ClsTimesTProduksiDetailDrilling clsTimesTProduksiDetailDrilling);

        @Headers({"Content-Type: application/json"})
        @POST("FPT/UpdatePeltenexAreaUnitAzure")
        Call<ReturnValue> UpdatePeltenexAreaUnit(@Header("Authorization") String Auth, @Body ClsUnit clsUnit);

        /**
         * The parameter is named clsUnit but holds a ClsAreaHighrisk; only the declared type
         * affects what is serialised.
         */
        @Headers({"Content-Type: application/json"})
        @POST("FPT/InsertPeltenexAreaAzure")
        Call<ReturnValue> AddAreaPeltenex(@Header("Authorization") String Auth, @Body ClsAreaHighrisk clsUnit);

        @Headers({"Content-Type: application/json"})
        @POST("FTW/SubmitJKPNol")
        Call<ReturnValue> sentJKPNol(@Header("Authorization") String Auth, @Body ClsFTWJKPNol clsFTWJKPNol);

        @Headers({"Content-Type: application/json"})
        @POST("FTW/InsertDataRatingKebugaran")
        Call<ReturnValue> InsertDataRatingKebugaran(@Header("Authorization") String Auth, @Body ClsFTWBarcodeRatingKebugaran clsFTWBarcodeRatingKebugaran);

        @POST("ServiceRim/InsertDamageCore")
        Call<ReturnValue> InsertDamageCore(@Header("Authorization") String Auth, @Body ClsDamageCore clsDamageCore);

        @POST("FTW/InsertFTWNew")
        Call<ReturnValue> addFormFTWSubcont(@Header("Authorization") String Auth, @Body ClsFTWInput clsFTWInput);

        @Headers({"Content-Type: application/json"})
        @POST("FTW/InsertFTWOffsiteSubcont")
        Call<ReturnValue> addFTWOffsiteSubcont(@Header("Authorization") String Auth, @Body ClsFTWOffsiteSubcont clsFTWOffsiteSubcont);

        @POST("ServiceImPocket/UpdateDataWearable")
        Call<ReturnValue> addWearable(@Header("Authorization") String Auth, @Body ClsListOPA clsListOPA);

        @POST("ServiceTransport/UpdateRoute")
        Call<ReturnValue> doUpdateRouteBis(@Header("Authorization") String Auth, @Body ClsTransportRoute clsTransportRoute);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceTransport/UpdateGantiBis")
        Call<ReturnValue> doUpdateGantiBis(@Header("Authorization") String Auth, @Body ClsTransportGantiBis clsTransportGantiBis);

        @Headers({"Content-Type: application/json"})
        @POST("ServiceAlter/Insert")
        Call<ReturnValue> AddAlterno(@Header("Authorization") String Auth, @Body ClsAlter clsAlter);
    }
}
