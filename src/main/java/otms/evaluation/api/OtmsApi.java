/*
 * Retrofit endpoint interface for the evaluation service. Each method builds a call to a path
 * relative to the Retrofit base URL and carries the caller's token in the Authorization header.
 * Reads are GETs, with query parameters where an item must be named. Submits and approvals are
 * POSTs whose body objects or lists are serialized by the converter Retrofit is configured with.
 * Callers get an unexecuted Call and must enqueue or execute it.
 */
package otms.evaluation.api;

import com.calnovik.onepama.jiep.otms_evaluation.model.BaseReturn;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsEEPReturn;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsEPPReturn;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsHistoryEpp;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsMasterInput;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsModul;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsOtmsApprovalReturn;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsSubmitEPP;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsSubmitEvaluasi;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelProfile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

@SuppressWarnings("unused")
public interface OtmsApi {
    /**
     * The token is passed exactly as given; no prefix is added here.
     */
    @GET("ServiceEEP/getListEEP")
    Call<ClsEEPReturn> getListEep(@Header("Authorization") String authToken);

    @GET("ServiceEEP/getListEPP")
    Call<ClsEPPReturn> getListEpp(@Header("Authorization") String authToken);

    @GET("ServiceEEP/getProfileMenu")
    Call<modelProfile> getProfileMenu(@Header("Authorization") String authToken);

    @GET("ServiceEEP/getMasterInput")
    Call<ClsMasterInput> getMasterInput(@Header("Authorization") String authToken);

    /**
     * egi is sent as the strEGI query parameter; for example, an egi of X requests
     * ServiceEEP/getModul?strEGI=X.
     */
    @GET("ServiceEEP/getModul")
    Call<ClsModul> getModul(@Header("Authorization") String authToken, @Query("strEGI") String egi);

    /**
     * id is sent as the pid_list_data_eep query parameter.
     */
    @GET("ServiceEEP/getHistoryEEP")
    Call<ClsHistoryEpp> getHistoryEep(@Header("Authorization") String authToken, @Query("pid_list_data_eep") String id);

    @POST("ServiceEEP/SubmitEvaluasi")
    Call<BaseReturn> submitEvaluasi(@Header("Authorization") String authToken, @Body ClsSubmitEvaluasi clsEvaluasi);

    @POST("ServiceEEP/SubmitEPP")
    Call<BaseReturn> submitEpp(@Header("Authorization") String authToken, @Body ClsSubmitEPP clsSubmitEPP);

    @GET("ServiceEEP/getListApproval")
    Call<ClsOtmsApprovalReturn> getListApproval(@Header("Authorization") String authToken);

    /**
     * The body is the list of pids built by ApprovalFragment.submitApproval, serialized in list
     * order.
     */
    @POST("ServiceEEP/SubmitEEPApproval")
    Call<BaseReturn> submitEepApproval(@Header("Authorization") String token, @Body List<String> data);

    @POST("ServiceEEP/SubmitEPPApproval")
    Call<BaseReturn> submitEppApproval(@Header("Authorization") String token, @Body List<String> data);

    @POST("ServiceEEP/approveOtms")
    Call<BaseReturn> approveOtms(@Header("Authorization") String token, @Body List<String> data);
}
