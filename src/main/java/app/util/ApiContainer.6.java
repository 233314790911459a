package app.util;
import com.calnovik.general.model.ClsAlter;
import com.calnovik.general.model.ClsAlterListSarana;
import com.calnovik.general.model.ClsApprovalWO;
import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.general.model.ClsFDC;
import com.calnovik.general.model.ClsFPTGammificationOperator;
import com.calnovik.general.model.ClsFPTListFleetPerPit;
import com.calnovik.general.model.ClsFPTPrintoutFTW;
import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsFTWFollowUpPrediksiFatigue;
import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.model.ClsFtwSubcontLastDate;
import com.calnovik.general.model.ClsLispart;
import com.calnovik.general.model.ClsListHeaderItemP2HSarana;
import com.calnovik.general.model.ClsMETMom;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ClsNoJcs;
import com.calnovik.general.model.ClsP2HListDetail;
import com.calnovik.general.model.ClsP2HSaranaInput;
import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.model.ClsShiftGeofence;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.amd.model.ClsAmdPredictive;
import com.calnovik.general.mtbu.appin.model.ClsListDocument;
import com.calnovik.general.mtbu.bis.model.ClsTransportKuota;
import com.calnovik.general.mtbu.peltenex.model.ClsAreaHighrisk;
import com.calnovik.general.mtbu.peltenex.model.ClsAreaSp;
import com.calnovik.general.mtbu.peltenex.model.ClsRtsAlertKlasterHistory;
import com.calnovik.general.mtbu.fpt.model.ClsGetProfileUser;
import com.calnovik.general.mtbu.fpt.model.ClsListGrade;
import com.calnovik.general.mtbu.fpt.model.ClsListSelisihProdty;
import com.calnovik.general.mtbu.ftw.model.ClsFTWIFC;
import com.calnovik.general.mtbu.ftw.model.ClsFTWJKPNol;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.general.mtbu.mess.model.ClsPage;
import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;
import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValue;
import com.calnovik.general.mtbu.valsara.model.ClsPHAvgHourly;
import com.calnovik.general.mtbu.valsara.model.ClsPHStsWktDumping;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardWOS;
import com.calnovik.general.mtbu.quarotix.model.ClsListLKM;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixListCertificationMekanik;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;
import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;
import com.calnovik.general.mtbu.rim.model.ClsRimPendingJob;
import com.calnovik.general.mtbu.mellatra.model.ClsMellatraSummary;
import com.calnovik.general.mtbu.tcal.model.ClsRetListAlatDetail;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.general.mtbu.times.model.ClsDataMasterTimesheet;
import com.calnovik.general.mtbu.times.model.ClsTimesRShift;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.general.mtbu.woi.model.ClsDataMasterFR;
import com.calnovik.general.mtbu.woi.model.ClsTaskPRM;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOReject;
import com.calnovik.general.mtbu.wos.model.ClsWOSPrevilage;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitDetail;
import com.calnovik.general.mtbu.wos.model.ClsWosWaktuShift;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Holder for the Retrofit service interface. The class has no state, so callers build a Retrofit
 * instance and pass ApiService.class to it to get an implementation.
 */
public class ApiContainer {

    // HTTP endpoints of the remote API, each with its path, headers and query parameters.
    public interface ApiService {
        /**
         * The query keys "nrp" and "shift" are sent exactly as written. Renaming the Java
         * parameters does not change the request.
         */
        @GET("ServiceOCR/GetMapingGLDisposalByNRPToRefAzure")
        Call<List<ClsMapingGLDisposal>> GetMapingGLDisposalByNRPToRefAzure(@Header("Authorization") String Token,@Query("nrp") String nrp, @Query("shift") String shift);

        @GET("FTW/GetDataFatigueCheckIFC")
        Call<List<ClsFTWCheckFatigue>> GetDataFatigueCheckIFC(@Header("Authorization") String Token,@Query("gl") String gl);

