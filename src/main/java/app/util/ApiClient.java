/*
 * Turns the endpoint declarations of ApiService into working HTTP clients. A factory call sets up
 * a Retrofit builder with a server root, an OkHttp client and a Gson converter, then asks Retrofit
 * for a runtime implementation of the interface. A caller invokes an interface method and gets
 * back a Call. Retrofit builds the request from that method's annotations: it resolves the
 * relative path against the root and adds the Authorization header, query values, form fields,
 * multipart parts or a JSON body. Gson then maps the response body onto the declared return type.
 * The class holds no fields, so each factory call returns a new, independent service instance.
 */
package app.util;

import com.calnovik.general.adro.amf.model.ClsOSADistrict;
import com.calnovik.general.adro.amf.model.ClsRalviVo;
import com.calnovik.general.adro.amf.model.ClsOSAUnitid;
import com.calnovik.general.adro.blast.model.ClsJalvafenAccess;
import com.calnovik.general.adro.blast.model.ClsJalvafenAksesoris;
import com.calnovik.general.adro.blast.model.ClsJalvafenBlastcode;
import com.calnovik.general.adro.blast.model.ClsJalvafenChargingSheet;
import com.calnovik.general.adro.blast.model.ClsJalvafenHole;
import com.calnovik.general.adro.blast.model.ClsJalvafenItemAksesoris;
import com.calnovik.general.adro.blast.model.ClsJalvafenObject;
import com.calnovik.general.adro.blast.model.ClsJalvafenReport;
import com.calnovik.general.adro.blast.model.ClsJalvafenUnit;
import com.calnovik.general.adro.blast.model.ClsJalvafenValidasiAfter;
import com.calnovik.general.adro.blast.model.ClsJalvafenValidasiLokasi;
import com.calnovik.general.adro.pandora.model.ClsBukuObat;
import com.calnovik.general.adro.pandora.model.ClsKonfirmPenggantiOff;
import com.calnovik.general.adro.pandora.model.ClsPandoraAR;
import com.calnovik.general.adro.pandora.model.ClsPandoraAtrHrga;
import com.calnovik.general.adro.pandora.model.ClsPandoraCheckEmpLocal;
import com.calnovik.general.adro.pandora.model.ClsPandoraCheckNrp;
import com.calnovik.general.adro.pandora.model.ClsPandoraCheckSubcont;
import com.calnovik.general.adro.pandora.model.ClsPandoraCreateCuman;
import com.calnovik.general.adro.pandora.model.ClsPandoraCuman;
import com.calnovik.general.adro.pandora.model.ClsPandoraFAQ;
import com.calnovik.general.adro.pandora.model.ClsPandoraHomeInfoSlider;
import com.calnovik.general.adro.pandora.model.ClsPandoraJkn;
import com.calnovik.general.adro.pandora.model.ClsPandoraMail;
import com.calnovik.general.adro.pandora.model.ClsPandoraEvvivia;
import com.calnovik.general.adro.pandora.model.ClsPandoraPersonalia;
import com.calnovik.general.adro.pandora.model.ClsPandoraProfile;
import com.calnovik.general.adro.pandora.model.ClsPandoraTanya;
import com.calnovik.general.adro.pandora.model.ClsPenggantiOff;
import com.calnovik.general.adro.pandora.model.ClsRekapBayar;
import com.calnovik.general.adro.pandora.model.ClsSSReward;
import com.calnovik.general.adro.pandora.model.ClsStatusBukuObat;
import com.calnovik.general.adro.pandora.model.PandoraEvviviaText;
import com.calnovik.general.adro.velvadex.model.ClsSMessCICO;
import com.calnovik.general.adro.velvadex.model.ClsSMessHistoryKantin;
import com.calnovik.general.adro.velvadex.model.ClsSMessMenuHariIni;
import com.calnovik.general.adro.velvadex.model.ClsSmessCheckInKantin;
import com.calnovik.general.adro.elvavik.model.ClsBreakdownSarana;
import com.calnovik.general.adro.elvavik.model.ClsFeedbackReqSarana;
import com.calnovik.general.adro.elvavik.model.ClsFeedbackUser;
import com.calnovik.general.adro.elvavik.model.ClsJemputKaryawan;
import com.calnovik.general.adro.elvavik.model.ClsMaintenanceSarana;
import com.calnovik.general.adro.elvavik.model.ClsNoDriver;
import com.calnovik.general.adro.elvavik.model.ClsOpenFuelReq;
import com.calnovik.general.adro.elvavik.model.ClsOutstandingBd;
import com.calnovik.general.adro.elvavik.model.ClsOutstandingMaintenanceSarana;
import com.calnovik.general.adro.elvavik.model.ClsOutstandingNoDriver;
import com.calnovik.general.adro.elvavik.model.ClsOutstandingTakeup;
import com.calnovik.general.adro.elvavik.model.ClsPlanMaintenanceSarana;
import com.calnovik.general.adro.elvavik.model.ClsRefDriverSarana;
import com.calnovik.general.adro.elvavik.model.ClsReportTakeupBd;
import com.calnovik.general.adro.elvavik.model.ClsReportTakeupNoDriver;
import com.calnovik.general.adro.elvavik.model.ClsReportTakeupRequest;
import com.calnovik.general.adro.elvavik.model.ClsRequestSarana;
import com.calnovik.general.adro.elvavik.model.ClsTakeupBd;
import com.calnovik.general.adro.elvavik.model.ClsTakeupMaintenanceSarana;
import com.calnovik.general.adro.elvavik.model.ClsTakeupNoDriver;
import com.calnovik.general.adro.elvavik.model.ClsTakeupRequest;
import com.calnovik.general.adro.elvavik.model.ClsElvavikUnitLocation;
import com.calnovik.general.adro.elvavik.model.ClsTrnAkses;
import com.calnovik.general.adro.elvavik.model.ClsTrnGLTrans;
import com.calnovik.general.adro.elvavik.model.ClsTrnsRosterDriver;
import com.calnovik.general.adro.elvavik.model.ClsTrnsValidasiP2H;
import com.calnovik.general.jiep.attendance_recording.model.ClsCenterpointPM;
import com.calnovik.general.model.ClsCutiValidasi;
import com.calnovik.general.model.ClsHMAcc;
import com.calnovik.general.model.ClsHistoryIzin;
import com.calnovik.general.model.ClsOsaCodenumber;
import com.calnovik.general.model.ClsUploadUCaseI;
import com.calnovik.general.model.ReturnKlik;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.table.general.tbl_menu_fp;
import com.calnovik.onepama.table.general.tbl_r_fp_object;
import com.calnovik.onepama.table.general.tbl_t_jalvafen_aksesoris;
import com.calnovik.onepama.table.general.tbl_t_p2hlereng_critical;
import com.calnovik.onepama.table.general.tbl_t_p2hlereng_disposal;
import com.calnovik.onepama.table.general.tbl_t_p2hlereng_other;
import com.calnovik.onepama.table.general.tbl_t_p2hlereng_pit;
import com.calnovik.onepama.table.general.tbl_t_zainops_fatigue_check;

