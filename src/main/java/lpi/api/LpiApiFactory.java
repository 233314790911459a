/*
 * Builds a Retrofit client and declares the ServiceLPI endpoints it can reach. createLpiApi runs a
 * fixed three-step chain on one Retrofit.Builder: ViewUtils.prepareClient receives the "bu_lpi"
 * key, ApiUrls.appUrl, the builder and 300; ViewUtils.attachClient turns that result and the
 * builder into a Gson converter factory; and ViewUtils.registerAndResolve turns the factory, the
 * builder and its converter list into the LpiApi instance. LpiApi only describes requests.
 * Retrofit supplies the implementation, and nothing goes over the network until a returned Call is
 * executed or enqueued. Every endpoint takes the Authorization value from the caller as a
 * parameter.
 */
package lpi.api;

import com.calnovik.onepama.jiep.lpi.model.ClsApprovalP2;
import com.calnovik.onepama.jiep.lpi.model.ClsResponseCreate;
import com.calnovik.onepama.jiep.lpi.model.ClsResponseLPI;

import java.util.HashMap;

import app.net.insecure.ApiUrls;
import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Holds only the static factory method and the nested endpoint interface, with no fields, so it
 * keeps no state between calls.
 */
public class LpiApiFactory {

    /**
     * Each call starts from a new Retrofit.Builder, so every call goes through the full setup
     * chain again rather than reusing an earlier client.
     */
    public static LpiApi createLpiApi() {
        // The same builder is handed to both helpers below and its converter list is read afterwards, so
        // it has to be one instance through all three steps.
        Retrofit.Builder builder = new Retrofit.Builder();
        // The order is fixed because attachClient consumes prepareClient's return value together
        // with the same builder. The Gson converter factory it returns is what the last step
        // registers and resolves with.
        retrofit2.converter.gson.GsonConverterFactory factory = ViewUtils.attachClient(ViewUtils.prepareClient("bu_lpi", ApiUrls.appUrl, builder, 300), builder);
        // builder.converterFactories() is the builder's own mutable converter list, not a copy, so
        // registerAndResolve sees and can change the builder's real converters. The result is cast
        // to LpiApi, so if registerAndResolve returns anything else, a ClassCastException is
        // thrown here.
        return (LpiApi) ViewUtils.registerAndResolve(factory, "factory == null", builder.converterFactories(), factory, builder, LpiApi.class);
    }

    /**
     * Each method maps to one ServiceLPI path, resolved by Retrofit against the base URL, and
     * takes the raw Authorization header value first. GET methods send their other arguments as
     * query parameters under exactly the names written, such as "dstrik", "thn" and "bln" for
     * getListLpi and "distrik" or "no" elsewhere. Retrofit leaves out a query or header whose
     * value is null. POST methods send a HashMap body serialized by the Gson converter, and a null
     * body makes Retrofit throw. getSketsa is the exception: it posts with only a "no" query
     * parameter. getApprovalP2 decodes into ClsApprovalP2.ClsResponse, the list, detail and master
     * calls into ClsResponseLPI, and the rest into ClsResponseCreate.
     */
    public interface LpiApi {
        // ServiceLPI/GetApprovalP2
        @GET("ServiceLPI/GetApprovalP2")
        Call<ClsApprovalP2.ClsResponse> getApprovalP2(@Header("Authorization") String token);

        // ServiceLPI/GetLPIDetail
        @GET("ServiceLPI/GetLPIDetail")
        Call<ClsResponseLPI> getLpiDetail(@Header("Authorization") String token,
                                       @Query("no_insiden") String noInsiden);

        // ServiceLPI/GetDept
        @GET("ServiceLPI/GetDept")
        Call<ClsResponseCreate> getDept(@Header("Authorization") String token,
                                     @Query("distrik") String dist,
                                     @Query("div") String div);

        // ServiceLPI/GetListLPI
        @GET("ServiceLPI/GetListLPI")
        Call<ClsResponseLPI> getListLpi(@Header("Authorization") String token,
                                     @Query("dstrik") String dstrik,
                                     @Query("thn") String tahun,
                                     @Query("bln") String bulan,
                                     @Query("status") String status);