        @GET("ServiceAigis/GetListSecurityByDistrictTanggal")
        Call<List<ClsListMekanikQuarotix>> GetListSecurityByDistrictTanggal(@Header("Authorization") String Token,@Query("district") String district, @Query("tanggal") String tanggal);

        @GET("ServiceMaintex/ReadMasterMaintex")
        Call<List<ClsMaintex>> ReadMasterMaintex(@Header("Authorization") String Token);

        @GET("ServiceWos/ReadWosEgiUnit")
        Call<List<ClsWosUnitDetail>> ReadWosEgiUnit(@Header("Authorization") String Token,@Query("periode") String periode);

        @GET("ServiceAppin/GetListDept")
        Call<List<ClsListDocument>> GetListDept(@Header("Authorization") String Token);

        /**
         * A single master-data object is returned. A response that does not match
         * ClsDataMasterFR's shape fails in the converter, not in this interface.
         */
        @GET("ServicePRM/GetDataMaster")
        Call<ClsDataMasterFR> GetDataMaster(@Header("Authorization") String Token);

        @GET("ServiceOCR/getdatafleet")
        Call<List<ClsFTWCheckFatigue>> getdatafleet(@Header("Authorization") String Token,@Query("shift") String shift);

        @GET("ServicePH/GetDataPHAvgHourlys")
        Call<List<ClsPHAvgHourly>> GetDataPHAvgHourlys(@Header("Authorization") String Token, @Query("lokasi") String lokasi,@Query("district") String district);

        @GET("FPT/GetDataDiriGamiOperator")
        Call<List<ClsFPTGammificationOperator>> GetDataDiriGamiOperator(@Header("Authorization") String Token);

        @GET("Serviceimeet/ReadDataMomByTgl")
        Call<List<ClsMETMom>> ReadDataMomByTgl(@Header("Authorization") String Token, @Query("tanggal") String tanggal);

        /**
         * The Java parameter "nrpSeph" is sent under the key "seph". This is the same key
         * DashboardReviewDaily uses.
         */
        @GET("ServicePHD/DashboardReviewDailySubcont")
        Call<List<ClsDashboardReviewMtbu>> DashboardReviewDailySubcont(@Header("Authorization") String Token, @Query("tanggal") String tanggal, @Query("seph") String nrpSeph);

        @GET("FPT/ReadDataPrintout")
        Call<ClsFPTPrintoutFTW> ReadDataPrintout(@Header("Authorization") String Token);

        /**
         * A POST whose only argument besides the token is a query parameter. The declared
         * Content-Type header is sent regardless, and the id travels in the URL rather than the
         * body.
         */
        @POST("ServiceIMPocket/HapusGorong2")
        @Headers("Content-Type: application/json")
        Call<com.calnovik.onepama.model.ReturnValue> HapusGorong2(@Header("Authorization") String Token, @Query("gorong2") String idgorong2);

        @GET("FTW/GetFatigueOperator")
        Call<ClsReportResultFTW> GetFatigueOperator(@Header("Authorization") String Token);

        @GET("ServiceIMPocket/getMellatraSummary")
        Call<List<ClsMellatraSummary>> getMellatraSummary(@Header("Authorization") String Token);

        @GET("FPT/gettwodailydetailbywo")
        Call<List<ClsApprovalWO>> gettwodailydetailbywo(@Header("Authorization") String Token, @Query("wonumber") String wonumber);

        @GET("ServiceTransport/ReadKuotaBerangkat")
        Call<ClsTransportKuota> ReadKuotaBerangkat(@Header("Authorization") String Token, @Query("dari") String dari, @Query("jam") String jam);

        @GET("ServiceIMPocket/GetReject")
        Call<List<ClsBigdataWOReject>> GetReject(@Header("Authorization") String Token);

