/*
 * Declares the Retrofit endpoints for the gardanor module and two factory methods that turn them
 * into callable proxies. Both factories build the same InterfaceBrcb with a Gson converter, so
 * request bodies and responses map to the model classes by their exact field names. Only the base
 * URL differs: one points at siteUrl plus "bu_cmol/", the other at fileUrl. Every method except
 * the file upload takes the Authorization header value from the caller and sends it unchanged. The
 * upload authenticates with a "token" form part instead.
 */
package com.calnovik.onepama.brcb.gardanor.api;

import com.calnovik.onepama.brcb.gardanor.model.ClsDeklarasi;
import com.calnovik.onepama.brcb.gardanor.model.ClsEmp;
import com.calnovik.onepama.brcb.gardanor.model.ClsGetJenisBantuan;
import com.calnovik.onepama.brcb.gardanor.model.ClsGetKwitansi;
import com.calnovik.onepama.brcb.gardanor.model.ClsGetListRS;
import com.calnovik.onepama.brcb.gardanor.model.ClsGetRelasi;
import com.calnovik.onepama.brcb.gardanor.model.ClsHistoryStatus;
import com.calnovik.onepama.brcb.gardanor.model.ClsInputKwitansi;
import com.calnovik.onepama.brcb.gardanor.model.ClsListHistory;
import com.calnovik.onepama.model.ReturnValue;

import app.callbacks.ServerConfig;
import app.util.ApiContainer;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit clients for the gardanor endpoints; each call creates a new Retrofit and HTTP
 * client, so callers that need reuse should keep the returned proxy.
 */
public class ServiceCmol {

    /**
     * Relative paths in InterfaceBrcb resolve under this base, so "ServiceHcnoibrcb/getRS" becomes
     * siteUrl + "bu_cmol/ServiceHcnoibrcb/getRS". Retrofit rejects a base URL whose path does not
     * end in a slash, which is why the suffix ends with one.
     */
    public static ServiceCmol.InterfaceBrcb getRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ServerConfig.siteUrl + "bu_cmol/")
                .client(ApiContainer.createHttpClientBuilder(300).build())
                .addConverterFactory(GsonConverterFactory.create());
        return builder.build()
                .create(ServiceCmol.InterfaceBrcb.class);
    }

    /**
     * Returns the same interface against fileUrl, so a path such as "UploadFile/UploadFAFile"
     * resolves under fileUrl instead of under "bu_cmol/". Retrofit requires fileUrl to end with a
     * slash as well.
     */
    public static ServiceCmol.InterfaceBrcb getRetrofitFile() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ServerConfig.fileUrl)
                .client(ApiContainer.createHttpClientBuilder(300).build())
                .addConverterFactory(GsonConverterFactory.create());
        return builder.build()
                .create(ServiceCmol.InterfaceBrcb.class);
    }

    /**
     * Each method returns a Call that sends nothing until execute or enqueue is invoked on it, and
     * a Call can run only once.
     */
    public interface InterfaceBrcb {

        /**
         * The query key on the wire is "user", taken from the annotation, not from the Java
         * parameter name nrp.
         */
        @GET("ServiceHcnoibrcb/getEmployeeGardanor")
        Call<List<ClsEmp>> getEmployeeGardanor(
                @Header("Authorization") String authorization,
                @Query("user") String nrp);

        @GET("ServiceHcnoibrcb/getDataJenisBantuan")
        Call<List<ClsGetJenisBantuan>> getDataJenisBantuan(
                @Header("Authorization") String authorization);

        @GET("ServiceHcnoibrcb/getDataRelasi")
        Call<List<ClsGetRelasi>> getDataRelasi(
                @Header("Authorization") String authorization);

        @GET("ServiceHcnoibrcb/getRS")
        Call<List<ClsGetListRS>> getRS(
                @Header("Authorization") String authorization);

        @GET("ServiceHcnoibrcb/GetDokumenNoi")
        Call<List<ClsListHistory>> GetDokumenNoi(
                @Header("Authorization") String authorization);

        /**
         * The delete goes out as a GET with the record's pid in the query string, and the reply is
         * parsed as one ClsGetKwitansi, not as a list.
         */
        @GET("ServiceHcnoibrcb/DeleteBantuanDetail")
        Call<ClsGetKwitansi> DeleteBantuanDetail(
                @Header("Authorization") String authorization,
                @Query("pid") String id);

        @GET("ServiceHcnoibrcb/UpdateBantuanSync")
        Call<ClsGetKwitansi> UpdateBantuanSync(
                @Header("Authorization") String authorization,
                @Query("bantuan_no_form") String noform);

        @GET("ServiceHcnoibrcb/GetBantuanDetail")
        Call<List<ClsGetKwitansi>> GetBantuanDetail(
                @Header("Authorization") String authorization,
                @Query("bantuan_no_form") String noform);

        @GET("ServiceHcnoibrcb/GetStatusNoi")
        Call<List<ClsHistoryStatus>> GetStatusNoi(
                @Header("Authorization") String authorization,
                @Query("kode_noi") String noi);
        /**
         * Gson serializes the ClsDeklarasi body, and the reply is parsed back into a new
         * ClsDeklarasi, so the status field can come from the server.
         */
        @POST("ServiceHcnoibrcb/CreateBantuan")
        Call<ClsDeklarasi> CreateBantuan(
                @Header("Authorization") String authorization,
                @Body ClsDeklarasi body);
        @POST("ServiceHcnoibrcb/CreateDetailBantuan")
        Call<ClsInputKwitansi> CreateDetailBantuan(
                @Header("Authorization") String authorization,
                @Body ClsInputKwitansi body);
        /**
         * The token goes as a part named "token". The file parts carry no name in the annotation,
         * so Retrofit requires each MultipartBody.Part in the list to carry its own
         * Content-Disposition name.
         */
        @Multipart
        @POST("UploadFile/UploadFAFile")
        Call<ReturnValue> UploadFAFile(
                @Part("token") RequestBody token,
                @Part List<MultipartBody.Part> files);

    }

}
