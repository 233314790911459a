package app.util;

import android.app.ProgressDialog;
import com.calnovik.general.model.ClsAlter;
import com.calnovik.general.model.ClsAlterSummary;
import com.calnovik.general.model.ClsAlterSummaryBusLV;
import com.calnovik.general.model.ClsCheckinArea;
import com.calnovik.general.model.ClsDashboardATG;
import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsFTWDownloadIPO;
import com.calnovik.general.model.ClsFTWJumlahBelumInput;
import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.model.ClsGL;
import com.calnovik.general.model.ClsImPageIzin;
import com.calnovik.general.model.ClsImPageSutu;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ClsNoJcs;
import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.model.ClsSummaryFatigueCheck;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.aigis.ClsAigis;
import com.calnovik.general.mtbu.amd.model.ClsAmd;
import com.calnovik.general.mtbu.appin.model.ClsListOPA;
import com.calnovik.general.mtbu.bis.model.ClsTransportBookingBerangkat;
import com.calnovik.general.mtbu.bis.model.ClsTransportDetailBooking;
import com.calnovik.general.mtbu.bis.model.ClsTransportRoute;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportTrans;
import com.calnovik.general.mtbu.peltenex.model.ClsUnit;
import com.calnovik.general.mtbu.fpt.model.ClsListUnitProdty;
import com.calnovik.general.mtbu.fpt.model.ClsVwFrontSubstandard;
import com.calnovik.general.mtbu.ftw.model.ClsFTWIFC;
import com.calnovik.general.mtbu.ftw.model.ClsFTWOpa;
import com.calnovik.general.mtbu.impage.model.ClsPageATRList;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.general.mtbu.mess.model.ClsIzin;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexListProductionHauler;
import com.calnovik.general.mtbu.pac.model.ClsPACDashboard;
import com.calnovik.general.mtbu.pac.model.ClsPACPerbaikan;
import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;
import com.calnovik.general.mtbu.phd.model.ClsP2HDashboardReviewMtbu;
import com.calnovik.general.mtbu.phd.model.ClsPrevPHD;
import com.calnovik.general.mtbu.valsara.model.ClsPHDurasiValve;
import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;
import com.calnovik.general.mtbu.rim.model.ClsRimPendingJob;
import com.calnovik.general.mtbu.sepele.model.ClsSepele;
import com.calnovik.general.mtbu.tcal.model.ClsTcalAssetNo;
import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksi;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.general.mtbu.woi.model.ClsWoiPerlambatan;
import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOHang;
import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOSUMDaily;
import com.calnovik.general.mtbu.wos.model.ClsMappingMaterial;
import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitDetail;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

// Shared static state and the Retrofit service interface declaring the remote
// endpoints the application calls, each taking an authorization header and
// query values.
public class ApiContainer {
    /**
     * Held in a static field, this value is shared by every caller in the process and starts as
     * null until something assigns it. Paths in ApiService are relative (no leading slash), so
     * Retrofit resolves them against the base URL, which must end in "/" or Retrofit rejects it.
     */
    public static String baseUrl2;
    /**
     * A single static dialog is shared by every screen, so a second screen showing it replaces the
     * reference the first one holds. Keeping a dialog in a static field also keeps its Activity
     * alive until the field is cleared or reassigned.
     */
    public static ProgressDialog progressDialog;

    /**
     * Each method builds a call; nothing is sent until execute() or enqueue() is invoked, and one
     * Call instance can run only once, so a retry needs clone(). The returned Call is typed by the
     * model class, and the body is parsed into it by whatever converter the Retrofit instance was
     * built with.
     */
    public interface ApiService {
        @GET("ServiceQuarotix/GetViewListDataDetailByDate")
        Call<List<ClsVwQuarotixWODetail>> getQuarotixWODetailByDate(@Header("Authorization") String authorization,
                                                              @Query("date") String date);