import java.util.List;

import app.net.insecure.ApiUrls;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Builds Retrofit services for the two server roots in ApiUrls. Both factories set up the
 * client and converter in the same way.
 */
public class ApiClient {

    /**
     * Создаёт сервис для работы с API.
     *
     * @return сервис для работы с API
     */
    public static ApiService createService() {

        //создаём билдер
        Retrofit.Builder builder = new Retrofit.Builder();

        //задаём базовый адрес
        builder.baseUrl(ApiUrls.siteUrl);

        //создаём билдер
        OkHttpClient.Builder client = ApiContainer.createHttpClientBuilder(300);

        //собираем клиент
        OkHttpClient okClient = client.build();
        // Retrofit's baseUrl, set just above, throws IllegalArgumentException unless its path ends
        // in a slash, because every path in ApiService is relative and is resolved against it. For
        // example, a root ending in api/ turns ServicePandora/GetFAQ into
        // .../api/ServicePandora/GetFAQ. The built OkHttp client is handed over here, so whatever
        // the helper configured applies to every request from this instance. Without this call
        // Retrofit would create a default OkHttpClient of its own.
        builder.client(okClient);

        //добавляем конвертер в билдер
        GsonConverterFactory gsonConverter = GsonConverterFactory.create();
        // Gson is the only converter registered, so every @Body value is serialised to JSON and
        // every response is parsed into the declared type. A reply whose shape doesn't fit, such
        // as an object where a List is declared, fails during parsing. Fields missing from the
        // JSON are left at their Java defaults, for example null or 0.
        builder.addConverterFactory(gsonConverter);

        //собираем ретрофит
        Retrofit retrofit = builder.build();

        //возвращаем сервис
        return retrofit.create(ApiService.class);
    }

