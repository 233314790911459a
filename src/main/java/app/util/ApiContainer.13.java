package app.util;
import com.calnovik.general.model.ClsATGDashboard;
import com.calnovik.general.model.ClsChartWO;
import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.general.model.ClsFPTListFleet;
import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsFTWDownloadIPO;
import com.calnovik.general.model.ClsFTWFoto;
import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.model.ClsFTWSettinganToday;
import com.calnovik.general.model.ClsFTWSubconListKaryawan;
import com.calnovik.general.model.ClsFTWSubconListStatusFTW;
import com.calnovik.general.model.ClsIdtrans;
import com.calnovik.general.model.ClsImpageApprv;
import com.calnovik.general.model.ClsListBenderaAlter;
import com.calnovik.general.model.ClsListMapingFleetHauler;
import com.calnovik.general.model.ClsListSettingOperatorPrimary;
import com.calnovik.general.model.ClsMETKaryawan;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ClsNoJcs;
import com.calnovik.general.model.ClsReportResultFTWHSCS;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.aigis.ClsAigis;
import com.calnovik.general.mtbu.bis.model.ClsTransportGantiBis;
import com.calnovik.general.mtbu.bis.model.ClsTransportKuota;
import com.calnovik.general.mtbu.bis.model.ClsTransportPrevilage;
import com.calnovik.general.mtbu.bis.model.ClsTransportRoute;
import com.calnovik.general.mtbu.fpt.model.ClsListGeff;
import com.calnovik.general.mtbu.fpt.model.ClsListGrade;
import com.calnovik.general.mtbu.ftw.model.ClsFTWJKPNol;
import com.calnovik.general.mtbu.ftw.model.ClsFTWOpa;
import com.calnovik.general.mtbu.ftw.model.ClsFTWResume;
import com.calnovik.general.mtbu.quavatra.model.ClsQuavatraListDetail;
import com.calnovik.general.mtbu.impage.model.ClsPageKuotaBus;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.general.mtbu.mess.model.ClsPage;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;
import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;
import com.calnovik.general.mtbu.pac.model.ClsPACListWo;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardLeadTime;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterPeriod;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterSection;
import com.calnovik.general.mtbu.quarotix.model.ClsDetailDashboardRedo;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;
import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;
import com.calnovik.general.mtbu.rim.model.ClsRimPendingJob;
import com.calnovik.general.mtbu.sepele.model.ClsSepele;
import com.calnovik.general.mtbu.sepele.model.ClsSpinnerSepele;
import com.calnovik.general.mtbu.tcal.model.ClsRetListLuka;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListTyre;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.general.mtbu.times.model.ClsTimesTBreakdown;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiDetail;
import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.general.mtbu.wos.model.ClsWossUnitLoc;

import java.util.List;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Holder for the Retrofit interface. Retrofit builds the implementation at runtime from the
 * annotations, so the paths, query keys and return types here are the whole contract with the
 * server.
 */
public class ApiContainer
{
    /**
     * Each method only builds a Call. Nothing is sent until the caller runs execute() or
     * enqueue(). A Call runs once, so a retry needs clone() or a new call. The Authorization value
     * is passed on every method, not added globally, so every caller must supply it. Retrofit
     * leaves out a header whose value is null, and the request then goes without credentials.
     */
    public interface ApiService
    {
        //IMPOCKET
        @GET("ServiceImPocket/GetDetailKaryawanPageNrp")
        Call<ClsPage> getKaryawanPageByNrp(@Header("Authorization") String auth, @Query("nrp") String nrp);

        /**
         * Paths have no leading slash, so they resolve relative to the base URL's path. Adding a
         * leading slash would drop any path segment in the base URL. Paths are sent exactly as
         * written, including case.
         */
        @GET("Serviceimeet/getkaryawan")
        Call<List<ClsMETKaryawan>> getImeetKaryawanList(@Header("Authorization") String auth);

        @GET("FTW/GetFotoFTW")
        Call<ClsFTWFoto> getFtwFoto(@Header("Authorization") String auth, @Query("nrp") String nrp);