        /**
         * Query values are URL-encoded by Retrofit, and a null argument drops that parameter from
         * the URL entirely instead of sending an empty value. An empty string, by contrast, is
         * still sent as "fleet=".
         */
        @GET("ServiceGalvibex/GetListProductionHaulerByTanggalFleet")
        Call<List<ClsGalvibexListProductionHauler>> getGalvibexListProductionHauler(@Header("Authorization") String authorization,
                                                              @Query("tanggal") String tanggal, @Query("fleet") String fleet);

        /**
         * Only the Java parameter name is "codeUnit"; the key actually sent is "CodeUnit" exactly
         * as written in the annotation. Renaming the parameter does not change the request, but
         * editing the annotation string does.
         */
        @GET("ATG/ReadDataUnit")
        Call<ClsDashboardATG> getDahboardATG(@Header("Authorization") String authorization,
                                             @Query("user") String user,
                                             @Query("CodeUnit") String codeUnit,
                                             @Query("period") String period);

        /**
         * The four parameters form the query string in declaration order. The same response type
         * is shared with ReadDataPulangNew, so any change to ClsTransportBookingBerangkat affects
         * both endpoints.
         */
        @GET("ServiceTransport/ReadDataBerangkatNew")
        Call<ClsTransportBookingBerangkat> ReadDataBerangkatNew(@Header("Authorization") String authorization,
                                                                @Query("tanggal") String tanggal,
                                                                @Query("district") String district,
                                                                @Query("domisili") String domisili,
                                                                @Query("shift") String shift);
        @GET("ServiceImPocket/ReadLastDataNrp")
        Call<ClsIzin> ReadLastDataNrp(@Header("Authorization") String authorization);


        @GET("ServiceImPocket/isHasApproveMessID")
        Call<ClsFTWReturnValue> isHasApprovedMessID(@Header("Authorization") String authorization, @Query("nrp") String nrp);


        @GET("ServicePH/GetDataPHDurasiValve")
        Call<ClsPHDurasiValve> GetDataPHDurasiValve(@Header("Authorization") String authorization,
                                                    @Query("lokasi") String lokasi,
                                                    @Query("district") String district);


        @Headers("Content-Type: application/json")
        @POST("ServiceSepele/DaftarSP")
        Call<ReturnValue> DaftarSP(@Header("Authorization") String authorization);

        @GET("ServiceImPocket/ReadHistoryTorriTiaByNrp")
        Call<List<ClsMess>> GetListHistoryMess(@Header("Authorization") String authorization,
                                               @Query("nrp") String nrp);


        @GET("Amd/GetAmd")
        Call<List<ClsAmd>> GetAmd(@Header("Authorization") String authorization);


        @GET("FPT/GetDeviceIdAzure")
        Call<List<ClsDeviceIDRegistered>> GetDeviceIDRegistered(@Header("Authorization") String authorization, @Query("param") String param);


        @GET("ServiceWoi/GetPerlambatanProblem")
        Call<List<ClsWoiPerlambatan>> GetWoiPerlambatanProblem(@Header("Authorization") String authorization);

        @GET("ServiceTcal/GetAlatBySNNoDist")
        Call<ClsTcalListAlat> GetAlatBySNNoDist(@Header("Authorization") String authorization, @Query("sn") String sn);


        /**
         * The values travel in the URL query rather than a body, even on this POST. The Java name
         * noInput is sent under the key "pid", so callers pass the pid value here.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceAppin/SubmitApproval")
        Call<ReturnValue> SubmitApprovalAppin(@Header("Authorization") String authorization,
                                              @Query("pid") String noInput,
                                              @Query("remarks") String remarks);

        /**
         * The parameters are ifc, shift and tanggal, in that order, and all are sent as query
         * values.
         */
        @GET("FTW/GetMapingIFCFleetByGLToRef")
        Call<List<ClsFTWIFC>> GetFleetIFCToRef(@Header("Authorization") String authorization,
                                               @Query("ifc") String ifc,
                                               @Query("shift") String shift,
                                               @Query("tanggal") String tanggal);


