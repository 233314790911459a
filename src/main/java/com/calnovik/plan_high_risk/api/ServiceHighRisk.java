package com.calnovik.plan_high_risk.api;

import app.base.api.client.ClientSetup;
import app.callbacks.ServerConfig;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.plan_high_risk.model.ClsAlasan;
import com.calnovik.plan_high_risk.model.ClsAssign;
import com.calnovik.plan_high_risk.model.ClsHighrisk;
import com.calnovik.plan_high_risk.model.ClsHrApproval;
import com.calnovik.plan_high_risk.model.ClsLokasiPelaksanaan;
import com.calnovik.plan_high_risk.model.ClsNewFormPlanning;
import com.calnovik.plan_high_risk.model.ClsPicSubCont;
import com.calnovik.plan_high_risk.model.ClsPlanHR;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit client of the high-risk plan service (bu_high_risk, as the SAP module's copy of this
 * service builds it): the new plan form's lists, the plan's locations and people, creating a plan,
 * approving or rejecting it, its documents and the reassignment of its PIC.
 */
public class ServiceHighRisk {
    public static InterfaceHighRisk getClientHighRisk() {
        Retrofit.Builder builder = new Retrofit.Builder();
        GsonConverterFactory converterFactory = ClientSetup.createConverterFactory(ClientSetup.addQueryParam("bu_high_risk", ServerConfig.ApiUrls.appUrl, builder, 300), builder);
        return builder.addConverterFactory(converterFactory).build().create(InterfaceHighRisk.class);
    }

    public interface InterfaceHighRisk {
        @GET("ServiceHighRisk/GetNewFormHighrisk")
        Call<ClsNewFormPlanning> GetNewFormHighrisk(@Header("Authorization") String token);

        @GET("ServiceHighRisk/GetLokasiPelaksanaan")
        Call<ClsLokasiPelaksanaan.ClsLokasiPelaksananR> getLokasiPelaksanaan(@Header("Authorization") String token, @Query("distrik") String distrik, @Query("lokasi_hr") String lokasiHr);

        @GET("ServiceHighRisk/GetPicSubcont")
        Call<ClsPicSubCont.ClsPicSubContR> getPicSubcont(@Header("Authorization") String token);

        @POST("ServiceHighRisk/CreatePlanHR")
        Call<ReturnValue> CreatePlanHR(@Header("Authorization") String token, @Body ClsHighrisk plan);

        @GET("ServiceHighRisk/GetDataPlan")
        Call<ClsHighrisk.ClsHighriskR> GetDataPlan(@Header("Authorization") String token, @Query("pid_hr") String pidHr);

        @POST("ServiceHighRisk/ApprovalPlanHR")
        Call<ReturnValue> ApprovalPlanHR(@Header("Authorization") String token, @Body ClsHrApproval approval);

        @GET("ServiceHighRisk/DeleteHrDoc")
        Call<ReturnValue> DeleteHrDoc(@Header("Authorization") String token, @Query("pid_file") String pidFile);

        @GET("ServiceHighRisk/GetListAssign")
        Call<ClsPicSubCont.ClsPicSubContR> GetListAssign(@Header("Authorization") String token);

        /** A GET that assigns a PIC by NRP and position to one high-risk plan id. */
        @GET("ServiceHighRisk/AddAssign")
        Call<ReturnValue> AddAssign(@Header("Authorization") String token, @Query("pid_hr") String pidHr, @Query("nrp_pic") String nrpPic, @Query("pos_pic") String posPic);

        @GET("ServiceHighRisk/GetAlasanKonfirmasi")
        Call<ClsAlasan.ClsAlasanR> getAlasanKonfirmasi(@Header("Authorization") String token, @Query("tipe") String tipe);

        @POST("ServiceHighRisk/RejectKonfirmasi")
        Call<ReturnValue> RejectKonfirmasi(@Header("Authorization") String token, @Body ClsHrApproval approval);

        /** The plan list of PlanningActivity, paged, with the filters of PlanningFilterState. */
        @GET("ServiceHighRisk/GetPlanHR")
        Call<ClsPlanHR> GetPlanHR(@Header("Authorization") String token, @Query("distrik") String distrik, @Query("periode_dari") String periodeDari,
                                  @Query("periode_sampai") String periodeSampai, @Query("status_plan") int statusPlan,
                                  @Query("orderBy") String orderBy, @Query("search") String search,
                                  @Query("orderDirection") String orderDirection, @Query("page") int page);

        /** A plan deleted with the reason typed in DeleteClickListener's dialog. */
        @GET("ServiceHighRisk/DeletePlanHR")
        Call<ReturnValue> DeletePlanHR(@Header("Authorization") String token, @Query("pid_hr") String pidHr, @Query("alasan") String alasan);

        /** The plan and the PICs assigned to it (ReassignActivity). */
        @GET("ServiceHighRisk/GetAssign")
        Call<ClsAssign.ClsAssignR> GetAssign(@Header("Authorization") String token, @Query("pid_hr") String pidHr);

        @GET("ServiceHighRisk/DeleteAssign")
        Call<ReturnValue> DeleteAssign(@Header("Authorization") String token, @Query("pid_hr") String pidHr, @Query("nrp_pic") String nrpPic);
    }
}
