/*
 * Declares the HTTP endpoints that the transport features call, as a Retrofit interface that maps
 * each method to a GET or POST request under one of three path prefixes: ServiceTransmanAzz,
 * ServiceTransmanJck and ServiceBdSarana. Every method takes the Authorization header value as its
 * first argument, so callers supply the token on each request; the interface holds no state of its
 * own. Each call returns a fresh Call that does nothing until the caller executes or enqueues it.
 * The base URL and the body and response converters come from whichever Retrofit instance builds
 * the implementation.
 */
package app.util;

import com.calnovik.general.jiep.cps.model.ClsEmployeeCps;
import com.calnovik.general.jiep.cps.model.ClsRequest;
import com.calnovik.general.jiep.cps.model.ClsSubmitOrder;
import com.calnovik.general.jiep.cps.model.ClsSubmitReport;
import com.calnovik.general.jiep.cps.model.ClsTaskListList;
import com.calnovik.general.jiep.cps.model.ClsUnitCps;
import com.calnovik.general.jiep.transport.model.CLsGetBreakdownSarana;
import com.calnovik.general.jiep.transport.model.ClsAddSch;
import com.calnovik.general.jiep.transport.model.ClsBodyFtw;
import com.calnovik.general.jiep.transport.model.ClsBodyVendor;
import com.calnovik.general.jiep.transport.model.ClsCloseBd;
import com.calnovik.general.jiep.transport.model.ClsCountBadgeTrasman;
import com.calnovik.general.jiep.transport.model.ClsGo;
import com.calnovik.general.jiep.transport.model.ClsLambungResponse;
import com.calnovik.general.jiep.transport.model.ClsPostCheckin;
import com.calnovik.general.jiep.transport.model.ClsPostFuelMitoring;
import com.calnovik.general.jiep.transport.model.ClsPostSubmitObservation;
import com.calnovik.general.jiep.transport.model.ClsPriodicData;
import com.calnovik.general.jiep.transport.model.ClsPriodicDataPJo;
import com.calnovik.general.jiep.transport.model.ClsProfileTransman;
import com.calnovik.general.jiep.transport.model.ClsResponseBreakdownSarana;
import com.calnovik.general.jiep.transport.model.ClsRetrunPriodic;
import com.calnovik.general.jiep.transport.model.ClsReturnAssign;
import com.calnovik.general.jiep.transport.model.ClsReturnCheckin;
import com.calnovik.general.jiep.transport.model.ClsReturnFtw;
import com.calnovik.general.jiep.transport.model.ClsReturnPostFuelMonitoring;
import com.calnovik.general.jiep.transport.model.ClsReturnTransman;
import com.calnovik.general.jiep.transport.model.ClsRosterReturn;
import com.calnovik.general.jiep.transport.model.ClsSchedulePassenger;
import com.calnovik.general.jiep.transport.model.ClsStartMaintenance;
import com.calnovik.general.jiep.transport.model.ClsSubmitFollowUp;
import com.calnovik.general.jiep.transport.model.ClsTransKaryawan;
import com.calnovik.general.jiep.transport.model.ClsTransMonitoring;
import com.calnovik.general.jiep.transport.model.ClsTransmanSubmitDetail;
import com.calnovik.general.jiep.transport.model.ClsTransportMenu;
import com.calnovik.general.jiep.transport.model.ClsTransportReturn;
import com.calnovik.general.jiep.transport.model.ClsUpdateRoster;
import com.calnovik.general.jiep.transport.model.ClsValidasiPassenger;
import com.calnovik.general.jiep.transport.model.TransportReturnModel;
import com.calnovik.general.model.ClsRefuelingSarana;
import com.calnovik.general.model.ClsTaskListPjo;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.model.ClsReturnValue;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation at runtime from these annotations. None of the paths
 * starts with a slash, so each resolves relative to the base URL, and that URL must end with "/"
 * or its last segment is replaced.
 */
public interface TransportApi {
    /**
     * The int parameter cannot be null, so "profile" is always sent; a userId of 0 goes out as
     * profile=0.
     */
    @GET("ServiceTransmanAzz/GetMenuProfile")
    Call<ClsTransportMenu> getMenuProfile(
            @Header("Authorization") String token,
            @Query("profile") int userId);

    /**
     * Both keys are primitive ints and are always present in the query string; tabStatus is sent
     * under the key "tab_status".
     */
    @GET("ServiceTransmanAzz/getTaskRosterUpdate")
    Call<ClsUpdateRoster> getRoster(
            @Header("Authorization") String token,
            @Query("profile") int userId,
            @Query("tab_status") int tabStatus);