        @GET("FTW/GetListIFCPershift")
        Call<List<ClsFTWIFC>> GetListIFCPershift(@Header("Authorization") String Token, @Query("shift") String shift);

        @GET("FTW/GetListFollowupPrediksiFatigueByTanggal")
        Call<List<ClsFTWFollowUpPrediksiFatigue>> GetListFollowupPrediksiFatigueByTanggal(@Header("Authorization") String Token, @Query("tanggal") String tanggal, @Query("site") String site);

        @GET("ServiceIMPocket/GetPartListLokasi")
        Call<List<ClsPartBelnoTix>> GetPartListLokasi(@Header("Authorization") String Token);

        /**
         * The answer is wrapped in ClsFTWReturnValue rather than a bare boolean, so callers read
         * the result from that object's fields.
         */
        @GET("ServiceTimes/isHasHMNullTimesAzure")
        Call<ClsFTWReturnValue> isHasHMNullTimesAzure(@Header("Authorization") String Token, @Query("nrp") String nrp);

        @GET("ServiceWoi/ReadDataNeedAssignPSSHWOI")
        Call<List<ClsWoi>> ReadDataNeedAssignPSSHWOI(@Header("Authorization") String Token);

        @GET("ServiceQuarotix/GetListCertificationMekanik")
        Call<List<ClsQuarotixListCertificationMekanik>> GetListCertificationMekanik(@Header("Authorization") String Token);

        /**
         * The Java name carries a "_P2h" suffix to tell it apart from other GetDataByIdItem-style
         * names. The server only sees the path and the "iditem" key.
         */
        @GET("P2H/GetDataByIdItem")
        Call<List<ClsListHeaderItemP2HSarana>> GetDataByIdItem_P2h(@Header("Authorization") String Token,@Query("iditem") String Iditem);

        /**
         * ListR7 and ListR8 share the same parameters and result type and differ only in path. The
         * "v1" value is passed through without change.
         */
        @GET("ServiceRim/ListR7")
        Call<List<ClsRimPendingJob>> getListR7(@Header("Authorization") String Token,@Query("user") String user,@Query("v1") String v1);

        @GET("ServiceMaintex/GetDataDashboard")
        Call<ClsMaintex> GetDataDashboard(@Header("Authorization") String Token);

        /**
         * The Java parameter "kp" is sent under the key "kodeproduksi".
         */
        @GET("ServiceTimes/ReadListDelayAzure")
        Call<List<ClsTimesTLostTime>> ReadListDelayAzure(@Header("Authorization") String Token,@Query("kodeproduksi") String kp);

        /**
         * The Java parameter "date" is sent under the key "tanggal".
         */
        @GET("FPT/GetListSelisihProdty")
        Call<List<ClsListSelisihProdty>> GetListSelisihProdty(@Header("Authorization") String Token,@Query("tanggal") String date,@Query("loader") String loader);

        @GET("ServiceWos/ReadWosPeriode")
        Call<List<ClsWosUnitDetail>> ReadWosPeriode(@Header("Authorization") String Token);

        @GET("FPT/ReadListPeltenexSirineHistoryByDateAzure")
        Call<List<ClsAreaHighrisk>> ReadListPeltenexSirineHistoryByDateAzure(@Header("Authorization") String Token,@Query("tanggal") String tanggal);

        @GET("FPT/getdataunitbyloader")
        Call<List<ClsFDC>> getdataunitbyloader(@Header("Authorization") String Token);

        /**
         * The whole task list is serialized by the configured converter as the JSON request body.
         * An empty list still sends a request, carrying an empty array.
         */
        @POST("ServicePRM/SyncWO")
        @Headers("Content-Type: application/json")
        Call<ClsTaskPRM> SyncWO(@Header("Authorization") String Token, @Body List<tbl_prm_task> tbl_prm_taskList);

        @GET("ServiceWoi/ReadDataNeedApprovalMISHWOIUpload")
        Call<List<ClsWoi>> ReadDataNeedApprovalMISHWOIUpload(@Header("Authorization") String Token);

