package com.calnovik.monitor_daily_plan_high_risk.api;

import app.base.api.client.ClientSetup;
import app.callbacks.ServerConfig;
import com.calnovik.monitor_daily_plan_high_risk.model.ClsDistrictList;
import com.calnovik.monitor_daily_plan_high_risk.model.ClsPlanningActivityHighrisk;
import com.calnovik.monitor_daily_plan_high_risk.model.ClsPlanningActivityHighriskDetail;
import com.calnovik.monitor_daily_plan_high_risk.model.ClsSummaryStartStop;
import com.calnovik.monitor_daily_plan_high_risk.model.ClsSummaryStartStopDetail;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Retrofit client of the daily monitor of the high-risk plans (bu_high_risk, as the plan screens'
 * service builds it): the plans' activity of the day and their start/stop summaries, each with its
 * detail, and the sites of the filter screens.
 */
public class ServiceHighRisk {
    public static InterfaceHighrisk getClientHighrisk() {
        Retrofit.Builder builder = new Retrofit.Builder();
        GsonConverterFactory converterFactory = ClientSetup.createConverterFactory(ClientSetup.addQueryParam("bu_high_risk", ServerConfig.ApiUrls.appUrl, builder, 300), builder);
        return builder.addConverterFactory(converterFactory).build().create(InterfaceHighrisk.class);
    }

    public interface InterfaceHighrisk {
        @GET("ServiceHighRisk/GetPlanningActivityNew")
        Call<ClsPlanningActivityHighrisk.ClsPlanningActivityHighriskR> GetPlanningActivityNew(@Header("Authorization") String token, @Query("distrik") String distrik,
                @Query("orderBy") String orderBy, @Query("search") String search, @Query("orderDirection") String orderDirection, @Query("page") int page);

        @GET("ServiceHighRisk/GetPlanningActivityDetail")
        Call<ClsPlanningActivityHighriskDetail.ClsPlanningActivityHighriskDetailR> GetPlanningActivityDetail(@Header("Authorization") String token,
                @Query("pid_plan") String pidPlan, @Query("pid_mytask") String pidMytask);

        @GET("ServiceHighRisk/GetSummaryStartStop")
        Call<ClsSummaryStartStop.ClsSummaryStartStopR> GetSummaryStartStop(@Header("Authorization") String token, @Query("distrik") String distrik,
                @Query("orderBy") String orderBy, @Query("search") String search, @Query("orderDirection") String orderDirection, @Query("page") int page);

        @GET("ServiceHighRisk/GetSummaryStartStopDetail")
        Call<ClsSummaryStartStopDetail.ClsSummaryStartStopDetailR> GetSummaryStartStopDetail(@Header("Authorization") String token, @Query("pid_hr") String pidHr);

        @GET("ServiceHighRisk/GetDistrict")
        Call<ClsDistrictList> GetDistrict(@Header("Authorization") String token);
    }
}