    /**
     * The wire names come from the annotation strings, not the Java names: maintenanceType is sent
     * as "maintenance_id" and statusNormal as "result_status". All four ints are always sent, so
     * there is no way to leave a filter out.
     */
    @GET("ServiceTransmanAzz/GetPriodicData")
    Call<ClsPriodicData> getPriodicData(
            @Header("Authorization") String token,
            @Query("year") int year,
            @Query("month") int month,
            @Query("maintenance_id") int maintenanceType,
            @Query("result_status") int statusNormal);

    /**
     * This uses the same four query keys as getPriodicData but a different path and response
     * model; only the Java parameter name of the last key differs.
     */
    @GET("ServiceTransmanAzz/GetPriodicDataPjo")
    Call<ClsPriodicDataPJo> getPriodicDataPjo(
            @Header("Authorization") String token,
            @Query("year") int year,
            @Query("month") int month,
            @Query("maintenance_id") int maintenanceType,
            @Query("result_status") int status);

    /**
     * This points to the Jck service, not Azz. It has the same path and return type as
     * getUnits, so both calls receive identical data.
     */
    @GET("ServiceTransmanJck/GetBaseObserv")
    Call<ClsReturnTransman> getOutstandingSch(
            @Header("Authorization") String token);

    /**
     * This uses the same endpoint as getOutstandingSch.
     */
    @GET("ServiceTransmanJck/GetBaseObserv")
    Call<ClsReturnTransman> getUnits(
            @Header("Authorization") String token);

    /**
     * The final path segment matches the Jck observation endpoints, but this one is under the Azz
     * prefix and is read into the nested Return model of ClsSchedulePassenger.
     */
    @GET("ServiceTransmanAzz/GetBaseObserv")
    Call<ClsSchedulePassenger.Return> getBaseObservReturn(
            @Header("Authorization") String token);

    /**
     * The response body is converted straight into a List, so the server must return an array at
     * the top level. A null key leaves "keyword" out of the query entirely, because Retrofit omits
     * query parameters whose value is null.
     */
    @GET("ServiceTransmanAzz/GetEmployee")
    Call<List<ClsEmployeeCps>> getEmployeeList(
            @Header("Authorization") String token,
            @Query("keyword") String key);

    @GET("ServiceTransmanAzz/GetDataUnit")
    Call<ClsUnitCps> getDataUnit(
            @Header("Authorization") String token);

    @GET("ServiceTransmanAzz/GetRequestOrder")
    Call<ClsRequest> getRequestOrder(
            @Header("Authorization") String token);

    @GET("ServiceTransmanAzz/get_unit_sarana")
    Call<ClsUnitCps> getSaranaUnits(
            @Header("Authorization") String token);

    @GET("ServiceTransmanAzz/get_unit_bdsarana")
    Call<ClsLambungResponse> getBreakdownUnits(
            @Header("Authorization") String token);

    /**
     * A null equipNo drops "equip_no" from the URL instead of sending an empty value.
     */
    @GET("ServiceTransmanAzz/GetCheckIn")
    Call<ClsReturnCheckin> getCheckIn(
            @Header("Authorization") String token,
            @Query("equip_no") String equipNo);

    @GET("ServiceTransmanAzz/GetMyRoster")
    Call<ClsRosterReturn> getMyRoster(
            @Header("Authorization") String token,
            @Query("shift") String shift);

    @GET("ServiceTransmanAzz/GetMyAuthorizeProfile")
    Call<ClsProfileTransman> getMyAuthorizeProfile(
            @Header("Authorization") String token);

    @GET("ServiceTransmanAzz/GetProcessedObservation")
    Call<ClsValidasiPassenger.ReturnData> getProcessedObservation(
            @Header("Authorization") String token);

    @GET("ServiceTransmanAzz/get_bus_run")
    Call<ClsTransMonitoring> getBusRun(
            @Header("Authorization") String token);

    /**
     * The item list for one observation is selected by "pid"; the same key name is used by
     * getRefuelingDetail and submitValidationObservation.
     */
    @GET("ServiceTransmanAzz/GetItemObservation")
    Call<ClsValidasiPassenger.ReturnItem> getItemObservation(
            @Header("Authorization") String token,
            @Query("pid") String id);

    /**
     * The method name and the path differ: this requests GetItemTasklistPjo and passes the id
     * under "id_header".
     */
    @GET("ServiceTransmanAzz/GetItemTasklistPjo")
    Call<ClsTaskListPjo> getTransmanDetail(
            @Header("Authorization") String token,
            @Query("id_header") String id);

    /**
     * All five values are optional at the HTTP level, since any null argument is simply left out
     * of the query. The key strings are sent exactly as written, so renaming a Java parameter
     * changes nothing on the wire, while editing an annotation string does.
     */
    @GET("ServiceTransmanAzz/getCurrentTrip")
    Call<ClsTransportReturn> getCurrentTrip(
            @Header("Authorization") String token,
            @Query("trayek_id") String trayekId,
            @Query("transit_id") String transitId,
            @Query("nomor_lambung") String nomorLambung,
            @Query("ssession_id") String sessionId);

