/*
 * Declares the HTTP endpoints of a remote service as a Retrofit interface and builds a client that
 * implements it. Each ApiService method maps to one relative path under ServiceCDO. Its arguments
 * fill the Authorization header and either query parameters or a JSON body, and it returns a Call
 * that has not yet run. getClient puts a logging interceptor on an OkHttp client, wraps that
 * client in a Retrofit instance with the base URL from ApiUrls and a Gson converter, and returns
 * the generated implementation. The token is passed on every call rather than stored anywhere
 * here.
 */
package com.calnovik.cdo.api;

import com.calnovik.cdo.model.filter.ResponseFilter;
import com.calnovik.cdo.model.home.DataHomeResponse;
import com.calnovik.cdo.model.home.Submenu;
import com.calnovik.cdo.model.home.SummaryQr;
import com.calnovik.cdo.model.icell.CreateICELL;
import com.calnovik.cdo.model.icell.KategoryIcell;
import com.calnovik.cdo.model.icell.ResponseDetailICELL;
import com.calnovik.cdo.model.pustakaRisalah.PustakaDetailResponse;
import com.calnovik.cdo.model.pustakaRisalah.PustakaListResponse;
import com.calnovik.cdo.model.qr.ApprovalQr;
import com.calnovik.cdo.model.qr.AtasanQr;
import com.calnovik.cdo.model.qr.KategoriQR;
import com.calnovik.cdo.model.qr.ObjectPerubahan;
import com.calnovik.cdo.model.qr.ObjekPerubahanTahap2;
import com.calnovik.cdo.model.qr.Qr;
import com.calnovik.cdo.model.qr.QrDetail;
import com.calnovik.cdo.model.qr.ResponseData;
import com.calnovik.cdo.model.qr.SimpanQRThp1;
import com.calnovik.cdo.model.qr.SimpanQRThp2;
import com.calnovik.cdo.model.registrasi.BestToBestResponse;
import com.calnovik.cdo.model.registrasi.ClsProblemDetailDelay;
import com.calnovik.cdo.model.registrasi.ClsProblemDetailProd;
import com.calnovik.cdo.model.registrasi.ClsResponseSuggestProblem;
import com.calnovik.cdo.model.registrasi.ClsResponseWaterfallV2;
import com.calnovik.cdo.model.registrasi.EmployeeResponse;
import com.calnovik.cdo.model.registrasi.KategoriResponse;
import com.calnovik.cdo.model.registrasi.PUResponse;
import com.calnovik.cdo.model.registrasi.QIResponse;
import com.calnovik.cdo.model.registrasi.Registrasi;
import com.calnovik.cdo.model.registrasi.RegistrasiResponse;
import com.calnovik.cdo.model.tasklist.ApproveResponse;
import com.calnovik.cdo.model.tasklist.OutstandingApprovalResponse;
import com.calnovik.cdo.model.user.MGTResponse;
import com.calnovik.cdo.model.user.PosisiResponse;
import com.calnovik.cdo.model.user.PostLangkah;
import com.calnovik.cdo.model.user.PostLangkahResponse;
import com.calnovik.cdo.model.user.ProfileResponse;
import com.calnovik.cdo.model.user.SatuanPerformanceResponse;
import com.calnovik.cdo.model.user.UploadFileResponse;

import app.net.insecure.ApiUrls;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Has no fields; its members are the nested ApiService interface and the static getClient factory.
 */
public class ApiCDO {

    public interface ApiService {
        /**
         * Sends only the Authorization header, with no query parameters.
         */
        @GET("ServiceCDO/GetProfile")
        Call<ProfileResponse> getProfile(
                @Header("Authorization") String token
        );

        /**
         * Both profileID and primer are primitives, so both keys always appear in the URL, even
         * when the value is 0.
         */
        @GET("ServiceCDO/GetSubMenu")
        Call<Submenu> getSubMenu(
                @Header("Authorization") String token,
                @Query("profileID") int profileID,
                @Query("primer") int primer
        );