    /**
     * Создаёт сервис для работы с API по адресу файлового сервера.
     *
     * @return сервис для работы с API
     */
    public static ApiService createBackupService() {

        //создаём билдер
        Retrofit.Builder builder = new Retrofit.Builder();

        //задаём базовый адрес
        builder.baseUrl(ApiUrls.fileUrl);

        //создаём билдер
        OkHttpClient.Builder client = ApiContainer.createHttpClientBuilder(300);

        //собираем клиент
        OkHttpClient okClient = client.build();
        // Same client setup as createService; only the root differs. ApiService carries no
        // per-method root, so every method called on this instance resolves against fileUrl
        // instead of siteUrl.
        builder.client(okClient);

        //добавляем конвертер в билдер
        GsonConverterFactory gsonConverter = GsonConverterFactory.create();
        // The converter has to be added before build(), because build() takes a copy of the
        // converter list and a factory added afterwards would never reach this Retrofit instance.
        builder.addConverterFactory(gsonConverter);

        //собираем ретрофит
        Retrofit retrofit = builder.build();

        //возвращаем сервис
        return retrofit.create(ApiService.class);
    }

    /**
     * Интерфейс для работы с API
     */
    public interface ApiService {

        /**
         * Every method here returns an unexecuted Call, and nothing goes over the network until
         * the caller runs execute() (blocking) or enqueue() (callback). A Call can run only once,
         * so a retry needs clone(). The token string becomes the Authorization header exactly as
         * given, so any scheme prefix must already be part of it. A null token leaves the header
         * out entirely.
         */
        @GET("ServicePandora/GetPandoraEvvivia")
        Call<PandoraEvviviaText> getPandoraEvvivia(
                @Header("Authorization") String token);

        /**
         * The int is written as decimal text, so sApps = 3 gives GetTrnAkses?apps=3. A primitive
         * can't be null, so this parameter is always present in the query string.
         */
        @GET("ServiceElvavik/GetTrnAkses")
        Call<ClsTrnAkses> getTrnAkses(
                @Header("Authorization") String token,
                @Query("apps") int sApps);

        /**
         * Both ints are always sent, in declaration order. For example, start = 20 and page = 10
         * produce GetHistoryMakan?start=20&page=10.
         */
        @GET("ServiceVelvaDex/GetHistoryMakan")
        Call<ClsSMessHistoryKantin> getHistoryMakan(
                @Header("Authorization") String token,
                @Query("start") int sStart,
                @Query("page") int sPage);

        @Headers("Content-Type: application/json")
        @POST("ServiceBlast/InsUnitBlast")
        Call<ReturnValue> insertJalvafenUnit(
                @Header("Authorization") String token,
                @Body ClsJalvafenUnit data);

        @Headers("Content-Type: application/json")
        @POST("ServiceBlast/InsValidasiBlast")
        Call<ReturnValue> insertJalvafenValidasiAfter(
                @Header("Authorization") String token,
                @Body ClsJalvafenValidasiAfter data);

        @Headers("Content-Type: application/json")
        @POST("ServiceBlast/InsValidasiLokasi")
        Call<ReturnValue> insertJalvafenValidasiLokasi(
                @Header("Authorization") String token,
                @Body ClsJalvafenValidasiLokasi data);

        @Headers("Content-Type: application/json")
        @POST("ServicePandora/InsertBukuObatAzure")
        Call<ReturnValue> insertBukuObatAzure(
                @Header("Authorization") String token,
                @Body ClsBukuObat data);

        @Headers("Content-Type: application/json")
        @POST("ServicePandora/KonfirmPenggantiOff")
        Call<ReturnValue> konfirmPenggantiOff(
                @Header("Authorization") String token,
                @Body ClsKonfirmPenggantiOff data);

        @POST("ServicePandora/CreateCuman")
        Call<ReturnValue> createCuman(
                @Header("Authorization") String token,
                @Body ClsPandoraCreateCuman data);

        @Headers("Content-Type: application/json")
        @POST("ServicePandora/InsertEvvivia")
        Call<ReturnValue> insertPandoraEvvivia(
                @Header("Authorization") String token,
                @Body ClsPandoraEvvivia data);

        @Headers("Content-Type: application/json")
        @POST("ServicePandora/InsertProfile")
        Call<ReturnValue> insertPandoraProfile(
                @Header("Authorization") String token,
                @Body ClsPandoraProfile data);


        @Headers("Content-Type: application/json")
        @POST("ServicePandora/InsertTanya")
        Call<ReturnValue> insertPandoraTanya(
                @Header("Authorization") String token,
                @Body ClsPandoraTanya data);

        @Headers("Content-Type: application/json")
        @POST("ServiceVelvaDex/InsertCheckInKantin")
        Call<ReturnValue> insertCheckInKantin(
                @Header("Authorization") String token,
                @Body ClsSmessCheckInKantin data);

        @Headers("Content-Type: application/json")
        @POST("ServiceElvavik/InsertBreakdown")
        Call<ReturnValue> insertBreakdown(
                @Header("Authorization") String token,
                @Body ClsBreakdownSarana data);