        @Headers({"Content-Type: application/json",})
        @POST("FPT/HapusTanggalNullFtwInput")
        Call<ReturnValue> deleteNullFtwInputDate(@Header("Authorization") String auth, @Query("nrp") String nrp);

        @GET("FTW/GetIsOPA")
        Call<ClsFTWOpa> getIsOpa(@Header("Authorization") String auth);

        /**
         * Retrofit omits a query parameter whose argument is null. Passing null therefore sends
         * the request without "param", which is not the same as sending an empty value.
         */
        @GET("FTW/GetUserOPA")
        Call<List<ClsDeviceIDRegistered>> getUserOpaList(@Header("Authorization") String auth,
                                                         @Query("param") String param);

        @GET("FTW/GetUserNonOPA")
        Call<List<ClsDeviceIDRegistered>> getUserNonOpaList(@Header("Authorization") String auth);

        @Headers({"Content-Type: application/json",})
        @POST("FTW/HapusMappingGLFatigueCheckSubcont")
        Call<ReturnValue> deleteGlFatigueMapping(@Header("Authorization") String auth,
                                                 @Query("pid") String pid);

        @GET("FTW/isHasInputSubcont")
        Call<ClsFTWReturnValue> isHasSubcontInput(@Header("Authorization") String auth, @Query("nrp") String nrp);

        @GET("FTW/GetDataFTWByNrps")
        Call<ClsFTWSubconListStatusFTW> getFtwSubcontStatusByNrp(@Header("Authorization") String auth,
                                                                 @Query("nrp") String nrp);

        @GET("FTW/GetDataSettinganToday")
        Call<ClsFTWSettinganToday> getSettingToday(@Header("Authorization") String auth);

        @GET("FTW/GetSummaryFTW")
        Call<ClsFTWResume> getFtwSummary(@Header("Authorization") String auth,
                                         @Query("district") String district,
                                         @Query("shift") String shift);

        /**
         * The query key is "gl" even though the Java parameter is named nik. Only the annotation
         * value reaches the server, so renaming the parameter is harmless, but changing the string
         * is not.
         */
        @GET("FTW/GetDataFatigueCheckSubcont")
        Call<List<ClsFTWCheckFatigue>> getFatigueCheckSubcont2(@Header("Authorization") String auth,
                                                               @Query("gl") String nik,
                                                               @Query("perusahaan") String perusahaan);

        @GET("ServiceOCR/getdatafleetAzure")
        Call<List<ClsFTWCheckFatigue>> readFleetFatigueByShift(@Header("Authorization") String auth,
                                                               @Query("shift") String shift);

        @GET("ServiceOCR/GetGLMultiDisposalAzure")
        Call<ClsMapingGLDisposal> getGlMultiDisposal(@Header("Authorization") String auth);

        @GET("ServiceOCR/GetMapingGLDisposalByNRPAzure")
        Call<List<ClsMapingGLDisposal>> getGlDisposalMappingByNrp(@Header("Authorization") String auth,
                                                                  @Query("nrp") String nrp,
                                                                  @Query("shift") String shift);

        /**
         * The Java name nrp is sent under the key "gl". The same holds for the subcontractor
         * variant below, which also sends "perusahaan".
         */
        @GET("FTW/GetDataFatigueCheckAzure")
        Call<List<ClsFTWCheckFatigue>> getFatigueCheckAzure(@Header("Authorization") String auth,
                                                            @Query("gl") String nrp);

        @GET("FTW/GetDataFatigueCheckSubcontAzure")
        Call<List<ClsFTWCheckFatigue>> getFatigueCheckSubcontAzure(@Header("Authorization") String auth,
                                                                   @Query("gl") String nrp,
                                                                   @Query("perusahaan") String perusahaan);

        /**
         * Four filters are sent as separate keys. A null filter is dropped from the URL rather
         * than sent blank.
         */
        @GET("FTW/getListFTWHSCS")
        Call<List<ClsReportResultFTWHSCS>> getFtwHscsReport(@Header("Authorization") String auth,
                                                            @Query("status_fatigue") String status_fatigue,
                                                            @Query("pit") String pit,@Query("district") String district,@Query("fleet") String fleet);

