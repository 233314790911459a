/*
 * Retrofit service interface for the PPM endpoints, called through DateFormatter.getPpmApi()
 * elsewhere in this code. Every method takes the token as the Authorization header and returns an
 * unsent Call<ClsResponseMeasurement> that the caller enqueues or executes. Form-encoded POSTs
 * send their arguments as form fields, GETs send only the header, and the two submit methods
 * serialize their model object as the request body.
 */
package app.ppm.api;

import com.calnovik.onepama.model.ClsDetailItemMeasurement;
import com.calnovik.onepama.model.ClsHeaderMeasurement;
import com.calnovik.onepama.model.ClsResponseMeasurement;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PpmApi {

    /**
     * Form-encoded POST: nrp and distrik travel as form fields, so both must be given per call.
     */
    @FormUrlEncoded
    @POST("PPM/GetEmployeeByDistrik")
    Call<ClsResponseMeasurement> GetEmployeeByDistrik(@Header("Authorization") String token,
                                               @Field("nrp") String nrp,
                                               @Field("distrik") String distrik);

    @FormUrlEncoded
    @POST("PPM/GetDataRef")
    Call<ClsResponseMeasurement> getDataRef(@Header("Authorization") String token,
                                            @Field("unit_model") String unit_model);

    /**
     * GET with no parameters beyond the header.
     */
    @GET("PPM/GetDashboard")
    Call<ClsResponseMeasurement> getDashboard(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("PPM/GetGroupActivity")
    Call<ClsResponseMeasurement> getGroupActivity(@Header("Authorization") String token,
                                                  @Field("pid_ppm") String pid_ppm);

    @FormUrlEncoded
    @POST("PPM/GetDetailActivity")
    Call<ClsResponseMeasurement> getDetailActivity(@Header("Authorization") String token,
                                                   @Field("pid_ppm") String pid_ppm,
                                                   @Field("group_code") String group_code);

    @GET("PPM/GetEGI")
    Call<ClsResponseMeasurement> getEgi(@Header("Authorization") String token);

    @POST("PPM/SubmitHeader")
    Call<ClsResponseMeasurement> submitHeader(@Header("Authorization") String token,
                                        @Body ClsHeaderMeasurement dhc);

    /**
     * Used by MeasurementDetailFragment.submitData with the edited item.
     */
    @POST("PPM/SubmitDetail")
    Call<ClsResponseMeasurement> submitDetail(@Header("Authorization") String token,
                                        @Body ClsDetailItemMeasurement dhc);

}
