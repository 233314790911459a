/*
 * Builds a Retrofit client for the road maintenance service and declares its five endpoints.
 * Callers get an InterfaceRM from getClientRM, then execute or enqueue the returned Call objects.
 * Gson turns each response body into the model classes.
 */
package com.calnovik.road_maintenance.api;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;
import com.calnovik.road_maintenance.model.ClsDataMaster;
import com.calnovik.road_maintenance.model.ClsPRMInsertSwitchProfile;
import com.calnovik.road_maintenance.model.ClsReturnPRM;
import com.calnovik.road_maintenance.model.ClsTaskPRM;
import com.calnovik.road_maintenance.model.ClsWoAchievement;

import java.util.List;

import app.callbacks.ServerConfig;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ServiceRM {
    /**
     * Each call builds a new Retrofit instance and proxy, and nothing is cached. Retrofit rejects
     * a base URL whose path does not end in a slash, so the value from getAppUrl must keep one.
     */
    public static InterfaceRM getClientRM(){
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ServerConfig.ApiUrls.getAppUrl("bu_road_maintenance"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(ServerConfig.getClient(300));

        Retrofit retrofit = builder.build();

        return retrofit.create(InterfaceRM.class);
    }

    /**
     * Every method sends the given string as the Authorization header, and its path is resolved
     * against the base URL. Nothing goes over the network until the Call is run.
     */
    public interface InterfaceRM{
        @GET("ServicePRM/GetDataMaster")
        Call<ClsDataMaster> GetDataMaster(
                @Header("Authorization") String auth
        );

        /**
         * Retrofit leaves out a query parameter whose value is null, so a null periode or dstrct
         * is simply missing from the URL.
         */
        @GET("ServicePRM/GetWOAchievement")
        Call<ClsWoAchievement.ClsWoAchievementR> GetWOAchievement(
                @Header("Authorization") String auth,
                @Query("periode") String periode,
                @Query("dstrct_code") String dstrct
        );

        /**
         * Posts one task and gets a single-task ClsReturnPRM back, while SyncWO below posts a list
         * and gets lists back in ClsTaskPRM.
         */
        @POST("ServicePRM/SubmitWO")
        Call<ClsReturnPRM> SubmitWO(
                @Header("Authorization") String auth,
                @Body tbl_prm_task data
        );

        @Headers("Content-Type: application/json")
        @POST("ServicePRM/SyncWO")
        Call<ClsTaskPRM> SyncWO(
                @Header("Authorization") String auth,
                @Body List<tbl_prm_task> wos
        );

        @Headers("Content-Type: application/json")
        @POST("ServicePRM/SwitchProfile")
        Call<ReturnValue> getSwitchProfile(
                @Header("Authorization") String auth,
                @Body ClsPRMInsertSwitchProfile insert
        );
    }
}