        @Headers("Content-Type: application/json")
        @POST("ServiceElvavik/InsertNoDriver")
        Call<ReturnValue> insertNoDriver(
                @Header("Authorization") String token,
                @Body ClsNoDriver data);

        @Headers("Content-Type: application/json")
        @POST("ServiceElvavik/UpdatePlanMaintenance")
        Call<ReturnValue> updatePlanMaintenance(
                @Header("Authorization") String token,
                @Body ClsPlanMaintenanceSarana data);

        @Headers("Content-Type: application/json")
        @POST("ServiceElvavik/InsertRequestSarana")
        Call<ReturnValue> insertRequestSarana(
                @Header("Authorization") String token,
                @Body ClsRequestSarana data);

        @Headers("Content-Type: application/json")
        @POST("ServiceElvavik/InsertTakeupBd")
        Call<ReturnValue> insertTakeupBd(
                @Header("Authorization") String token,
                @Body ClsTakeupBd data);

        @Headers("Content-Type: application/json")
        @POST("ServiceElvavik/TakeupMaintenance")
        Call<ReturnValue> takeupMaintenance(
                @Header("Authorization") String token,
                @Body ClsTakeupMaintenanceSarana data);

        @Headers("Content-Type: application/json")
        @POST("ServiceElvavik/InsertTakeupNoDriver")
        Call<ReturnValue> insertTakeupNoDriver(
                @Header("Authorization") String token,
                @Body ClsTakeupNoDriver data);

        @Headers("Content-Type: application/json")
        @POST("ServiceElvavik/InsertTakeupRequest")
        Call<ReturnValue> insertTakeupRequest(
                @Header("Authorization") String token,
                @Body ClsTakeupRequest data);

        /**
         * The path sits under ServiceTranos, while the payload type comes from the elvavik model
         * package. The request body is whatever Gson produces from the fields of
         * ClsTrnsValidasiP2H.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceTranos/InsertValidasiP2H")
        Call<ReturnValue> insertValidasiP2H(
                @Header("Authorization") String token,
                @Body ClsTrnsValidasiP2H data);

        @FormUrlEncoded
        @POST("Mobile/DeleteFile")
        Call<ClsUploadUCaseI> deleteFile(
                @Field("token") String token,
                @Field("file") String idfile);

        /**
         * Header authentication combined with form fields. bintang is an int and is therefore
         * always sent. For example, pid P1, bintang 4 and ulasan "very good" encode as
         * pid=P1&bintang=4&ulasan=very+good, with Retrofit percent-encoding the text.
         */
        @FormUrlEncoded
        @POST("ServiceElvavik/InsertFeedbackRequestSarana")
        Call<ReturnValue> insertFeedbackRequestSarana(
                @Header("Authorization") String token,
                @Field("pid") String pid,
                @Field("bintang") int bintang,
                @Field("ulasan") String ulasan);

        /**
         * The two date strings are passed through unchanged; no format is checked on this side, so
         * the caller must supply text the endpoint can parse.
         */
        @GET("ServicePandora/GetPenggantiOff")
        Call<List<ClsPenggantiOff>> getPenggantiOff(
                @Header("Authorization") String token,
                @Query("tgla") String sTgla,
                @Query("tglb") String sTglb);

        /**
         * Three string filters go into the query under the keys dept, awal and akhir. Any that is
         * null is dropped rather than sent empty, so the request shortens accordingly.
         */
        @GET("ServiceElvavik/GetMaintenance")
        Call<List<ClsMaintenanceSarana>> getMaintenance(
                @Header("Authorization") String token,
                @Query("dept") String sDept,
                @Query("awal") String sAwal,
                @Query("akhir") String sAkhir);

        @GET("ServiceElvavik/GetReportTakeupBd")
        Call<List<ClsReportTakeupBd>> getReportTakeupBd(
                @Header("Authorization") String token,
                @Query("start") String sStart,
                @Query("stop") String sStop,
                @Query("vendor") String sVendor,
                @Query("dept") String sDept);

        /**
         * All nine values are strings posted as form fields under the s_str_ keys shown. A null
         * argument drops that field instead of sending an empty one. The reply is read as a JSON
         * array of ReturnKlik, so even a single result arrives as a one-element list.
         */
        @FormUrlEncoded
        @POST("ServiceKlik/insertFuel")
        Call<List<ReturnKlik>> insertFuel(
                @Header("Authorization") String token,
                @Field("s_str_master") String master,
                @Field("s_str_sarana") String sarana,
                @Field("s_str_kmnow") String kmnow,
                @Field("s_str_quota") String quota,
                @Field("s_str_ketadjust") String ketadjust,
                @Field("s_str_p2hdriver") String p2hdriver,
                @Field("s_str_p2hsarana") String p2hsarana,
                @Field("s_str_pengawas") String s_str_pengawas,
                @Field("s_str_catatan") String s_str_catatan);

