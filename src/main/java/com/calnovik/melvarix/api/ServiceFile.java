package com.calnovik.melvarix.api;

import app.callbacks.ServerConfig;
import app.text.ViewUtils;

import com.calnovik.melvarix.model.ReturnValueMelvarix;

import java.util.List;

import r.a0;
import r.h0;

import v.b;
import v.o_2;
import v.r.a.a;
import v.s.k_2;
import v.s.n_2;
import v.s.p_2;
import v.s.s_2;

/**
 * File upload endpoints, kept apart from the JSON clients because they take multipart bodies.
 */
public class ServiceFile {
	
	/**
	 * Each method is a multipart POST whose token is sent as its own part, followed by the photo
	 * parts in list order.
	 */
	public interface InterfaceFile {

		@n_2("UploadFile/UploadCnc")
		@k_2
		b<ReturnValueMelvarix> UploadCnc(@p_2("token") h0 pToken,
		                                   @p_2 List<a0.c> listFoto);

		@n_2("UploadFile/UploadGarsato")
		@k_2
		b<ReturnValueMelvarix> UploadGarsato(@p_2("token") h0 pToken,
		                                   @p_2 List<a0.c> listFoto);

		@n_2("UploadFile/UploadUnitStandby")
		@k_2
		b<ReturnValueMelvarix> UploadUnitStandby(@p_2("token") h0 pToken,
		                                           @p_2 List<a0.c> listFoto);

		@n_2("UploadFile/UploadFeedback")
		@k_2
		b<ReturnValueMelvarix> UploadFeedback(@p_2("token") h0 pToken,
		                                           @p_2 List<a0.c> listFoto);

		@n_2("UploadFile/UploadWos")
		@k_2
		b<ReturnValueMelvarix> UploadWos(@p_2("token") h0 pToken,
		                                           @p_2 List<a0.c> listFoto);

		/**
		 * The LSP evidence uploads also send pid_usulan and nrp as query parameters next to the
		 * multipart body.
		 */
		@n_2("LSP/uploadbukti_fria07")
		@k_2
		b<ReturnValueMelvarix> uploadbukti_fria07(@p_2("token") h0 pToken,
                                                    @p_2 List<a0.c> listFoto,
                                                    @s_2("pid_usulan") String pid_usulan ,
                                                    @s_2("nrp") String nrp);

		@n_2("LSP/uploadbukti_fria08")
		@k_2
		b<ReturnValueMelvarix> uploadbukti_fria08(@p_2("token") h0 pToken,
                                                    @p_2 List<a0.c> listFoto,
                                                    @s_2("pid_usulan") String pid_usulan ,
                                                    @s_2("nrp") String nrp);

		@n_2("LSP/uploadbukti_fria09")
		@k_2
		b<ReturnValueMelvarix> uploadbukti_fria09(@p_2("token") h0 pToken,
                                                    @p_2 List<a0.c> listFoto,
                                                    @s_2("pid_usulan") String pid_usulan ,
                                                    @s_2("nrp") String nrp);

		@n_2("LSP/uploadbukti_fria03")
		@k_2
		b<ReturnValueMelvarix> uploadbukti_fria03(@p_2("token") h0 pToken,
                                                    @p_2 List<a0.c> listFoto,
                                                    @s_2("pid_usulan") String pid_usulan ,
                                                    @s_2("nrp") String nrp);

		@n_2("UploadFile/UploadDamagecore")
		@k_2
		b<ReturnValueMelvarix> uploaddamagecore(@p_2("token") h0 pToken,
		                                          @p_2 List<a0.c> listFoto);

		@n_2("UploadFile/UploadPRM")
		@k_2
		b<ReturnValueMelvarix> UploadPRM(@p_2("token") h0 pToken,
		                                          @p_2 List<a0.c> listFoto);

		@n_2("CYSAVIA/PostImage")
		@k_2
		b<ReturnValueMelvarix> PostImageFL(@p_2("token") h0 pToken,
		                                                               @p_2 List<a0.c> list);