        /**
         * The query key here is sProfileID, not the profileID key the summary calls use, even
         * though the Java parameter is named profileID.
         */
        @GET("ServiceCDO/GetDataHomePage")
        Call<DataHomeResponse> getHome(
                @Header("Authorization") String token,
                @Query("sProfileID") int profileID
        );

        /**
         * This call and getSummaryQR both parse into SummaryQr, so a change to that model affects
         * both summaries.
         */
        @GET("ServiceCDO/GetSummaryICell")
        Call<SummaryQr> getSummaryICELL(
                @Header("Authorization") String token,
                @Query("profileID") int profileID
        );

        @GET("ServiceCDO/GetSummaryQR")
        Call<SummaryQr> getSummaryQR(
                @Header("Authorization") String token,
                @Query("profileID") int profileID
        );

        /**
         * skip and param are sent as given; a null param is dropped from the URL rather than sent
         * as an empty value.
         */
        @GET("ServiceCDO/GetListSel")
        Call<PustakaListResponse> getPustakaRisalahList(
                @Header("Authorization") String token,
                @Query("skip") int skip,
                @Query("param") String param
        );

        /**
         * Returns the same type as getPustakaRisalahList, so the list handling can be shared. The
         * search field and its value go out as two separate keys.
         */
        @GET("ServiceCDO/GetListSelFilter")
        Call<PustakaListResponse> getFilter(
                @Header("Authorization") String token,
                @Query("skip") int skip,
                @Query("param_search") String param_search,
                @Query("param_value") String param_value
        );

        /**
         * Most Dd calls from here through getDivisi take only the token, and each of them parses
         * into ResponseFilter.
         */
        @GET("ServiceCDO/DdTahunSel")
        Call<ResponseFilter> getTahun(
                @Header("Authorization") String token
        );

        @GET("ServiceCDO/DdStatusJuara")
        Call<ResponseFilter> getStatusJuara(
                @Header("Authorization") String token
        );

        @GET("ServiceCDO/DdKategori")
        Call<ResponseFilter> getKategori(
                @Header("Authorization") String token
        );

        @GET("ServiceCDO/DdDept")
        Call<ResponseFilter> getDept(
                @Header("Authorization") String token
        );

        /**
         * A variant of getDept narrowed by distrik. A null distrik omits the key, so
         * DdDeptByDistrik is requested without it.
         */
        @GET("ServiceCDO/DdDeptByDistrik")
        Call<ResponseFilter> getDepth(
                @Header("Authorization") String token,
                @Query("distrik") String distrik
        );

        @GET("ServiceCDO/DdDistrik")
        Call<ResponseFilter> getDistrik(
                @Header("Authorization") String token
        );

        @GET("ServiceCDO/DdProgressSel")
        Call<ResponseFilter> getProgressSel(
                @Header("Authorization") String token
        );

        @GET("ServiceCDO/DdStatusSel")
        Call<ResponseFilter> getStatusSel(
                @Header("Authorization") String token
        );

        @GET("ServiceCDO/DdDivisi")
        Call<ResponseFilter> getDivisi(
                @Header("Authorization") String token
        );

        /**
         * Takes skip and profileID plus six String filters. Each null filter is omitted from the
         * URL, so callers can pass null for any filter they do not use.
         */
        @GET("ServiceCDO/HistorySel")
        Call<PustakaListResponse> getHistoryList(
                @Header("Authorization") String token,
                @Query("skip") int skip,
                @Query("profileID") int profileID,
                @Query("param") String param,
                @Query("status_sel") String status_sel,
                @Query("progress_sel") String progress_sel,
                @Query("divisi") String divisi,
                @Query("dept") String dept
        );

        /**
         * This call and getDdKategoriNI share KategoriResponse as their result type.
         */
        @GET("ServiceCDO/DdKategoriBBS")
        Call<KategoriResponse> getKategoriBBS(
                @Header("Authorization") String token
        );

        @GET("ServiceCDO/DdKategoriNI")
        Call<KategoriResponse> getDdKategoriNI(
                @Header("Authorization") String token
        );