        /**
         * The whole list is serialised as one JSON array and posted in a single request. An empty
         * list is still sent, as []. A null list is rejected by Retrofit before sending.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceZainops/InsertFatigueCheck")
        Call<ReturnValue> insertFatigueCheck(
                @Header("Authorization") String token,
                @Body List<tbl_t_zainops_fatigue_check> lokasi);


        /**
         * Multipart request: the token becomes its own part named token, and each element of
         * partlist is appended as given. Every MultipartBody.Part must therefore already carry its
         * Content-Disposition name and, for a file, a filename. Retrofit sets the multipart
         * boundary and content type.
         */
        @Multipart
        @POST("Mobile/Upload")
        Call<ClsUploadUCaseI> uploadFile(
                @Part("token") RequestBody stoken,
                @Part List<MultipartBody.Part> partlist);

        @GET("ServicePandora/GetRekapBayar")
        Call<List<ClsRekapBayar>> getRekapBayar(
                @Header("Authorization") String token);

        @GET("ServiceVelvaDex/GetMessOut")
        Call<List<ClsSMessCICO>> getMessOut(
                @Header("Authorization") String token,
                @Query("start") int start,
                @Query("finish") int finish);

        /**
         * sBlastcode is the only filter. If it is null the parameter is removed and the request
         * becomes a bare GetBlastReport.
         */
        @GET("ServiceBlast/GetBlastReport")
        Call<List<ClsJalvafenReport>>getBlastReport(
                @Header("Authorization") String token,
                @Query("sBlastcode") String sBlastcode);

        @GET("ServiceVelvaDex/GetMessDeviasi")
        Call<List<ClsSMessCICO>> getMessDeviasi(
                @Header("Authorization") String token,
                @Query("tgl_keluar") String tgl_keluar,
                @Query("kode") String kode);

        /**
         * Three independent filters, each dropped from the query when null. For example, distrik
         * D1 with the other two null gives GetOsa?distrik=D1.
         */
        @GET("ServiceAMF/GetOsa")
        Call<List<ClsRalviVo>> getOsa(
                @Header("Authorization") String token,
                @Query("distrik") String distrik,
                @Query("codenumber") String codenumber,
                @Query("unitid") String unitid);

        /**
         * Same four query keys as getReportTakeupBd, in the same order, but the reply is parsed
         * into ClsReportTakeupNoDriver rows.
         */
        @GET("ServiceElvavik/GetReportTakeupNoDriver")
        Call<List<ClsReportTakeupNoDriver>> getReportTakeupNoDriver(
                @Header("Authorization") String token,
                @Query("start") String sStart,
                @Query("stop") String sStop,
                @Query("vendor") String sVendor,
                @Query("dept") String sDept);

        /**
         * One call posts many rows, because the list is serialised as a JSON array. The same
         * pattern applies to the other CreateLereng posts, none of which declare a Content-Type
         * header.
         */
        @POST("ServiceP2HLereng/CreateLerengCritical")
        Call<ReturnValue> createLerengCritical(
                @Header("Authorization") String token,
                @Body List<tbl_t_p2hlereng_critical> object);

        /**
         * Builds the same request as uploadFile: same path, same token part, same part list and
         * same result type. Either method produces an identical upload.
         */
        @Multipart
        @POST("Mobile/Upload")
        Call<ClsUploadUCaseI> uploadMobileFile(
                @Part("token") RequestBody stoken,
                @Part List<MultipartBody.Part> partlist);

        @GET("ServicePandora/GetFAQ")
        Call<List<ClsPandoraFAQ>> getFaq(
                @Header("Authorization") String token);

        /**
         * A GET carries no body, so the Content-Type declared above goes out as an ordinary
         * request header and has nothing to describe. getListUnit, getObject and getAksesoris
         * behave the same way.
         */
        @Headers("Content-Type: application/json")
        @GET("ServiceBlast/GetBlastcode")
        Call<List<ClsJalvafenBlastcode>> getBlastcode(
                @Header("Authorization") String token,
                @Query("sDistrict") String sDistrict);

        @GET("ServiceHRGA/GetHistoryIzin")
        Call<List<ClsHistoryIzin>> getHistoryIzin(
                @Header("Authorization") String token,
                @Query("awal") String sAwal,
                @Query("akhir") String sAkhir);

