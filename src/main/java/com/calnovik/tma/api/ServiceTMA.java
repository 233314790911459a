package com.calnovik.tma.api;

import com.calnovik.onepama.table.tma.tbl_tma_task_log;
import com.calnovik.tma.model.ClsReturnTyreLocInfo;
import com.calnovik.tma.model.ClsWoEllipse;
import com.calnovik.tma.model.ResponseTMA;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.net.insecure.ApiUrls;
import app.util.ApiContainer;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The TMA (tyre and maintenance) service: work-order performance, the user's TMA profiles, the
 * dashboard's task sync, the WO Ellipse submit, the district's tyre locations, the dashboard's tyre pairings and the
 * task log (the dashboard's sync, LogTimeActivity's upload). Its address is the "bu_tma" base address the
 * home reply stores, the app service's address when there is none. Every call carries the token as
 * the Authorization header and answers a ResponseTMA (the tyre locations a ClsReturnTyreLocInfo).
 */
public class ServiceTMA {

    public static InterfaceTMA getClientTMA() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiContainer.getBaseUrl("bu_tma", ApiUrls.appUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(InterfaceTMA.class);
    }

    public interface InterfaceTMA {

        /** Work orders of the district in the date range, counted per status (woPerformance). */
        @GET("TMAService/GetWOPerformance")
        Call<ResponseTMA> GetWOPerformance(@Header("Authorization") String token,
                                           @Query("distrik") String distrik,
                                           @Query("startDate") String startDate,
                                           @Query("endDate") String endDate);

        /** The work orders of one status behind a slice of the chart (woPerformanceDetail). */
        @GET("TMAService/GetWOPerformanceDetail")
        Call<ResponseTMA> GetWOPerformanceDetail(@Header("Authorization") String token,
                                                 @Query("distrik") String distrik,
                                                 @Query("startDate") String startDate,
                                                 @Query("endDate") String endDate,
                                                 @Query("status") String status);

        /** The TMA profiles (position and district) of an employee (profile). */
        @GET("TMAService/GetProfileTMA")
        Call<ResponseTMA> GetProfileTMA(@Header("Authorization") String token,
                                        @Query("nrp") String nrp);

        /** The profile's tasks and WO Ellipse work orders (tasklist, taskWoEllipse). */
        @GET("TMAService/GetTaskTMA")
        Call<ResponseTMA> GetTaskTMA(@Header("Authorization") String token,
                                     @Query("nrp") String nrp,
                                     @Query("distrik") String distrik);

        /** The WO Ellipse job-code lists, the district's parts, crew and the delay codes (refWoEllipse, partCausingFailure, assignment, delay). */
        @GET("TMAService/GetRefWoEllipse")
        Call<ResponseTMA> GetRefWoEllipse(@Header("Authorization") String token,
                                          @Query("distrik") String distrik);

        /** Closes a work order in Ellipse with its job codes; answers the district's updated taskWoEllipse. */
        @POST("TMAService/SyncWoEllipse")
        Call<ResponseTMA> SyncWoEllipse(@Header("Authorization") String token,
                                        @Body ClsWoEllipse woEllipse,
                                        @Query("nrp") String nrp,
                                        @Query("distrik") String distrik);

        /** The district's tyres with their location, flag (spare, inspect, repair), pattern and TUR (ityrelocinfo). */
        @GET("TMAService/GetTyreLocInfo")
        Call<ClsReturnTyreLocInfo> GetTyreLocInfo(@Header("Authorization") String token,
                                                  @Query("distrik") String distrik);
    
        /** The district's tyre pairings (tyre on a unit's position) whose serial or location holds the search text (tyrePairing). */
        @GET("TMAService/GetTyrePairing")
        Call<ResponseTMA> GetTyrePairing(@Header("Authorization") String token,
                                         @Query("distrik") String distrik,
                                         @Query("search") String search);

        /** The task log of the district's tasks (tasklog). */
        @GET("TMAService/GetTaskLogTMA")
        Call<ResponseTMA> GetTaskLogTMA(@Header("Authorization") String token,
                                        @Query("nrp") String nrp,
                                        @Query("distrik") String distrik);

        /** Uploads the task log rows kept on the phone; answers the district's task log as it now stands (tasklog). */
        @POST("TMAService/SyncTaskLog")
        Call<ResponseTMA> SyncTaskLog(@Header("Authorization") String token,
                                      @Body List<tbl_tma_task_log> taskLog,
                                      @Query("nrp") String nrp,
                                      @Query("distrik") String distrik);
    }
}
