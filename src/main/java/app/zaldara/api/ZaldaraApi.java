/*
 * Declares the Retrofit service for breakdown, spare-part, technician and asset calls. A Retrofit
 * instance generates the implementation, and each method returns an unexecuted Call that must be
 * run with execute or enqueue. A Call can run only once, so a retry needs clone. Query values go
 * out under the literal keys in the annotations, so Java parameter names can change freely, but
 * changing a key string changes the request. Retrofit leaves out a @Query whose value is null, int
 * queries are always sent, and a null @Body makes Retrofit throw before any request is made.
 */
package app.zaldara.api;

import com.calnovik.general.jiep.zaldara.model.ClsZALDARAPartReturn;
import com.calnovik.general.jiep.zaldara.model.ClsZALDARAReturnBreakdown;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraBDUploaded;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraBulkSyncNewBreakdown;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetPostOrderSparepart;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetRequestedSparepart;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetStartStopBreakdownMaintenance;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraPostAssignOffice;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraPreventive;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraRepairDetail;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraRetrun;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnCloseJODetail;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnGetComplainType;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnGetInBasket;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnGetRepairedEquipByTechnician;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnGetRequestedSparepart;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnGetTakenSparepart;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnGetTechnicianJobList;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnPostOrderSparepart;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnPostSpareparedReplacement;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnPostValidateRqs;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnPutStartStop;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnSubmittedTechnician;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnTechnicianBreakdown;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnTecnician;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnUnit;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnValue;
import com.calnovik.general.jiep.zaldara.model.ClsCancelAssignJobs;
import com.calnovik.general.jiep.zaldara.model.ClsCountMenu;
import com.calnovik.general.jiep.zaldara.model.ClsHistorySparepart;
import com.calnovik.general.jiep.zaldara.model.ClsMainMenuReturn;
import com.calnovik.general.jiep.zaldara.model.ClsMoveSparepart;
import com.calnovik.general.jiep.zaldara.model.ClsPostHistory;
import com.calnovik.general.jiep.zaldara.model.ClsSubmitAssignNight;
import com.calnovik.general.jiep.zaldara.model.ClsSyncRepair;
import com.calnovik.general.jiep.transport.model.ClsAssetList;
import com.calnovik.general.jiep.transport.model.ClsReturnAssetList;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.table.general.tbl_t_assign_breakdown_task;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Service calls for the ZALDARA endpoints; every call takes the raw Authorization header value, and
 * paths are relative to the client's base URL.
 */
public interface ZaldaraApi {

    /**
     * Returns breakdowns filtered by date range, status, maintenance type and search text. The
     * date strings are passed through unchanged, so the caller decides their format.
     */
    @GET("ServiceZALDARAAzz/get_breakdown_data")
    Call<ClsZALDARAReturnBreakdown> getBreakdownData(
           @Header("Authorization") String authorization,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("breakdown_status") int breakdwnStatus,
            @Query("maintenance_type") int maintenacneType,
            @Query("key_search") String keySearch
    );

    /**
     * Takes the same parameters and returns the same response type as getBreakdownData, only at a
     * different path, so the same response handling serves both.
     */
    @GET("ServiceZALDARAAzz/get_nightbd_data")
    Call<ClsZALDARAReturnBreakdown> getNightBreakdownData(
            @Header("Authorization") String authorization,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("breakdown_status") int breakdwnStatus,
            @Query("maintenance_type") int maintenacneType,
            @Query("key_search") String keySearch
    );

    /**
     * Sends nothing but the authorization header.
     */
    @GET("ServiceZALDARAAzz/get_available_sparepart")
    Call<ClsZALDARAPartReturn> getAvailableSpareparts(@Header("Authorization") String authorization);

    /**
     * A POST with no body: the job id, coordinates and departure date all travel as query strings.
     * The caller converts latitude and longitude to text, and a null coordinate is dropped from
     * the URL.
     */
    @POST("ServiceZALDARAAzz/post_ontheway")
    Call<ReturnValue> postOnTheWay(
            @Header("Authorization") String authorization,
            @Query("pid_job_task") String pidJobtask,
            @Query("latitude") String latitide,
            @Query("longitude") String longitude,
            @Query("departure_date") String departureDate
    );

    /**
     * Although the path starts with put, this is an HTTP POST. The start or stop data is the body,
     * serialized by the client's converter.
     */
    @POST("ServiceZALDARAAzz/put_start_stop_breakdown_maintenance")
    Call<ClsZaldaraReturnPutStartStop> putStartStopBreakdownMaintenance(
            @Header("Authorization") String authorization,
            @Body ClsZaldaraGetStartStopBreakdownMaintenance data
    );

    /**
     * Cancels through the UpdateCancelBreakdown path with a ClsCancelAssignJobs body. The reply is
     * the ClsZaldaraReturnValue type that the assign calls also use.
     */
    @POST("ServiceZALDARAAzz/UpdateCancelBreakdown")
    Call<ClsZaldaraReturnValue> cancelBreakdownAssignment(
            @Header("Authorization") String authorization,
            @Body ClsCancelAssignJobs jobs
    );

