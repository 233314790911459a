/*
 * Retrofit declarations for two services, the DayworkService timesheet and site instruction
 * endpoints and the ServicePHD endpoints. Each returns an unexecuted Call whose JSON response is
 * converted to the declared model type. Every method takes the Authorization header value first.
 * Reads are mostly POSTs without a body, while writes send a model object as the JSON body. A Call
 * runs once, through execute or enqueue, and must be cloned to retry.
 */
package app.util;

import com.calnovik.general.baya.daywork.model.ClsApproveDaywork;
import com.calnovik.general.baya.daywork.model.ClsDetailTasklistR;
import com.calnovik.general.baya.daywork.model.ClsIupR;
import com.calnovik.general.baya.daywork.model.ClsListSiteInstruction;
import com.calnovik.general.baya.daywork.model.ClsListTasklistR;
import com.calnovik.general.baya.daywork.model.ClsPrevilageR;
import com.calnovik.general.baya.daywork.model.ClsRequestNumberSiteInstruction;
import com.calnovik.general.baya.daywork.model.ClsSaveTimesheet;
import com.calnovik.general.baya.daywork.model.ClsSubmitSiteInstruction;
import com.calnovik.general.baya.daywork.model.ClsUnitTimesheetR;
import com.calnovik.general.baya.daywork.model.DWReturnValue;
import com.calnovik.general.baya.phd.model.phdParamApproval;
import com.calnovik.general.baya.phd.model.phdReturnValue;
import com.calnovik.general.mtbu.phd.model.phd_param_filter_hasil;
import com.calnovik.general.baya.phd.model.phd_param_input_assesment;
import com.calnovik.general.model.ReturnValue;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DayworkApi {

    //DAYWORK
    @POST("DayworkService/getListInstruction")
    Call<ClsListSiteInstruction> getInstructionList(@Header(value = "Authorization") String auth);

    /**
     * This and getUnitList are the only GET calls in the daywork group; profile_id travels as a
     * query parameter.
     */
    @GET("DayworkService/GetListPic")
    Call<DWReturnValue> getPicList(@Header(value = "Authorization") String auth, @Query("profile_id") String profileId);

    @GET("DayworkService/GetListUnit")
    Call<ClsUnitTimesheetR> getUnitList(@Header(value = "Authorization") String auth);

    @POST("DayworkService/getPrevilage")
    Call<ClsPrevilageR> getPrivilege(@Header(value = "Authorization") String auth);

    /**
     * These four list calls share ClsListTasklistR and differ only in path, so one parsing path
     * serves all of them.
     */
    @POST("DayworkService/GetMyTimesheet")
    Call<ClsListTasklistR> getMyTimesheets(@Header(value = "Authorization") String auth);


    @POST("DayworkService/GetActiveTimesheet")
    Call<ClsListTasklistR> getActiveTimesheets(@Header(value = "Authorization") String auth);

    @POST("DayworkService/getCompletedTimesheet")
    Call<ClsListTasklistR> getCompletedTimesheets(@Header(value = "Authorization") String auth);

    @POST("DayworkService/GetRiwayatTimesheet")
    Call<ClsListTasklistR> getTimesheetHistory(@Header(value = "Authorization") String auth);

    /**
     * The id goes in the query string of a POST that has no body, and it is passed as a String.
     */
    @POST("DayworkService/getDetailTimesheet")
    Call<ClsDetailTasklistR> getTimesheetDetail(@Header(value = "Authorization") String auth, @Query("dw_id") String nActivityID);

    /**
     * Sends the whole list as one JSON array, while saveTimesheet sends a single ClsSaveTimesheet.
     * Both return DWReturnValue.
     */
    @POST("DayworkService/syncTimesheet")
    Call<DWReturnValue> syncTimesheet(@Header(value = "Authorization") String auth, @Body List<ClsSaveTimesheet> param);

    @POST("DayworkService/getInstructionReff")
    Call<ClsIupR> getInstructionReference(@Header(value = "Authorization") String auth);

    @POST("DayworkService/SaveTimesheet")
    Call<DWReturnValue> saveTimesheet(@Header(value = "Authorization") String auth, @Body ClsSaveTimesheet param);

    /**
     * Returns the general ReturnValue, as saveInstruction does, not DWReturnValue.
     */
    @POST("DayworkService/AddApproval")
    Call<ReturnValue> addApproval(@Header (value = "Authorization")String auth, @Body ClsApproveDaywork param);

    /**
     * The same type serves as both the request body and the parsed response.
     */
    @POST("DayworkService/reqInstructionNum")
    Call<ClsRequestNumberSiteInstruction> requestInstructionNumber(@Header(value = "Authorization") String auth, @Body ClsRequestNumberSiteInstruction param);

    @POST("DayworkService/SaveInstruction")
    Call<ReturnValue> saveInstruction(@Header(value = "Authorization") String auth, @Body ClsSubmitSiteInstruction param);



    //PHD
    @POST("ServicePHD/getTugas")
    Call<phdReturnValue> getPhdTasks(@Header(value = "Authorization") String auth);

    /**
     * Every PHD call returns phdReturnValue. This one is keyed by the pid query parameter.
     */
    @POST("ServicePHD/getDetailTugas")
    Call<phdReturnValue> getPhdTaskDetail(@Header(value = "Authorization") String auth, @Query("pid")String psid);

    /**
     * Only this call and submitAssessment declare an explicit JSON Content-Type header in this
     * interface.
     */
    @Headers("Content-Type: application/json")
    @POST("ServicePHD/actionPenugasan")
    Call<phdReturnValue> submitPhdApproval(@Header(value = "Authorization") String auth, @Body phdParamApproval param);

    /**
     * The query key is nrp even though the Java argument is named psid, and only the key reaches
     * the server.
     */
    @POST("ServicePHD/loadDataReference")
    Call<phdReturnValue> loadPhdReference(@Header(value = "Authorization") String auth, @Query("nrp")String psid);

    /**
     * The filter object is serialized as the JSON body instead of being split into query
     * parameters.
     */
    @POST("ServicePHD/hasilAssesment")
    Call<phdReturnValue> getPhdAssessmentResult(@Header(value = "Authorization") String auth, @Body phd_param_filter_hasil param);

    @Headers("Content-Type: application/json")
    @POST("ServicePHD/submitAssesment")
    Call<phdReturnValue> submitAssessment(@Header(value = "Authorization") String auth, @Body phd_param_input_assesment param);
}
