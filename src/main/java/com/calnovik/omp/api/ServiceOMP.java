/*
 * Builds a Retrofit client for the maintenance web service and declares its endpoints as an
 * interface. getClientOMP sets up an OkHttp client with long timeouts, a base URL taken from
 * ServerConfig and a Gson converter, then returns a proxy of InterfaceOMP. Every endpoint takes an
 * Authorization header string plus query parameters or a JSON body. Each one returns a Call, and
 * nothing is sent until the caller executes or enqueues it. The model classes in
 * com.calnovik.omp.model are what Gson fills from each response.
 */
package com.calnovik.omp.api;

import com.calnovik.omp.model.ClsBacklogFUI;
import com.calnovik.omp.model.ClsCheckVersionOMP;
import com.calnovik.omp.model.ClsJSAData;
import com.calnovik.omp.model.ClsJSADataR;
import com.calnovik.omp.model.ClsMasterJSA;
import com.calnovik.omp.model.ClsMasterMaintenance;
import com.calnovik.omp.model.ClsReturnActivity;
import com.calnovik.omp.model.ClsReturnBacklog;
import com.calnovik.omp.model.ClsReturnFUI;
import com.calnovik.omp.model.ClsReturnValue;
import com.calnovik.omp.model.Clsdatadt;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.omp.tbl_t_activity;
import com.calnovik.onepama.table.omp.tbl_t_plant_additional_activity;
import com.calnovik.onepama.table.omp.tbl_t_plant_fui_dta;
import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance;
import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance_backlog;

import java.util.concurrent.TimeUnit;

import app.callbacks.ServerConfig;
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
 * Holds no state of its own; every client comes from the static factory below.
 */
public class ServiceOMP {

    /**
     * Every call builds a fresh OkHttpClient and Retrofit instance, so clients from separate calls
     * share no connection pool or settings; code issuing many requests can reuse one returned
     * InterfaceOMP.
     */
    public static InterfaceOMP getClientOMP(){
        Retrofit.Builder builder = new Retrofit.Builder();
        // Connect and read timeouts are 300 seconds each, so a slow server can hold a call for up
        // to five minutes per phase; the write timeout is not set and keeps OkHttp's default.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();
        // The base URL is ServerConfig.baseUrl with the "bu_omp/" service folder appended.
        builder.baseUrl(ServerConfig.baseUrl + "bu_omp/").client(client);
        // Default Gson: JSON keys map to field names exactly, and null fields of a request body
        // are left out of the JSON.
        GsonConverterFactory factory = GsonConverterFactory.create();
        // The converter must be added before build(); without it Retrofit could not turn the model
        // classes into request bodies or parse responses into them.
        Retrofit tools = builder.addConverterFactory(factory).build();
        // Returns a runtime proxy; calling one of its methods only builds a Call object and sends
        // nothing yet.
        return tools.create(InterfaceOMP.class);        }

    /**
     * Endpoint paths have no leading slash, so they resolve under the bu_omp/ base; a leading
     * slash would resolve them against the host root instead. Each method sends its first argument
     * as the Authorization header.
     */
    public interface InterfaceOMP {

        //----------------------------------------------------------------------------------------//
        //MASTER MAINTENANCE API
        @GET("MaintenanceService/versionCheck")
        Call<ClsCheckVersionOMP> versionCheckOMP(@Header("Authorization") String shouldBeEncrypted,
                                                  @Query("v") String versi);
        /**
         * Fetches the reference lists for one district; the response fields are those of
         * ClsMasterMaintenance.
         */
        @GET("MaintenanceService/getMasterMaintenance2")
        Call<ClsMasterMaintenance> getMasterMaintenance2 (@Header("Authorization") String shouldBeEncrypted,
                                                         @Query("distrik") String distrik);
        //----------------------------------------------------------------------------------------//

        //MASTER JSA API
        @GET("MaintenanceService/getMasterJSA")
        Call<ClsMasterJSA> getMasterJSA (@Header("Authorization") String shouldBeEncrypted,
                                         @Query("maintenance_id") String dmid);

        /**
         * Sends the whole ClsJSAData as a JSON body; the reply is parsed into ReturnValue from the
         * onepama model package rather than a class of this package.
         */
        @POST("MaintenanceService/submitJSA")
        Call<ReturnValue> submitJSA (@Header("Authorization") String shouldBeEncrypted,
                                                  @Body ClsJSAData jsa);

