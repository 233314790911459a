/*
 * Retrofit declarations for the ServiceQuanenia endpoints: GET lookups for employees and APD data,
 * two insert routes and an approval flow. Lookups take a user identifier, and some also take an
 * apd value. Most parse JSON arrays into lists, while getAllApdData and getApproveDetailQuanenia
 * parse a single object. All writes return ReturnValue.
 */
package app.util;

import com.calnovik.general.brcb.quanenia.model.ClsAproveQuanenia;
import com.calnovik.general.brcb.quanenia.model.ClsAproveDetailQuanenia;
import com.calnovik.general.brcb.quanenia.model.ClsDataApd;
import com.calnovik.general.brcb.quanenia.model.ClsDataApdSerah;
import com.calnovik.general.brcb.quanenia.model.ClsEmpQuanenia;
import com.calnovik.general.brcb.quanenia.model.ClsGetDataJUW;
import com.calnovik.general.brcb.quanenia.model.ClsGetDataJenis;
import com.calnovik.general.brcb.quanenia.model.ClsGetDataKeterangan;
import com.calnovik.general.brcb.quanenia.model.ClsGetDataKeteranganView;
import com.calnovik.general.brcb.quanenia.model.ClsGetDataUkuran;
import com.calnovik.general.brcb.quanenia.model.ClsGetDataWarna;
import com.calnovik.general.model.ReturnValue;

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

public interface QuaneniaApi {
    /**
     * The only lookup that needs nothing beyond the Authorization value.
     */
    @GET("ServiceQuanenia/getEmp")
    Call<List<ClsEmpQuanenia>> getEmployees(@Header(value = "Authorization") String auth);

    @GET("ServiceQuanenia/getKategoriAPd")
    Call<List<ClsGetDataJenis>> getApdCategories(@Header(value = "Authorization") String auth, @Query("user") String identifier);

    /**
     * Sizes, colours and keterangan lookups are narrowed by the apd value as well as the user
     * identifier.
     */
    @GET("ServiceQuanenia/getUkuranAPd")
    Call<List<ClsGetDataUkuran>> getApdSizes(@Header(value = "Authorization") String auth, @Query("user") String identifier, @Query("apd") String idJenisApd);

    /**
     * Adds a third filter, keterangan, on top of user and apd.
     */
    @GET("ServiceQuanenia/getKeteranganQuanenia")
    Call<List<ClsGetDataKeterangan>> getApdKeterangan(@Header(value = "Authorization") String auth, @Query("user") String identifier, @Query("apd") String idJenisApd, @Query("keterangan") String idKeterangan);

    @GET("ServiceQuanenia/getKeteranganQuaneniaView")
    Call<List<ClsGetDataKeteranganView>> getApdKeteranganView(@Header(value = "Authorization") String auth, @Query("user") String identifier, @Query("apd") String idJenisApd);

    @GET("ServiceQuanenia/getWarnaAPd")
    Call<List<ClsGetDataWarna>> getApdColors(@Header(value = "Authorization") String auth, @Query("user") String identifier, @Query("apd") String idJenisApd);

    /**
     * Returns one ClsGetDataJUW object for the user instead of a list.
     */
    @GET("ServiceQuanenia/getDataAll")
    Call<ClsGetDataJUW> getAllApdData(@Header(value = "Authorization") String auth, @Query("user") String identifier);

    @GET("ServiceQuanenia/getLastDataApd")
    Call<List<ClsDataApd>> getLastApdData(@Header(value = "Authorization") String auth, @Query("user") String identifier);


    /**
     * Inserts from a JSON body object, while insertDataQuanenia sends the same kind of data as form
     * fields.
     */
    @POST("ServiceQuanenia/insertQuanenia")
    Call<ReturnValue> insertQuanenia(@Header(value = "Authorization") String auth, @Body ClsDataApdSerah clsAproveQuanenia);

    /**
     * Each map entry becomes one form field. Retrofit throws when building the request if the map
     * holds a null key or value.
     */
    @FormUrlEncoded
    @POST("ServiceQuanenia/insertDataQuanenia")
    Call<ReturnValue> insertDataQuanenia(@Header(value = "Authorization") String auth, @FieldMap HashMap<String, String> QuaneniaSerah);

    /**
     * The approval object is sent as the JSON body with an explicit JSON Content-Type header.
     */
    @Headers("Content-Type: application/json")
    @POST("ServiceQuanenia/ApproveQuanenia")
    Call<ReturnValue> approveQuanenia(@Header(value = "Authorization") String auth, @Body ClsAproveQuanenia clsAproveQuanenia);

    /**
     * Fetches approval detail for one pid as a single object.
     */
    @GET("ServiceQuanenia/getListApproveBypid")
    Call<ClsAproveDetailQuanenia> getApproveDetailQuanenia(@Header(value = "Authorization") String auth, @Query("pid") String pid);
}
