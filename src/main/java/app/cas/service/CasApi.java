/*
 * Declares the Retrofit service interface for the CAS endpoints under the ServiceCAS path, so
 * Retrofit generates the implementation and each method returns a Call that does nothing until the
 * caller executes or enqueues it. Every method sends the caller's token in the Authorization
 * header. Filters such as egi, tanggal and pelanggaran go out as query parameters, and Retrofit
 * omits a query parameter whose value is null. Responses are converted into the model types by
 * whatever converter the Retrofit instance was built with.
 */
package app.cas.service;

import com.calnovik.onepama.indo.caroline.model.ClsEmployee;
import com.calnovik.onepama.indo.cas.model.ClsCasAchToDay;
import com.calnovik.onepama.indo.cas.model.ClsCasCategory;
import com.calnovik.onepama.indo.cas.model.ClsCasFilterEgi;
import com.calnovik.onepama.indo.cas.model.ClsCasListUpload;
import com.calnovik.onepama.indo.cas.model.ClsCasMaintenance;
import com.calnovik.onepama.indo.cas.model.ClsCasPelanggaran;
import com.calnovik.onepama.indo.cas.model.ClsCasSummary;
import com.calnovik.onepama.indo.cas.model.ClsFollowUp;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CasApi {

    @GET("ServiceCAS/GetEmployee")
    Call<List<ClsEmployee>> GetEmployee(
            @Header("Authorization") String token
    );
    @GET("ServiceCAS/GetCategory")
    Call<ClsCasCategory> getCategory(
            @Header("Authorization") String token
    );
    /**
     * Sends the given maintenance object as the request body and gets a maintenance object back,
     * both converted by the Retrofit instance's converter.
     */
    @POST("ServiceCAS/CreateCASMaintenance")
    Call<ClsCasMaintenance> createCasMaintenance(
            @Header("Authorization") String token,
            @Body ClsCasMaintenance data
    );
    /**
     * Filters by one egi value, whereas getCasLastUploadAll at the end takes only the token and
     * applies no egi filter.
     */
    @GET("ServiceCAS/GetCasLastUpload")
    Call<List<ClsCasListUpload>> getCasLastUpload(
            @Header("Authorization") String token,
            @Query("egi") String egi
    );
    /**
     * All three filters are optional on the client side: any that is passed as null is left out of
     * the query string.
     */
    @GET("ServiceCAS/GetCASPelanggaran")
    Call<List<ClsCasPelanggaran>> getCasPelanggaran(
            @Header("Authorization") String token,
            @Query("tanggal") String tanggal,
            @Query("pelanggaran") String pelanggaran,
            @Query("egi") String egi
    );
    /**
     * Uses POST although it sends no body, so the token header is the only input.
     */
    @POST("ServiceCAS/GetCasAchDownloadDay")
    Call<List<ClsCasAchToDay>> getCasAchDownloadDay(
            @Header("Authorization") String token
    );
    @GET("ServiceCAS/GetFollowUp")
    Call<List<ClsFollowUp>> getFollowUp(
            @Header("Authorization") String token,
            @Query("tanggal") String tanggal
    );
    /**
     * Also a POST with only the token header, returning a single summary object rather than a
     * list.
     */
    @POST("ServiceCAS/GetCasSummaryDaily")
    Call<ClsCasSummary> getCasSummaryDaily(
            @Header("Authorization") String token
    );
    @GET("ServiceCAS/GetCASMaintenance")
    Call<List<ClsCasMaintenance>> getCasMaintenance(
            @Header("Authorization") String token,
            @Query("tanggal") String tanggal
    );
    @GET("ServiceCAS/GetCasEgi")
    Call<ClsCasFilterEgi> getCasEgi(
            @Header("Authorization") String token
    );
    /**
     * Returns the same element type as getCasAchDownloadDay, narrowed to one egi value.
     */
    @GET("ServiceCAS/GetCasAchDownloadPerEgi")
    Call<List<ClsCasAchToDay>> getCasAchDownloadPerEgi(
            @Header("Authorization") String token,
            @Query("egi") String egi
    );
    @GET("ServiceCAS/GetCasLastUploadAll")
    Call<List<ClsCasListUpload>> getCasLastUploadAll(
            @Header("Authorization") String token
    );
}
