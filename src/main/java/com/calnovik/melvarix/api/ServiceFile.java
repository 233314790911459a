/*
 * Declares multipart upload endpoints for Retrofit and a factory that binds them to the file
 * server. Each method sends a form part named "token" followed by a caller-built list of parts and
 * expects a ReturnValueMelvarix in reply; the LSP endpoints also put pid_usulan or pid and nrp in
 * the query string. getClientFile passes a fresh Retrofit.Builder through ViewUtils.prepareClient,
 * ViewUtils.attachClient and ViewUtils.createService in that order, each step taking the previous
 * result. The returned Call objects send nothing until the caller executes or enqueues them.
 */
package com.calnovik.melvarix.api;

import app.callbacks.ServerConfig;
import app.text.ViewUtils;

import com.calnovik.melvarix.model.ReturnValueMelvarix;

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
	
	public interface InterfaceFile {

		/**
		 * Paths have no leading slash, so Retrofit resolves them relative to the base URL's path;
		 * a leading slash would drop any path segments of the base URL.
		 */
		@POST("UploadFile/UploadCnc")
		@Multipart
		Call<ReturnValueMelvarix> UploadCnc(@Part("token") RequestBody pToken,
		                                   @Part List<MultipartBody.Part> listFoto);

		@POST("UploadFile/UploadGarsato")
		@Multipart
		Call<ReturnValueMelvarix> UploadGarsato(@Part("token") RequestBody pToken,
		                                   @Part List<MultipartBody.Part> listFoto);

		@POST("UploadFile/UploadUnitStandby")
		@Multipart
		Call<ReturnValueMelvarix> UploadUnitStandby(@Part("token") RequestBody pToken,
		                                           @Part List<MultipartBody.Part> listFoto);

		@POST("UploadFile/UploadFeedback")
		@Multipart
		Call<ReturnValueMelvarix> UploadFeedback(@Part("token") RequestBody pToken,
		                                           @Part List<MultipartBody.Part> listFoto);

		@POST("UploadFile/UploadWos")
		@Multipart
		Call<ReturnValueMelvarix> UploadWos(@Part("token") RequestBody pToken,
		                                           @Part List<MultipartBody.Part> listFoto);

		@POST("LSP/uploadbukti_fria07")
		@Multipart
		Call<ReturnValueMelvarix> uploadbukti_fria07(@Part("token") RequestBody pToken,
                                                    @Part List<MultipartBody.Part> listFoto,
                                                    @Query("pid_usulan") String pid_usulan ,
                                                    @Query("nrp") String nrp);

		@POST("LSP/uploadbukti_fria08")
		@Multipart
		Call<ReturnValueMelvarix> uploadbukti_fria08(@Part("token") RequestBody pToken,
                                                    @Part List<MultipartBody.Part> listFoto,
                                                    @Query("pid_usulan") String pid_usulan ,
                                                    @Query("nrp") String nrp);

		@POST("LSP/uploadbukti_fria09")
		@Multipart
		Call<ReturnValueMelvarix> uploadbukti_fria09(@Part("token") RequestBody pToken,
                                                    @Part List<MultipartBody.Part> listFoto,
                                                    @Query("pid_usulan") String pid_usulan ,
                                                    @Query("nrp") String nrp);

		@POST("LSP/uploadbukti_fria03")
		@Multipart
		Call<ReturnValueMelvarix> uploadbukti_fria03(@Part("token") RequestBody pToken,
                                                    @Part List<MultipartBody.Part> listFoto,
                                                    @Query("pid_usulan") String pid_usulan ,
                                                    @Query("nrp") String nrp);

		@POST("UploadFile/UploadDamagecore")
		@Multipart
		Call<ReturnValueMelvarix> uploaddamagecore(@Part("token") RequestBody pToken,
		                                          @Part List<MultipartBody.Part> listFoto);

		@POST("UploadFile/UploadPRM")
		@Multipart
		Call<ReturnValueMelvarix> UploadPRM(@Part("token") RequestBody pToken,
		                                          @Part List<MultipartBody.Part> listFoto);

		/**
		 * Same shape as the UploadFile methods but under a different path prefix; the parameter
		 * name list has no effect on the request.
		 */
		@POST("CYSAVIA/PostImage")
		@Multipart
		Call<ReturnValueMelvarix> PostImageFL(@Part("token") RequestBody pToken,
		                                                               @Part List<MultipartBody.Part> list);

		@POST("SAP/PostImage")
		@Multipart
		Call<ReturnValueMelvarix> PostImageSAPNew(@Part("token") RequestBody pToken,
                                                 @Part List<MultipartBody.Part> list);

		@POST("HerRegistrasi/Upload")
		@Multipart
		Call<ReturnValueMelvarix> uploadHerRegistrasi(@Part("token") RequestBody pToken,
                                                            @Part List<MultipartBody.Part> list);

		@POST("UploadFile/UploadZaldaraImg")
		@Multipart
		Call<ReturnValueMelvarix> UploadZaldaraImg(@Part("token") RequestBody pToken,
                                                     @Part List<MultipartBody.Part> listFoto);

		/**
		 * Uses the query key pid where the uploadbukti methods use pid_usulan, so the two families
		 * are not interchangeable.
		 */
		@POST("LSP/UploadPersyaratan")
		@Multipart
		Call<ReturnValueMelvarix> UploadPersyaratan(@Part("token") RequestBody pToken,
                                                @Part List<MultipartBody.Part> listFoto,
			  								    @Query("pid") String pid ,
                                                @Query("nrp") String nrp);

		@POST("UploadFile/UploadGLetter")
		@Multipart
		Call<ReturnValueMelvarix> UploadGLetter(@Part("token") RequestBody pToken,
                                                           @Part List<MultipartBody.Part> listFoto);

		@POST("UploadFile/UploadProfilePicture")
		@Multipart
		Call<ReturnValueMelvarix> UploadProfilePicture(@Part("token") RequestBody pToken,
                                                           @Part List<MultipartBody.Part> listFoto);

		@POST("UploadFile/UploadCncSpeed")
		@Multipart
		Call<ReturnValueMelvarix> UploadCncSpeed(@Part("token") RequestBody pToken,
                                                            @Part List<MultipartBody.Part> listFoto);

		@POST("UploadFile/UploadTCA")
		@Multipart
		Call<ReturnValueMelvarix> UploadTCA(@Part("token") RequestBody pToken,
                                                  @Part List<MultipartBody.Part> listFoto);

		@POST("UploadFile/UploadNewPoins")
		@Multipart
		Call<ReturnValueMelvarix> UploadNewPoins(@Part("token") RequestBody pToken,
                                                  @Part List<MultipartBody.Part> listFoto);

		@POST("UploadFile/UploadFPT")
		@Multipart
		Call<ReturnValueMelvarix> UploadFPT(@Part("token") RequestBody pToken,
                                                  @Part List<MultipartBody.Part> listFoto);

		@POST("UploadFile/UploadLemon")
		@Multipart
		Call<ReturnValueMelvarix> UploadLemon(@Part("token") RequestBody pToken,
                                                  @Part List<MultipartBody.Part> listFoto);

		@POST("UploadFile/UploadCncMtd")
		@Multipart
		Call<ReturnValueMelvarix> UploadCncMtd(@Part("token") RequestBody pToken,
                                                  @Part List<MultipartBody.Part> listFoto);

		/**
		 * The path sits under Upload/general rather than UploadFile, unlike the other upload
		 * methods here.
		 */
		@POST("Upload/general/UploadEcogear")
		@Multipart
		Call<ReturnValueMelvarix> UploadFPTEcogear(@Part("token") RequestBody pToken,
                                             @Part List<MultipartBody.Part> listFoto);
	}
	
	/**
	 * Builds a new builder and service on every call, so nothing is cached between callers.
	 * prepareClient receives the key "bu_file", ServerConfig.fileUrl, the builder and 300; its
	 * result feeds attachClient, and the factory that comes back is passed twice to createService
	 * along with the builder's converterFactories list. The cast throws ClassCastException if
	 * createService returns anything other than an InterfaceFile.
	 */
	public static InterfaceFile getClientFile() {
		Retrofit.Builder builder = new Retrofit.Builder();
		GsonConverterFactory factory = ViewUtils.attachClient(
				ViewUtils.prepareClient("bu_file", ServerConfig.fileUrl, builder, 300), builder);
		
		return (InterfaceFile) ViewUtils.createService(factory, "factory == null", builder.converterFactories(), factory, builder,
		                                                      InterfaceFile.class);
	}
}
