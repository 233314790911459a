/*
 * Declares Retrofit calls for push tokens, position lists, ServiceSproton approvals, revision
 * history, Ellipse data, password reset, VPN logs and meetings. Each method returns a Call that
 * runs only on execute or enqueue. All but insertVpnLog and forgotPassword take the Authorization
 * value per call.
 */
package app.net.insecure;

import com.calnovik.onepama.model.ClsApprovalSproton;
import com.calnovik.onepama.model.ClsDetailSproton;
import com.calnovik.onepama.model.ClsEditCredential;
import com.calnovik.onepama.model.ClsForgotPassword;
import com.calnovik.onepama.model.ClsPrivacyPolicy;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.model.ClsRevisionHistory;
import com.calnovik.onepama.model.ClsTasklistDetail;
import com.calnovik.onepama.model.ClsTasklistRedirect;
import com.calnovik.onepama.model.ClsUpdateFirebaseTokenNew;
import com.calnovik.onepama.model.ClsVpnLog;

import java.util.HashMap;
import java.util.List;

import app.presensi.model.PresensiResult;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MobileAppService {
    @POST("MobileAppsServices/updateFirebaseTokenNew")
    Call<ClsReturnValue> updateFirebaseToken(@Header("Authorization") String header,
                               @Body ClsUpdateFirebaseTokenNew data);

    @GET("MobileAppsServices/GetListPosition")
    Call<ClsTasklistRedirect> getPositionList(@Header("Authorization") String header,
                                              @Query("page") int page,
                                              @Query("pageSize") int pageSize,
                                              @Query("search") String search);

    @GET("ServiceSproton/getApprovalByNRP")
    Call<ClsApprovalSproton> getApprovalByNrp(@Header("Authorization") String header);

    /**
     * The user goes in the query as well as the header being sent.
     */
    @GET("MobileAppsServices/getListRevisionHistory")
    Call<List<ClsRevisionHistory>> getRevisionHistory(@Header("Authorization") String authorization,
                                                      @Query("user") String user);

    @GET("MobileAppsServices/getPrivacyPolicy")
    Call<ClsPrivacyPolicy> getPrivacyPolicy(@Header("Authorization") String authorization,
                                      @Query("user") String user);

    /**
     * encoded = true makes Retrofit insert sNomor as given, without escaping, so a value
     * containing "&" or a space must already be percent-encoded or the query splits. For example,
     * "12/AB" is sent as sNomor=12/AB.
     */
    @GET("ServiceSproton/getApprovalByNomor")
    Call<ClsDetailSproton> getApprovalDetail(@Header("Authorization") String header,
                                             @Query(value = "sNomor", encoded = true) String sNomor);

    /**
     * Returns the raw ResponseBody with no conversion; the caller must read or close it to release
     * the connection.
     */
    @POST("MobileAppsServices/insertVPNLog")
    Call<ResponseBody> insertVpnLog(@Body ClsVpnLog object);

    @POST("MobileAppsServices/UpdateDataEllipse")
    Call<ClsReturnValue> updateEllipseData(@Header("Authorization") String header,
                                    @Body ClsEditCredential data);

    @GET("MobileAppsServices/getDataEllipse")
    Call<ClsEditCredential> getEllipseData(@Header("Authorization") String header,
                                    @Query("user") String user);

    @POST("ServiceSproton/SubmitApproval")
    Call<ClsReturnValue> submitApproval(@Header("Authorization") String header,
                              @Body HashMap<String, Object> data);

    /**
     * A POST with no body parameter, so Retrofit sends an empty body; only the device_id query
     * names the device.
     */
    @POST("MobileAppsServices/deleteFirebaseToken")
    Call<ClsReturnValue> deleteFirebaseToken(@Header("Authorization") String header,
                               @Query("device_id") String deviceId);

    @POST("MobileAppsServices/ForgotPassword")
    Call<ClsReturnValue> forgotPassword(@Body ClsForgotPassword object);

    /**
     * timezone is a string query; null drops it from the URL.
     */
    @GET("ServiceMeeting/GetListMeetingNew")
    Call<PresensiResult> getMeetingList(@Header("Authorization") String header,
                                                  @Query("timezone") String timezone);

    @POST("MobileAppsServices/ActionApprove")
    Call<ClsReturnValue> approveAction(@Header("Authorization") String header,
                                    @Body ClsTasklistDetail.Data data);

}