        @GET("ServiceAlter/GetDataAlter")
        Call<ClsAlter> GetDataAlter(@Header("Authorization") String Token,@Query("lokasi") String lokasi);

        /**
         * Returns a single object, not a list, even though it shares the period key with the list
         * endpoints of the same service.
         */
        @GET("ServiceWos/ReadDataIBSByPeriodeEgi")
        Call<ClsWosUnitDetail> ReadDataIBSByPeriodeEgi(@Header("Authorization") String Token,@Query("periode") String periode,@Query("egi") String egi);

        @GET("ServiceTcal/GetListAlatBelumTervalidasi")
        Call<List<ClsTcalListAlat>> GetListAlatBelumTervalidasi(@Header("Authorization") String Token);

        /**
         * The photo is sent as the "foto" query parameter, so it is URL-encoded into the request
         * line rather than placed in a body. Long values make the URL grow with them.
         */
        @POST("FTW/InsertFotoFTW")
        @Headers("Content-Type: application/json")
        Call<ReturnValue> InsertFotoFTW(@Header("Authorization") String Token,@Query("foto") String jfotoftw);

        @GET("FTW/GetSummaryFatigueCheckIFC")
        Call<List<ClsFTWIFC>> GetSummaryFatigueCheckIFC(@Header("Authorization") String Token,@Query("shift") String shift,@Query("tanggal") String tanggal);

        @GET("ServiceTimes/GetDataMasterAzure")
        Call<ClsDataMasterTimesheet> GetDataMasterAzure(@Header("Authorization") String Token);

        @GET("ServiceQuarotix/getListDataDetailByNoWO")
        Call<List<ClsVwQuarotixWODetail>> getListDataDetailByNoWO(@Header("Authorization") String Token,@Query("nowo") String nowo);

        @GET("FPT/getlistdisposal")
        Call<List<ClsFDC>> getlistdisposal(@Header("Authorization") String Token);

        @GET("ServiceMaintex/ReadListItemNewMaintenanceAzure")
        Call<List<ClsMaintex>> ReadListItemNewMaintenanceAzure(@Header("Authorization") String Token,@Query("pidtransheader") String pidtransheader);

        /**
         * The Java parameter "no_unit" is sent under the key "unit".
         */
        @GET("ServiceWos/ReadDataIBSByPeriodeUnit")
        Call<ClsDashboardWOS> ReadDataIBSByPeriodeUnit(@Header("Authorization") String Token,@Query("periode") String periode,@Query("unit") String no_unit);

        @GET("ServiceTimes/ReadListShiftAzure")
        Call<List<ClsTimesRShift>> ReadListShiftAzure(@Header("Authorization") String Token);

        /**
         * A POST with no body and no declared Content-Type. The nrp reaches the server only
         * through the query string.
         */
        @POST("ServicePHD/loadDataReferenceMtbuCuti")
        Call<phd_mtbu_ReturnValue> loadReferenceMtbuCuti(@Header("Authorization") String Token, @Query("nrp") String nrp);

        @GET("ServicePHD/DashboardReviewDaily")
        Call<List<ClsDashboardReviewMtbu>> DashboardReviewDaily(@Header("Authorization") String Token,@Query("tanggal") String tanggal,@Query("seph") String seph);

        /**
         * The Java method name ends in "2", but the request goes to GetPrevillage. Only the
         * annotation path decides the URL.
         */
        @GET("ServiceWos/GetPrevillage")
        Call<ClsWOSPrevilage> GetPrevillage2(@Header("Authorization") String Token);

        /**
         * "sNosn" is the literal query key, and the server matches it as spelled.
         */
        @GET("ServiceRim/GetPartBySN")
        Call<List<ClsLispart>> GetPartBySN(@Header("Authorization") String Token,@Query("sNosn") String sNosn);