        /**
         * Fetches a single JSA record keyed by both maintenance_id and jsa_category, wrapped in
         * ClsJSADataR.
         */
        @GET("MaintenanceService/getDataJSA")
        Call<ClsJSADataR> getDataJSA(@Header("Authorization") String shouldBeEncrypted,
                                     @Query("maintenance_id") String maintenance_id,
                                     @Query("jsa_category") String jsa_category);

        //----------------------------------------------------------------------------------------//

        @POST("MaintenanceService/submitFUI")
        Call<ClsReturnFUI> submitFUI (@Header("Authorization") String shouldBeEncrypted,
                                      @Body tbl_t_plant_fui_dta data_fui_dta);

        /**
         * Retrofit leaves out a query parameter whose value is null, so this overload sends the
         * same request as the one below called with a null userdept.
         */
        @GET("MaintenanceService/getBacklogFUI")
        Call<ClsBacklogFUI> getBacklogFUI (@Header("Authorization") String shouldBeEncrypted,
                                           @Query("reffiddt") String reffid);
        /**
         * Same path as above with an extra userDept filter; both overloads parse into
         * ClsBacklogFUI.
         */
        @GET("MaintenanceService/getBacklogFUI")
        Call<ClsBacklogFUI> getBacklogFUI (@Header("Authorization") String shouldBeEncrypted,
                                           @Query("reffiddt") String reffid,
                                           @Query("userDept") String userdept);

        //GET DT MAINTENANCE
        @GET("MaintenanceService/getMaintenance")
        Call<Clsdatadt> getMaintenance (@Header("Authorization") String shouldBeEncrypted,
                                        @Query("transisi") String transisi,
                                        @Query("distrik") String distrik,
                                        @Query("dept") String dept);
        /**
         * Overload without dept; the three-argument form called with a null dept produces the same
         * URL, because Retrofit skips null query values.
         */
        @GET("MaintenanceService/getMaintenance")
        Call<Clsdatadt> getMaintenance (@Header("Authorization") String shouldBeEncrypted,
                                        @Query("transisi") String transisi,
                                        @Query("distrik") String distrik);

        //POST DT MAINTENANCE
        @POST("MaintenanceService/submitDataDT2")
        Call<ClsReturnValue> submitDataDT (@Header("Authorization") String shouldBeEncrypted,
                                           @Body tbl_t_plant_predictive_maintenance d);

        //POST BACKLOG
        @POST("MaintenanceService/submitBacklog")
        Call<ClsReturnBacklog> submitBacklog (@Header("Authorization") String shouldBeEncrypted,
                                              @Body tbl_t_plant_predictive_maintenance_backlog d);
        /**
         * Takes the same request and reply types as submitBacklog and differs only in the path it
         * posts to.
         */
        @POST("MaintenanceService/submitBacklogNoBacklog")
        Call<ClsReturnBacklog> submitBacklogNoBacklog (@Header("Authorization") String shouldBeEncrypted,
                                              @Body tbl_t_plant_predictive_maintenance_backlog d);
        /**
         * A third backlog variant with the same body and reply types; only the path differs from
         * the two above.
         */
        @POST("MaintenanceService/submitBacklogPartNo")
        Call<ClsReturnBacklog> submitBacklogPartNo (@Header("Authorization") String shouldBeEncrypted,
                                              @Body tbl_t_plant_predictive_maintenance_backlog d);

        //POST ACTIVITY
        @POST("MaintenanceService/submitActivity")
        Call<ClsReturnActivity> submitActivity (@Header("Authorization") String shouldBeEncrypted,
                                                @Body tbl_t_activity d);
        /**
         * Named submitActivity2 but posts to submitActivity3, and takes an additional-activity
         * record rather than tbl_t_activity; the reply type matches submitActivity.
         */
        @POST("MaintenanceService/submitActivity3")
        Call<ClsReturnActivity> submitActivity2 (@Header("Authorization") String shouldBeEncrypted,
                                                @Body tbl_t_plant_additional_activity d);

        /**
         * Named getBacklogFUI2 but requests getBacklogFUI3; the response is parsed with the same
         * ClsBacklogFUI class as getBacklogFUI.
         */
        @GET("MaintenanceService/getBacklogFUI3")
        Call<ClsBacklogFUI> getBacklogFUI2 (@Header("Authorization") String shouldBeEncrypted,
                                           @Query("reffiddt") String reffid);
        /**
         * Adds the userDept filter; as with the other overloads, a null userdept yields the same
         * request as the two-argument form.
         */
        @GET("MaintenanceService/getBacklogFUI3")
        Call<ClsBacklogFUI> getBacklogFUI2 (@Header("Authorization") String shouldBeEncrypted,
                                           @Query("reffiddt") String reffid,
                                           @Query("userDept") String userdept);



    }
}