		@n_2("SAP/PostImage")
		@k_2
		b<ReturnValueMelvarix> PostImageSAPNew(@p_2("token") h0 pToken,
                                                 @p_2 List<a0.c> list);

		@n_2("HerRegistrasi/Upload")
		@k_2
		b<ReturnValueMelvarix> uploadHerRegistrasi(@p_2("token") h0 pToken,
                                                            @p_2 List<a0.c> list);

		@n_2("UploadFile/UploadZaldaraImg")
		@k_2
		b<ReturnValueMelvarix> UploadZaldaraImg(@p_2("token") h0 pToken,
                                                     @p_2 List<a0.c> listFoto);

		/**
		 * Same as the LSP evidence uploads, but the identifier query parameter is named "pid".
		 */
		@n_2("LSP/UploadPersyaratan")
		@k_2
		b<ReturnValueMelvarix> UploadPersyaratan(@p_2("token") h0 pToken,
                                                @p_2 List<a0.c> listFoto,
			  								    @s_2("pid") String pid ,
                                                @s_2("nrp") String nrp);

		@n_2("UploadFile/UploadGLetter")
		@k_2
		b<ReturnValueMelvarix> UploadGLetter(@p_2("token") h0 pToken,
                                                           @p_2 List<a0.c> listFoto);

		@n_2("UploadFile/UploadProfilePicture")
		@k_2
		b<ReturnValueMelvarix> UploadProfilePicture(@p_2("token") h0 pToken,
                                                           @p_2 List<a0.c> listFoto);

		@n_2("UploadFile/UploadCncSpeed")
		@k_2
		b<ReturnValueMelvarix> UploadCncSpeed(@p_2("token") h0 pToken,
                                                            @p_2 List<a0.c> listFoto);

		@n_2("UploadFile/UploadTCA")
		@k_2
		b<ReturnValueMelvarix> UploadTCA(@p_2("token") h0 pToken,
                                                  @p_2 List<a0.c> listFoto);

		@n_2("UploadFile/UploadNewPoins")
		@k_2
		b<ReturnValueMelvarix> UploadNewPoins(@p_2("token") h0 pToken,
                                                  @p_2 List<a0.c> listFoto);

		@n_2("UploadFile/UploadFPT")
		@k_2
		b<ReturnValueMelvarix> UploadFPT(@p_2("token") h0 pToken,
                                                  @p_2 List<a0.c> listFoto);

		@n_2("UploadFile/UploadLemon")
		@k_2
		b<ReturnValueMelvarix> UploadLemon(@p_2("token") h0 pToken,
                                                  @p_2 List<a0.c> listFoto);

		@n_2("UploadFile/UploadCncMtd")
		@k_2
		b<ReturnValueMelvarix> UploadCncMtd(@p_2("token") h0 pToken,
                                                  @p_2 List<a0.c> listFoto);

		/**
		 * This path sits under "Upload/general" rather than "UploadFile" like the other uploads;
		 * the path string decides the server route, not the method name.
		 */
		@n_2("Upload/general/UploadEcogear")
		@k_2
		b<ReturnValueMelvarix> UploadFPTEcogear(@p_2("token") h0 pToken,
                                             @p_2 List<a0.c> listFoto);
	}
	
	/**
	 * Builds a new client for the file server on every call, timeout argument 300 and key
	 * "bu_file"; callers that upload repeatedly may keep the returned instance.
	 */
	public static InterfaceFile getClientFile() {
		o_2.b builder = new o_2.b();
		a factory = ViewUtils.applyClientAndCreateFactory(
				ViewUtils.prepareClient("bu_file", ServerConfig.fileUrl, builder, 300), builder);
		
		return (InterfaceFile) ViewUtils.addFactoryAndCreate(factory, "factory == null", builder.d, factory, builder,
		                                                      InterfaceFile.class);
	}
}