        @GET("ServiceWoi/ReadDataNeedActionPSGLWOI")
        Call<List<ClsWoi>> ReadDataNeedActionPSGLWOI(@Header("Authorization") String Token);

        @GET("ServiceWos/ReadWaktuShift")
        Call<ClsWosWaktuShift> ReadWaktuShift(@Header("Authorization") String Token,@Query("shift") String shift);

        @GET("ServicePH/GetDataPHStsWktDumping")
        Call<ClsPHStsWktDumping> GetDataPHStsWktDumping(@Header("Authorization") String Token,@Query("lokasi") String lokasi,@Query("district") String district);

        @GET("FTW/Getakhirftwbynrp")
        Call<ClsFtwSubcontLastDate> GetFtwSubcontLastDate(@Header("Authorization") String Token);

        @GET("ServiceTimes/DashboardReviewDailyAzure")
        Call<List<ClsTimesVwProduksiHeader>> DashboardReviewDailyAzure(@Header("Authorization") String Token,@Query("tanggal") String tanggal,@Query("company") String company);

        @GET("FPT/GetPolaShiftAbsensiGeofenceAzure")
        Call<ClsShiftGeofence> GetPolaShiftAbsensiGeofenceAzure(@Header("Authorization") String Token);

        @GET("FPT/GetFleetPerPit")
        Call<ClsFPTListFleetPerPit> GetFleetPerPit(@Header("Authorization") String Token,@Query("pit") String pit);

        @GET("FPT/GetOperatorTanggalIsNull")
        Call<List<ClsDeviceIDRegistered>> GetOperatorTanggalIsNull(@Header("Authorization") String Token);

        @GET("ServiceQuarotix/GetViewDataDetail")
        Call<ClsVwQuarotixWODetail> GetViewDataDetail(@Header("Authorization") String Token,@Query("pid") String pid);

        @GET("ServiceRim/ListR8")
        Call<List<ClsRimPendingJob>> getListR8(@Header("Authorization") String Token,@Query("user") String user,@Query("v1") String v1);

        @GET("ServiceQuarotix/GetListWorkOrder")
        Call<List<ClsListLKM>> GetListWorkOrder(@Header("Authorization") String Token);

        @GET("FPT/ReadListGrade")
        Call<List<ClsListGrade>> ReadListGrade(@Header("Authorization") String Token, @Query("tanggal") String tanggal);

        /**
         * The key is sent exactly as "distrct". Renaming it to match other endpoints would change
         * what the server receives.
         */
        @GET("ServiceWos/ReadDataDashboardWOS")
        Call<List<ClsDashboardWOS>> ReadDataDashboardWOS(@Header("Authorization") String Token, @Query("distrct") String distrct,@Query("periode") String periode);

        /**
         * This path segment is spelled "ServiceImPocket", while other endpoints use
         * "ServiceIMPocket". URL paths are case-sensitive on the client side, so each string is
         * kept exactly as written.
         */
        @GET("ServiceImPocket/GetDetailKaryawanPage")
        Call<ClsPage> GetDetailKaryawanPage(@Header("Authorization") String Token);

        @GET("Amd/GetGrafikColEvaluasi")
        Call<List<ClsAmdPredictive>> GetGrafikColEvaluasi(@Header("Authorization") String Token, @Query("unit") String unit);

        @GET("ServiceWos/GetUnitLocActual")
        Call<List<ClsWosUnitActLoc>> WosGetUnitLocActual(@Header("Authorization") String Token,@Query("district") String district);

        @GET("FTW/GetListDataJKPNolByNRP")
        Call<List<ClsFTWJKPNol>> GetListDataJKPNolByNRP(@Header("Authorization") String Token);

        /**
         * Same path family as loadReferenceMtbuCuti: a body-less POST that carries nrp in the
         * query.
         */
        @POST("ServicePHD/loadDataReferenceMtbu")
        Call<phd_mtbu_ReturnValue> loadDataReferenceMtbu(@Header("Authorization") String Token, @Query("nrp") String nrp);