        @GET("ServiceTransport/ReadDataPulangNew")
        Call<ClsTransportBookingBerangkat> ReadDataPulangNew(@Header("Authorization") String authorization,
                                                             @Query("tanggal") String tanggal,
                                                             @Query("district") String district,
                                                             @Query("domisili") String domisili,
                                                             @Query("shift") String shift);

        /**
         * Path segments differ only in letter case across methods: ServiceIMPocket,
         * ServiceImPocket and ServiceImpocket. Retrofit sends each one exactly as written, so
         * unifying the case changes the request URL.
         */
        @GET("ServiceIMPocket/GetListAbsenNRP")
        Call<List<ClsPageATRList>> GetListAbsenNRP(@Header("Authorization") String authorization);

        @GET("PAC/GetDataUnitBygroup")
        Call<List<ClsPACPerbaikan>> GetDataUnitBygroup(@Header("Authorization") String authorization,
                                                       @Query("group") String group);


        /**
         * This POST declares no Content-Type header and has no body. Its two arguments are sent as
         * query parameters.
         */
        @POST("ServiceMaintex/CreateMaintexByDate")
        Call<ReturnValue> CreateMaintexByDate(@Header("Authorization") String authorization,
                                              @Query("nodok") String nodok,
                                              @Query("tanggal") String tanggal);

        @GET("ServiceIMPocket/GetBelnoTixList")
        Call<List<ClsPartBelnoTix>> GetBelnoTixList(@Header("Authorization") String authorization);

        @GET("ServiceAlter/GetListDataAlter")
        Call<List<ClsAlter>> GetListDataAlter(@Header("Authorization") String authorization, @Query("lokasi") String lokasi);


        @GET("ServiceQuarotix/GetViewListDataDetailAll")
        Call<List<ClsVwQuarotixWODetail>> GetListQUAROTIXAll(@Header("Authorization") String authorization);


        /**
         * The method name says WOHang SUM, but the path it calls is GetWHistoryDaily. The path
         * string is what gets requested, not the name.
         */
        @GET("ServiceIMPocket/GetWHistoryDaily")
        Call<ClsBigdataWOSUMDaily> GetBigdataWOHangSUM(@Header("Authorization") String authorization, @Query("tanggal") String tanggal);


        @GET("ServiceImPocket/GetDataKaryawanvsOPA")
        Call<ClsFTWOpa> GetFTWOpa(@Header("Authorization") String authorization);


        @GET("ServiceTransport/ReadListVwTransportTrans")
        Call<List<ClsVwTransportTrans>> ReadListVwTransportTrans(@Header("Authorization") String authorization, @Query("nrp") String nrp);


        @GET("ServiceSepele/GetListSepeleMyJobByDuaCategoryTanggal")
        Call<List<ClsSepele>> GetSepeleListMyJob(@Header("Authorization") String authorization,
                                                 @Query("category") String category,
                                                 @Query("tanggal") String tanggal);


        @GET("ServicePHD/DashboardReviewDailyDetailSubcont")
        Call<List<ClsDashboardReviewMtbu>> DashboardReviewDailyDetailSubcont(@Header("Authorization") String authorization,
                                                                             @Query("tanggal") String tanggal,
                                                                             @Query("seph") String seph,
                                                                             @Query("dept") String dept);


        @GET("ServiceTransport/ReadDataSeat")
        Call<List<ClsTransportDetailBooking>> GetTransportDetailBooking(@Header("Authorization") String authorization,
                                                                        @Query("tanggal") String tanggal,
                                                                        @Query("bis") String bis,
                                                                        @Query("dari") String dari,
                                                                        @Query("jamberangkat") String jamberangkat);


        @GET("ServiceTimes/ReadListP2hAzure")
        Call<List<ClsTimesP2H>> GetTimesP2HCheckListTodayAzure(@Header("Authorization") String authorization);


        @GET("FTW/GetSpinnerUnit")
        Call<List<ClsWosUnitActLoc>> GetFTWSpinnerUnit(@Header("Authorization") String authorization,
                                                       @Query("district") String district);