    @GET("ServiceTransmanAzz/GetDetailRefueling")
    Call<ClsRefuelingSarana.ClsResponse> getRefuelingDetail(
            @Header("Authorization") String token,
            @Query("pid") String pid);

    @GET("ServiceTransmanAzz/get_menu_counter")
    Call<ClsCountBadgeTrasman> getMenuCounter(
            @Header("Authorization") String token);

    @GET("ServiceTransmanAzz/get_myrequest_sarana")
    Call<ClsTaskListList> getMySaranaRequests(
            @Header("Authorization") String token);

    /**
     * Both this and startMaintenance read their reply into ClsReturnAssign, although they post
     * different body types.
     */
    @POST("ServiceTransmanAzz/SubmitAssignTask")
    Call<ClsReturnAssign> assignPeriodicMaintenance(
            @Header("Authorization") String token,
            @Body ClsBodyVendor body);

    @POST("ServiceTransmanAzz/StartTakeupMaintenance")
    Call<ClsReturnAssign> startMaintenance(
            @Header("Authorization") String token,
            @Body ClsStartMaintenance body);

    @POST("ServiceTransmanAzz/SubmitOrder")
    Call<ReturnValue> submitOrder(
            @Header("Authorization") String token,
            @Body ClsSubmitOrder body);

    @POST("ServiceTransmanAzz/submit_kerusakan")
    Call<ReturnValue> submitDamageReport(
            @Header("Authorization") String token,
            @Body ClsSubmitReport body);

    @FormUrlEncoded
    @POST("ServiceTransmanAzz/req_data_penumpang")
    Call<ClsTransKaryawan> requestPassengerData(
            @Header("Authorization") String token,
            @Field("pid") String pid);

    /**
     * The five form fields are posted in the order declared, and a null argument omits its field.
     * swipeTime is sent as whatever string the caller formats. The reply uses the same model as
     * getMyRoster.
     */
    @FormUrlEncoded
    @POST("ServiceTransmanAzz/swipe_go")
    Call<ClsRosterReturn> swipeGo(
            @Header("Authorization") String token,
            @Field("nomor_lambung") String equipNo,
            @Field("current_transit_id") String transitId,
            @Field("swipe_time") String swipeTime,
            @Field("trayek_id") String trayekId,
            @Field("ssession_id") String sessionId);

    /**
     * This is a fetch that uses POST, with the filter sent in the body rather than the query
     * string.
     */
    @POST("ServiceBdSarana/getTasklistBdSarana")
    Call<ClsResponseBreakdownSarana> getBreakdownSarana(
            @Header("Authorization") String token,
            @Body CLsGetBreakdownSarana body);

    /**
     * Map bodies are converted as they stand, so nothing checks the key names or value types at
     * compile time; the caller must build exactly the fields the endpoint reads.
     */
    @POST("ServiceTransmanAzz/submitPicaFuelTask")
    Call<ReturnValue> submitPicaFuelTask(
            @Header("Authorization") String token,
            @Body HashMap<String,Object> body);

    @POST("ServiceTransmanAzz/submitFollowupFuelTask")
    Call<ReturnValue> followUpFuelMonitoring(
            @Header("Authorization") String token,
            @Body HashMap<String,Object> body);

    @POST("ServiceTransmanAzz/submitApprovalPicaFuel")
    Call<ReturnValue> approvePica(
            @Header("Authorization") String token,
            @Body HashMap<String,Object> body);

    /**
     * This is the only method with a static header, and it declares the request content type as
     * JSON. It also returns ClsReturnValue from a different package than the ReturnValue used by
     * most submit calls.
     */
    @Headers({"Content-Type: application/json"})
    @POST("ServiceTransmanJck/SubmitScheduleObs")
    Call<ClsReturnValue> submitSchedule(
            @Header("Authorization") String token,
            @Body ClsAddSch body);

    /**
     * The path has the same name as submitSchedule but sits under the Azz service and
     * takes a different body type.
     */
    @POST("ServiceTransmanAzz/SubmitScheduleObs")
    Call<ClsReturnValue> submitOutstandingSchedule(
            @Header("Authorization") String token,
            @Body ClsSchedulePassenger.Outstanding body);

    /**
     * This shares its body and response types with getP2hMonitoring; only the path differs.
     */
    @POST("ServiceTransmanAzz/getMonitoringFtw")
    Call<ClsReturnFtw> getFtwMonitoring(
            @Header("Authorization") String token,
            @Body ClsBodyFtw body);

