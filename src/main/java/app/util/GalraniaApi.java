/*
 * Declares the Retrofit calls under the servicedocek path that handle Galrania data. They list and
 * count forms and QA items, list backlogs with their problems and parts, and save, update,
 * validate and delete those records. They also fetch reference lists such as actions, mechanics,
 * pitstops, GL entries, PM checks and units. All POSTs but one send a string map as the body under
 * a static JSON Content-Type header. Results arrive in one of three shapes: a typed list, the
 * ClsGalraniaArray wrapper, or ReturnValue. Each call needs the caller's Authorization value, and
 * the caller runs it through the returned Call.
 */
package app.util;

import com.calnovik.general.kpcs.galrania.model.ClsAction;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaArray;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaBacklog;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaBacklogProb;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaBacklogProbPart;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaGL;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaItemForm;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaItemQA;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaItemQA7;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaListMekanik;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaPMCheck;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaPMinput;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaQAUnit;
import com.calnovik.general.kpcs.galrania.model.ClsEmployee;
import com.calnovik.general.kpcs.galrania.model.ClsInputPM;
import com.calnovik.general.kpcs.galrania.model.ClsPitstop;
import com.calnovik.general.model.ReturnValue;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GalraniaApi {

    /**
     * The Retrofit instance's converter turns the map into the request body, and the static
     * Content-Type here replaces whatever media type that converter gives the body. The same
     * pattern repeats for every map-based POST below.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/galrania_list_form")
    Call<List<ClsGalraniaItemForm>> listForm(@Header("Authorization") String authorization,
                                            @Body Map<String, String> param);

    /**
     * The count comes back wrapped in ClsGalraniaArray, not as a bare number.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/galrania_count_form")
    Call<ClsGalraniaArray> countForm(@Header("Authorization") String authorization,
                              @Body Map<String, String> param);

    /**
     * Reference lists like this one are plain GETs with only the Authorization header, and each
     * returns its element type directly as a list.
     */
    @GET("servicedocek/getListAction")
    Call<List<ClsAction>> getActionList(@Header("Authorization") String authorization);

    /**
     * Mechanics are listed with no filter, and each element is parsed as ClsGalraniaListMekanik.
     */
    @GET("servicedocek/getListMekanik")
    Call<List<ClsGalraniaListMekanik>> getMechanicList(@Header("Authorization") String authorization);

    @GET("servicedocek/getListPitstop")
    Call<List<ClsPitstop>> getPitstopList(@Header("Authorization") String authorization);

    /**
     * This GET returns a ClsGalraniaArray rather than a typed list.
     */
    @GET("servicedocek/galrania_get_jabatan")
    Call<ClsGalraniaArray> getPositions(@Header("Authorization") String authorization);

    /**
     * PostListBacklog and galrania_list_backlog_pid return the same ClsGalraniaBacklog type, so one
     * adapter can display either.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/PostListBacklog")
    Call<List<ClsGalraniaBacklog>> listBacklog(@Header("Authorization") String authorization,
                                            @Body Map<String, String> param);

    /**
     * Has the same request and result shape as listBacklog and differs only in path. The map keys
     * each endpoint expects are set by the server, not by this contract.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/galrania_list_backlog_pid")
    Call<List<ClsGalraniaBacklog>> listBacklogByPid(@Header("Authorization") String authorization,
                                                 @Body Map<String, String> param);

    /**
     * Problem lists mirror the backlog pair above, with one general list and one by pid, and both
     * yield ClsGalraniaBacklogProb.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/galrania_list_backlogprob")
    Call<List<ClsGalraniaBacklogProb>> listBacklogProb(@Header("Authorization") String authorization,
                                                    @Body Map<String, String> param);

    @Headers("Content-Type: application/json")
    @POST("servicedocek/galrania_list_backlog_prob_pid")
    Call<List<ClsGalraniaBacklogProb>> listBacklogProbByPid(@Header("Authorization") String authorization,
                                                         @Body Map<String, String> param);

    /**
     * Machine models arrive in the ClsGalraniaArray wrapper rather than as a typed list, so
     * callers unpack the wrapper themselves.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/machine_model")
    Call<ClsGalraniaArray> getMachineModel(@Header("Authorization") String authorization,
                                              @Body Map<String, String> param);

    /**
     * This is the only Galrania POST that sends a typed object instead of a map. It has no static
     * JSON header, so the converter alone decides the content type.
     */
    @POST("servicedocek/galraniaInputPmCheck")
    Call<ReturnValue> inputPmCheck(@Header("Authorization") String authorization, @Body ClsGalraniaPMinput clsGalraniaCreatePM);

    /**
     * The nrp argument is sent under the query name user, and a null value drops the parameter
     * from the URL.
     */
    @GET("servicedocek/getProfileNiceInfo3")
    Call<ClsEmployee> getProfileInfo(@Header("Authorization") String authorization,
                                     @Query("user") String nrp);

    /**
     * Saving QA returns ClsGalraniaArray, not ReturnValue. Callers must read the result through that
     * type.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/Galrania_save_t_qa")
    Call<ClsGalraniaArray> saveQa(@Header("Authorization") String authorization,
                               @Body Map<String, String> param);

    /**
     * The count_qa1 and count_qa7 calls have the same shape and both answer in ClsGalraniaArray,
     * so the path alone picks which QA set is counted.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/count_qa1")
    Call<ClsGalraniaArray> countQa1(@Header("Authorization") String authorization,
                                 @Body Map<String, String> param);
    /**
     * This call checks an item form. Its result comes in a ClsGalraniaArray like the other count and
     * validate calls.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/Galrania_cek_item_form")
    Call<ClsGalraniaArray> checkItemForm(@Header("Authorization") String authorization,
                                         @Body Map<String, String> param);

    /**
     * Returns a typed list, while countQa1 and saveQa return the ClsGalraniaArray wrapper.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/galrania_list_qa")
    Call<List<ClsGalraniaItemQA>> listQa(@Header("Authorization") String authorization,
                                      @Body Map<String, String> param);

    /**
     * The QA7 list has its own item type, ClsGalraniaItemQA7, separate from ClsGalraniaItemQA.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/galrania_list_qa7")
    Call<List<ClsGalraniaItemQA7>> listQa7(@Header("Authorization") String authorization,
                                         @Body Map<String, String> param);

    /**
     * Takes the same map body as countQa1, sent to the QA7 counting path.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/count_qa7")
    Call<ClsGalraniaArray> countQa7(@Header("Authorization") String authorization,
    @Body Map<String, String> param);

    /**
     * The backlog save returns ReturnValue, while the form and QA saves return ClsGalraniaArray.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/Galrania_save_t_backlog")
    Call<ReturnValue> saveBacklog(@Header("Authorization") String authorization,
                                          @Body Map<String, String> param);

    /**
     * Starting a checksheet and the CekPSstart check both return ClsGalraniaArray, so their
     * outcome is read from that wrapper and not from ReturnValue.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/startChecksheet")
    Call<ClsGalraniaArray> startChecksheet(@Header("Authorization") String authorization,
                                        @Body Map<String, String> param);

    @Headers("Content-Type: application/json")
    @POST("servicedocek/CekPSstart")
    Call<ClsGalraniaArray> checkPsStart(@Header("Authorization") String authorization,
                                        @Body Map<String, String> param);
    /**
     * The form save returns ClsGalraniaArray. savePmCheck below returns ReturnValue.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/Galrania_save_t_form")
    Call<ClsGalraniaArray> saveForm(@Header("Authorization") String authorization,
                                      @Body Map<String, String> param);

    /**
     * Unlike inputPmCheck, which posts a typed ClsGalraniaPMinput, this call sends the PM check as
     * a string map.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/Galrania_save_t_pm_check")
    Call<ReturnValue> savePmCheck(@Header("Authorization") String authorization,
                                        @Body Map<String, String> param);

    /**
     * Validation results come back in ClsGalraniaArray.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/galrania_validasi_form")
    Call<ClsGalraniaArray> validateForm (@Header("Authorization") String authorization,
                                         @Body Map<String, String> param);

    /**
     * Assigns a GL through map fields and reports the outcome as ReturnValue. The GL entries
     * themselves are fetched separately by getGlList.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/assigngl")
    Call<ReturnValue> assignGl(@Header("Authorization") String authorization,
                                      @Body Map<String, String> param);

    //GL
    @GET("servicedocek/getListGL")
    Call<List<ClsGalraniaGL>> getGlList(@Header("Authorization") String authorization);

    /**
     * The save, update and delete calls for backlog problems and their parts all return
     * ReturnValue, so one result handler can serve them.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/Galrania_save_t_backlog_prob")
    Call<ReturnValue> saveBacklogProb(@Header("Authorization") String authorization,
                                      @Body Map<String, String> param);

    @Headers("Content-Type: application/json")
    @POST("servicedocek/Galrania_save_t_backlog_prob_part")
    Call<ReturnValue> saveBacklogProbPart(@Header("Authorization") String authorization,
                                      @Body Map<String, String> param);

    /**
     * The per-pid part list returns ClsGalraniaBacklogProbPart items.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/galrania_list_backlog_part_pid")
    Call<List<ClsGalraniaBacklogProbPart>> listBacklogPartByPid(@Header("Authorization") String authorization,
                                              @Body Map<String, String> param);

    /**
     * Mirrors validateForm on the QA side, with the same map body and wrapper result.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/galrania_validasi_qa")
    Call<ClsGalraniaArray> validateQa(@Header("Authorization") String authorization,
                                      @Body Map<String, String> param);

    /**
     * Updates use their own paths, separate from the save endpoints, but keep the same map-body
     * and ReturnValue shape.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/galrania_t_backlog_prob_update")
    Call<ReturnValue> updateBacklogProb(@Header("Authorization") String authorization,
                                      @Body Map<String, String> param);

    @Headers("Content-Type: application/json")
    @POST("servicedocek/galrania_t_backlog_prob_part_update")
    Call<ReturnValue> updateBacklogProbPart(@Header("Authorization") String authorization,
                                          @Body Map<String, String> param);
    /**
     * Deletion goes through a POST with a map body, not through an HTTP DELETE.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/galrania_t_backlog_prob_delete")
    Call<ReturnValue> deleteBacklogProb(@Header("Authorization") String authorization,
                                          @Body Map<String, String> param);
    @Headers("Content-Type: application/json")
    @POST("servicedocek/galrania_t_backlog_prob_part_delete")
    Call<ReturnValue> deleteBacklogProbPart(@Header("Authorization") String authorization,
                                          @Body Map<String, String> param);

    /**
     * The PM check list and the PM input list are separate GETs with different element types,
     * ClsGalraniaPMCheck and ClsInputPM.
     */
    @GET("servicedocek/getListPMCheck")
    Call<List<ClsGalraniaPMCheck>> getPmCheckList(@Header("Authorization") String authorization);

    @GET("servicedocek/getListPMInput")
    Call<List<ClsInputPM>> getPmInputList(@Header("Authorization") String authorization);

    /**
     * Filtered not-OK PM transactions share the ClsInputPM element type with getPmInputList, so
     * one model parses both.
     */
    @Headers("Content-Type: application/json")
    @POST("servicedocek/galrania_list_trans_pm_notok")
    Call<List<ClsInputPM>> listPmNotOkTrans(@Header("Authorization") String authorization,
                                            @Body Map<String, String> param);

    /**
     * Validated units and pending units come from two GETs with the same element type,
     * ClsGalraniaQAUnit.
     */
    @GET("servicedocek/getListUnitVal")
    Call<List<ClsGalraniaQAUnit>> getUnitValList(@Header("Authorization") String authorization);

    @GET("servicedocek/getListUnitValpending")
    Call<List<ClsGalraniaQAUnit>> getPendingUnitValList(@Header("Authorization") String authorization);


}