        @GET("ServicePHD/DashboardReviewDailyCutiSubcont")
        Call<List<ClsDashboardReviewMtbu>> DashboardReviewDailyCutiSubcont(@Header("Authorization") String authorization,
                                                                           @Query("tanggal") String tanggal,
                                                                           @Query("seph") String seph);


        @GET("ServiceIMPocket/GetBelnoTixListMio")
        Call<List<ClsPartBelnoTix>> GetP2HBelnoTixList(@Header("Authorization") String authorization);


        /**
         * This POST sends the nrp as a URL query parameter rather than a JSON body, despite the
         * Content-Type header.
         */
        @Headers("Content-Type: application/json")
        @POST("FPT/DeleteDeviceIdAzure")
        Call<ReturnValue> DeleteDeviceIdAzure(@Header("Authorization") String authorization,
                                              @Query("nrp") String nrp);


        @GET("ServiceMaintex/ReadListBacklogAzure")
        Call<List<ClsMaintex>> GetDataMaintexAzure(@Header("Authorization") String authorization);

        @GET("FTW/getListFTWDepartemen")
        Call<List<ClsReportResultFTW>> GetDepartemenByDistrict(@Header("Authorization") String authorization,
                                                               @Query("district") String district);


        @GET("ServiceIMPocket/GetWOHang")
        Call<List<ClsBigdataWOHang>> GetBigdataWOHang(@Header("Authorization") String authorization);


        @GET("ServiceTimes/ReadPerpotonganDelayAzure")
        Call<List<ClsTimesTLostTime>> GetPerpotonganDelayAzure(@Header("Authorization") String authorization,
                                                               @Query("produksikode") String produksikode);


        /**
         * The key here is "remark", whereas SubmitApprovalAppin sends "remarks". Each key is sent
         * exactly as written.
         */
        @POST("ServiceMaintex/SubmitApproval")
        Call<ReturnValue> SubmitApprovalMaintexAzure(@Header("Authorization") String authorization,
                                                     @Query("pidtransheader") String pidtransheader,
                                                     @Query("remark") String remark);



        /**
         * The three filters are sent as query values, and the response is a list that may be
         * empty.
         */
        @GET("FTW/GetDataFatigueCheckSebelumSubcontAzure")
        Call<List<ClsFTWCheckFatigue>> GetDataFatigueCheckSebelumSubcontAzure(@Header("Authorization") String authorization,
                                                                              @Query("tanggal") String tanggal,
                                                                              @Query("perusahaan") String perusahaan,
                                                                              @Query("shift") String shift);


        /**
         * All four filters are optional at the HTTP level, because a null argument drops that key
         * from the request. The response is a single object, not a list.
         */
        @GET("ServiceTimes/Readp2hAzure")
        Call<ClsTimesP2H> GetTimesP2HCheckListTodayByNRPAsRemarksAzure(@Header("Authorization") String authorization,
                                                                       @Query("nrp") String nrp,
                                                                       @Query("tanggal") String tanggal,
                                                                       @Query("shift") String shift,
                                                                       @Query("unit") String unit);


        @GET("FPT/GetListUnitProdty")
        Call<List<ClsListUnitProdty>> GetListUnitProdty(@Header("Authorization") String authorization);

        @GET("FTW/GetDataFTWByNrp")
        Call<ClsReportResultFTW> GetDataFTWByNRP2(@Header("Authorization") String authorization,
                                                  @Query("nrp") String nrp);


        @GET("ServiceTransport/ReadListRouteByBisTanggal")
        Call<List<ClsTransportRoute>> ReadListRouteByBisAndTanggal(@Header("Authorization") String authorization,
                                                                   @Query("bis") String bis,
                                                                   @Query("tanggal") String tanggal);

        @GET("ServicePHD/GetPrevillagePHD")
        Call<ClsPrevPHD> GetPrevillagePHD(@Header("Authorization") String authorization);

        /**
         * The Java name filterValue is sent under the key "var1".
         */
        @GET("ServiceIMPocket/GetDataFilterSutu")
        Call<List<ClsImPageSutu>> GetDataFilterSutu(@Header("Authorization") String authorization,
                                                    @Query("var1") String filterValue);

