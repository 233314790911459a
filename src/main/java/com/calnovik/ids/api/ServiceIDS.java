/*
 * Builds Retrofit clients for two HTTP APIs and declares their endpoints as interfaces whose
 * methods each return a Call that has not yet run. A caller gets a client from one of the two
 * factory methods and calls an endpoint method with the Authorization value and any query fields
 * or JSON body. It then runs the Call with execute() or enqueue(), and Gson turns the response
 * JSON into the model and table types. Both factories get their HTTP client setup from
 * ApiContainer and keep no state between calls.
 */
package com.calnovik.ids.api;

import com.calnovik.ids.model.ClsCloseLoopDetail;
import com.calnovik.ids.model.ClsCloseLoopPumpProblemSolving;
import com.calnovik.ids.model.ClsCloseLoopPumpProblemValidation;
import com.calnovik.ids.model.ClsCloseLoopWBProblemSolving;
import com.calnovik.ids.model.ClsCloseLoopWBProblemValidation;
import com.calnovik.ids.model.ClsPhMeter;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_log_pump_performance_mtbu;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_log_sump_water_balance_mtbu;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_pump_performance_mtbu;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_sump_water_balance_mtbu;
import com.calnovik.onepama.table.ids.tbl_vw_summary_pump_performance;
import com.calnovik.onepama.table.ids.tbl_vw_summary_sump_water_balance_mtbu;