        // ServiceLPI/DeleteDataJenisInsiden
        @POST("ServiceLPI/DeleteDataJenisInsiden")
        Call<ClsResponseCreate> deleteJenisInsiden(@Header("Authorization") String token, @retrofit2.http.Body HashMap<String, Object> params);

        // ServiceLPI/GetMasterLPI
        @GET("ServiceLPI/GetMasterLPI")
        Call<ClsResponseLPI> getMasterLpi(@Header("Authorization") String token);

        // ServiceLPI/GetDivisi
        @GET("ServiceLPI/GetDivisi")
        Call<ClsResponseCreate> getDivisi(@Header("Authorization") String token,
                                       @Query("distrik") String dist);

        // ServiceLPI/GetDataKaryawan
        @GET("ServiceLPI/GetDataKaryawan")
        Call<ClsResponseCreate> getDataKaryawan(@Header("Authorization") String token,
                                             @Query("status") String status,
                                             @Query("nrp") String nrp);

        // ServiceLPI/AddDataJenisInsiden
        @POST("ServiceLPI/AddDataJenisInsiden")
        Call<ClsResponseCreate> addJenisInsiden(@Header("Authorization") String token,@retrofit2.http.Body HashMap<String, Object> body);

        // ServiceLPI/GetSketsa
        @POST("ServiceLPI/GetSketsa")
        Call<ClsResponseCreate> getSketsa(@Header("Authorization") String token, @Query("no") String noInsiden);

        // ServiceLPI/DeletePenjelasanKerusakan
        @POST("ServiceLPI/DeletePenjelasanKerusakan")
        Call<ClsResponseCreate> deletePenjelasanKerusakan(@Header("Authorization") String token, @retrofit2.http.Body HashMap<String, Object> params);

        // ServiceLPI/GetMasterLPIPage2
        @GET("ServiceLPI/GetMasterLPIPage2")
        Call<ClsResponseCreate> getMasterLpiPage2(@Header("Authorization") String token,@Query("no") String no);

        // ServiceLPI/DeleteSketsa
        @POST("ServiceLPI/DeleteSketsa")
        Call<ClsResponseCreate> deleteSketsa(@Header("Authorization") String token, @retrofit2.http.Body HashMap<String, Object> params);

        // ServiceLPI/GetMasterLPIPage1
        @GET("ServiceLPI/GetMasterLPIPage1")
        Call<ClsResponseCreate> getMasterLpiPage1(@Header("Authorization") String token,@Query("no") String no);

        // ServiceLPI/AddInsidenAlat
        @POST("ServiceLPI/AddInsidenAlat")
        Call<ClsResponseCreate> addInsidenAlat(@Header("Authorization") String token,@retrofit2.http.Body HashMap<String, Object> params);

        // ServiceLPI/GetRincianKerusakan
        @GET("ServiceLPI/GetRincianKerusakan")
        Call<ClsResponseCreate> getRincianKerusakan(@Header("Authorization") String token,@Query("no") String no);

        // ServiceLPI/SubmitApprovalP2
        @POST("ServiceLPI/SubmitApprovalP2")
        Call<ClsResponseCreate> submitApprovalP2(@Header("Authorization") String token,@retrofit2.http.Body HashMap<String, Object> body);

        // ServiceLPI/GetPicArea
        @GET("ServiceLPI/GetPicArea")
        Call<ClsResponseCreate> getPicArea(@Header("Authorization") String token,@Query("no") String no);

        // ServiceLPI/DeletePicArea
        @POST("ServiceLPI/DeletePicArea")
        Call<ClsResponseCreate> deletePicArea(@Header("Authorization") String token, @retrofit2.http.Body HashMap<String, Object> body);

        // ServiceLPI/GetDetailKaryawan
        @GET("ServiceLPI/GetDetailKaryawan")
        Call<ClsResponseCreate> getDetailKaryawan(@Header("Authorization") String token,@Query("nrp") String nrp);