        /**
         * Filters by both distrik and department; either one may be null to leave that key out.
         */
        @GET("ServiceCDO/getProblemProductionAndDelay")
        Call<ClsResponseSuggestProblem> getSuggestProblem(
                @Header("Authorization") String token,
                @Query("distrik") String distrik,
                @Query("department") String department
        );

        /**
         * Pairs distrik with a code. This delay lookup sends delay_code, the production lookup
         * below sends problem_code, and each parses into its own class.
         */
        @GET("ServiceCDO/getProblemDelayDetailByDelayCode")
        Call<ClsProblemDetailDelay> getDetailDelay(
                @Header("Authorization") String token,
                @Query("distrik") String distrik,
                @Query("delay_code") String delay_code
        );

        @GET("ServiceCDO/getProblemProductionDetailProblemCode")
        Call<ClsProblemDetailProd> getDetailProd(
                @Header("Authorization") String token,
                @Query("distrik") String distrik,
                @Query("problem_code") String problem_code
        );

        @GET("ServiceCDO/getPerformancev2")
        Call<ClsResponseWaterfallV2> getViewWaterfall(
                @Header("Authorization") String token,
                @Query("distrik") String distrik
        );
        @GET("ServiceCDO/DdChangeMgt")
        Call<MGTResponse> getMGT(
                @Header("Authorization") String token
        );

        @GET("ServiceCDO/DdSatuanPerformance")
        Call<SatuanPerformanceResponse> getSatuanPerformance(
                @Header("Authorization") String token
        );

        @GET("ServiceCDO/DdPosisi")
        Call<PosisiResponse> getPosisi(
                @Header("Authorization") String token
        );

        /**
         * Hits the same DdEmployee path as getEmployee but sends no profileID, so the two requests
         * differ only by that key.
         */
        @GET("ServiceCDO/DdEmployee")
        Call<EmployeeResponse> getDeptHead(
                @Header("Authorization") String token,
                @Query("param") String param
        );

        /**
         * profileID is always sent because it is an int, while a null param is dropped.
         */
        @GET("ServiceCDO/DdPu")
        Call<PUResponse> getPU(
                @Header("Authorization") String token,
                @Query("profileID") int profileID,
                @Query("param") String param
        );
        @GET("ServiceCDO/DdEmployee")
        Call<EmployeeResponse> getEmployee(
                @Header("Authorization") String token,
                @Query("profileID") int profileID,
                @Query("param") String param
        );

        /**
         * Paged by skip like the other list calls, and it sends no profileID.
         */
        @GET("ServiceCDO/GetListBestToBest")
        Call<BestToBestResponse> getBestToBest(
                @Header("Authorization") String token,
                @Query("skip") int skip,
                @Query("param") String param
        );

        @GET("ServiceCDO/GetListBIQI")
        Call<QIResponse> getQI(
                @Header("Authorization") String token,
                @Query("skip") int skip,
                @Query("profileID") int profileID,
                @Query("param") String param
        );

        /**
         * Gson serializes the Registrasi object into the JSON body. With the default Gson settings
         * used here, null fields are left out of that body.
         */
        @POST("ServiceCDO/RegisterSel")
        Call<RegistrasiResponse> createRegistrasi(
                @Header("Authorization") String token,
                @Body Registrasi registrasi
        );

        @Multipart
        @POST("ServiceCDO/UploadRisalah")
        Call<UploadFileResponse> uploadRisalah(
                @Header("Authorization") String token,
                @Part List<MultipartBody.Part> file
        );

        /**
         * Returns only the count response, not the list; getTaskList fetches the list.
         */
        @GET("ServiceCDO/GetJumlahOutstandingApproval")
        Call<OutstandingApprovalResponse> getOutstandingApproval(
                @Header("Authorization") String token,
                @Query("profileID") int profileID
        );

