package app.util;
import com.calnovik.general.model.ClsAlter;
import com.calnovik.general.model.ClsAlterListPenumpang;
import com.calnovik.general.model.ClsApprovalWO;
import com.calnovik.general.model.ClsBelumFTW;
import com.calnovik.general.model.ClsCheckin;
import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsFTWFollowUpPrediksiFatigue;
import com.calnovik.general.model.ClsFTWInput;
import com.calnovik.general.model.ClsMETPlanMeeting;
import com.calnovik.general.model.ClsMapingClusterFleet;
import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.aigis.ClsAigis;
import com.calnovik.general.mtbu.amd.model.ClsAmdPredictive;
import com.calnovik.general.mtbu.bis.model.ClsTransportTrans;
import com.calnovik.general.mtbu.bis.model.ClsTransportTransBook;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListBis;
import com.calnovik.general.mtbu.peltenex.model.ClsAreaHighrisk;
import com.calnovik.general.mtbu.peltenex.model.ClsUnit;
import com.calnovik.general.mtbu.ftw.model.ClsFTWIFC;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.general.mtbu.mess.model.ClsIzin;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.general.mtbu.mess.model.ClsVaksin;
import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;
import com.calnovik.general.mtbu.phd.model.ClsP2HDashboardReviewMtbu;
import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValue;
import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValuecuti;
import com.calnovik.general.mtbu.phd.model.phd_param_filter_hasil;
import com.calnovik.general.mtbu.phd.model.phd_param_input_assesment;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardQualityTime;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardSensitivity;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixLinkPpdWeb;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWODetail;
import com.calnovik.general.mtbu.rim.model.ClsRimPendingJob;
import com.calnovik.general.mtbu.sepele.model.ClsSepele;
import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListMeasurement;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksi;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.general.mtbu.woi.model.ClsWoiPerlambatan;
import com.calnovik.general.mtbu.woi.model.ClsWoiSync;
import com.calnovik.general.mtbu.wos.model.ClsWOSRatingSubcont;
import com.calnovik.general.mtbu.wos.model.ClsWosAssgOpt;
import com.calnovik.general.mtbu.wos.model.ClsWosHeader;
import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;
import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;
import com.calnovik.general.mtbu.wos.model.ClsWosSpApprv;
import com.calnovik.general.mtbu.wos.model.ClsWosSpProgress;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.table.general.tbl_news_mtbu;
import java.util.HashMap;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ApiContainer {

    /**
     * Each method returns a Retrofit Call, which can be executed or enqueued only once; use
     * clone() to retry. Every method takes the raw Authorization header value, so callers supply
     * the full string, including any scheme prefix.
     */
    public interface ApiService {
        /**
         * An explicit Content-Type header sits next to the converter's own body type. Keep them
         * consistent when changing the converter.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceWoi/InsertWO")
        Call<ReturnValue> insertWoi(@Header("Authorization") String authorization,
                                    @Body ClsWoiSync clsWoiSync);

        /**
         * hmawal and hmakhir are boxed Doubles, so passing null leaves that query parameter out of
         * the URL entirely instead of sending a zero. Only the non-null values go out next to the
         * JSON body.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceWos/UpdateProgressWos")
        Call<ReturnValue> updateProgressWos(@Header("Authorization") String authorization,
                                               @Body ClsWosSpProgress clsWosSpProgress,
                                               @Query("hmawal") Double hmawal,
                                               @Query("hmakhir") Double hmakhir);

        /**
         * Shares the request body type with insertWoi but posts to the log endpoint.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceWoi/InsertLogWOI")
        Call<ReturnValue> updateWOIStatus(@Header("Authorization") String authorization,
                                          @Body ClsWoiSync clsWoiSync);

        @Headers("Content-Type: application/json")
        @POST("ServiceWoi/SubmitAkses")
        Call<ReturnValue> submitAkses(@Header("Authorization") String authorization,
                                      @Body ClsWoi clsWoi);

        @Headers("Content-Type: application/json")
        @POST("ServiceWoi/SubmitMish")
        Call<ReturnValue> submitMish(@Header("Authorization") String authorization,
                                     @Body ClsWoiPerlambatan clsWoiPerlambatan);

        /**
         * Posts a ClsWoi and reads a ClsWoi back, instead of the usual ReturnValue.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceWoi/fuPSSHLambat")
        Call<ClsWoi> getfuPSSHLambat(@Header("Authorization") String authorization,
                                     @Body ClsWoi clsWoi);

        @GET("Amd/GetGrafikHydEvaluasi")
        Call<List<ClsAmdPredictive>> getGrafikHydEvaluasi(@Header("Authorization") String bearerAuthentication, @Query("unit") String unit);

        /**
         * POST with no body; the only input is the pid query parameter.
         */
        @POST("ServicePHD/getDetailTugas")
        Call<phd_mtbu_ReturnValue> getDetailPHD(@Header("Authorization") String authorization,
                                                @Query("pid") String pid);

        @Headers("Content-Type: application/json")
        @POST("ServicePHD/submitAssesmentMtbuCuti")
        Call<phd_mtbu_ReturnValuecuti> submitAssesmentz(@Header("Authorization") String authorization,
                                               @Body phd_param_input_assesment p);

        /**
         * No explicit content-type header here, so the converter's own default media type applies
         * to the body.
         */
        @POST("ServicePHD/hasilAssesmentMtbuCuti")
        Call<phd_mtbu_ReturnValue> hasilAssesmentz(@Header("Authorization") String authorization,
                                                @Body phd_param_filter_hasil p);

        /**
         * All lookups go in query parameters; a null nrp, targetnrp or tanggal is left out of the
         * URL.
         */
        @GET("ServiceDocs/GetPidTransHeader")
        Call<ClsDocsTransHeader> GetPidTransHeader(@Header("Authorization") String authorization,
                                                   @Query("nrp") String nrp,
                                                   @Query("targetnrp") String targetnrp,
                                                   @Query("tanggal") String tanggal);

        /**
         * isexpired is a primitive int, so it is always sent, and 0 is a real value rather than
         * "not set". The string filters are left out of the URL when null.
         */
        @GET("ServiceWos/ReadDataPendingScPSVExpired")
        Call<List<ClsWosListApprv>> ReadDataPendingScPSVExpired(@Header("Authorization") String authorization,
                                                                @Query("user") String user,
                                                                @Query("shift") String shift,
                                                                @Query("status") String status,
                                                                @Query("egi") String egi,
                                                                @Query("isexpired") int isexpired);

        /**
         * tanggal and shift are passed through as strings; the client does not check their format.
         */
        @GET("ServiceImpocket/P2HDashboardReviewDaily")
        Call<List<ClsP2HDashboardReviewMtbu>> getP2HDashboardReviewDaily(@Header("Authorization") String authorization,
                                                                         @Query("tanggal") String tanggal,
                                                                         @Query("shift") String shift);

        /**
         * Returns one capacity object, not a list, for the given route filters.
         */
        @GET("ServiceTransport/ReadKapasitasBisPulang")
        Call<ClsVwTransportListBis> ReadKapasitasBisPulang(@Header("Authorization") String authorization,
                                                           @Query("tanggal") String tanggal,
                                                           @Query("jampulang") String jampulang,
                                                           @Query("district") String district,
                                                           @Query("tujuan") String tujuan,
                                                           @Query("bis") String bis);

        @GET("ServiceTransport/ReadTransportTransPidPulang")
        Call<ClsTransportTrans> ReadTransportTransPidPulang(@Header("Authorization") String authorization,
                                                            @Query("bis") String bis,
                                                            @Query("tanggal") String tanggal,
                                                            @Query("jampulang") String jampulang,
                                                            @Query("tujuan") String tujuan);

        /**
         * The body is a JSON array of bookings. The route fields go in the query string, so one
         * request carries several bookings for a single route.
         */
        @POST("ServiceTransport/InsertBookingNew")
        Call<ReturnValue> InsertBookingNew(@Header("Authorization") String authorization,
                                           @Body List<ClsTransportTransBook> bb,
                                           @Query("domisili") String domisili,
                                           @Query("jamdari") String jamdari,
                                           @Query("jamtujuan") String jamtujuan);

        /**
         * The parameter filter goes out as the "user" query key. Null strings are left out of the
         * URL rather than sent as empty values.
         */
        @GET("ServiceWos/ReadDataPendingGLAllnewwithexpired")
        Call<List<ClsWosListProgg>> readWosListProgA(@Header("Authorization") String authorization,
                                                     @Query("user") String filter,
                                                     @Query("shift") String shift,
                                                     @Query("status") String status,
                                                     @Query("egi") String egi);

        /**
         * Unlike readWosListProgA, this variant always sends isexpired because it is a primitive
         * int. The Java parameter named filter is sent under the query name "user".
         */
        @GET("ServiceWos/ReadDataPendingGLAllExpired")
        Call<List<ClsWosListProgg>> readWosListProgB(@Header("Authorization") String authorization,
                                                     @Query("user") String filter,
                                                     @Query("shift") String shift,
                                                     @Query("status") String status,
                                                     @Query("egi") String egi,
                                                     @Query("isexpired") int isexpired);

        @Headers("Content-Type: application/json")
        @POST("ServiceWos/UpdateApprovalWos")
        Call<ReturnValue> WosAppv(@Header("Authorization") String authorization,
                                  @Body ClsWosSpApprv apprv);

        /**
         * The Java parameter filter is sent under the query name "opr". The planpa and planua
         * strings are left out when null.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceWos/UpdateApprovalWosApproval")
        Call<ReturnValue> WosAppAcc(@Header("Authorization") String authorization,
                                    @Body ClsWosSpApprv apprv,
                                    @Query("opr") String filter,
                                    @Query("planpa") String planpa,
                                    @Query("planua") String planua);

        /**
         * Everything except the auth header travels as query parameters, and there is no body
         * despite the JSON content type. The boxed Float values are left out when null, and any
         * non-null float is written into the URL as text.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceWos/ValidasiWONew")
        Call<ReturnValue> WosValidasi(@Header("Authorization") String authorization,
                                      @Query("nomorwo") String nomorwo,
                                      @Query("remark") String remark,
                                      @Query("periode") String periode,
                                      @Query("planwh") Float planwh,
                                      @Query("actualwh") Float actualwh,
                                      @Query("unit") String unit,
                                      @Query("actualhm") Float actualhm);

        //region WOS CREATE
        @POST("servicewos/UpdateRatingWos")
        Call<ReturnValue> insertUpdateWOSRating(@Header("Authorization") String authorization,
                                               @Body ClsWOSRatingSubcont clsWOSRatingSubcont);

        @Headers("Content-Type: application/json")
        @POST("ServiceWos/InsertWO")
        Call<ReturnValue> InsertWO(
                @Header("Authorization") String authorization,
                @Body ClsWosHeader wos);

        @Headers("Content-Type: application/json")
        @POST("ServiceWos/UpdatePlanPaUaByUnit")
        Call<ReturnValue> UpdatePlanPaUaByUnit(
                @Header("Authorization") String authorization,
                @Body ClsWosUnitActLoc objSub);

        @Headers("Content-Type: application/json")
        @POST("ServiceWos/UpdateUnitLoc")
        Call<ReturnValue> UpdateUnitLoc(
                @Header("Authorization") String authorization,
                @Body ClsWosAssgOpt clsWosAssgOpt);
        //endregion

        @GET("FTW/GetSummaryFatigueCheckAllIFC")
        Call<List<ClsFTWIFC>> GetSummaryFatigueCheckAllIFC(
                @Header("Authorization") String authorization,
                @Query("tanggal") String query);

        //region FTW
        @GET("FTW/getDataBelumFTW")
        Call<List<ClsBelumFTW>> getDataBelumFTW(
                @Header("Authorization") String authorization);

        @GET("FTW/getListFTW")
        Call<List<ClsReportResultFTW>> getListFTW(
                @Header("Authorization") String authorization,
                @Query("status_fatigue") String statusFatigue,
                @Query("pit") String pit,
                @Query("district") String district);

        /**
         * The body is a list, so several fatigue checks are sent in one request. disposal applies
         * to the whole batch.
         */
        @Headers("Content-Type: application/json")
        @POST("FTW/UpdateCheckFatigueAzure")
        Call<ReturnValue> UpdateCheckFatigueAzure(
                @Header("Authorization") String authorization,
                @Body List<ClsFTWCheckFatigue> clsFTWCheckFatigue,
                @Query("disposal") String disposal);

        /**
         * The plan counts are boxed Integers, so a null count is left out rather than sent as 0.
         * There is no body, and all data travels in the query string.
         */
        @Headers("Content-Type: application/json")
        @POST("FTW/UpdatePlanFTWSubcont")
        Call<ReturnValue> UpdatePlanFTWSubcont(
                @Header("Authorization") String authorization,
                @Query("tanggal") String tanggal,
                @Query("company") String company,
                @Query("shift") String shift,
                @Query("planbefore") Integer planbefore,
                @Query("planafter") Integer planafter);

        /**
         * Sends the whole list of mappings as a single JSON array in one request.
         */
        @Headers("Content-Type: application/json")
        @POST("FTW/UpdateMappingIFCGL")
        Call<ReturnValue> UpdateMappingIFCGL(
                @Header("Authorization") String authorization,
                @Body List<ClsFTWIFC> clsFTWIFC);

        @Headers("Content-Type: application/json")
        @POST("Ftw/submitfollowupprediksifatigue")
        Call<ReturnValue> submitfollowupprediksifatigue(@Header("Authorization") String authorization,
                                                        @Body ClsFTWFollowUpPrediksiFatigue clsFTWFollowUpPrediksiFatigue);

        @Headers("Content-Type: application/json")
        @POST("FTW/HapusCheckFatigueAzure")
        Call<ReturnValue> HapusCheckFatigueAzure(
                @Header("Authorization") String authorization,
                @Body ClsFTWCheckFatigue clsFTWCheckFatigue);
        //endregion

        @Headers("Content-Type: application/json")
        @POST("FPT/update")
        Call<ReturnValue> mapClusterFleet(
               @Header("Authorization") String authorization,
               @Body ClsMapingClusterFleet clsMapingClusterFleet);

        //region RIM
        @GET("ServiceRim/ListR5")
        Call<List<ClsRimPendingJob>> ListR5(
                @Header("Authorization") String authorization,
                @Query("user") String user,
                @Query("v1") String v1);
        //endregion

        @POST("fpt/InsertCheckin")
        Call<ReturnValue> insertCheckin(
                @Header("Authorization") String authorization,
                @Body ClsCheckin clsCheckin);

        //REGION INSERT PELTENEX
        @Headers("Content-Type: application/json")
        @POST("FPT/InsertPeltenexSirineAzure")
        Call<ReturnValue> InsertPeltenexSirineAzure(
                @Header("Authorization") String authorization,
                @Body ClsAreaHighrisk clsAreaHighrisk
        );

        @Headers("Content-Type: application/json")
        @POST("FPT/InsertPeltenexAreaUnitAzure")
        Call<ReturnValue> InsertPeltenexAreaUnitAzure(
                @Header("Authorization") String authorization,
                @Body ClsUnit clsPenanggungJawabSirine
        );
        //END REGION

        //REGION UPDATE AIGIS
        @Headers("Content-Type: application/json")
        @POST("ServiceAigis/SubmitDataForAigis")
        Call<ReturnValue> submitDataForAigis2(
                @Header("Authorization") String authorization,
                @Body ClsAigis clsAigis
        );

        /**
         * The pid query parameter names the record to update, next to the full object in the body.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceAigis/UpdateDataForAigisAzure")
        Call<ReturnValue> updateDataForAigisAzure(
                @Header("Authorization") String authorization,
                @Body ClsAigis clsAigis,
                @Query("pid") String pid
        );
        //END REGION

        //REGION QUAROTIX
        @GET("ServiceQuarotix/GetIndexSensitivity")
        Call<List<ClsDashboardSensitivity>> GetIndexSensitivity(
                @Header("Authorization") String authorization,
                @Query("section") String q1,
                @Query("periode") String q2
        );

        /**
         * Needs only the auth header; no filters are sent.
         */
        @GET("ServiceQuarotix/GetLinkPpdWebAzure")
        Call<ClsQuarotixLinkPpdWeb> GetLinkPpdWebAzure(
                @Header("Authorization") String authorization
        );

        /**
         * awalperiode and akhirperiode are primitive ints and always appear in the URL. district
         * is left out when null.
         */
        @GET("serviceqtima/GetDashboardQualityTimeByPeriode")
        Call<List<ClsDashboardQualityTime>> GetDashboardQualityTimeByPeriode(
                @Header("Authorization") String authorization,
                @Query("district") String q1,
                @Query("awalperiode") int awalperiode,
                @Query("akhirperiode") int akhirperiode
                );

        @POST("ServiceQuarotix/MappingMekanik")
        Call<ReturnValue> MappingMekanik(
                @Header("Authorization") String authorization,
                @Body ClsQuarotixWODetail clsQuarotixWODetail
        );
        //END REGION

//     FPT
        @Headers("Content-Type: application/json")
        @POST("FPT/approvewodaily")
        Call<ReturnValue> approvewodaily(
                @Header("Authorization") String authorization,
                @Body ClsApprovalWO clsApprovalWO
        );
//     END FPT

        //REGION BELNOTIX
        @Headers("Content-Type: application/json")
        @POST("ServiceIMPocket/DoneMekanik")
        Call<ReturnValue> BelnotixDoneMekanik(
                @Header("Authorization") String authorization,
                @Body ClsPartBelnoTix clsPartBelnoTix
        );
        //END REGION

        // region TCAL
        @Headers("Content-Type: application/json")
        @POST("ServiceTcal/ApproveValidasi")
        Call<ReturnValue> TcalApproveValidasi(
                @Header("Authorization") String authorization,
                @Body ClsTcalListAlat clsTcalListAlat
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceTcal/UpdateDokumenHistory")
        Call<ReturnValue> UpdateDokumenHistory(
                @Header("Authorization") String authorization,
                @Body ClsTcalHistory clsTcalHistory
        );

        @GET("ServiceTcal/GetListAlatBelumWelneza")
        Call<List<ClsTcalListAlat>> GetListAlatBelumWelneza(
                @Header("Authorization") String authorization
        );

        @POST("ServiceTcal/InsertDateCal")
        Call<ReturnValue> InsertDateCal(
                @Header("Authorization") String authorization,
                @Body ClsTcalListMeasurement clsTcalListMeasurement
        );
        //END REGION

        //region TIMES
        @Headers("Content-Type: application/json")
        @POST("ServiceTimes/HapusP2HAzure")
        Call<ReturnValue> HapusP2HTimesAzure(
                @Header("Authorization") String authorization,
                @Body ClsTimesP2H clsTimesP2H
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceTimes/HapusLosttimeAzure")
        Call<ReturnValue> HapusLosttimeAzure(
                @Header("Authorization") String authorization,
                @Body ClsTimesTLostTime clsTimesTLostTime
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceTimes/InsertDataHeaderNew")
        Call<ReturnValue> InsertDataHeaderNew(
                @Header("Authorization") String authorization,
                @Body ClsTimesTProduksi clsTimesTProduksi
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceTimes/HapusProduksiDetailAzure")
        Call<ReturnValue> HapusProduksiDetailAzure(
                @Header("Authorization") String authorization,
                @Body ClsTimesTProduksiDetail p
        );
        //endregion

        //region SEPELE
        @Headers("Content-Type: application/json")
        @POST("ServiceSepele/UpdateDataForSepele")
        Call<ReturnValue> UpdateDataForSepele(
                @Header("Authorization") String authorization,
                @Body ClsSepele clsSepele,
                @Query("pid") String pid
        );
        //endregion

        //REGION MESS
        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/ValidasiVaksin")
        Call<ReturnValue> ValidasiVaksin(
                @Header("Authorization") String authorization,
                @Body ClsVaksin clsVaksin
        );

        /**
         * status is sent in the query string, apart from the JSON body.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/InsertTransijin")
        Call<ReturnValue> InsertTransIzin(
                @Header("Authorization") String authorization,
                @Body ClsIzin clsIzin,
                @Query("status") String status
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceImPocket/OrderTorriTia")
        Call<ReturnValue> OrderTorriTia(
                @Header("Authorization") String authorization,
                @Body ClsMess clsMess
        );
//     END REGION

        //     REGION PELTENEX AREA HIGHRISK
        @GET("FPT/ReadListPeltenexSirineHistoryAzure")
        Call<List<ClsAreaHighrisk>> ReadListPeltenexSirineHistoryAzure(
                @Header("Authorization") String authorization,
                @Query("pidarea") String pidarea
        );
//     END REGION

        //REGION PREDATOR
        @Headers("Content-Type: application/json")
        @POST("FPT/HapusPredator")
        Call<ReturnValue> HapusPredator(
                @Header("Authorization") String authorization,
                @Query("pid") String pidtransheader
        );
//     END REGION

        @POST("FTW/InsertFTWsubcont")
        Call<ReturnValue> FTWInsert(
                @Header("Authorization") String authorization,
                @Body ClsFTWInput clsFTWInput
        );

        @Headers("Content-Type: application/json")
        @POST("Serviceimeet/insertplan")
        Call<ReturnValue> InsertPlanRapatKonstruksi(
                @Header("Authorization") String authorization,
                @Body ClsMETPlanMeeting metPlanMeeting
        );

        /**
         * The authorization header is the only input.
         */
        @GET("ServiceAlter/GetListPenumpang")
        Call<List<ClsAlterListPenumpang>> GetListPenumpang(
                @Header("Authorization") String authorization
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceAlter/Out")
        Call<ReturnValue> InsertTransOut(
                @Header("Authorization") String authorization,
                @Body ClsAlter clsAlter
        );

        /**
         * Form-encoded request: each map entry becomes one form field, and Retrofit rejects a null
         * key or null value in the map with an IllegalArgumentException when the call is built. No
         * JSON body is sent here, so callers must flatten their data into string pairs.
         */
        @FormUrlEncoded
        @POST("ServiceImPocket/insertSerahTerimaOPA")
        Call<ReturnValue> InsertOpaSerahTerima(
                @Header("Authorization") String authorization,
                @FieldMap HashMap<String, String> sopa
        );

        /**
         * The response is deserialized as the same news type that was sent.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceNewsMTBU/AddNews")
        Call<tbl_news_mtbu> AddNews(
                @Header("Authorization") String authorization,
                @Body tbl_news_mtbu news
        );

        //region MAINTEX
        @POST("ServiceMaintex/SubmitJawaban")
        Call<ReturnValue> SubmitJawaban(
                @Header("Authorization") String authorization,
                @Body List<ClsMaintex> jawaban,
                @Query("periodicaltype") String periodicaltype,
                @Query("pidtransheader") String pidtransheader,
                @Query("jamstart") String jamstart,
                @Query("jamstop") String jamstop,
                @Query("poto") String poto,
                @Query("backlog") String backlog
        );

        /**
         * status and filter are each left out of the URL when null.
         */
        @GET("ServiceMaintex/ReadListMasterByDeptMGSAzure")
        Call<List<ClsMaintex>> ReadListMasterByDeptMGSAzure(
                @Header("Authorization") String authorization,
                @Query("status") String status,
                @Query("filter") String filter
        );
        //endregion

        //region WOS
        @Headers("Content-Type: application/json")
        @POST("ServiceWos/UpdateProgressWosPershift")
        Call<ReturnValue> UpdateProgressWosPershift(
                @Header("Authorization") String authorization,
                @Body ClsWosSpProgress clsWosSpProgress,
                @Query("hmawal") Double hmawal,
                @Query("hmakhir") Double hmakhir);
        //endregion

    }
}