        @GET("FPT/GetListFrontSubstandard")
        Call<List<ClsVwFrontSubstandard>> GetListFrontSubstandard(@Header("Authorization") String authorization);


        /**
         * This POST sends the pid in the query string and has no body.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/HapusOrderanTorriTia")
        Call<ReturnValue> HapusOrderanTorriTia(@Header("Authorization") String authorization, @Query("pid") String pid);

        @GET("ServiceTcal/getHistoryAll")
        Call<List<ClsTcalHistory>> getListTCALHistoryAll(@Header("Authorization") String authorization);

        @GET("ServiceWos/GetDataMaterial")
        Call<List<ClsMappingMaterial>> GetDataMaterial(@Header("Authorization") String authorization, @Query("user") String user);


        @GET("FTW/GetSummaryFatigueCheckAzure")
        Call<List<ClsSummaryFatigueCheck>> GetSummaryFatigueCheck(@Header("Authorization") String authorization, @Query("shift") String shift, @Query("tanggal") String tanggal);


        @GET("FTW/GetSKLByDistrictPeriodeNrp")
        Call<ClsFTWDownloadIPO> GetSKLByDistrictPeriodeNrp(@Header("Authorization") String authorization,
                                                           @Query("district") String district,
                                                           @Query("periode") String periode,
                                                           @Query("nrp") String nrp);


        /**
         * Five values are sent, and any null among them is omitted from the query.
         */
        @GET("ServiceWos/ReadDataPendingGLButuhValidasinew")
        Call<List<ClsWosListProgg>> GetPendingGLButuhValidasinew(@Header("Authorization") String authorization, @Query("user") String user, @Query("shift") String shift, @Query("status") String status, @Query("egi") String egi);

        @GET("ServiceImPocket/DashboardReviewBarcodeDailyAzure")
        Call<List<ClsMess>> DashboardReviewBarcodeDailyAzure(@Header("Authorization") String authorization);


        /**
         * Despite its method name, this calls FPT/ReadCekUnitspAzure and returns a single ClsUnit.
         */
        @GET("FPT/ReadCekUnitspAzure")
        Call<ClsUnit> CekUnitSPUsingUNASede(@Header("Authorization") String authorization, @Query("unit") String unit);


        /**
         * The query keys "sNosn" and "sYear" are case-sensitive and must keep that exact spelling.
         */
        @GET("ServiceRim/GetSNJCS")
        Call<List<ClsNoJcs>> GetSNJCS(@Header("Authorization") String authorization,
                                      @Query("sNosn") String sNosn, @Query("sYear") String sYear);


        @GET("FTW/GetUserOPAWearable")
        Call<List<ClsDeviceIDRegistered>> GetUserOPAWearable(@Header("Authorization") String authorization);


        @GET("FTW/GetDataFatigueCheckByIFC")
        Call<List<ClsFTWCheckFatigue>> GetDataFatigueCheckByIFC(@Header("Authorization") String authorization, @Query("gl") String gl);


        @GET("PAC/getlastdata")
        Call<List<ClsPACDashboard>> GetPACLastData(@Header("Authorization") String authorization);


        @GET("ServiceTimes/ReadHmAkhirAzure")
        Call<ClsTimesTProduksi> GetTimesTProduksiAzure(@Header("Authorization") String authorization,
                                                       @Query("unit") String unit);


        @GET("ServiceImPocket/ReadDataWearable")
        Call<List<ClsListOPA>> readDataWearable(@Header("Authorization") String authorization);

        @GET("ServiceImPocket/ReadDataWearableByNRP")
        Call<ClsListOPA> readDataWearableByNRP(@Header("Authorization") String authorization, @Query("nrp") String nrp);

        @GET("ServiceWos/ReadGalritoUnit")
        Call<List<ClsWosUnitDetail>> readGalritoUnit(@Header("Authorization") String authorization);


        @GET("ServiceWos/ReadGalritoUnitByUnit")
        Call<ClsWosUnitDetail> readGalritoUnitByUnit(@Header("Authorization") String authorization, @Query("unit") String unit);


