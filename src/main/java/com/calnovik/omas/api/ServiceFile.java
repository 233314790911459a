/*
 * Declares the multipart upload endpoints of a file service and a factory that binds them to a
 * Retrofit client. Each endpoint posts a "token" text part plus a list of file parts to a path
 * resolved against ApiUrls.fileUrl. Gson turns each response body into a ReturnValueOmas. A caller
 * gets the interface from getClientFile, builds the RequestBody and MultipartBody.Part values,
 * calls one method and runs the returned Call with execute or enqueue. Nothing is sent before that
 * last step.
 */
package com.calnovik.omas.api;

import app.net.insecure.ApiUrls;
import app.text.ViewUtils;

import com.calnovik.omas.model.ReturnValueOmas;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public class ServiceFile {
    // Builds the Retrofit client for the file upload service.
    public static InterfaceFile getClientFile(){
        // Retrofit rejects a base URL that does not end in "/", and the relative @POST paths below
        // are appended to it. Nothing is cached, so each call builds a new client and proxy. The
        // 300 is passed unchanged to ApiContainer.createHttpClientBuilder.
        return new Retrofit.Builder().baseUrl(ApiUrls.fileUrl)
                .client(app.util.ApiContainer.createHttpClientBuilder(300).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(InterfaceFile.class);
    }

    /**
     * Every method returns a Call<ReturnValueOmas>, and a Retrofit Call can be executed only once.
     * Clone it to send the same upload again.
     */
    public interface InterfaceFile {
        @Multipart
        @POST("UploadFile/UploadFeedback")
        Call<ReturnValueOmas> UploadFeedback(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);

        @Multipart
        @POST("HerRegistrasi/Upload")
        Call<ReturnValueOmas> uploadHerRegistrasi(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);

        @Multipart
        @POST("UploadFile/UploadWos")
        Call<ReturnValueOmas> UploadWos(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);

        @Multipart
        @POST("UploadFile/UploadUnitStandby")
        Call<ReturnValueOmas> UploadUnitStandby(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);

        @Multipart
        @POST("UploadFile/UploadCnc")
        Call<ReturnValueOmas> UploadCnc(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);

        @Multipart
        @POST("UploadFile/UploadCncMtd")
        Call<ReturnValueOmas> UploadCncMtd(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);

        @Multipart
        @POST("UploadFile/UploadTCA")
        Call<ReturnValueOmas> UploadTCA(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);

        @Multipart
        @POST("UploadFile/UploadCncSpeed")
        Call<ReturnValueOmas> UploadCncSpeed(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);

        @Multipart
        @POST("UploadFile/UploadPRM")
        Call<ReturnValueOmas> UploadPRM(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);

        @Multipart
        @POST("UploadFile/UploadProfilePicture")
        Call<ReturnValueOmas> UploadProfilePicture(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);

        @Multipart
        @POST("UploadFile/UploadNewPoins")
        Call<ReturnValueOmas> UploadNewPoins(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);

        @Multipart
        @POST("UploadFile/UploadDamagecore")
        Call<ReturnValueOmas> uploaddamagecore(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);

        @Multipart
        @POST("UploadFile/UploadFPT")
        Call<ReturnValueOmas> UploadFPT(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);

        @Multipart
        @POST("UploadFile/UploadZaldaraImg")
        Call<ReturnValueOmas> UploadZaldaraImg(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);


        /**
         * Paths outside the UploadFile prefix, such as this one, still resolve against the same
         * base URL as the rest.
         */
        @Multipart
        @POST("SAP/PostImage")
        Call<ReturnValueOmas> PostImageSAPNew(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);


        @Multipart
        @POST("CYSAVIA/PostImage")
        Call<ReturnValueOmas> PostImageFL(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);


        /**
         * This path has two segments before the endpoint name, and Retrofit appends it to the base
         * URL exactly as written.
         */
        @Multipart
        @POST("Upload/general/UploadEcogear")
        Call<ReturnValueOmas> UploadFPTEcogear(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);


        @Multipart
        @POST("UploadFile/UploadLemon")
        Call<ReturnValueOmas> UploadLemon(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);


        @Multipart
        @POST("UploadFile/UploadGarsato")
        Call<ReturnValueOmas> UploadGarsato(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);

        /**
         * The pid and nrp values go into the URL query string, not into the multipart body.
         */
        @Multipart
        @POST("LSP/UploadPersyaratan")
        Call<ReturnValueOmas> UploadPersyaratan(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files, @Query("pid")String pid, @Query("nrp")String nrp);

        /**
         * The Java parameter pid is sent under the query name "pid_usulan", unlike
         * UploadPersyaratan, which sends "pid". The same applies to the three uploadbukti methods
         * below.
         */
        @Multipart
        @POST("LSP/uploadbukti_fria03")
        Call<ReturnValueOmas> uploadbukti_fria03(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files, @Query("pid_usulan")String pid, @Query("nrp")String nrp);

        @Multipart
        @POST("LSP/uploadbukti_fria07")
        Call<ReturnValueOmas> uploadbukti_fria07(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files, @Query("pid_usulan")String pid, @Query("nrp")String nrp);

        @Multipart
        @POST("LSP/uploadbukti_fria08")
        Call<ReturnValueOmas> uploadbukti_fria08(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files, @Query("pid_usulan")String pid, @Query("nrp")String nrp);

        @Multipart
        @POST("LSP/uploadbukti_fria09")
        Call<ReturnValueOmas> uploadbukti_fria09(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files, @Query("pid_usulan")String pid, @Query("nrp")String nrp);

        @Multipart
        @POST("UploadFile/UploadGLetter")
        Call<ReturnValueOmas> UploadGLetter(@Part("token") RequestBody key,@Part List<MultipartBody.Part> files);

    }
}