        //ATG
        @GET("ATG/GetDataByCodeUnitTanggal")
        Call<List<ClsATGDashboard>> getAtgDataByUnitDate(@Header("Authorization") String authorization, @Query("user") String nrp, @Query("CodeUnit") String codeUnit, @Query("tanggal") String tanggal);

        //WOI
        @GET("ServiceWoi/ReadDataIBSPerEgiUnit")
        Call<ClsWoi> readWoiIbsPerEgiUnit(@Header("Authorization") String auth,
                                          @Query("egi") String egi,
                                          @Query("unit") String unit,
                                          @Query("periode") String periode);

        /**
         * planwhibs travels as a query string value, not in a JSON body, despite the JSON
         * Content-Type. Retrofit URL-encodes it.
         */
        @Headers({"Content-Type: application/json",})
        @POST("ServiceWos/UpdatePlanWhIBS")
        Call<ReturnValue> updateplanwhibs(@Header("Authorization") String auth,
                                          @Query("periode") String periode,
                                          @Query("egi") String egi,
                                          @Query("planwhibs") String planwhibs);

        @GET("ServiceWos/ReadDataPendingDhEngnew")
        Call<List<ClsWosListApprv>> readPendingDhEngnew(@Header("Authorization") String authorization,
                                                        @Query("user") String user,
                                                        @Query("shift") String shift,
                                                        @Query("status") String status,
                                                        @Query("egi") String egi);

        /**
         * Same parameters as the previous method. Only the endpoint differs, so the two can be
         * swapped just by choosing the method.
         */
        @GET("ServiceWos/ReadDataPendingDhEngnewwithexpired")
        Call<List<ClsWosListApprv>> readPendingDhEngnewWithExpired(@Header("Authorization") String authorization,
                                                                   @Query("user") String user,
                                                                   @Query("shift") String shift,
                                                                   @Query("status") String status,
                                                                   @Query("egi") String egi);

        @GET("ServiceWos/ReadDataWoA")
        Call<ClsWosListApprv> readWoA(@Header("Authorization") String auth, @Query("var1") String var1);

        @Headers({"Content-Type: application/json",})
        @POST("ServiceWos/UpdateStandby")
        Call<ReturnValue> updateStandby(@Header("Authorization") String auth, @Query("nowo") String nowo);

        /**
         * The endpoint is the bare "ServiceWos/Get". The district query is the only thing that
         * selects the data.
         */
        @GET("ServiceWos/Get")
        Call<List<ClsWossUnitLoc>> getWossUnitLocByDistrict(@Header("Authorization") String auth,
                                                            @Query("district") String district);

        //PAC
        @GET("PAC/GetListWo")
        Call<List<ClsPACListWo>> getPacWoList(@Header("Authorization") String auth);

        //FPT
        @GET("FPT/GetFleetHauler")
        Call<ClsListMapingFleetHauler> getFleetHaulerMapping(@Header("Authorization") String auth, @Query("hauler") String hauler);

        @GET("FPT/ReadListGradeDetail")
        Call<List<ClsListGrade>> readListGradeDetail(@Header("Authorization") String auth, @Query("segmentjalan") String segmentjalan, @Query("tanggal") String tanggal);

        @GET("FPT/GetUnitOperator")
        Call<ClsListSettingOperatorPrimary> getUnitOperator(@Header("Authorization") String authorization,
                                                            @Query("unit") String unit);

        @GET("FPT/getdataunitbyloader")
        Call<List<ClsFPTListFleet>> getFleetUnitsByLoader(@Header("Authorization") String authorization,
                                                          @Query("user") String user,
                                                          @Query("equipno") String equipno);

        //FTW
        @GET("ftw/GetListSubcontBelumFTW")
        Call<List<ClsFTWSubconListKaryawan>> getSubcontPendingFtwList(@Header("Authorization") String authorization, @Query("company") String company,  @Query("status_input") String status_input);