    @POST("ServiceZALDARAAzz/post_request_sparepart")
    Call<ClsZaldaraReturnPostOrderSparepart> postRequestSparepart(
            @Header("Authorization") String authorization,
            @Body ClsZaldaraGetPostOrderSparepart data);

    @GET("ServiceZALDARAAzz/get_menu_counter")
    Call<ClsCountMenu> getMenuCounter(@Header("Authorization") String authorization);

    /**
     * Looks up repaired equipment for one job task id, sent as pid_job_task.
     */
    @GET("ServiceZALDARAAzz/get_repaired_equip_by_technician")
    Call<ClsZaldaraReturnGetRepairedEquipByTechnician> getRepairedEquipByTechnician(
            @Header("Authorization") String authorization,
            @Query("pid_job_task") String pidJobtask);

    /**
     * Posts the repair details to the path post_sparepared_replacement, spelled exactly as written
     * there.
     */
    @POST("ServiceZALDARAAzz/post_sparepared_replacement")
    Call<ClsZaldaraReturnPostSpareparedReplacement> postSparepartReplacement(
            @Header("Authorization") String authorization,
            @Body ClsZaldaraRepairDetail repairDetails
    );

    @POST("ServiceZALDARAAzz/post_assign_breakdown_to_technician")
    @Headers("Content-Type: application/json")
    Call<ClsZaldaraReturnValue> postAssignBreakdown(
            @Header("Authorization") String authorization,
            @Body tbl_t_assign_breakdown_task data
    );

    @POST("ServiceZALDARAAzz/post_assign_nightbd_to_technician")
    @Headers("Content-Type: application/json")
    Call<ClsZaldaraReturnValue> postAssignNightBreakdown(
            @Header("Authorization") String authorization,
            @Body ClsSubmitAssignNight data
    );

    /**
     * Uses the same ClsSubmitAssignNight body as postAssignNightBreakdown, so one object type
     * describes both assigning and cancelling.
     */
    @POST("ServiceZALDARAAzz/post_cancel_nightbd")
    @Headers("Content-Type: application/json")
    Call<ClsZaldaraReturnValue> postCancelNightBreakdown(
            @Header("Authorization") String authorization,
            @Body ClsSubmitAssignNight data
    );

    @POST("ServiceZALDARAAzz/request_log_transaction")
    Call<ClsHistorySparepart> postRequestLogTransaction(
            @Header("Authorization") String authorization,
            @Body ClsPostHistory data
    );

    @GET("ServiceZALDARAAzz/get_taken_sparepart")
    Call<ClsZaldaraReturnGetTakenSparepart> getTakenSpareparts(
            @Header("Authorization") String authorization
    );

    /**
     * Filters the in-basket return list by submission id and technician NRP; a null for either is
     * left out of the query.
     */
    @GET("ServiceZALDARAAzz/get_in_basket_return")
    Call<ClsZaldaraReturnGetInBasket> getInBasketReturn (
            @Header("Authorization") String authorization,
            @Query("pid_submission") String pidSubmission,
            @Query("technician_nrp") String technicianNrp
    );

    /**
     * The request carries nothing but the authorization header: no body and no query.
     */
    @POST("ServiceZALDARAAzz/post_submission_sparepart")
    Call<ReturnValue> postSubmissionSparepart(
            @Header("Authorization") String authorization
    );

    @POST("ServiceZALDARAAzz/post_assign_office_gl")
    Call<ClsZaldaraReturnValue> postAssignOffice(
            @Header("Authorization") String authorization,
            @Body ClsZaldaraPostAssignOffice preventive
    );

    @GET("ServiceZALDARAAzz/get_technician_JobList")
    Call<ClsZaldaraReturnGetTechnicianJobList> getTechnicianJobList(
      @Header("Authorization") String authorization,
      @Query("technician_nrp") String technicianNrp
    );

    @GET("ServiceZALDARAAzz/get_complain_type")
    Call<ClsZaldaraReturnGetComplainType> getComplainTypes(@Header("Authorization") String authorization);

    /**
     * Sends the NRP under the literal key techinician_nrp. getValidatedSparepart uses the same key
     * and the same response type, so both can feed the same parsing code.
     */
    @GET("ServiceZALDARAAzz/get_requested_sparepart")
    Call<ClsZaldaraReturnGetRequestedSparepart> getRequestedSparepart(
            @Header("Authorization") String authorization,
            @Query("techinician_nrp") String technicianNrp
    );

    @GET("ServiceZALDARAAzz/get_job_detail")
    Call<ClsZaldaraReturnCloseJODetail> getJobDetail (
            @Header("Authorization") String authorization,
            @Query("pid_jobtask") String pidJobtask
    );

    /**
     * Moves a job to another technician, with both values as query strings and no body.
     */
    @POST("ServiceZALDARAAzz/sync_post_movejob")
    Call<ClsZaldaraRetrun> syncMoveJob (@Header("Authorization") String authorization,
                                      @Query("pid_job_task") String pid_job_task,
                                      @Query("new_technician_nrp") String new_technician_nrp);