import app.net.insecure.ApiUrls;
import app.util.ApiContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ServiceIDS {
    /**
     * Every call builds a new Retrofit instance and a new HTTP client, so callers that make many
     * requests can keep the returned proxy instead of calling this again. Endpoint paths below
     * start without "/", so Retrofit appends them after the "api/" base path; a leading "/" would
     * resolve from the host root and drop "api/".
     */
    public static InterfaceIDS getClientIDS() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://ids.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(ApiContainer.createHttpClientBuilder(300).build())
                .build();
        // create returns a dynamic proxy, and Retrofit parses each method's annotations on its
        // first invocation by default, so a malformed annotation shows up when that endpoint is
        // first called, not here.
        return retrofit.create(InterfaceIDS.class);
    }

    /**
     * Client for the pH meter endpoints, separate from the IDS client. The base URL is
     * ApiUrls.appUrl plus "bu_ids/": Retrofit rejects a base URL that does not end in "/".
     */
    public static InterfaceIDSPH getClientServiceIDS() {
        // ApiUrls.appUrl is read each time this method runs, so the base URL is fixed for each
        // returned client rather than looked up per request.
        return new Retrofit.Builder().baseUrl(ApiUrls.appUrl + "bu_ids/")
                .client(ApiContainer.createHttpClientBuilder(300).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(InterfaceIDSPH.class);
    }
    /**
     * The authkey string is sent verbatim as the Authorization header, so any scheme prefix must
     * already be part of it; Retrofit leaves out a header or query parameter whose value is null.
     * Date ranges such as tglsebelum and tglsesudah are passed through as plain strings, with no
     * format check on this side. A Call can be executed only once; use clone() to send the same
     * request again.
     */
    public interface InterfaceIDS {

        //ClsCloseLoopPumpProblem
        @GET("IDSService/getLogPumpPerformanceMtbu")
        Call<List<tbl_t_dewatering_log_pump_performance_mtbu>> getLogPumpPerformanceMtbu(@Header("Authorization") String authkey, @Query("tglsebelum") String tglsebelum ,@Query("tglsesudah") String tglsesudah);
        /**
         * Gson serialises the ClsCloseLoopPumpProblemValidation into the JSON request body by its
         * field names, and the result comes back as a ReturnValue rather than the saved row. The
         * update below takes a different body type, ClsCloseLoopPumpProblemSolving, so insert and
         * update send different JSON shapes.
         */
        @POST("IDSService/InsertLogPumpPerformanceMtbu")
        Call<ReturnValue> InsertLogPumpPerformanceMtbu(@Header("Authorization") String authkey, @Body ClsCloseLoopPumpProblemValidation data);
        @POST("IDSService/UpdateLogPumpPerformanceMtbu")
        Call<ReturnValue> UpdateLogPumpPerformanceMtbu(@Header("Authorization") String authkey, @Body ClsCloseLoopPumpProblemSolving data);

        /**
         * Unlike the list endpoints, this one returns a ClsCloseLoopDetail envelope in which
         * status and remarks come with the rows in data.
         */
        @GET("IDSService/getLogWOPumpPerformanceMtbu")
        Call<ClsCloseLoopDetail> getLogWOPumpPerformanceMtbu(@Header("Authorization") String authkey, @Query("wonumber") String wonumber);
        /**
         * This Adro summary and getSummaryPumpPerformanceMtbu at the end of the interface
         * deserialize into the same tbl_vw_summary_pump_performance type, so a change to that type
         * affects both.
         */
        @GET("IDSService/getSummaryPumpPerformanceAdro")
        Call<List<tbl_vw_summary_pump_performance>> getSummaryPumpPerformanceAdro(@Header("Authorization") String authkey);
        
        
        //ClsCloseLoopSump
        @GET("IDSService/getLogSumpWaterBalanceMtbu")
        Call<List<tbl_t_dewatering_log_sump_water_balance_mtbu>> getLogSumpWaterBalanceMtbu(@Header("Authorization") String authkey, @Query("tglsebelum") String tglsebelum ,@Query("tglsesudah") String tglsesudah);
        /**
         * These sump lists take only the Authorization header and differ only by path. All of them
         * return tbl_t_dewatering_sump_water_balance_mtbu rows, so one handler for that row type
         * can process any of them.
         */
        @GET("IDSService/getSumpWaterBalanceNotOkMtbu")
        Call<List<tbl_t_dewatering_sump_water_balance_mtbu>> getSumpWaterBalanceNotOkMtbu(@Header("Authorization") String authkey);
        @GET("IDSService/getSumpWaterBalancePlantMtbu")
        Call<List<tbl_t_dewatering_sump_water_balance_mtbu>> getSumpWaterBalancePlantMtbu(@Header("Authorization") String authkey);
        @GET("IDSService/getSumpWaterBalanceClosePlantMtbu")
        Call<List<tbl_t_dewatering_sump_water_balance_mtbu>> getSumpWaterBalanceClosePlantMtbu(@Header("Authorization") String authkey);
        @GET("IDSService/getSumpWaterBalanceCloseMtbu")
        Call<List<tbl_t_dewatering_sump_water_balance_mtbu>> getSumpWaterBalanceCloseMtbu(@Header("Authorization") String authkey);
        @GET("IDSService/getSumpWaterBalancePSVMtbu")
        Call<List<tbl_t_dewatering_sump_water_balance_mtbu>> getSumpWaterBalancePSVMtbu(@Header("Authorization") String authkey);
        @GET("IDSService/getSumpWaterBalanceClosePSVMtbu")
        Call<List<tbl_t_dewatering_sump_water_balance_mtbu>> getSumpWaterBalanceClosePSVMtbu(@Header("Authorization") String authkey);
        @GET("IDSService/getSumpWaterBalanceNotOkPSVMtbu")
        Call<List<tbl_t_dewatering_sump_water_balance_mtbu>> getSumpWaterBalanceNotOkPSVMtbu(@Header("Authorization") String authkey);
        @GET("IDSService/getSummaryWaterBalanceMtbu")
        Call<List<tbl_vw_summary_sump_water_balance_mtbu>> getSummaryWaterBalanceMtbu(@Header("Authorization") String authkey);
        /**
         * Follows the same pairing as the pump log: a Validation body for insert, a Solving body
         * for update, and a ReturnValue back.
         */
        @POST("IDSService/InsertLogWaterBalanceMtbu")
        Call<ReturnValue> InsertLogWaterBalanceMtbu(@Header("Authorization") String authkey, @Body ClsCloseLoopWBProblemValidation data);
        @POST("IDSService/UpdateLogWaterBalanceMtbu")
        Call<ReturnValue> UpdateLogWaterBalanceMtbu(@Header("Authorization") String authkey, @Body ClsCloseLoopWBProblemSolving data);

        //ClsCloseLoopPumpProblem Adro

        @GET("IDSService/getPumpPerformanceAssignPlantAdro")
        Call<List<tbl_t_dewatering_pump_performance_mtbu>> getPumpPerformanceAssignPlantAdro(@Header("Authorization") String authkey);
        /**
         * The Adro and MTBU pump performance groups mirror each other path for path, and both
         * deserialize into tbl_t_dewatering_pump_performance_mtbu. An endpoint added to one group
         * without its counterpart leaves the two lists unequal.
         */
        @GET("IDSService/getPumpPerformanceNotOkAdro")
        Call<List<tbl_t_dewatering_pump_performance_mtbu>> getPumpPerformanceNotOkAdro(@Header("Authorization") String authkey);
        @GET("IDSService/getPumpPerformancePlantAdro")
        Call<List<tbl_t_dewatering_pump_performance_mtbu>> getPumpPerformancePlantAdro(@Header("Authorization") String authkey);
        @GET("IDSService/getPumpPerformanceClosePlantAdro")
        Call<List<tbl_t_dewatering_pump_performance_mtbu>> getPumpPerformanceClosePlantAdro(@Header("Authorization") String authkey);
        @GET("IDSService/getPumpPerformanceCloseAdro")
        Call<List<tbl_t_dewatering_pump_performance_mtbu>> getPumpPerformanceCloseAdro(@Header("Authorization") String authkey);
        @GET("IDSService/getPumpPerformancePSVAdro")
        Call<List<tbl_t_dewatering_pump_performance_mtbu>> getPumpPerformancePSVAdro(@Header("Authorization") String authkey);
        @GET("IDSService/getPumpPerformanceClosePSVAdro")
        Call<List<tbl_t_dewatering_pump_performance_mtbu>> getPumpPerformanceClosePSVAdro(@Header("Authorization") String authkey);
        @GET("IDSService/getPumpPerformanceAssignPSVAdro")
        Call<List<tbl_t_dewatering_pump_performance_mtbu>> getPumpPerformanceAssignPSVAdro(@Header("Authorization") String authkey);

        //ClsCloseLoopPumpProblem MTBU

        @GET("IDSService/getPumpPerformanceAssignPlantMtbu")
        Call<List<tbl_t_dewatering_pump_performance_mtbu>> getPumpPerformanceAssignPlantMtbu(@Header("Authorization") String authkey);
        @GET("IDSService/getPumpPerformanceNotOkMtbu")
        Call<List<tbl_t_dewatering_pump_performance_mtbu>> getPumpPerformanceNotOkMtbu(@Header("Authorization") String authkey);
        @GET("IDSService/getPumpPerformancePlantMtbu")
        Call<List<tbl_t_dewatering_pump_performance_mtbu>> getPumpPerformancePlantMtbu(@Header("Authorization") String authkey);
        @GET("IDSService/getPumpPerformanceClosePlantMtbu")
        Call<List<tbl_t_dewatering_pump_performance_mtbu>> getPumpPerformanceClosePlantMtbu(@Header("Authorization") String authkey);
        @GET("IDSService/getPumpPerformanceCloseMtbu")
        Call<List<tbl_t_dewatering_pump_performance_mtbu>> getPumpPerformanceCloseMtbu(@Header("Authorization") String authkey);
        @GET("IDSService/getPumpPerformancePSVMtbu")
        Call<List<tbl_t_dewatering_pump_performance_mtbu>> getPumpPerformancePSVMtbu(@Header("Authorization") String authkey);
        @GET("IDSService/getPumpPerformanceClosePSVMtbu")
        Call<List<tbl_t_dewatering_pump_performance_mtbu>> getPumpPerformanceClosePSVMtbu(@Header("Authorization") String authkey);
        @GET("IDSService/getPumpPerformanceAssignPSVMtbu")
        Call<List<tbl_t_dewatering_pump_performance_mtbu>> getPumpPerformanceAssignPSVMtbu(@Header("Authorization") String authkey);


        /**
         * Gson maps the JSON array in the response into a List; an empty array yields an empty
         * list.
         */
        @GET("IDSService/getSummaryPumpPerformanceMtbu")
        Call<List<tbl_vw_summary_pump_performance>> getSummaryPumpPerformanceMtbu(@Header("Authorization") String authkey);
    }

    /**
     * Endpoints of the pH meter service under ServiceIDS/, built only by getClientServiceIDS.
     * Every method returns the same ClsPhMeter.ResponsePhMeter envelope, and Gson leaves any of
     * its fields missing from a response at null or false, so callers must null-check the lists
     * and info they read.
     */
    public interface InterfaceIDSPH {

        @GET("ServiceIDS/getMaster")
        Call<ClsPhMeter.ResponsePhMeter> getMasterPH(@Header("Authorization") String auth, @Query("distrik") String distrik);
        /**
         * Filters by location and type as well as district; a null lokasi or jenis is left out of
         * the query string rather than sent empty.
         */
        @GET("ServiceIDS/getPHMeter")
        Call<ClsPhMeter.ResponsePhMeter> getPHMeter(@Header("Authorization") String auth,
                                                    @Query("distrik") String distrik,
                                                    @Query("lokasi") String lokasi,
                                                    @Query("jenis") String jenis);
        /**
         * Takes district and location but no jenis, unlike getPHMeter.
         */
        @GET("ServiceIDS/getInfoDashboard")
        Call<ClsPhMeter.ResponsePhMeter> getInfoDashboard(@Header("Authorization") String auth, @Query("distrik") String distrik, @Query("lokasi") String lokasi);

    }
}
