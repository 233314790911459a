/*
 * Builds Retrofit clients for an HR service and declares its HTTP endpoints as typed Java calls.
 * Each static factory builds a fresh Retrofit instance from a base URL, an OkHttp client from
 * ApiContainer and a Gson converter. It then has Retrofit generate an implementation of one nested
 * interface. InterfaceFile carries a single multipart upload to the file host, and InterfaceAria
 * holds the JSON endpoints, reachable through the configured application host or through a host
 * written inline. Callers pass the token on each call and choose whether to execute or enqueue the
 * returned Call.
 */
package com.calnovik.onepama.aria.hrga.api;

import com.calnovik.onepama.aria.hrga.model.ClsAkhirCuti;
import com.calnovik.onepama.aria.hrga.model.ClsAtrRevisiHrga;
import com.calnovik.onepama.aria.hrga.model.ClsAttendanceABHrga;
import com.calnovik.onepama.aria.hrga.model.ClsCutiInsert;
import com.calnovik.onepama.aria.hrga.model.ClsCutiValidasi;
import com.calnovik.onepama.aria.hrga.model.ClsDataKaryawan;
import com.calnovik.onepama.aria.hrga.model.ClsDataUser;
import com.calnovik.onepama.aria.hrga.model.ClsGetDetailAprovalHRGA;
import com.calnovik.onepama.aria.hrga.model.ClsHistoryIzinHrga;
import com.calnovik.onepama.aria.hrga.model.ClsHistoryRevisiHrga;
import com.calnovik.onepama.aria.hrga.model.ClsHrgaCuti;
import com.calnovik.onepama.aria.hrga.model.ClsHrgaDinas;
import com.calnovik.onepama.aria.hrga.model.ClsHrgaKuotaBus;
import com.calnovik.onepama.aria.hrga.model.ClsHrgaTugas;
import com.calnovik.onepama.aria.hrga.model.ClsIjinPkb;
import com.calnovik.onepama.aria.hrga.model.ClsInsertSkl;
import com.calnovik.onepama.aria.hrga.model.ClsInsertSutu;
import com.calnovik.onepama.aria.hrga.model.ClsIzinRule;
import com.calnovik.onepama.aria.hrga.model.ClsLastScComplete;
import com.calnovik.onepama.aria.hrga.model.ClsListBawahan;
import com.calnovik.onepama.aria.hrga.model.ClsListSkl;
import com.calnovik.onepama.aria.hrga.model.ClsListSutu;
import com.calnovik.onepama.aria.hrga.model.ClsManifestBulk;
import com.calnovik.onepama.aria.hrga.model.ClsManifested;
import com.calnovik.onepama.aria.hrga.model.ClsMenuHrga;
import com.calnovik.onepama.aria.hrga.model.ClsPenerbangan;
import com.calnovik.onepama.aria.hrga.model.ClsPengajuanTiket;
import com.calnovik.onepama.aria.hrga.model.ClsPermohonanIzin;
import com.calnovik.onepama.aria.hrga.model.ClsPrevHRGAMTBU;
import com.calnovik.onepama.aria.hrga.model.ClsProfileHrga;
import com.calnovik.onepama.aria.hrga.model.ClsResultUpdateAprovalCuti;
import com.calnovik.onepama.aria.hrga.model.ClsReturnMessage;
import com.calnovik.onepama.aria.hrga.model.ClsReturnValueHrga;
import com.calnovik.onepama.aria.hrga.model.ClsRevisiAbPermissionHrga;
import com.calnovik.onepama.aria.hrga.model.ClsTiket;
import com.calnovik.onepama.model.ClsRsResult;
import com.calnovik.onepama.model.ReturnValue;

import app.net.insecure.ApiUrls;
import app.util.ApiContainer;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import java.util.List;

/**
 * Holds no state, only static factory methods and the two nested endpoint interfaces.
 */
public class ServiceHrga {


