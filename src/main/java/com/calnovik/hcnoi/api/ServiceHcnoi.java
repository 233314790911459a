package com.calnovik.hcnoi.api;

import com.calnovik.hcnoi.model.ClsBantuan;
import com.calnovik.hcnoi.model.ClsBantuanDetail;
import com.calnovik.hcnoi.model.ClsFamily;
import com.calnovik.hcnoi.model.ClsJenisBantuan;
import com.calnovik.hcnoi.model.ClsListDeklarasi;
import com.calnovik.hcnoi.model.ClsListEmployee;
import com.calnovik.hcnoi.model.ClsListRS;
import com.calnovik.hcnoi.model.ClsMenu;
import com.calnovik.hcnoi.model.ClsStatusDeklarasi;

import java.util.List;

import app.callbacks.ServerConfig;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The benefit declarations' (NOI) service on its own base path (bu_hcnoi on the site address). Written
 * from its callers: the module's menu, the employee and the benefit types, a declaration and its receipts
 * (created, listed, deleted, submitted), the family, the hospitals, and the review's list and statuses.
 */
public class ServiceHcnoi {

    public static InterfaceHcnoi getClientHcnoi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.siteUrl + "bu_hcnoi/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(InterfaceHcnoi.class);
    }

    public interface InterfaceHcnoi {

        @GET("ServiceHcnoi/GetMenu")
        Call<List<ClsMenu>> GetMenu(@Header("Authorization") String token);

        @GET("ServiceHcnoi/GetEmployee")
        Call<List<ClsListEmployee>> GetEmployee(@Header("Authorization") String token);

        @GET("ServiceHcnoi/GetJenisBantuan")
        Call<List<ClsJenisBantuan>> GetJenisBantuan(@Header("Authorization") String token);

        @GET("ServiceHcnoi/GetFamily")
        Call<List<ClsFamily>> GetFamily(@Header("Authorization") String token);

        @GET("ServiceHcnoi/GetRS")
        Call<List<ClsListRS>> GetRS(@Header("Authorization") String token);

        @POST("ServiceHcnoi/CreateBantuan")
        Call<ClsBantuan> CreateBantuan(@Header("Authorization") String token, @Body ClsBantuan bantuan);

        @GET("ServiceHcnoi/GetBantuanDetail")
        Call<List<ClsBantuanDetail>> GetBantuanDetail(@Header("Authorization") String token, @Query("no_form") String noForm);

        @POST("ServiceHcnoi/CreateDetailBantuan")
        Call<ClsBantuanDetail> CreateDetailBantuan(@Header("Authorization") String token, @Body ClsBantuanDetail detail);

        @POST("ServiceHcnoi/DeleteBantuanDetail")
        Call<ClsBantuanDetail> DeleteBantuanDetail(@Header("Authorization") String token, @Query("pid") String pid);

        @POST("ServiceHcnoi/UpdateBantuanSync")
        Call<ClsBantuanDetail> UpdateBantuanSync(@Header("Authorization") String token, @Query("no_form") String noForm);

        @GET("ServiceHcnoi/GetDeklarasi")
        Call<List<ClsListDeklarasi>> GetDeklarasi(@Header("Authorization") String token);

        @GET("ServiceHcnoi/GetStatusDeklarasi")
        Call<List<ClsStatusDeklarasi>> GetStatusDeklarasi(@Header("Authorization") String token, @Query("no_form") String noForm);
    }
}