        @GET("FTW/GetMapingIFCFleetByIFC")
        Call<List<ClsFTWIFC>> GetMapingIFCFleetByIFC(@Header("Authorization") String Token,@Query("ifc") String ifc,@Query("shift") String shift);

        @GET("ServiceImPocket/ReadListAlertKlasterHistoryAzure")
        Call<List<ClsRtsAlertKlasterHistory>> ReadListAlertKlasterHistoryAzure(@Header("Authorization") String Token);

        @GET("ServiceQuarotix/GetDataHeader")
        Call<ClsQuarotixWOHeader> GetDataHeader(@Header("Authorization") String Token, @Query("wo_number") String wo_number);

        /**
         * The lower-case "p2h" prefix differs from the "P2H" used by GetDataByIdItem_P2h. Each
         * literal is sent as written.
         */
        @GET("p2h/GetDataByTanggalNoLambung")
        Call<List<ClsP2HListDetail>> GetDataByTanggalNoLambung(@Header("Authorization") String Token, @Query("tanggal") String tanggal, @Query("nolambung") String nolambung);

        @GET("ServiceAlter/GetListSarana")
        Call<List<ClsAlterListSarana>> GetListSarana(@Header("Authorization") String Token);

        @GET("FPT/ReadListPeltenexAreaPitspAzure")
        Call<List<ClsAreaSp>> ReadListPeltenexAreaPitspAzure(@Header("Authorization") String Token,@Query("pit") String pit);

        @GET("ServiceWoi/ReadDataFollowupREWOI")
        Call<List<ClsWoi>> ReadDataFollowupREWOI(@Header("Authorization") String Token);

        @GET("p2h/GetStatusCekTerakhir")
        Call<List<ClsP2HSaranaInput>> GetStatusCekTerakhir(@Header("Authorization") String Token, @Query("tanggal") String tanggal);

        /**
         * The Java parameter "lokasiareapit" is sent under the key "area".
         */
        @GET("FPT/ReadGetPidAreaAzure")
        Call<ClsAreaSp> ReadGetPidAreaAzure(@Header("Authorization") String Token,@Query("pit") String pit,@Query("area") String lokasiareapit);

        @GET("FPT/getlistchangeshift")
        Call<List<ClsFDC>> getlistchangeshift(@Header("Authorization") String Token);

        @GET("ServiceQuarotix/GetProblemWo")
        Call<ClsListLKM> GetProblemWo(@Header("Authorization") String Token,@Query("wo") String wo);

        @GET("ServiceRim/GetJCSById")
        Call<ClsNoJcs> GetJCSById(@Header("Authorization") String Token,@Query("sNosn") String sNosn,@Query("sNojcs") String sNojcs);

        @GET("FTW/getListFTWDistrict")
        Call<List<ClsReportResultFTW>> getListFTWDistrict(@Header("Authorization") String Token);

        /**
         * The Java parameter "NRP" is sent under the lower-case key "nrpmekanik".
         */
        @GET("ServiceIMPocket/GetBelnoTixListByNRPMekanik")
        Call<List<ClsPartBelnoTix>> GetBelnoTixListByNRPMekanik(@Header("Authorization") String Token,@Query("nrpmekanik") String NRP);

        @GET("FPT/GetProfileUser")
        Call<ClsGetProfileUser> GetProfileUser(@Header("Authorization") String Token);

        @GET("ServiceRet/ReadListDataDetail")
        Call<List<ClsRetListAlatDetail>> ReadListDataDetail(@Header("Authorization") String Token,@Query("wo") String wo);

        @GET("ServiceWoi/GetSpinnerDistrict")
        Call<List<ClsWoi>> GetSpinnerDistrict(@Header("Authorization") String Token);
    }

}
