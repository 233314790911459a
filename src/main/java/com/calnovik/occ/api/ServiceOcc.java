/*
 * Builds Retrofit clients for the OCC web service and declares its endpoints in InterfaceOcc. Both
 * factory methods attach a Gson converter and an OkHttp client from ApiContainer, and they differ
 * only in base URL. A caller picks a client and calls an endpoint to get a Call, then executes or
 * enqueues it, since nothing is sent before that.
 */
package com.calnovik.occ.api;

import com.calnovik.occ.model.ClsOccDataMaster;
import com.calnovik.occ.model.ClsOccSubmit;
import com.calnovik.occ.model.ClsOccTask;
import com.calnovik.occ.model.ClsSwitchProfile;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.table.occ.tbl_occdr;
import com.calnovik.onepama.table.occ.tbl_occdz;
import com.calnovik.onepama.table.occ.tbl_occex;
import com.calnovik.onepama.table.occ.tbl_occgr;
import com.calnovik.onepama.table.occ.tbl_occhd;
import com.calnovik.onepama.table.occ.tbl_occio;

import app.net.insecure.ApiUrls;
import app.util.ApiContainer;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit.Builder;
import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class ServiceOcc
{
    /**
     * Builds a new Retrofit and OkHttp client on every call. Endpoint paths resolve under appUrl
     * plus "bu_occ/", and Retrofit requires that trailing slash on a base URL.
     */
    public static InterfaceOcc getClient() {
        Builder builder = new Builder();
        return builder.addConverterFactory(GsonConverterFactory.create()).baseUrl(ApiUrls.appUrl+ "bu_occ/").client(ApiContainer.createHttpClientBuilder(300).build()).build().create(InterfaceOcc.class);
    }

    /**
     * Same setup, rooted at ApiUrls.fileUrl, so "UploadFile/UploadOCC" resolves there instead of
     * under "bu_occ/".
     */
    public static InterfaceOcc getClientFile() {
        Builder builder = new Builder();
        return builder.addConverterFactory(GsonConverterFactory.create()).baseUrl(ApiUrls.fileUrl).client(ApiContainer.createHttpClientBuilder(300).build()).build().create(InterfaceOcc.class);
    }

    public interface InterfaceOcc {

        /**
         * Sends records of all six kinds in one body whose JSON keys are the ClsOccSubmit field
         * names; the reply is read as ClsOccTask, whose keys differ.
         */
        @POST("ServiceOCC/SyncOCCNew1")
        Call<ClsOccTask> SyncOCCNew(@Header("Authorization")String token, @Body ClsOccSubmit data);

        @POST("ServiceOCC/SubmitOCCDozer")
        Call<ClsReturnValue> SubmitOCCDozer(@Header("Authorization")String token, @Body tbl_occdz data);

        @POST("ServiceOCC/SubmitOCCEX")
        Call<ClsReturnValue> SubmitOCCEX(@Header("Authorization")String token, @Body tbl_occex data);

        @POST("ServiceOCC/SubmitOCCGR")
        Call<ClsReturnValue> SubmitOCCGR(@Header("Authorization")String token, @Body tbl_occgr data);

        @POST("ServiceOCC/SubmitOCCHD")
        Call<ClsReturnValue> SubmitOCCHD(@Header("Authorization")String token, @Body tbl_occhd data);

        @POST("ServiceOCC/SubmitOCCIO")
        Call<ClsReturnValue> SubmitOCCIO(@Header("Authorization")String token, @Body tbl_occio data);

        @POST("ServiceOCC/SubmitOCCDrilling")
        Call<ClsReturnValue> SubmitOCCDrilling(@Header("Authorization")String token, @Body tbl_occdr data);

        @GET("ServiceOCC/GetDataMasterOCC")
        Call<ClsOccDataMaster> GetDataMasterOCC(@Header("Authorization")String token);

        @POST("ServiceOCC/SwitchProfileOCC")
        Call<ClsReturnValue> SwitchProfileOCC(@Header("Authorization") String token, @Body ClsSwitchProfile data);

        /**
         * The token goes as a multipart part named "token", not as an Authorization header. The
         * list's annotation has no name because each MultipartBody.Part carries its own.
         */
        @POST("UploadFile/UploadOCC")
        @Multipart
        Call<ClsReturnFoto> UploadOCC(@Part("token") RequestBody requestBody, @Part List<MultipartBody.Part> item);
    }
}