        @GET("ServiceWos/ReadListGalritoUnitByUnit")
        Call<List<ClsWosUnitDetail>> readListGalritoUnitByUnit(@Header("Authorization") String authorization, @Query("unit") String unit);


        @GET("ServiceTimes/ReadListMyTimesheetAzure")
        Call<List<ClsTimesVwProduksiHeader>> readListMyTimesheetAzure(@Header("Authorization") String authorization, @Query("tanggal") String tanggal);


        @GET("ServiceAlter/GetListDataLokasi")
        Call<List<ClsAlterSummary>> GetListDataLokasi(@Header("Authorization") String authorization);


        @GET("FPT/GetCheckinArea")
        Call<List<ClsCheckinArea>> GetCheckinAreaList(@Header("Authorization") String authorization, @Query("district") String district);


        /**
         * ListR1 and ListR10 use the same keys and response type, and differ only in the path.
         */
        @GET("ServiceRim/ListR1")
        Call<List<ClsRimPendingJob>> ListR1(@Header("Authorization") String authorization, @Query("user") String user, @Query("v1") String v1);

        @GET("FPT/getglroad")
        Call<List<ClsGL>> GetListGLRoad(@Header("Authorization") String authorization, @Query("user") String user, @Query("nama") String nama, @Query("nrp") String nrp);


        /**
         * All four values, including the free-text remark, are URL-encoded into the query string,
         * so long remarks lengthen the URL and there is no request body.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceQuarotix/ApproveLKM")
        Call<ReturnValue> ApproveLKMQTIMA(@Header("Authorization") String authorization, @Query("wo") String wo, @Query("nrpmek") String nrpmek, @Query("adj") String adj, @Query("remark") String remark);


        @GET("ServiceIMPocket/getdataijin")
        Call<List<ClsImPageIzin>> GetIzinPagePocket(@Header("Authorization") String authorization);


        @GET("ServiceAigis/GetListAigisReviewJob")
        Call<List<ClsAigis>> GetListAigisReviewJob(@Header("Authorization") String authorization, @Query("status") String status);


        /**
         * The argument order here is tanggal then shift. GetSummaryFatigueCheck takes shift before
         * tanggal, so callers passing positional strings must match each method's order.
         */
        @GET("FTW/GetDataFatigueCheckIFCByDate")
        Call<List<ClsFTWCheckFatigue>> GetDataFatigueCheckIFCByDate(@Header("Authorization") String authorization,
                                                                    @Query("tanggal") String tanggal, @Query("shift") String shift);


        @GET("FTW/GetTidakInputFTWSubcontTwoWeeks")
        Call<ClsFTWJumlahBelumInput> GetTidakInputFTWSubcontTwoWeeks(@Header("Authorization") String authorization);


        @GET("ServiceAlter/GetListDataLokasiSummary")
        Call<List<ClsAlterSummaryBusLV>> GetListDataLokasiSummary(@Header("Authorization") String authorization, @Query("tanggal") String tanggal);


        @GET("ServiceOCR/GetGLMultiDisposal")
        Call<ClsMapingGLDisposal> GetGLMultiDisposal(@Header("Authorization") String authorization);


        @GET("ServiceTcal/GetAlatFromEllipse")
        Call<ClsTcalAssetNo> GetAlatNoAssetEllipse(@Header("Authorization") String authorization,
                                                   @Query("noasset") String noasset);


        @GET("ServiceMaintex/ReadListBacklog")
        Call<List<ClsMaintex>> GetMaintexBacklog(@Header("Authorization") String authorization);


        @GET("ServiceImpocket/P2HListCompany")
        Call<List<ClsP2HDashboardReviewMtbu>> GetP2HListCompany(@Header("Authorization") String authorization,
                                                                @Query("tanggal") String tanggal);


        @GET("ServiceRim/ListR10")
        Call<List<ClsRimPendingJob>> ListR10(@Header("Authorization") String authorization,
                                             @Query("user") String user,
                                             @Query("v1") String v1);
    }


}
