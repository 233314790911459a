/*
 * Declares the Retrofit calls of the FenteVia service, which read master data, tasks, history,
 * progress, detail and plan entries, and write unit, deletion and approval changes. The reads are
 * GETs filtered by a date or id string. The writes are POSTs that either carry a model serialized
 * as the body or, for syncUnitTemp, only query parameters. Every call takes the Authorization
 * header value from the caller.
 */
package app.util;

import com.calnovik.general.jiep.off_hire.model.ClsDetaiMbaR;
import com.calnovik.general.jiep.off_hire.model.ClsFileNoBa;
import com.calnovik.general.jiep.off_hire.model.ClsGetMaster;
import com.calnovik.general.jiep.off_hire.model.ClsPlanIbsR;
import com.calnovik.general.jiep.off_hire.model.ClsTaskMbaR;
import com.calnovik.general.jiep.off_hire.model.ClsUnitBa;
import com.calnovik.general.jiep.off_hire.model.ClsUploadNoBaR;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FenteViaApi {

    /**
     * The site argument is sent under the query name user.
     */
    @GET("ServiceFenteVia/GetMasterFenteVia")
    Call<ClsGetMaster> getMasterFenteVia(@Header("Authorization") String token,
                                        @Query("user") String site);

    @GET("ServiceFenteVia/GetMyTask")
    Call<ClsTaskMbaR> getMyTask(@Header("Authorization") String token);

    /**
     * All five values go in the URL. Flow is written as its decimal text, and null strings are
     * left out of the query.
     */
    @POST("ServiceFenteVia/SyncUnitTemp")
    Call<ClsUploadNoBaR> syncUnitTemp(@Header("Authorization") String token,
                                          @Query("session") String session,
                                          @Query("evidence_path") String path,
                                          @Query("flow") int flow,
                                          @Query("dstcrt_code") String dstcrtCode);

    /**
     * The body object is serialized by the converter the Retrofit instance was built with, and a
     * null body makes Retrofit throw.
     */
    @POST("ServiceFenteVia/DeleteUnitTemp")
    Call<ReturnValue> deleteUnitTemp(@Header("Authorization") String token, @Body ClsFileNoBa clsFileNoBa);

    @POST("ServiceFenteVia/UpdateBaUnit")
    Call<ReturnValue> updateBaUnit(@Header("Authorization") String token, @Body ClsUnitBa clsUnitBa);

    /**
     * Sends the same ClsUnitBa model as updateBaUnit, but to a different path.
     */
    @POST("ServiceFenteVia/SubmitApprove")
    Call<ReturnValue> submitApprove(@Header("Authorization") String token, @Body ClsUnitBa clsUnitBa);

    /**
     * History and progress lookups share the ClsTaskMbaR result type with getMyTask and differ
     * only in path and in the ba_date filter.
     */
    @GET("ServiceFenteVia/GetDataRiwayat")
    Call<ClsTaskMbaR> getHistoryData(@Header("Authorization") String token, @Query("ba_date") String baDate);

    @GET("ServiceFenteVia/GetDataProgress")
    Call<ClsTaskMbaR> getProgressData(@Header("Authorization") String token, @Query("ba_date") String baDate);

    @GET("ServiceFenteVia/GetBaDetail")
    Call<ClsDetaiMbaR> getBaDetail(@Header("Authorization") String token, @Query("ba_id") String baId);

    @GET("ServiceFenteVia/GetPlanIBS")
    Call<ClsPlanIbsR> getPlanIbs(@Header("Authorization") String token,
                                                      @Query("ba_date") String baDate);

}
