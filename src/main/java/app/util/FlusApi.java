/*
 * Declares the Retrofit endpoints for the ServiceFlus routes. Each method builds a Call that sends
 * the caller's raw Authorization value as a header, adds query values, a path segment or a
 * converted body, and parses the reply into the declared model class. Paths have no leading slash,
 * so Retrofit resolves them under the base URL's path, which must end in a slash. Nothing is sent
 * until the caller executes or enqueues the returned Call, and each Call runs once, so a retry
 * needs clone().
 */
package app.util;

import com.calnovik.general.jiep.flus.model.ApproveTask;
import com.calnovik.general.jiep.flus.model.ClsGetListSL;
import com.calnovik.general.jiep.flus.model.ClsListSubordinat;
import com.calnovik.general.jiep.flus.model.ClsTrackSafety;
import com.calnovik.general.jiep.flus.model.DetailTaskListIndirect;
import com.calnovik.general.jiep.flus.model.FlusReturn;
import com.calnovik.general.jiep.flus.model.HasilFollowUp;
import com.calnovik.general.jiep.flus.model.HasilFollowUpReturn;
import com.calnovik.general.jiep.flus.model.MenuReturn;
import com.calnovik.general.jiep.flus.model.TaskListIndirect;
import com.calnovik.general.jiep.flus.model.TastlistReturn;
import com.calnovik.general.jiep.flus.model.TimelineReturn;
import com.calnovik.general.model.ReturnValue;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FlusApi {


    /**
     * status is a primitive int, so this query key is always present. String query values
     * elsewhere in this interface are dropped by Retrofit when null.
     */
    @GET("ServiceFlus/GetTasklist")
    Call<TastlistReturn> getTasklist(@Header("Authorization") String token,@Query("status") int status);

    /**
     * The body reuses the nested Datum type of DetailTaskListIndirect, which is also the reply
     * type of getTasklistDetailCost, so changing that model changes both this request and that
     * parsed response.
     */
    @POST("ServiceFlus/UpdateDataIdCost")
    Call<HasilFollowUpReturn> updateDataIdCost(@Header("Authorization") String token, @Body List<DetailTaskListIndirect.Datum> data);

    @POST("ServiceFlus/UpdateDataCnc")
    Call<HasilFollowUpReturn> updateDataCnc(@Header("Authorization") String token, @Body List<HasilFollowUp> data);


    /**
     * updateDataIdCost, updateDataCnc and approveTask all parse their reply into
     * HasilFollowUpReturn.
     */
    @POST("ServiceFlus/ApproveTask")
    Call<HasilFollowUpReturn> approveTask(@Header("Authorization") String token, @Body ApproveTask data);

    @GET("ServiceFlus/GetTasklistDetail")
    Call<TimelineReturn> getTasklistDetail(@Header("Authorization") String token,@Query("task_id") String task_id);

    @GET("ServiceFlus/GetTasklistDetailCost")
    Call<DetailTaskListIndirect> getTasklistDetailCost(@Header("Authorization") String token, @Query("task_id") String task_id, @Query("status") int status);


    @GET("ServiceFlus/GetTasklistIndirectCost")
    Call<TaskListIndirect> getTasklistIndirectCost(@Header("Authorization") String token,@Query("status") int status);

    @GET("ServiceFlus/getMenu")
    Call<MenuReturn> getMenu(@Header("Authorization") String token);

    @GET("ServiceFlus/GetListSubordinatSL")
    Call<ClsListSubordinat> getListSubordinatSl(@Header("Authorization") String token);

    @GET("ServiceFlus/GetListSL")
    Call<ClsGetListSL> getListSl(@Header("Authorization") String token,
    @Query("kategori")String kategori);

    /**
     * The map's keys and values go into the body exactly as the caller builds them; this interface
     * fixes no key names.
     */
    @POST("ServiceFlus/PostActivityAddSL")
    Call<ReturnValue> postActivityAddSl(@Header("Authorization") String token,
                                        @Body HashMap<String,String> stringHashMap);

    @GET("ServiceFlus/GetTrackSL")
    Call<ClsTrackSafety> getTrackSl(@Header("Authorization") String token,
                                    @Query("pid_target")String pid_target);

    /**
     * Retrofit URL-encodes pid into the {pid} segment, and a null pid makes Retrofit throw while
     * building the request instead of sending an empty segment.
     */
    @DELETE("ServiceFlus/DeleteFlusEvidence/{pid}")
    Call<FlusReturn> deleteFlusEvidence(@Header("Authorization") String token,
                                        @Path("pid") String pid);

}