        @GET("FTW/GetListDataJKPNolByNRPPeriode")
        Call<List<ClsFTWJKPNol>> getJkpNolByPeriod(@Header("Authorization") String authorization,
                                                   @Query("periode") String periode);

        @GET("FTW/GetIpoByDistrictPeriodeNrp")
        Call<ClsFTWDownloadIPO> getFtwIpoByDistrictPeriod(@Header("Authorization") String authorization,
                                                          @Query("district") String district,
                                                          @Query("periode") String periode,
                                                          @Query("nrp") String nrp);

        /**
         * This method shares ClsFTWDownloadIPO as its response type with the FTW IPO call. Changes
         * to that model affect both endpoints.
         */
        @GET("ServiceQuarotix/GetSlipSIMDownload")
        Call<ClsFTWDownloadIPO> getSlipSimDownload(@Header("Authorization") String authorization,
                                                   @Query("district") String district,
                                                   @Query("periode") String periode,
                                                   @Query("nrp") String nrp);

        @GET("FTW/GetMyData")
        Call<ClsFTWJKPNol> getFtwMyJkp(@Header("Authorization") String authorization);

        @GET("FTW/GetMandatoryMenuFTW")
        Call<ClsFTWFoto> getFtwMandatoryMenu(@Header("Authorization") String authorization);

        //TRANSPORT
        @GET("ServiceTransport/GetTransportPrevillage")
        Call<ClsTransportPrevilage> getTransportPrivilege(@Header("Authorization") String authorization);

        /**
         * tujuan and jam are plain strings. Any formatting of the time is the caller's job,
         * because Retrofit only URL-encodes the value.
         */
        @GET("ServiceTransport/ReadKuotaPulang")
        Call<ClsTransportKuota> readTransportKuotaPulang(@Header("Authorization") String authorization,@Query("tujuan") String tujuan,@Query("jam") String jam);

        @GET("ServiceTransport/ListFleetTransportGantiBis")
        Call<List<ClsTransportGantiBis>> listTransportGantiBisFleet(@Header("Authorization") String authorization);

        @GET("ServiceTransport/ReadListRouteTrans")
        Call<List<ClsTransportRoute>> readTransportRoutes(@Header("Authorization") String authorization);

        //AIGIS
        @GET("ServiceAigis/GetListAigisMyJobByCategoryTanggal")
        Call<List<ClsAigis>> getAigisJobsByCategory(@Header("Authorization") String authorization,
                                                    @Query("category") String category,@Query("tanggal") String tanggal);

        //ALTER
        @GET("ServiceAlter/GetListBenderaAlter")
        Call<List<ClsListBenderaAlter>> getBenderaAlterList(@Header("Authorization") String authorization, @Query("lokasi") String lokasi);

        //DOKUMEN
        @GET("ServiceDocs/GetListTransHeaderByObserver")
        Call<List<ClsDocsTransHeader>> getDocsTransHeaderByObserver(@Header("Authorization") String authorization, @Query("nrp") String nrp, @Query("targetnrp") String targetnrp,@Query("tanggal") String tanggal);

        //TIMES
        @GET("ServiceTimes/Readp2h")
        Call<ClsTimesP2H> readP2hTimes(@Header("Authorization") String authorization, @Query("nrp") String nrp, @Query("tanggal") String tanggal,@Query("shift") String shift,@Query("unit") String unit);

        /**
         * remark goes in the URL query. Retrofit percent-encodes spaces and symbols, but long text
         * still lengthens the URL.
         */
        @Headers({"Content-Type: application/json",})
        @POST("ServiceTimes/UpdateApprovalP2H")
        Call<ReturnValue> updateP2hApproval(@Header("Authorization") String authorization, @Query("pid") String pid, @Query("remark") String remark);

        @GET("ServiceTimes/ReadListBreakdownAzure")
        Call<List<ClsTimesTBreakdown>> readBreakdownList(@Header("Authorization") String authorization, @Query("kodeproduksi") String kodeproduksi);

