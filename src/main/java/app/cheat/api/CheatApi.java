/*
 * Declares the Retrofit endpoints of the cheat service. Each method returns an unexecuted Call
 * that the caller must enqueue or execute. Every method takes the Authorization header value from
 * the caller, so each request carries whatever token is passed in. Reads are GET calls narrowed by
 * district, transaction id or equipment number as query parameters; the two writes are POST calls
 * with a body. Paths are relative and resolve against the base URL of the Retrofit instance that
 * builds this interface.
 */
package app.cheat.api;

import com.calnovik.general.baya.cheat.model.ClsChassisBacklog;
import com.calnovik.general.baya.cheat.model.ClsChassisSummary;
import com.calnovik.general.baya.cheat.model.ClsCrackItem;
import com.calnovik.general.baya.cheat.model.ClsGeneralList;
import com.calnovik.general.baya.cheat.model.ClsReportAchievement;
import com.calnovik.general.baya.cheat.model.ClsResponseApi;
import com.calnovik.general.baya.cheat.model.ClsResponseMessage;
import com.calnovik.general.baya.cheat.model.ClsSpotInspected;
import com.calnovik.general.baya.cheat.model.ClsSpotLength;
import com.calnovik.general.baya.cheat.model.ClsUnit;
import com.calnovik.general.baya.cheat.model.ClsUserProfile;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CheatApi {
    /**
     * Returns the district list wrapped in the shared ClsResponseApi response type.
     */
    @GET("ServiceCheat/GetListDistrict")
    Call<ClsResponseApi<ClsGeneralList>> getDistrictList(
            @Header("Authorization") String authorization
    );

    @GET("ServiceCheat/GetUnitList")
    Call<ClsResponseApi<ClsUnit>> getUnitList(
            @Header("Authorization") String authorization
    );

    @GET("ServiceCheat/GetRefSpotLength")
    Call<ClsResponseApi<ClsSpotLength>> getRefSpotLength(
            @Header("Authorization") String authorization
    );

    /**
     * The body is a String built by the caller. How it is written into the request depends on the
     * converter set on the Retrofit instance.
     */
    @POST("ServiceCheat/SaveInspection")
    Call<ClsResponseMessage> saveInspection(
            @Header("Authorization") String authorization,
            @Body String json
    );

    /**
     * If district is null, Retrofit leaves the parameter out of the query string instead of
     * sending an empty value.
     */
    @GET("ServiceCheat/GetListInspection")
    Call<ClsResponseApi<ClsSpotInspected>> getInspectionList(
            @Header("Authorization") String authorization,
            @Query("district") String district
    );

    /**
     * Returns one transaction's inspection data, using the same wrapper and model type as the list
     * call.
     */
    @GET("ServiceCheat/GetInspectionDetail")
    Call<ClsResponseApi<ClsSpotInspected>> getInspectionDetail(
            @Header("Authorization") String authorization,
            @Query("transactionId") String transactionId
    );

    /**
     * Unlike saveInspection, this sends a model object, which the configured converter serializes.
     */
    @POST("ServiceCheat/SaveCrackItem")
    Call<ClsResponseMessage> saveCrackItem(
            @Header("Authorization") String authorization,
            @Body ClsCrackItem crackItem
    );

    @GET("ServiceCheat/GetUserProfile")
    Call<ClsResponseApi<ClsUserProfile>> getUserProfile(
            @Header("Authorization") String authorization
    );

    @GET("ServiceCheat/GetReportAchievement")
    Call<ClsResponseApi<ClsReportAchievement>> getAchievementReport(
            @Header("Authorization") String authorization,
            @Query("district") String district
    );

    /**
     * This call and getBacklogUnit below both return ClsChassisBacklog. This one filters by
     * district; getBacklogUnit filters by transaction id.
     */
    @GET("ServiceCheat/GetListBacklog")
    Call<ClsResponseApi<ClsChassisBacklog>> getBacklogList(
            @Header("Authorization") String authorization,
            @Query("district") String district
    );

    @GET("ServiceCheat/GetBacklogUnit")
    Call<ClsResponseApi<ClsChassisBacklog>> getBacklogUnit(
            @Header("Authorization") String authorization,
            @Query("transactionId") String transactionId
    );

    /**
     * The summary, filtered by district, and the detail below, filtered by equipment number, share
     * the ClsChassisSummary result type.
     */
    @GET("ServiceCheat/GetReportChassisSummary")
    Call<ClsResponseApi<ClsChassisSummary>> getChassisSummary(
            @Header("Authorization") String authorization,
            @Query("district") String district
    );

    @GET("ServiceCheat/GetReportChassisDetail")
    Call<ClsResponseApi<ClsChassisSummary>> getChassisDetail(
            @Header("Authorization") String authorization,
            @Query("equipNo") String equipNo
    );
}
