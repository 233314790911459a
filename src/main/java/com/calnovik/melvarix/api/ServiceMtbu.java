/*
 * Declares the JSON endpoints of the site service for Retrofit and three factories that bind the
 * same interface to different servers. Every method takes the Authorization header value as a
 * plain string per call; reads are GETs with optional query strings, and writes are POSTs with a
 * fixed JSON Content-Type, mostly carrying a model object as body, each answered with
 * ReturnValueMelvarix. getClientMtbu assembles Retrofit directly against ServerConfig.siteUrl,
 * while getClientJiep and getClientRM go through the same ViewUtils helper chain as
 * ServiceFile.getClientFile. Any method can be called on any of the three clients; nothing here
 * checks that a path exists on the chosen server.
 */
package com.calnovik.melvarix.api;

import app.util.ApiContainer;
import app.callbacks.ServerConfig;
import app.text.ViewUtils;

import com.calnovik.melvarix.model.ClsAboutMeMelvarix;
import com.calnovik.melvarix.model.ClsFTWFollowup;
import com.calnovik.melvarix.model.ClsFTWPHDMelvarix;
import com.calnovik.melvarix.model.ClsHrgaMobileMTBU;
import com.calnovik.melvarix.model.ClsOpaMtbuParams;
import com.calnovik.melvarix.model.ClsSegarBugarOlahraga;
import com.calnovik.melvarix.model.ClsMelvarixSafetyGrading;
import com.calnovik.melvarix.model.ClsTcalHistoryMelvarix;
import com.calnovik.melvarix.model.ClsTcalSIMSIBMelvarix;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;
import com.calnovik.melvarix.model.ClsWorkshopINOUT;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ServiceMtbu {
	
	public interface InterfaceSite {

		@GET("ServiceImPocket/GetAksesMelvarix")
		Call<ClsMelvarixSafetyGrading> GetAksesMelvarix(
					@Header("Authorization") String auth
					);

		/**
		 * The body object is turned into JSON by the Gson converter registered on whichever client
		 * built this interface.
		 */
		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/InsertSafetyGrading")
		Call<ReturnValueMelvarix> InsertSafetyGrading(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsMelvarixSafetyGrading body
					);

		/**
		 * Returns a list, so an empty JSON array in the reply maps to an empty List; modul is sent
		 * in the query string as given.
		 */
		@GET("ServiceImPocket/GetListSafetyGrading")
		Call<List<ClsMelvarixSafetyGrading>> GetListSafetyGrading(
					@Header("Authorization") String auth,
					@Query("modul") String modul);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateSafetyGrading")
		Call<ReturnValueMelvarix> UpdateSafetyGrading(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsMelvarixSafetyGrading body
					);

		/**
		 * tanggal is plain text put into the query unchanged, so its date layout must match what
		 * the server parses; nothing here formats it.
		 */
		@GET("ServiceImPocket/GetWorkshopINOUT")
		Call<List<ClsWorkshopINOUT>> GetWorkshopINOUT(
					@Header("Authorization") String auth,
					@Query("tanggal") String tanggal);

		/**
		 * CreatePengajuanSIBDLT and CreatePengajuanSIMDLT take the same ClsTcalSIMSIBMelvarix body
		 * type and differ only in path.
		 */
		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/CreatePengajuanSIBDLT")
		Call<ReturnValueMelvarix> CreatePengajuanSIBDLT(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcalSIMSIBMelvarix body
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/CreatePengajuanSIMDLT")
		Call<ReturnValueMelvarix> CreatePengajuanSIMDLT(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcalSIMSIBMelvarix body
					);

		/**
		 * Many methods come in pairs, where the one with the Azure suffix hits a separate path
		 * with an identical signature; choosing between them is left to the caller.
		 */
		@GET("FTW/GetMandatoryPHD")
		Call<ClsFTWPHDMelvarix> getMandatoryPHD(
					@Header("Authorization") String auth);

		@GET("FTW/GetMandatoryPHDAzure")
		Call<ClsFTWPHDMelvarix> getMandatoryPHDAzure(
					@Header("Authorization") String auth);

		@GET("ServiceImPocket/GetPHDFollowup")
		Call<List<ClsFTWFollowup>> GetPHDFollowup(
					@Header("Authorization") String auth,
					@Query("tanggal") String tanggal);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/InsertPHDFollowup")
		Call<ReturnValueMelvarix> InsertPHDFollowup(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsFTWFollowup body
					);

		@GET("ServiceImPocket/ReadDataKaryawanHRGA")
		Call<List<ClsHrgaMobileMTBU>> ReadDataKaryawanHRGA(
					@Header("Authorization") String auth,
					@Query("nrp") String nrp
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/InsertHRGATiketGS")
		Call<ReturnValueMelvarix> InsertHRGATiketGS(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsHrgaMobileMTBU body
					);

		@GET("ServiceImPocket/ReadListDepartemenOlahraga")
		Call<List<ClsSegarBugarOlahraga>> ReadListDepartemenOlahraga(
					@Header("Authorization") String auth
					);

		@GET("ServiceImPocket/ReadListOlahraga")
		Call<List<ClsSegarBugarOlahraga>> ReadListOlahraga(
					@Header("Authorization") String auth
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/InsertSegarBugarTrans")
		Call<ReturnValueMelvarix> InsertSegarBugarTrans(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsSegarBugarOlahraga body
					);

		@GET("ServiceImPocket/ReadListDataOlahragaDaily")
		Call<List<ClsSegarBugarOlahraga>> ReadListDataOlahragaDaily(
					@Header("Authorization") String auth,
					@Query("tanggal") String tanggal,
					@Query("dept") String dept);

		@GET("ServiceImPocket/GetListDaftarTeknisi")
		Call<List<ClsTcallUserMelvarix>> getListDaftarTeknisi(
					@Header("Authorization") String auth
					);

		@GET("ServiceImPocket/GetListDaftarTeknisiAzure")
		Call<List<ClsTcallUserMelvarix>> getListDaftarTeknisiAzure(
					@Header("Authorization") String auth
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateTanggalInduksi")
		Call<ReturnValueMelvarix> updateTanggalInduksi(
					@Header("Authorization") String auth
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateTanggalInduksiAzure")
		Call<ReturnValueMelvarix> updateTanggalInduksiAzure(
					@Header("Authorization") String auth
					);

		@GET("ServiceImPocket/GetMyPersonalInfo")
		Call<ClsTcallUserMelvarix> getMyPersonalInfo(
					@Header("Authorization") String auth
					);

		@GET("ServiceImPocket/GetMyPersonalInfoAzure")
		Call<ClsTcallUserMelvarix> getMyPersonalInfoAzure(
					@Header("Authorization") String auth
					);

		/**
		 * The numbered document updates all take a ClsTcallUserMelvarix body: numbers 2 to 5 exist
		 * in plain and Azure forms, while 6 to 9 and the Ecogear variant exist only as Azure
		 * paths.
		 */
		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi2")
		Call<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi2(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcallUserMelvarix body
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi2Azure")
		Call<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi2Azure(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcallUserMelvarix body
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi3")
		Call<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi3(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcallUserMelvarix body
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi3Azure")
		Call<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi3Azure(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcallUserMelvarix body
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi4")
		Call<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi4(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcallUserMelvarix body
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi4Azure")
		Call<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi4Azure(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcallUserMelvarix body
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi5")
		Call<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi5(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcallUserMelvarix body
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi5Azure")
		Call<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi5Azure(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcallUserMelvarix body
					);

		@GET("ServiceTcal/getDataHistoryBySNAzure")
		Call<ClsTcalHistoryMelvarix> getDataTcalHistoryAzure(
					@Header("Authorization") String auth,
					@Query("pid") String nrp
					);

		@GET("ServiceTcal/getDataHistoryBySN")
		Call<ClsTcalHistoryMelvarix> getDataTcalHistory(
					@Header("Authorization") String auth,
					@Query("pid") String nrp
					);

		/**
		 * Returns a single ClsTcallUserMelvarix, not a list, so the reply must be a JSON object
		 * for Gson to map it.
		 */
		@GET("ServiceImPocket/ReadDataAgama")
		Call<ClsTcallUserMelvarix> ReadDataAgama(
					@Header("Authorization") String auth
					);

		@GET("ServiceImPocket/ReadLinkMelvarix")
		Call<ClsTcallUserMelvarix> readLinkMelvarix(
					@Header("Authorization") String auth
					);

		@GET("ServiceImPocket/ReadDataAgamaAzure")
		Call<ClsTcallUserMelvarix> ReadDataAgamaAzure(
					@Header("Authorization") String auth
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi6Azure")
		Call<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi6Azure(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcallUserMelvarix body
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi7Azure")
		Call<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi7Azure(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcallUserMelvarix body
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi8Azure")
		Call<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi8Azure(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcallUserMelvarix body
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi9Azure")
		Call<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi9Azure(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcallUserMelvarix body
					);

		/**
		 * Sends Ecogear details as a JSON body, unlike ServiceFile.UploadFPTEcogear, which uses
		 * multipart parts.
		 */
		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UploadDetilUploadEcogear")
		Call<ReturnValueMelvarix> uploadDetilUploadEcogear(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcallUserMelvarix body
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisiEcogearAzure")
		Call<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisiEcogearAzure(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcallUserMelvarix body
					);

		/**
		 * This call returns a list, while getMyPersonalDataOPAMtbu returns one ClsOpaMtbuParams;
		 * the insert and update calls after them send that same type as body.
		 */
		@GET("ServiceImPocket/GetListPengembalianOPAMtbu")
		Call<List<ClsOpaMtbuParams>> GetListPengembalianOPAMtbu(
					@Header("Authorization") String auth
					);

		@GET("ServiceImPocket/GetMyPersonalDataOPAMtbu")
		Call<ClsOpaMtbuParams> getMyPersonalDataOPAMtbu(
					@Header("Authorization") String auth
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/InputDataMengembalikanJamOpaMtbu")
		Call<ReturnValueMelvarix> inputDataMengembalikanJamOpaMtbu(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsOpaMtbuParams body
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateDataMengembalikanJamOpaMtbu")
		Call<ReturnValueMelvarix> updateDataMengembalikanJamOpaMtbu(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsOpaMtbuParams body
					);

		/**
		 * Lives under MobileAppsServices rather than ServiceImPocket; the user value is sent in
		 * the query string as given.
		 */
		@GET("MobileAppsServices/getAboutMe")
		Call<List<ClsAboutMeMelvarix>> getAboutMe(
					@Header("Authorization") String auth,
					@Query("user") String user);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateDataPersonal")
		Call<ReturnValueMelvarix> updateDataPersonal(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcallUserMelvarix body
					);

		@Headers("Content-Type: application/json")
		@POST("ServiceImPocket/UpdateDataPersonalAzure")
		Call<ReturnValueMelvarix> updateDataPersonalAzure(
					@Header("Authorization") String auth,
					@retrofit2.http.Body ClsTcallUserMelvarix body
					);
	}
	
	/**
	 * Assembles Retrofit directly: ServerConfig.siteUrl as base, a fresh OkHttp client from
	 * ApiContainer.createHttpClientBuilder(300) and a default GsonConverterFactory. Retrofit's
	 * baseUrl throws IllegalArgumentException when the URL does not end in "/". Each call creates
	 * a new client and service.
	 */
	public static InterfaceSite getClientMtbu() {
		return new Retrofit.Builder()
				.baseUrl(ServerConfig.siteUrl)
				.client(ApiContainer.createHttpClientBuilder(300).build())
				.addConverterFactory(GsonConverterFactory.create())
				.build()
				.create(InterfaceSite.class);
	}
	
	/**
	 * Same interface through the ViewUtils chain used by ServiceFile.getClientFile, with key
	 * "bu_app" and ServerConfig.appUrl; prepareClient must run before attachClient because its
	 * result is attachClient's input.
	 */
	public static InterfaceSite getClientJiep() {
		Retrofit.Builder builder = new Retrofit.Builder();
		GsonConverterFactory factory = ViewUtils.attachClient(
				ViewUtils.prepareClient("bu_app", ServerConfig.appUrl, builder, 300), builder);
		
		return (InterfaceSite) ViewUtils.createService(factory, "factory == null", builder.converterFactories(), factory, builder,
		                                                      InterfaceSite.class);
	}
	
	/**
	 * Same chain as getClientJiep but with key "bu_prm" and a base URL fixed in this method
	 * instead of read from ServerConfig, so pointing it at another server means editing this call.
	 */
	public static InterfaceSite getClientRM() {
		Retrofit.Builder builder = new Retrofit.Builder();
		GsonConverterFactory factory = ViewUtils.attachClient(
				ViewUtils.prepareClient("bu_prm", "https://mobile.example/prm/api/", builder, 300), builder);
		
		return (InterfaceSite) ViewUtils.createService(factory, "factory == null", builder.converterFactories(), factory, builder,
		                                                      InterfaceSite.class);
	}

}