        /**
         * Has no skip parameter, unlike getListTaskListUser, so this request carries no offset.
         */
        @GET("ServiceCDO/ListOutstandingApproval")
        Call<PustakaListResponse> getTaskList(
                @Header("Authorization") String token,
                @Query("profileID") int profileID,
                @Query("approvalDesc") String approvalDesc,
                @Query("param") String param
        );

        /**
         * The profile key is spelled profilID here, unlike the profileID used by getTaskList. The
         * annotation string is sent exactly as written.
         */
        @GET("ServiceCDO/ListTaskListUser")
        Call<PustakaListResponse> getListTaskListUser(
                @Header("Authorization") String token,
                @Query("skip") int skip,
                @Query("profilID") int profilID,
                @Query("param") String param,
                @Query("status_sel") String status_sel,
                @Query("progress_sel") String progress_sel,
                @Query("divisi") String divisi,
                @Query("dept") String dept
        );

        /**
         * Looks up one record by nilai_inti_pid, the same key approveTasklist sends with its
         * decision.
         */
        @GET("ServiceCDO/GetDetailSel")
        Call<PustakaDetailResponse> getDetailPustaka(
                @Header("Authorization") String token,
                @Query("nilai_inti_pid") String nilaiIntiPid
        );

        /**
         * Approve is a GET, yet it carries the decision in query parameters. The decision and its
         * text appear in the URL.
         */
        @GET("ServiceCDO/Approve")
        Call<ApproveResponse> approveTasklist(
                @Header("Authorization") String token,
                @Query("nilai_inti_pid") String nilaiIntiPid,
                @Query("keputusan") String keputusan,
                @Query("keputusan_desc") String keputusanDesc
        );

        /**
         * PostLangkah goes out as the JSON body, and the reply parses into PostLangkahResponse.
         */
        @POST("ServiceCDO/UpdateLangkah")
        Call<PostLangkahResponse> postLangkah(
                @Header("Authorization") String token,
                @Body PostLangkah postLangkah
        );

        /**
         * Category lists for the QR and ICell flows; each parses into its own response class.
         */
        @GET("ServiceCDO/GetKategoriQR")
        Call<KategoriQR> GetKategoriQR(
                @Header("Authorization") String token
        );

        @GET("ServiceCDO/GetKategoriICell")
        Call<KategoryIcell> GetKategoriICell(
                @Header("Authorization") String token
        );

        /**
         * SimpanQRThp1 serves as both the request body and the response type. Any field that holds
         * a value when the call is made is serialized into the request as well.
         */
        @POST("ServiceCDO/SimpanQRStep1")
        Call<SimpanQRThp1> SimpanQRStep1(
                @Header("Authorization") String token,
                @Body SimpanQRThp1 simpanQR
        );

        /**
         * Same pattern as SimpanQRStep1, with SimpanQRThp2 used for both the body and the reply.
         */
        @POST("ServiceCDO/SimpanQRStep2")
        Call<SimpanQRThp2> SimpanQRStep2(
                @Header("Authorization") String token,
                @Body SimpanQRThp2 simpanQR
        );
        /**
         * Posts the CreateICELL object as JSON and parses the reply back into the same class.
         */
        @POST("ServiceCDO/SimpanICell")
        Call<CreateICELL> simpanICELL(
                @Header("Authorization") String token,
                @Body CreateICELL icell
        );

        /**
         * Shares CreateICELL as its response type with simpanICELL. The single part carries its
         * own form name.
         */
        @Multipart
        @POST("ServiceCDO/UploadFileICell")
        Call<CreateICELL> uploadFileICELL(
                @Header("Authorization") String token,
                @Part MultipartBody.Part image
        );
        /**
         * The QR and ICell task-list and history calls from here through GetListHistoryICell all
         * take profileID and param and parse into Qr.
         */
        @GET("ServiceCDO/GetListTaskListQR")
        Call<Qr> GetListTaskListQR(
                @Header("Authorization") String token,
                @Query("profileID") int profileID,
                @Query("param") String param
        );
        @GET("ServiceCDO/GetListTaskListICell")
        Call<Qr> GetListTaskListICell(
                @Header("Authorization") String token,
                @Query("profileID") int profileID,
                @Query("param") String param
        );