        @GET("ServiceTimes/ReadListWhAzure")
        Call<List<ClsTimesVwProduksiDetail>> readWhProduksiDetail(@Header("Authorization") String authorization, @Query("produksikode") String produksikode);

        //SALAM SEPELE
        @GET("ServiceSepele/GetSepeleSpinnerStatus")
        Call<List<ClsSepele>> getSepeleSpinnerStatus(@Header("Authorization") String authorization);
        @GET("ServiceSepele/GetListPengurusSP")
        Call<List<ClsSepele>> getSepeleManagerList(@Header("Authorization") String authorization);

        @GET("ServiceSepele/GetSpinnerForSepele")
        Call<List<ClsSpinnerSepele>> getSepeleSpinner(@Header("Authorization") String authorization);
        //MAIN TEX
        @GET("ServiceMaintex/ReadListDokByNodok")
        Call<List<ClsMaintex>> readMaintexDocsByNo(@Header("Authorization") String authorization, @Query("nodok") String nodok);
        /**
         * This is a GET that returns a ReturnValue. It takes three query keys, and any of them is
         * dropped if null.
         */
        @GET("ServiceMaintex/PengecekanTransItemAzure")
        Call<ReturnValue> checkMaintexTransItem(@Header("Authorization") String authorization, @Query("pidtransheader") String pidtransheader,
                                                @Query("nodok") String nodok, @Query("district") String district);
        /**
         * This POST declares no Content-Type header and no body. Unlike the other POSTs, it sends
         * only the Authorization header and query parameters.
         */
        @POST("ServiceMaintex/SubmitJamMaintexAzure")
        Call<ReturnValue> submitMaintexJamAzure(@Header("Authorization") String authorization, @Query("pidtransheader") String pidtransheader,
                                                @Query("jamstart") String jamstart, @Query("jamstop") String jamstop);

        /*QUAROTIX*/
        @GET("ServiceQuarotix/GetListDataHeaderByDate")
        Call<List<ClsQuarotixWOHeader>> getQuarotixWoHeadersByDate(@Header("Authorization") String authorization,
                                                             @Query("date") String date);

        @GET("ServiceQuarotix/GetListDataHeader")
        Call<List<ClsQuarotixWOHeader>> getQuarotixWoHeaders(@Header("Authorization") String authorization);

        @GET("ServiceQuarotix/GetViewListDataDetail")
        Call<List<ClsVwQuarotixWODetail>> getQuarotixWoDetailView(@Header("Authorization") String authorization);

        @GET("ServiceQuarotix/GetListDetailDashboardRedo")
        Call<List<ClsDetailDashboardRedo>> getQuarotixRedoDashboardDetails(@Header("Authorization") String authorization);

        @GET("ServiceQuarotix/getListSpinnerSect")
        Call<List<ClsDashboardRedoFilterSection>> getQuarotixSectionSpinner(@Header("Authorization") String authorization);

        @GET("ServiceQuarotix/getListSpinnerPeriod")
        Call<List<ClsDashboardRedoFilterPeriod>> getQuarotixPeriodSpinner(@Header("Authorization") String authorization);

        @GET("ServiceQuarotix/GetIndexLeadTimeMekanik")
        Call<List<ClsDashboardLeadTime>> getLeadTimeMekanikIndex(@Header("Authorization") String authorization,
                                                                 @Query("section") String section,
                                                                 @Query("periode") String periode);

        @GET("ServiceQuarotix/GetListMekanik")
        Call<List<ClsListMekanikQuarotix>> getQuarotixMekanikList(@Header("Authorization") String authorization);

        /*TCAL*/
        @GET("ServiceTcal/GetTyreBySN")
        Call<ClsTcalListTyre> getTyreBySn(@Header("Authorization") String authorization,
                                          @Query("sn") String sn);

        @GET("ServiceRet/ReadListLuka")
        Call<List<ClsRetListLuka>> readListLuka(@Header("Authorization") String authorization);