    /**
     * Returns a new InterfaceFile proxy on every call, since nothing is cached. A caller that
     * keeps the returned object reuses its HTTP client, while repeated calls build a new client
     * each time.
     */
    public static InterfaceFile getClientFile() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit requires a base URL ending in a slash, so ApiUrls.fileUrl must end with one or
        // baseUrl throws IllegalArgumentException. The relative path in InterfaceFile is appended
        // after it.
        builder.baseUrl(ApiUrls.fileUrl);
        // The OkHttp client comes from ApiContainer with the argument 300. Its settings are
        // decided there, and all three factories make this same call.
        builder.client(ApiContainer.createHttpClientBuilder(300).build());
        // Gson turns @Body objects into JSON and parses response bodies into the type declared in
        // each Call.
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build().create(InterfaceFile.class);
    }

    /**
     * Kept apart from InterfaceAria because it is created against a different base URL by
     * getClientFile.
     */
    public interface InterfaceFile {
        @POST("UploadFile/UploadRevisiAbsenHrga")
        @Multipart
        Call<ReturnValue> UploadRevisiAbsenHrga(@Part("token") RequestBody token,
                                                @Part List<MultipartBody.Part> param);
    }


    /**
     * Returns a new InterfaceAria proxy for the application host. As with getClientFile, each call
     * builds a separate Retrofit instance and HTTP client.
     */
    public static InterfaceAria getClientHrga()  {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The trailing slash keeps bu_hrga in the resolved URL, so a relative path such as
        // ServiceHrga/GetMenuHrga becomes appUrl followed by bu_hrga/ServiceHrga/GetMenuHrga.
        // Without it, Retrofit would reject the base URL.
        builder.baseUrl(ApiUrls.appUrl + "bu_hrga/");
        builder.client(ApiContainer.createHttpClientBuilder(300).build());
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build().create(InterfaceAria.class);
    }

    /**
     * Uses the same interface and client settings as getClientHrga and differs only in the base
     * URL, which is written inline instead of read from ApiUrls.
     */
    public static InterfaceAria getClientHrgaLocal() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The api/ segment takes the place of bu_hrga/, so every endpoint path resolves under api/
        // on this host.
        builder.baseUrl("https://192.168.43.223:5000/api/");
        builder.client(ApiContainer.createHttpClientBuilder(300).build());
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build().create(InterfaceAria.class);
    }

    /**
     * Every method sends the caller's token string unchanged as the Authorization header value, so
     * any scheme prefix must already be part of the string. Paths are relative, and some spell the
     * ServiceHrga segment with different letter case. Retrofit sends each path exactly as written.
     * Nothing goes over the network until execute or enqueue is called on the returned Call.
     */
    public interface InterfaceAria {
        @GET("ServiceHrga/GetMenuHrga")
        Call<ClsMenuHrga> GetMenuHrga(@Header("Authorization") String token);

        @GET("ServiceHrga/GetHCISZalveVia")
        Call<ClsHrgaTugas> GetZalveVia(@Header("Authorization") String token);

        @GET("ServiceHrga/GetHCISSuratDinas")
        Call<ClsHrgaDinas> GetSuratDinas(@Header("Authorization") String token);

        @GET("ServiceHrga/GetSuratCuti")
        Call<ClsHrgaCuti> GetSuratCuti(@Header("Authorization") String token);

        @GET("ServiceHrga/GetSuratCutiNew")
        Call<ClsHrgaCuti> GetSuratCutiNew(@Header("Authorization") String token);

        /**
         * The Java parameter st is sent under the query key nomorst, and Retrofit URL-encodes its
         * value.
         */
        @GET("ServiceHrga/GetSuratCutiNewReview")
        Call<ClsHrgaCuti> GetSuratCutiNewReview(@Header("Authorization")String token,@Query("nomorst")String st);

        /**
         * Posts a ClsHrgaKuotaBus as JSON and gets the same type back, so one model serves as both
         * request and response.
         */
        @POST("ServiceHrga/CekKuotaBusHrga")
        Call<ClsHrgaKuotaBus> CekKuotaBusHrga(@Header("Authorization") String token,
                                               @Body ClsHrgaKuotaBus param);

        /**
         * Declares the Content-Type header explicitly, while the body is still serialized to JSON
         * by the Gson converter.
         */
        @Headers("Content-Type: application/json")
        @POST("ServiceHrga/UpdateHrgaSutu")
        Call<ReturnValue> UpdateHrgaSutu(@Header("Authorization") String token,
                                          @Body ClsHrgaCuti param);

        @GET("ServiceHrga/ReadDataPrevHRGAMTBU")
        Call<ClsPrevHRGAMTBU> ReadDataPrevHRGAMTBU(@Header("Authorization") String token);

        @GET("ServiceHrga/GetDataKaryawan")
        Call<ClsDataKaryawan> GetDataKaryawan(@Header("Authorization") String token);

        @GET("ServiceHrga/GetRequestorSkl")
        Call<ClsDataUser> GetRequestorSkl(@Header("Authorization") String token);

        @GET("ServiceHrga/GetListSklNotApprove")
        Call<ClsListSkl> GetListSklNotApprove(@Header("Authorization") String token);

        @GET("ServiceHrga/GetListBawahan")
        Call<ClsListBawahan> GetListBawahan(@Header("Authorization") String token);

        @POST("ServiceHrga/InsertSkl")
        Call<ClsReturnMessage> InsertSkl(@Header("Authorization") String token,
                                         @Body ClsInsertSkl param);

        @GET("ServiceHrga/GetAksesApproveSKL")
        Call<ClsDataUser> GetAksesApproveSKL(@Header("Authorization") String token);

        /**
         * Sends a JSON array, so several SKL records go to the server in one request.
         */
        @POST("ServiceHrga/ApproveSkl")
        Call<ClsReturnMessage> ApproveSkl(@Header("Authorization") String token,
                                          @Body List<ClsInsertSkl> param);

        @GET("ServiceHrga/GetHistorySkl")
        Call<ClsListSkl> GetHistorySkl(@Header("Authorization") String token);

        /**
         * Differs from CekKuotaBusHrga only in the letter case of its path and method name. Both
         * take and return ClsHrgaKuotaBus, and Retrofit keeps the case as written.
         */
        @POST("ServiceHrga/cekKuotaBusHrga")
        Call<ClsHrgaKuotaBus> cekKuotaBusHrga(@Header("Authorization") String token,
                                              @Body ClsHrgaKuotaBus param);

        @POST("ServiceHrga/CreateAtrRevisi_hrga")
        Call<ReturnValue> CreateAtrRevisi_hrga(@Header("Authorization") String token,
                                               @Body ClsAtrRevisiHrga param);

        /**
         * Unlike most endpoints here, the response is a bare JSON array, which Gson parses into a
         * List rather than a wrapper class.
         */
        @GET("ServiceHrga/getListAttendanceAB_hrga_update1")
        Call<List<ClsAttendanceABHrga>> getListAttendanceAB_hrga_update1(@Header("Authorization") String token);

        @GET("ServiceHrga/getRevisiTAHistoryHrga")
        Call<ClsHistoryRevisiHrga> getRevisiTAHistoryHrga(@Header("Authorization") String token);

        @GET("ServiceHrga/getRevisiPermission_hrga")
        Call<List<ClsRevisiAbPermissionHrga>> getRevisiPermission_hrga(@Header("Authorization") String token);

        @POST("ServiceHrga/ApproveAtasanCuti")
        Call<ClsReturnMessage> ApproveAtasanCuti(@Header("Authorization") String token,
                                                 @Body List<ClsInsertSutu> param);

        @GET("ServiceHrga/getListSutu")
        Call<ClsListSutu> getListSutu(@Header("Authorization") String token);

        /**
         * Both tipe and st travel as query parameters, and the declared response type stays
         * ClsGetDetailAprovalHRGA whatever tipe holds.
         */
        @GET("ServiceHrga/getAprovalDetailHrga")
        Call<ClsGetDetailAprovalHRGA> getAprovalDetailHrga(@Header("Authorization") String token,
                                                           @Query("tipe") String tipe,
                                                           @Query("st") String st);

        @GET("ServiceHrga/getListAttendanceAB_hrga")
        Call<List<ClsAttendanceABHrga>> getListAttendanceAB_hrga(@Header("Authorization") String token);



        @POST("ServiceHRGA/aprovalUpdate")
        Call<ClsReturnMessage> aprovalUpdate(@Header("Authorization") String token,
                                             @Body ClsResultUpdateAprovalCuti param);

        @GET("ServiceHrga/checkprofilehrga")
        Call<ClsProfileHrga> CheckProfileHrga(@Header("Authorization") String token);

        /**
         * Posts the same ClsCutiInsert body type as cutiInsert but returns ClsAkhirCuti, so one
         * filled model can be sent to both endpoints.
         */
        @POST("ServiceHrga/checkvalidasiakhircuti")
        Call<ClsAkhirCuti> checkvalidasiakhircuti(@Header("Authorization") String token,
                                                          @Body ClsCutiInsert param);


        /**
         * The result arrives as ClsReturnValueHrga rather than the ClsReturnMessage returned by
         * most other inserts here.
         */
        @POST("ServiceHrga/CutiInsert")
        Call<ClsReturnValueHrga> cutiInsert(@Header("Authorization") String token,
                                            @Body ClsCutiInsert param);

        @GET("ServiceHrga/CutiValidasi")
        Call<ClsCutiValidasi> cutiValidasi(@Header("Authorization") String token);

        /**
         * The Java name differs from the path segment it calls, so the path is what appears on the
         * wire.
         */
        @POST("ServiceHRGA/InsertPermohonanIzinUpadte1")
        Call<ClsReturnMessage> InsertPermohonanIzin(@Header("Authorization") String token,
                                                    @Body ClsPermohonanIzin param);

        /**
         * Takes all three flight keys. getDariPenerbangan takes none, getTujuanPenerbangan takes
         * dari, and getMaskapaiPenerbangan takes dari and tujuan, all returning ClsPenerbangan
         * with the same query key names.
         */
        @GET("ServiceHrga/getJamPenerbangan")
        Call<ClsPenerbangan> getJamPenerbangan(@Header("Authorization") String token,
                                               @Query("dari") String dari,
                                               @Query("tujuan") String tujuan,
                                               @Query("maskapai") String maskapai);

        @POST("ServiceHrga/saveTiket")
        Call<ClsReturnMessage> saveTiket(@Header("Authorization") String token,
                                         @Body ClsPengajuanTiket param);

        @GET("ServiceHrga/getListTiket")
        Call<ClsPenerbangan> getListTiket(@Header("Authorization") String token);

        @GET("ServiceHrga/getDariPenerbangan")
        Call<ClsPenerbangan> getDariPenerbangan(@Header("Authorization") String token);

        @GET("ServiceHrga/getTujuanPenerbangan")
        Call<ClsPenerbangan> getTujuanPenerbangan(@Header("Authorization") String token,
                                                  @Query("dari") String dari);

        @GET("ServiceHrga/getMaskapaiPenerbangan")
        Call<ClsPenerbangan> getMaskapaiPenerbangan(@Header("Authorization") String token,
                                                    @Query("dari") String dari,
                                                    @Query("tujuan") String tujuan);

        /**
         * Posts a ClsTiket, the same model that getViewFlightNrp returns.
         */
        @POST("ServiceHrga/CancelTiket")
        Call<ClsReturnMessage> CancelTiket(@Header("Authorization") String token,
                                           @Body ClsTiket param);

        @GET("ServiceHrga/getvalidasikeluarga")
        Call<ClsPenerbangan> getvalidasikeluarga(@Header("Authorization") String token);

        @GET("ServiceHrga/getViewScCompleteNrp")
        Call<ClsLastScComplete> getViewScCompleteNrp(@Header("Authorization") String token);

        @GET("ServiceHrga/getViewFlightNrp")
        Call<ClsTiket> getViewFlightNrp(@Header("Authorization") String token);

        /**
         * The Java name differs from the path segment, and district is sent as a query parameter.
         */
        @GET("ServiceHrga/GetValroLinRule")
        Call<ClsIzinRule> GetSiteRule(@Header("Authorization") String token,
                                      @Query("district")String district);

        /**
         * The Java parameter dari is sent under the query key awal, while akhir keeps its own
         * name.
         */
        @GET("ServiceHRGA/GetHistoryIzin")
        Call<ClsHistoryIzinHrga> GetHistoryIzinHrga(@Header("Authorization") String token,
                                                    @Query("awal")String dari,
                                                    @Query("akhir")String akhir);

        @GET("ServiceHrga/getListRS")
        Call<ClsRsResult> getListRS(@Header("Authorization") String token);


        @GET("ServiceHRGA/GetIjinPkb")
        Call<ClsIjinPkb> GetIjinPkb(@Header("Authorization") String token);

        @GET("ServiceHrga/getListManifested")
        Call<ClsManifested> getListManifested(@Header("Authorization") String token);

        /**
         * Sends the whole list as one JSON array in a single request.
         */
        @POST("ServiceHrga/saveManifest")
        Call<ClsReturnMessage> saveManifest(@Header("Authorization") String token,
                                            @Body List<ClsManifestBulk> param);

        /**
         * The delete criteria travel in a ClsReturnValueHrga JSON body rather than in query
         * parameters.
         */
        @POST("ServiceHrga/deleteListManifest")
        Call<ClsReturnMessage> deleteListManifest(@Header("Authorization") String token,
                                                  @Body ClsReturnValueHrga param);

    }
}