        @GET("ServiceCDO/GetListHistoryQR")
        Call<Qr> getHistoryQr(
                @Header("Authorization") String token,
                @Query("profileID") int profileID,
                @Query("param") String param
        );
        @GET("ServiceCDO/GetListHistoryICell")
        Call<Qr> GetListHistoryICell(
                @Header("Authorization") String token,
                @Query("profileID") int profileID,
                @Query("param") String param
        );
        /**
         * Keyed by pid_qr like GetDataQR and GetDataQRStep1, but parses into ObjekPerubahanTahap2.
         */
        @GET("ServiceCDO/GetDataObjekPerubahan")
        Call<ObjekPerubahanTahap2> GetDataObjekPerubahan(
                @Header("Authorization") String token,
                @Query("pid_qr") String pid_qr
        );
        /**
         * This call and getAtasan take only the token.
         */
        @GET("ServiceCDO/GetPosisiObjekPerubahan")
        Call<ObjectPerubahan> GetPosisiObjekPerubahan(
                @Header("Authorization") String token
        );
        @GET("ServiceCDO/GetAtasan")
        Call<AtasanQr> getAtasan(
                @Header("Authorization") String token
        );
        /**
         * Both approval posts send an ApprovalQr body and parse ResponseData; only the path
         * separates QR from ICell.
         */
        @POST("ServiceCDO/ApprovalQR")
        Call<ResponseData> approvalQR(
                @Header("Authorization") String token,
                @Body ApprovalQr approvalQr
        );
        @POST("ServiceCDO/ApprovalICell")
        Call<ResponseData> ApprovalICell(
                @Header("Authorization") String token,
                @Body ApprovalQr approvalQr
        );

        /**
         * This call and GetDataQRStep1 use the same key and response class. Only the path differs,
         * so a QrDetail change affects both.
         */
        @GET("ServiceCDO/GetDataQR")
        Call<QrDetail> GetDataQR(
                @Header("Authorization") String token,
                @Query("pid_qr") String pid_qr
        );

        @GET("ServiceCDO/GetDataQRStep1")
        Call<QrDetail> GetDataQRStep1(
                @Header("Authorization") String token,
                @Query("pid_qr") String pid_qr
        );
        /**
         * The Java parameter is named pid_qr, but the query key sent is pid_icell. The annotation
         * value is what reaches the URL.
         */
        @GET("ServiceCDO/GetDataICell")
        Call<ResponseDetailICELL> GetDataICell(
                @Header("Authorization") String token,
                @Query("pid_icell") String pid_qr
        );


    }

    /**
     * Builds a fresh OkHttpClient and Retrofit on every call, so each returned ApiService has its
     * own connection pool and nothing is cached here. A caller that wants reuse has to keep the
     * result.
     */
    public static ApiService getClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Registered with addInterceptor, so it runs as an application interceptor and sees each
        // request before OkHttp adds its own transport headers.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // NONE level logs nothing, so registration payloads, approvals and multipart uploads stay
        // out of the device log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // keep the auth token out of the request logs
        loggingInterceptor.redactHeader("Authorization");
        // The redaction only matters once the level is raised to HEADERS or BODY; at NONE nothing
        // is written at all.
        httpClient.addInterceptor(loggingInterceptor);

        // baseUrl throws on a null or unparsable ApiUrls.appUrl, and Retrofit rejects a base URL
        // whose path does not end in a slash. Because the endpoint paths have no leading slash,
        // they are appended to that path. Gson turns @Body objects into JSON and parses each
        // response into the declared model.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ApiUrls.appUrl)
                .client(httpClient.build())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());

        // The builder has a base URL and a converter set by this point, so build yields a usable
        // Retrofit instance.
        Retrofit retrofit = builder.build();
        // Returns a dynamic proxy. Each method's annotations are parsed and checked on its first
        // invocation, so a malformed annotation shows up at that call rather than here.
        return retrofit.create(ApiService.class);
    }
}
