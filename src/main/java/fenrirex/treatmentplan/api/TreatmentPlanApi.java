/*
 * Declares the Retrofit endpoints for treatment plans: listing them, submitting one, and fetching
 * one by pid. Every call takes the Authorization header value as a plain string, so the caller
 * supplies the full header.
 */
package fenrirex.treatmentplan.api;

import com.calnovik.onepama.jiep.fenrirex.model.ClsResponseFenriRex;
import com.calnovik.onepama.jiep.fenrirex.model.ClsFenriRex;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TreatmentPlanApi {
    @GET("ServiceFenriRex/GetListTreatmentPlan")
    Call<ClsResponseFenriRex> getTreatmentPlanList(
            @Header("Authorization") String auth);

    @POST("ServiceFenriRex/SubmitTreatmentPlan")
    Call<ClsResponseFenriRex> submitTreatmentPlan(@Header("Authorization") String auth, @Body ClsFenriRex.ClsRegisterDistrik body);

    /**
     * pid is sent as a query parameter, and Retrofit omits it when it is null.
     */
    @GET("ServiceFenriRex/GetDataTreatmentPlan")
    Call<ClsResponseFenriRex> getTreatmentPlanDetail(
            @Header("Authorization") String auth,
            @Query("pid") String pid
    );

}