        // ServiceLPI/SubmitPage2
        @POST("ServiceLPI/SubmitPage2")
        Call<ClsResponseCreate> submitPage2(@Header("Authorization") String token,@retrofit2.http.Body HashMap<String, Object> body);

        // ServiceLPI/GetDataJenisInsiden
        @GET("ServiceLPI/GetDataJenisInsiden")
        Call<ClsResponseCreate> getDataJenisInsiden(@Header("Authorization") String token,@Query("no") String no);

        // ServiceLPI/DeleteRincianKerusakan
        @POST("ServiceLPI/DeleteRincianKerusakan")
        Call<ClsResponseCreate> deleteRincianKerusakan(@Header("Authorization") String token, @retrofit2.http.Body HashMap<String, Object> body);

        // ServiceLPI/GetCompany
        @GET("ServiceLPI/GetCompany")
        Call<ClsResponseCreate> getCompany(@Header("Authorization") String token,@Query("kategori") String kategori);

        // ServiceLPI/AddRincianKerusakan
        @POST("ServiceLPI/AddRincianKerusakan")
        Call<ClsResponseCreate> addRincianKerusakan(@Header("Authorization") String token,@retrofit2.http.Body HashMap<String, Object> body);

        // ServiceLPI/GetDataUnit
        @GET("ServiceLPI/GetDataUnit")
        Call<ClsResponseCreate> getDataUnit(@Header("Authorization") String token,@Query("unit") String unit);

        // ServiceLPI/AddSketsa
        @POST("ServiceLPI/AddSketsa")
        Call<ClsResponseCreate> addSketsa(@Header("Authorization") String token,@retrofit2.http.Body HashMap<String, Object> params);

        // ServiceLPI/GetKeteranganLokasi
        @GET("ServiceLPI/GetKeteranganLokasi")
        Call<ClsResponseCreate> getKeteranganLokasi(@Header("Authorization") String token,@Query("strLokasi") String lokasi);

        // ServiceLPI/AddPenjelasanKerusakan
        @POST("ServiceLPI/AddPenjelasanKerusakan")
        Call<ClsResponseCreate> addPenjelasanKerusakan(@Header("Authorization") String token,@retrofit2.http.Body HashMap<String, Object> params);

        // ServiceLPI/GetInsidenAlat
        @GET("ServiceLPI/GetInsidenAlat")
        Call<ClsResponseCreate> getInsidenAlat(@Header("Authorization") String token,@Query("no") String no);

        // ServiceLPI/SavePage1
        @POST("ServiceLPI/SavePage1")
        Call<ClsResponseCreate> savePage1(@Header("Authorization") String token,@retrofit2.http.Body HashMap<String, Object> params);

        // ServiceLPI/GetPenjelasanKerusakan
        @GET("ServiceLPI/GetPenjelasanKerusakan")
        Call<ClsResponseCreate> getPenjelasanKerusakan(@Header("Authorization") String token,@Query("no") String no);

        // ServiceLPI/UpdatePage1
        @POST("ServiceLPI/UpdatePage1")
        Call<ClsResponseCreate> updatePage1(@Header("Authorization") String token,@retrofit2.http.Body HashMap<String, Object> params);

        // ServiceLPI/DeleteInsidenAlat
        @POST("ServiceLPI/DeleteInsidenAlat")
        Call<ClsResponseCreate> deleteInsidenAlat(@Header("Authorization") String token, @retrofit2.http.Body HashMap<String, Object> body);

        // ServiceLPI/AddPicArea
        @POST("ServiceLPI/AddPicArea")
        Call<ClsResponseCreate> addPicArea(@Header("Authorization") String token,@retrofit2.http.Body HashMap<String, Object> params);

        // ServiceLPI/SavePage2
        @POST("ServiceLPI/SavePage2")
        Call<ClsResponseCreate> savePage2(@Header("Authorization") String token,@retrofit2.http.Body HashMap<String, Object> params);
    }
}