    @POST("ServiceTransmanAzz/getMonitoringP2h")
    Call<ClsReturnFtw> getP2hMonitoring(
            @Header("Authorization") String token,
            @Body ClsBodyFtw body);

    @POST("ServiceTransmanAzz/SubmitObservation")
    Call<ReturnValue> submitObservation(
            @Header("Authorization") String token,
            @Body ClsPostSubmitObservation model);

    /**
     * This shares the ClsData body and ClsResponse reply with submitRefuelingApproval, so the same
     * model instance shape serves both the confirmation and the approval.
     */
    @POST("ServiceTransmanAzz/SubmitKonfirmasiGS")
    Call<ClsRefuelingSarana.ClsResponse> submitFuelConfirmation(
            @Header("Authorization") String token,
            @Body ClsRefuelingSarana.ClsData model);

    @POST("ServiceTransmanAzz/SubmitRefuelingSarana")
    Call<ClsRefuelingSarana.ClsResponse> submitRefuelingSarana(
            @Header("Authorization") String token,
            @Body HashMap <String,Object> model);

    /**
     * The method name differs from the path: this posts the finished periodic data to
     * SubmitFinishPeriodic.
     */
    @POST("ServiceTransmanAzz/SubmitFinishPeriodic")
    Call<ClsRetrunPriodic> submitTransmanDetail(
            @Header("Authorization") String token,
            @Body ClsTransmanSubmitDetail.Data model);

    @POST("ServiceTransmanAzz/SubmitApprovalRefueling")
    Call<ClsRefuelingSarana.ClsResponse> submitRefuelingApproval(
            @Header("Authorization") String token,
            @Body ClsRefuelingSarana.ClsData model);

    /**
     * This list request is a POST whose filter criteria travel in the map body.
     */
    @POST("ServiceTransmanAzz/GetListRefuiling")
    Call<ClsRefuelingSarana.ClsResponse> getRefuelingList(
            @Header("Authorization") String token,
            @Body HashMap <String,Object> model);

    /**
     * This is under the ServiceBdSarana prefix, like getBreakdownSarana and submitFollowUp.
     */
    @POST("ServiceBdSarana/SubmitCloseBd")
    Call<ReturnValue> submitCloseBreakdown(
            @Header("Authorization") String token,
            @Body ClsCloseBd model);

    @POST("ServiceBdSarana/SubmitFollowUp")
    Call<ReturnValue> submitFollowUp(
            @Header("Authorization") String token,
            @Body ClsSubmitFollowUp model);

    @POST("ServiceTransmanAzz/PostSubmitValidationObsv")
    Call<ClsReturnValue> submitValidationObservation(
            @Header("Authorization") String token,
            @Query("pid") String id);

    /**
     * The reply uses the same ClsTransportReturn model as getCurrentTrip.
     */
    @POST("ServiceTransmanAzz/finish_transit")
    Call<ClsTransportReturn> finishTransit(
            @Header("Authorization") String token,
            @Body ClsGo body);

    @POST("ServiceTransmanAzz/GetScanChekin")
    Call<TransportReturnModel> scanCheckin(
            @Header("Authorization") String token,
            @Body ClsPostCheckin body);

    @POST("ServiceTransmanAzz/get_transfuel_task")
    Call<ClsReturnPostFuelMonitoring> getFuelMonitoring(
            @Header("Authorization")String token,
            @Body ClsPostFuelMitoring body);

    /**
     * The method name differs from the path, which is submitCloseResetTask. The body is an
     * unchecked map, as with the other reset and roster calls below.
     */
    @POST("ServiceTransmanAzz/submitCloseResetTask")
    Call<ReturnValue> closeResetKm(
            @Header("Authorization")String token,
            @Body HashMap <String,Object> body);

    /**
     * This posts to submitResetFuel, whatever the method name suggests.
     */
    @POST("ServiceTransmanAzz/submitResetFuel")
    Call<ReturnValue> resetOdometer(
            @Header("Authorization")String token,
            @Body HashMap <String,Object> body);

    /**
     * This posts to submitApprovalResetFuel.
     */
    @POST("ServiceTransmanAzz/submitApprovalResetFuel")
    Call<ReturnValue> approveResetKm(
            @Header("Authorization")String token,
            @Body HashMap <String,Object> body);

    @POST("ServiceTransmanAzz/postApprovalRoster")
    Call<ReturnValue> approveRoster(
            @Header("Authorization")String token,
            @Body HashMap <String,Object> body);

    /**
     * This posts to postRequestNewRoster, so callers looking for the update endpoint on the server
     * should search for that path.
     */
    @POST("ServiceTransmanAzz/postRequestNewRoster")
    Call<ReturnValue> updateRoster(
            @Header("Authorization")String token,
            @Body HashMap <String,Object> body);
}