        /**
         * Both sn and status go as query parameters. The JSON Content-Type is declared even though
         * no body is attached.
         */
        @Headers({"Content-Type: application/json",})
        @POST("ServiceRet/Approve")
        Call<ReturnValue> approveRet(@Header("Authorization") String auth,
                                              @Query("sn") String sn,
                                              @Query("status") String status);

        //TOWER LAMP
        @GET("ServiceIMPocket/GetBelnoTixListByTanggal")
        Call<List<ClsPartBelnoTix>> getBelnoTixListByDate(@Header("Authorization") String authorization, @Query("tanggal") String tanggal);

        @Headers({"Content-Type: application/json",})
        @POST("ServiceImPocket/UpdateApprovalMasalAzure")
        Call<ReturnValue> updateApprovalMasalAzure(@Header("Authorization") String auth,
                                                   @Body List<ClsImpageApprv> lst_in);

        //R4
        @GET("ServiceRim/ListR4")
        Call<List<ClsRimPendingJob>> listRimR4Jobs(@Header("Authorization") String authorization,
                                                   @Query("user") String user,
                                                   @Query("v1") String v1);
        /**
         * The query key is "sIdtrans", matching the Java name, including its lowercase prefix.
         */
        @GET("ServiceRim/GetIdtrans")
        Call<ClsIdtrans> getIdtrans(@Header("Authorization") String authorization, @Query("sIdtrans") String sIdtrans);

        @GET("ServiceRim/GetAllSN")
        Call<List<ClsNoJcs>> getAllSn(@Header("Authorization") String authorization);
        
        /*MESS*/
        @GET("ServiceImPocket/ReadPrevillageMessEx")
        Call<ClsMess> readMessPrivilege(@Header("Authorization") String authorization);

        @GET("ServiceImPocket/ReadKuotaBusPriode")
        Call<List<ClsPageKuotaBus>> readBusQuotaByPeriod(@Header("Authorization") String authorization,
                                                         @Query("periode") String periode);

        @GET("ServiceImPocket/ReadIsCanOrder")
        Call<ClsMess> readCanOrder(@Header("Authorization") String auth);
        
        /*SUHU*/
        @GET("ServiceImPocket/GetSpinnerKamar")
        Call<List<ClsSuhu>> getSuhuRoomSpinner(@Header("Authorization") String authorization);

        /**
         * kamar selects the room whose temperature series is returned. The room list comes from
         * getSuhuRoomSpinner, which uses the same ClsSuhu type.
         */
        @GET("ServiceImPocket/GetGrafikSuhu")
        Call<List<ClsSuhu>> getSuhuGraph(@Header("Authorization") String authorization,
                                     @Query("kamar") String kamar);

        /**
         * This POST has no body and no query parameters. Beyond the endpoint itself, the
         * Authorization header is the only input the server receives.
         */
        @Headers({"Content-Type: application/json",})
        @POST("ServiceImPocket/InsertPocketSyvoRoKonfirmasi")
        Call<ReturnValue> confirmPocketPack(@Header("Authorization") String auth);

        //Geffistasi
        @GET("ServiceImPocket/ReadListDataGeffDetail")
        Call<List<ClsListGeff>> readGeffDetailList(@Header("Authorization") String auth, @Query("unit") String unit, @Query("tanggal") String tanggal, @Query("shift") String shift, @Query("lokasi") String lokasi);

        //Quavatra
        @GET("ServiceIMPocket/GetQuavatraListDetail")
        Call<List<ClsQuavatraListDetail>> getQuavatraListDetail(@Header("Authorization") String auth,
                                                            @Query("pointno") String pointno);

        /**
         * The path segment "GETWoProcessSum" is uppercase-prefixed and is sent unchanged.
         */
        @GET("ServiceIMPocket/GETWoProcessSum")
        Call<ClsChartWO> getWoProcessSum(@Header("Authorization") String auth);

        @GET("ServiceWos/ReadPlanPaUaByunit")
        Call<ClsWosUnitActLoc> readPlanPaUaByUnit(@Header("Authorization") String auth,
                                                  @Query("unit") String unit);

    }

}
