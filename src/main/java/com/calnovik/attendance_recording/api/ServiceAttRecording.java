/*
 * Declares Retrofit endpoint interfaces for a profile service and an attendance service, and
 * static factories that build clients for them. A caller gets a client from getClientOPA or
 * getClientAttRecording, calls an interface method with an Authorization token and any query or
 * body values, and then executes or enqueues the returned Call. Gson turns the JSON replies into
 * the model classes. Each factory starts from a new Retrofit.Builder, so the clients share no
 * state set up here. getClientAttRecordingTest builds the same attendance interface against a base
 * URL fixed in code instead of ServerConfig.
 */
package com.calnovik.attendance_recording.api;

import app.util.ApiContainer;
import app.callbacks.ServerConfig;
import app.text.ViewUtils;
import com.calnovik.attendance_recording.model.ClsAttCenterpoint;
import com.calnovik.attendance_recording.model.ClsAttMaster;
import com.calnovik.attendance_recording.model.ClsAttSubmit;
import com.calnovik.attendance_recording.model.ClsCompany;
import com.calnovik.attendance_recording.model.ClsFormSite;
import com.calnovik.attendance_recording.model.ClsFtwMapping;
import com.calnovik.attendance_recording.model.ClsLogAttendanceRecording;
import com.calnovik.attendance_recording.model.ClsMonitoring;
import com.calnovik.attendance_recording.model.ClsPresensiTracking;
import com.calnovik.attendance_recording.model.ClsReturnGetProfile;
import com.calnovik.attendance_recording.model.ClsSubmitFormDeklarasiWFO;
import com.calnovik.onepama.model.ReturnValue;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ServiceAttRecording {

    public interface InterfaceOPA {
        @GET ("ServiceNewOPA/GetProfile")
        public Call<ClsReturnGetProfile> GetProfile(@Header("Authorization") String Authorization, @Query("nrp") String nrp);
    }

    /**
     * Builds the client for the profile service. The "bu_opa" key passed to prepareClient selects
     * which entry of ServerConfig.baseUrl is used, so changing the key points the client at a
     * different server.
     */
    public static InterfaceOPA getClientOPA() {
        // The same builder instance goes to prepareClient, attachClient and createService, so all
        // three configure one Retrofit instance.
        Retrofit.Builder builder = new Retrofit.Builder();
        GsonConverterFactory factory = ViewUtils.attachClient(ViewUtils.prepareClient("bu_opa", ServerConfig.baseUrl, builder, 300), builder);
        return (InterfaceOPA) ViewUtils.createService(factory, "factory == null", builder.converterFactories(), factory, builder, InterfaceOPA.class);
    }

    /**
     * Paths are relative, so they resolve against whatever base URL the building factory sets. GET
     * methods pass filters as query parameters, and POST methods serialize their body argument
     * with the registered converter.
     */
    public interface InterfaceAttRecording {

        @GET("ServiceAttendance/GetFtwMapping")
        public Call<ClsFtwMapping> GetFtwMapping(@Header("Authorization") String Authorization);

        @GET("ServiceAttendance/GetDataMasterAtt")
        public Call<ClsAttMaster> GetDataMasterAtt(@Header("Authorization") String Authorization);

        @GET("ServiceAttendance/GetDataMasterAttWfo")
        public Call<ClsAttMaster> GetDataMasterAttWfo(@Header("Authorization") String Authorization);

        @GET("ServiceAttendance/getCompany")
        Call<ClsCompany.ClsCompanyR> getCompany(@Header("Authorization") String token);

        @GET("ServiceAttendance/getCenterpoint")
        Call<ClsAttCenterpoint.Return> getCenterpoint(@Header("Authorization") String token);

        @GET("ServiceAttendance/GetLogAttRecord")
        public Call<ClsLogAttendanceRecording.ClsLogAttendanceRecordingR> getLogAttRecord(@Header("Authorization") String Authorization, @Query("userNRP") String userNRP, @Query("att_date") String att_date, @Query("sort") String sort, @Query("search") String search, @Query("orderBy") String orderBy);

        /**
         * SubmitAttendanceWfo and submitAttendanceNew take the same ClsAttSubmit body and return
         * the same type but post to different paths. The method chosen, not the payload, decides
         * which endpoint receives the attendance.
         */
        @POST("ServiceAttendance/SubmitAttendanceWfo")
        Call<ClsAttSubmit.Return> SubmitAttendanceWfo(@Header("Authorization") String token, @Body ClsAttSubmit submit);

        @POST("ServiceAttendance/SubmitAttendanceNewV2")
        Call<ClsAttSubmit.Return> submitAttendanceNew(@Header("Authorization") String token, @Body ClsAttSubmit submit);

        @GET("ServiceAttendance/getPresensiTracking")
        Call<ClsPresensiTracking> getPresensiTracking(@Header("Authorization") String token, @Query("tanggal") String tanggal, @Query("distrik") String distrik, @Query("divisi") String divisi, @Query("dept") String dept);

        @GET("ServiceAttendance/getMasterTracking")
        Call<ClsPresensiTracking> getMasterTracking(@Header("Authorization") String token, @Query("tanggal") String tanggal, @Query("distrik") String distrik);

        @GET("ServiceAttendance/getMasterMonitoring")
        Call<ClsMonitoring.ResponseMaster> getMasterMonitoring(@Header("Authorization") String token);

        /**
         * Both daily monitoring submits post an untyped map, so key names and value types are not
         * checked at compile time. The converter writes each map entry as a JSON property.
         */
        @POST("ServiceAttendance/SubmitDailyMonitoring")
        Call<ClsMonitoring.ResponseSubmit> SubmitDailyMonitoring(@Header("Authorization") String token, @Body HashMap<String, Object> bodies);

        @POST("ServiceAttendance/SubmitDailyMonitoringWfo")
        Call<ClsMonitoring.ResponseSubmit> SubmitDailyMonitoringNew(@Header("Authorization") String token, @Body HashMap<String, Object> bodies);

        @GET("ServiceAttendance/getFormSite")
        Call<ClsFormSite.ClsFormSiteR> getFormSite(@Header("Authorization") String token, @Query("pid_user") String PIDUser, @Query("inout") String inout);

        @POST("ServiceAttendance/SubmitFormSite")
        Call<ReturnValue> SubmitFormSite(@Header("Authorization") String token, @Body ClsSubmitFormDeklarasiWFO bodies);
    }

    /**
     * Built the same way as getClientOPA but with the bu_attendance key, so it reads a different
     * entry of ServerConfig.baseUrl while passing the same 300 value.
     */
    public static InterfaceAttRecording getClientAttRecording() {
        Retrofit.Builder builder = new Retrofit.Builder();
        GsonConverterFactory factory = ViewUtils.attachClient(ViewUtils.prepareClient("bu_attendance", ServerConfig.baseUrl, builder, 300), builder);
        return (InterfaceAttRecording) ViewUtils.createService(factory, "factory == null", builder.converterFactories(), factory, builder, InterfaceAttRecording.class);
    }

    /**
     * Builds the client without ViewUtils. The base URL is fixed in code, the HTTP client comes
     * from ApiContainer with the value 300, and a default GsonConverterFactory is used, so
     * ServerConfig plays no part.
     */
    public static InterfaceAttRecording getClientAttRecordingTest() {
        // Retrofit requires a base URL that ends in a slash. Otherwise it rejects the URL, and the
        // relative endpoint paths could not be appended.
        String appUrlAttn = "https://portal.example/attendance/api/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(appUrlAttn)
                .client(ApiContainer.createHttpClientBuilder(300).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(InterfaceAttRecording.class);
    }
}