        @Headers("Content-Type: application/json")
        @POST("ServiceBlast/InsCharging")
        Call<ReturnValue> insertCharging(
                @Header("Authorization") String token,
                @Body List<ClsJalvafenChargingSheet> object);

        /**
         * Sends nothing but the token, and the reply is a single ClsCutiValidasi object rather
         * than a list.
         */
        @GET("ServiceHrga/CutiValidasi")
        Call<ClsCutiValidasi> cutiValidasi(
                @Header("Authorization") String token);

        @GET("ServiceElvavik/GetGLTransport")
        Call<ClsTrnGLTrans> getGlTransport(
                @Header("Authorization") String token);

        @Headers("Content-Type: application/json")
        @POST("ServicePandora/DeleteBukuObatAzure")
        Call<ReturnValue> deleteBukuObatAzure(
                @Header("Authorization") String token,
                @Query("sPID") String pid);

        /**
         * Two string filters, sDistrict and sNrp. The reply is a single ClsJalvafenAccess object,
         * not a list.
         */
        @GET("ServiceBlast/GetAccessGroup")
        Call<ClsJalvafenAccess> getAccessGroup(
                @Header("Authorization") String token,
                @Query("sDistrict") String sDistrict,
                @Query("sNrp") String sNrp
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceBlast/InsAksesorisBlast")
        Call<ReturnValue> insertAksesorisBlast(
                @Header("Authorization") String token,
                @Body List<tbl_t_jalvafen_aksesoris> object);

        @GET("ServicePandora/GetMail")
        Call<List<ClsPandoraMail>> getMail(
                @Header("Authorization") String token);

        @GET("ServiceElvavik/GetRosterDriver")
        Call<List<ClsTrnsRosterDriver>> getRosterDriver(
                @Header("Authorization") String token,
                @Query("driver") String driver);

        @Headers("Content-Type: application/json")
        @GET("ServiceBlast/GetListUnit")
        Call<List<ClsJalvafenUnit>> getListUnit(
                @Header("Authorization") String token,
                @Query("sDistrict") String sDistrict,
                @Query("sBlastcode") String sBlastcode);

        @POST("ServiceP2HLereng/CreateLerengDisposal")
        Call<ReturnValue> createLerengDisposal(
                @Header("Authorization") String token,
                @Body List<tbl_t_p2hlereng_disposal> object);

        /** The fronts and disposals of a district that the P2H Lereng screens pick from (tbl_r_fp_object). */
        @GET("ServiceP2HLereng/GetObject")
        Call<List<tbl_r_fp_object>> getLerengObjects(
                @Header("Authorization") String token,
                @Query("district") String district);

        @GET("ServiceElvavik/GetJemputKaryawan")
        Call<ClsJemputKaryawan> getJemputKaryawan(
                @Header("Authorization") String token);

        /**
         * The path is under ServiceKlik, while the reply type comes from the elvavik model
         * package. One unit string is sent as the query value unit.
         */
        @GET("ServiceKlik/GetUnitLocation")
        Call<ClsElvavikUnitLocation> getUnitLocation(
                @Header("Authorization") String token,
                @Query("unit") String unit);

        @GET("ServiceAMF/GetOsaCn")
        Call<List<ClsOsaCodenumber>> getOsaCn(
                @Header("Authorization") String token,
                @Query("district") String district,
                @Query("unit") String unit);

        @Headers("Content-Type: application/json")
        @POST("ServiceElvavik/InsertPlanMaintenance")
        Call<ReturnValue> insertPlanMaintenance(
                @Header("Authorization") String token,
                @Body List<ClsPlanMaintenanceSarana> object);

        @GET("ServiceElvavik/GetOutstandingBd")
        Call<List<ClsOutstandingBd>> getOutstandingBd(
                @Header("Authorization") String token);

        @GET("ServicePandora/GetCuMan")
        Call<List<ClsPandoraCuman>>getCuman(
                @Header("Authorization") String token,
                @Query("query") String query);

        @GET("ServiceBlast/GetObject")
        @Headers("Content-Type: application/json")
        Call<List<ClsJalvafenObject>>getObject(
                @Header("Authorization") String token,
                @Query("sDistrict") String sDistrict,
                @Query("sCari") String sCari);

        @POST("ServiceP2HLereng/CreateLerengOther")
        Call<ReturnValue>createLerengOther(
                @Header("Authorization") String token,
                @Body List<tbl_t_p2hlereng_other> object);

        @GET("ServiceElvavik/GetFeedbackUser")
        Call<List<ClsFeedbackUser>>getFeedbackUser(
                @Header("Authorization") String token);

        @GET("ServiceAMF/GetOsaUnitId")
        Call<List<ClsOSAUnitid>>getOsaUnitId(
                @Header("Authorization") String token,
                @Query("unit") String unit);

        /**
         * Sends only start and stop, whereas the other takeup reports also send vendor and dept.
         */
        @GET("ServiceElvavik/GetReportTakeupRequest")
        Call<List<ClsReportTakeupRequest>> getReportTakeupRequest(
                @Header("Authorization") String token,
                @Query("start") String sStart,
                @Query("stop") String sSotp);

        @POST("ServiceP2HLereng/CreateLerengPit")
        Call<ReturnValue>createLerengPit(
                @Header("Authorization") String token,
                @Body List<tbl_t_p2hlereng_pit> object);

        @GET("ServiceElvavik/GetOutstandingFeedback")
        Call<ClsFeedbackReqSarana> getOutstandingFeedback(
                @Header("Authorization") String token);

        @GET("ServicePandora/CheckNrp")
        Call<ClsPandoraCheckNrp> checkNrp(
                @Header("Authorization") String token,
                @Query("sNrp") String sNrp);

        /**
         * The district and blast code go as separate query values. Results are parsed into a list
         * of ClsJalvafenHole, which is empty when the server returns [].
         */
        @GET("ServiceBlast/GetHole")
        Call<List<ClsJalvafenHole>> getHole(
                @Header("Authorization") String token,
                @Query("sDistrict") String sDistrict,
                @Query("sBlastcode") String sBlastcode
        );

        @Headers("Content-Type: application/json")
        @POST("ServiceElvavik/InsertRosterDriver")
        Call<ReturnValue> insertRosterDriver(
                @Header("Authorization") String token,
                @Body List<ClsTrnsRosterDriver> object);

        @GET("ServicePandora/GetInfoSlider")
        Call<List<ClsPandoraHomeInfoSlider>>getInfoSlider(
                @Header("Authorization") String token);

        @GET("ServiceElvavik/GetNoDriverFinger")
        Call<List<ClsRefDriverSarana>> getNoDriverFinger(
                @Header("Authorization") String token,
                @Query("user") String userfp);

        @GET("ServicePandora/GetIDBpjs")
        Call<List<ClsPandoraJkn>> getIdBpjs(
                @Header("Authorization") String token);

        @GET("ServicePandora/CheckEmpLocal")
        Call<ClsPandoraCheckEmpLocal> checkEmpLocal(
                @Header("Authorization") String token,
                @Query("sNrp") String sNrp);

        @GET("ServiceVelvaDex/GetCanteenLocation")
        Call<List<ClsCenterpointPM>> getCanteenLocation(
                @Header("Authorization") String token
                );

        @GET("ServiceBlast/GetAksesoris")
        @Headers("Content-Type: application/json")
        Call<List<ClsJalvafenItemAksesoris>> getAksesoris(
                @Header("Authorization") String token,
                @Query("sDistrict") String sDistrict
        );

        /**
         * The Authorization header value comes from the parameter ss, which plays the role that
         * token plays in the other methods.
         */
        @GET("ServicePandora/GetListTanya")
        Call<List<ClsPandoraTanya>> getListTanya(
                @Header("Authorization") String ss
        );

        /**
         * Like deleteBukuObatAzure, this is a bodiless POST: the only data is the sNRP query
         * value, and Retrofit sends an empty body.
         */
        @Headers("Content-Type: application/json")
        @POST("ServicePandora/SendBukuObatAzure")
        Call<ReturnValue> sendBukuObatAzure(
                @Header("Authorization") String token,
                @Query("sNRP") String sNRP);

        @GET("ServicePandora/GetHMAcc")
        Call<List<ClsHMAcc>> getHmAcc(
                @Header("Authorization") String token);

        @GET("ServicePandora/GetStatusBukuObatAzure")
        Call<List<ClsStatusBukuObat>> getStatusBukuObatAzure(
                @Header("Authorization") String token,
                @Query("sNRP") String sNRP);

        @GET("ServicePandora/GetARHrga")
        Call<ClsPandoraAR> getArHrga(
                @Header("Authorization") String token);

        /**
         * Deletes by a single form field, s_str_id. The reply has the same ReturnKlik array shape
         * that insertFuel returns.
         */
        @FormUrlEncoded
        @POST("ServiceKlik/delFuel")
        Call<List<ReturnKlik>> deleteFuel(
                @Header("Authorization") String token,
                @Field("s_str_id") String id);

        @GET("ServiceElvavik/GetOutstandingNoDriver")
        Call<List<ClsOutstandingNoDriver>> getOutstandingNoDriver(
                @Header("Authorization") String token
        );

        /**
         * The user string is sent as the query value user. The reply is parsed straight into the
         * tbl_menu_fp table type, not a Cls model.
         */
        @GET("ServiceFleetProductivity/getMenuFP")
        Call<List<tbl_menu_fp>> getMenuFp(
                @Header("Authorization") String token,
                @Query("user") String user);

        @GET("ServicePandora/GetAtrHrga")
        Call<List<ClsPandoraAtrHrga>> getAtrHrga(
                @Header("Authorization") String token
        );

        @GET("ServiceElvavik/GetNoLambung")
        Call<List<ClsRefDriverSarana>> getNoLambung(
                @Header("Authorization") String tokenauth,
                @Query("nolambung") String nolambung);

        @GET("ServiceVelvaDex/GetMenuHariIni")
        Call<List<ClsSMessMenuHariIni>> getMenuHariIni(
                @Header("Authorization") String token);

        /**
         * The reply is read as a bare JSON array of strings; for example, ["A","B"] becomes a
         * two-element List<String>. getDept below follows the same shape, keyed by dept.
         */
        @GET("ServiceElvavik/GetVendor")
        Call<List<String>> getVendor(
                @Header("Authorization") String tokenauth,
                @Query("vendor") String vendor);

        @GET("ServiceAMF/GetOsaDistrik")
        Call<List<ClsOSADistrict>>getOsaDistrik(
                @Header("Authorization") String token);

        @GET("ServicePandora/CheckSubcont")
        Call<ClsPandoraCheckSubcont> checkSubcont(
                @Header("Authorization") String token,
                @Query("sNrp") String sNrp);

        @GET("ServiceKlik/getOpenReq")
        Call<List<ClsOpenFuelReq>> getOpenReq(
                @Header("Authorization") String token);

        @GET("ServiceElvavik/GetOutstandingMaintenance")
        Call<List<ClsOutstandingMaintenanceSarana>> getOutstandingMaintenance(
                @Header("Authorization") String token,
                @Query("nolambung") String sNoLambung);

        @GET("ServiceElvavik/GetOutstandingTakeup")
        Call<List<ClsOutstandingTakeup>> getOutstandingTakeup(
                @Header("Authorization") String token);

        @GET("ServicePandora/GetSSReward")
        Call<List<ClsSSReward>> getSsReward(
                @Header("Authorization") String token,
                @Query("periode") String periode);

        @GET("ServicePandora/GetPersonalia")
        Call<List<ClsPandoraPersonalia>> getPersonalia(
                @Header("Authorization") String token);

        @GET("ServiceElvavik/GetListKaryawanBus")
        Call<List<ClsJemputKaryawan>> getListKaryawanBus(
                @Header("Authorization") String token,
                @Query("sarana") String nosarana);

        @GET("ServicePandora/GetPersonaliaAzure")
        Call<List<ClsPandoraPersonalia>> getPersonaliaAzure(
                @Header("Authorization") String token
        );

        @GET("ServiceElvavik/GetDriver")
        Call<List<ClsRefDriverSarana>> getDriver(
                @Header("Authorization") String tokenauth,
                @Query("nama") String nama);

        /**
         * Returns one ClsPandoraProfile, the same type that insertPandoraProfile posts as its JSON
         * body.
         */
        @GET("ServicePandora/GetProfile")
        Call<ClsPandoraProfile> getProfile(
                @Header("Authorization") String token);

        @GET("ServiceBlast/GetBlastAksesoris")
        Call<List<ClsJalvafenAksesoris>> getBlastAksesoris(
                @Header("Authorization") String token,
                @Query("sBlastcode") String sBlastcode);

        /**
         * Returns the ClsPandoraEvvivia type that insertPandoraEvvivia posts, whereas
         * getPandoraEvvivia at the top returns PandoraEvviviaText.
         */
        @GET("ServicePandora/CekEvvivia")
        Call<ClsPandoraEvvivia> cekEvvivia(
                @Header("Authorization") String token
        );

        @GET("ServiceElvavik/GetDept")
        Call<List<String>> getDept(
                @Header("Authorization") String tokenauth,
                @Query("dept") String dept);

        /**
         * Query keys are sent exactly as written, so this method uses sNRP in capitals, like
         * sendBukuObatAzure and getStatusBukuObatAzure, while checkNrp and the other checks use
         * sNrp.
         */
        @GET("ServicePandora/GetBukuObatAzure")
        Call<List<ClsBukuObat>> getBukuObatAzure(
                @Header("Authorization") String token,
                @Query("sNRP") String sNRP);
    }
}