    @GET("ServiceZALDARAAzz/get_unit")
    Call<ClsZaldaraReturnUnit> getUnit (@Header("Authorization") String authorization);

    /**
     * Returns ClsZaldaraRetrun, the same type as syncMoveJob and syncNewBreakdowns.
     */
    @POST("ServiceZALDARAAzz/post_sync_repairoffline")
    Call<ClsZaldaraRetrun> syncOfflineRepair (@Header("Authorization") String authorization,
                                      @Body ClsSyncRepair data);

    /**
     * This call and getTechnicianValidatedRequests return the same
     * ClsZaldaraReturnSubmittedTechnician type but hit different paths.
     */
    @GET("ServiceZALDARAAzz/get_submitted_technician_spare")
    Call<ClsZaldaraReturnSubmittedTechnician> getSubmittedTechnicianSpareparts (
            @Header("Authorization") String authorization
    );

    @GET("ServiceZALDARAAzz/get_tecnician_vldt_rqs")
    Call<ClsZaldaraReturnSubmittedTechnician> getTechnicianValidatedRequests (
            @Header("Authorization") String authorization
    );

    /**
     * The Java parameter keySearch is sent under the key distrik.
     */
    @GET("ServiceZALDARAAzz/get_tecnician_data")
    Call<ClsZaldaraReturnTecnician> getTechnicianData (
            @Header("Authorization") String authorization,
            @Query("distrik") String keySearch
    );

    @GET("ServiceZALDARAAzz/get_validated_sparepart")
    Call<ClsZaldaraReturnGetRequestedSparepart> getValidatedSparepart (
            @Header("Authorization") String authorization,
            @Query("techinician_nrp") String technicianNrp
    );

    @GET("ServiceZALDARAAzz/get_mapping_menu_user")
    Call<ClsMainMenuReturn> getMappingeMenu (
            @Header("Authorization") String authorization
    );

    /**
     * Mixes query and body: the two NRPs go in the URL and the list of ClsMoveSparepart items is
     * the body. The reply reuses the requested-sparepart response type.
     */
    @POST("ServiceZALDARAAzz/post_movesparepart_newtech")
    Call<ClsZaldaraReturnGetRequestedSparepart> postMoveSparepartToNewTechnician(
            @Header("Authorization") String authorization,
            @Query("old_technician_nrp") String oldTechnicianNrp,
            @Query("new_technician_nrp") String newTechnicianNrp,
            @Body List<ClsMoveSparepart> parts
    );

    /**
     * Validates a submission with both ids as query strings and no body.
     */
    @POST("ServiceZALDARAAzz/post_sparepart_validation_ByGl")
    Call<ReturnValue> postSparepartValidationByGl (
            @Header("Authorization") String authorization,
            @Query("submission_pid") String submissionPid,
            @Query("technician_nrp") String technicianNrp
    );

    /**
     * The body's elements are the ClsZaldaraGetRequestedSparepart type that TakenPartAdapter
     * holds, so that adapter's parts list already has the type this call sends.
     */
    @POST("ServiceZALDARAAzz/post_validate_rqs_sprpart_byNrp")
    Call<ClsZaldaraReturnPostValidateRqs> postValidateRequestedSparepart(
            @Header("Authorization") String authorization,
            @Body List<ClsZaldaraGetRequestedSparepart> parts
    );

    /**
     * Sends all the given breakdowns in one request body as a list, rather than one call per item.
     */
    @POST("ServiceZALDARAAzz/post_sync_newbreakdown")
    Call<ClsZaldaraRetrun> syncNewBreakdowns (
            @Header("Authorization") String authorization,
            @Body List<ClsZaldaraBulkSyncNewBreakdown> breakdowns
    );

    /**
     * The body is the nested Data type, but the result is the outer ClsZaldaraPreventive type.
     */
    @POST("ServiceZALDARAAzz/sync_preventive_maintenance")
    Call<ClsZaldaraPreventive> syncPreventiveMaintenance (
            @Header("Authorization") String authorization,
            @Body ClsZaldaraPreventive.Data data
    );

    /**
     * The int status goes under the literal key breakdown_resut_status. Being a primitive, it is
     * always present in the URL.
     */
    @GET("ServiceZALDARAAzz/get_technician_assigned_task")
    Call<ClsZaldaraReturnTechnicianBreakdown> getTechnicianAssignedTasks(
            @Header("Authorization") String authorization,
            @Query ("breakdown_resut_status") int breakdownResultStatus
    );

    /**
     * Sends nothing but the authorization header and returns the ClsZaldaraBDUploaded type.
     */
    @GET("ServiceZALDARAAzz/get_uploaded_Nbreakdown")
    Call<ClsZaldaraBDUploaded> getUploadedBreakdowns(
            @Header("Authorization") String authorization
    );

    /**
     * Although the path starts with Get, this is a POST whose filter is a ClsAssetList body. Its
     * request and response types come from the transport model package rather than the zaldara
     * one.
     */
    @POST("ServiceZALDARAAzz/GetUnUsedAssets")
    Call<ClsReturnAssetList> getUnusedAssets(
            @Header("Authorization") String authorization,
            @Body ClsAssetList assetList
    );
}
