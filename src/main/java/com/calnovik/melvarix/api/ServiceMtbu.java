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

import r.b0;

import v.b;
import v.e_2;
import v.o_2;
import v.r.a.a;
import v.s.f_2;
import v.s.i_2;
import v.s.j_2;
import v.s.n_2;
import v.s.s_2;

/**
 * JSON API for the site server; every call carries the Authorization header as given by the
 * caller.
 */
public class ServiceMtbu {
	
	/**
	 * Most endpoints come in a plain and an "Azure" form at separate paths; the two are separate
	 * server routes, so pick the one matching the login in use.
	 */
	public interface InterfaceSite {

		@f_2("ServiceImPocket/GetAksesMelvarix")
		b<ClsMelvarixSafetyGrading> GetAksesMelvarix(
					@i_2("Authorization") String auth
					);

		/**
		 * The JSON content type is set here because the body object goes through the converter
		 * factory added in the client builders.
		 */
		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/InsertSafetyGrading")
		b<ReturnValueMelvarix> InsertSafetyGrading(
					@i_2("Authorization") String auth,
					@v.s.a ClsMelvarixSafetyGrading body
					);

		@f_2("ServiceImPocket/GetListSafetyGrading")
		b<List<ClsMelvarixSafetyGrading>> GetListSafetyGrading(
					@i_2("Authorization") String auth,
					@s_2("modul") String modul);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateSafetyGrading")
		b<ReturnValueMelvarix> UpdateSafetyGrading(
					@i_2("Authorization") String auth,
					@v.s.a ClsMelvarixSafetyGrading body
					);

		@f_2("ServiceImPocket/GetWorkshopINOUT")
		b<List<ClsWorkshopINOUT>> GetWorkshopINOUT(
					@i_2("Authorization") String auth,
					@s_2("tanggal") String tanggal);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/CreatePengajuanSIBDLT")
		b<ReturnValueMelvarix> CreatePengajuanSIBDLT(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcalSIMSIBMelvarix body
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/CreatePengajuanSIMDLT")
		b<ReturnValueMelvarix> CreatePengajuanSIMDLT(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcalSIMSIBMelvarix body
					);

		@f_2("FTW/GetMandatoryPHD")
		b<ClsFTWPHDMelvarix> getMandatoryPHD(
					@i_2("Authorization") String auth);

		@f_2("FTW/GetMandatoryPHDAzure")
		b<ClsFTWPHDMelvarix> getMandatoryPHDAzure(
					@i_2("Authorization") String auth);

		@f_2("ServiceImPocket/GetPHDFollowup")
		b<List<ClsFTWFollowup>> GetPHDFollowup(
					@i_2("Authorization") String auth,
					@s_2("tanggal") String tanggal);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/InsertPHDFollowup")
		b<ReturnValueMelvarix> InsertPHDFollowup(
					@i_2("Authorization") String auth,
					@v.s.a ClsFTWFollowup body
					);

		@f_2("ServiceImPocket/ReadDataKaryawanHRGA")
		b<List<ClsHrgaMobileMTBU>> ReadDataKaryawanHRGA(
					@i_2("Authorization") String auth,
					@s_2("nrp") String nrp
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/InsertHRGATiketGS")
		b<ReturnValueMelvarix> InsertHRGATiketGS(
					@i_2("Authorization") String auth,
					@v.s.a ClsHrgaMobileMTBU body
					);

		@f_2("ServiceImPocket/ReadListDepartemenOlahraga")
		b<List<ClsSegarBugarOlahraga>> ReadListDepartemenOlahraga(
					@i_2("Authorization") String auth
					);

		@f_2("ServiceImPocket/ReadListOlahraga")
		b<List<ClsSegarBugarOlahraga>> ReadListOlahraga(
					@i_2("Authorization") String auth
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/InsertSegarBugarTrans")
		b<ReturnValueMelvarix> InsertSegarBugarTrans(
					@i_2("Authorization") String auth,
					@v.s.a ClsSegarBugarOlahraga body
					);

		@f_2("ServiceImPocket/ReadListDataOlahragaDaily")
		b<List<ClsSegarBugarOlahraga>> ReadListDataOlahragaDaily(
					@i_2("Authorization") String auth,
					@s_2("tanggal") String tanggal,
					@s_2("dept") String dept);

		@f_2("ServiceImPocket/GetListDaftarTeknisi")
		b<List<ClsTcallUserMelvarix>> getListDaftarTeknisi(
					@i_2("Authorization") String auth
					);

		@f_2("ServiceImPocket/GetListDaftarTeknisiAzure")
		b<List<ClsTcallUserMelvarix>> getListDaftarTeknisiAzure(
					@i_2("Authorization") String auth
					);

		/**
		 * This POST sends no body; the server is left to identify the user from the Authorization
		 * header alone.
		 */
		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateTanggalInduksi")
		b<ReturnValueMelvarix> updateTanggalInduksi(
					@i_2("Authorization") String auth
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateTanggalInduksiAzure")
		b<ReturnValueMelvarix> updateTanggalInduksiAzure(
					@i_2("Authorization") String auth
					);

		@f_2("ServiceImPocket/GetMyPersonalInfo")
		b<ClsTcallUserMelvarix> getMyPersonalInfo(
					@i_2("Authorization") String auth
					);

		@f_2("ServiceImPocket/GetMyPersonalInfoAzure")
		b<ClsTcallUserMelvarix> getMyPersonalInfoAzure(
					@i_2("Authorization") String auth
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi2")
		b<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi2(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcallUserMelvarix body
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi2Azure")
		b<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi2Azure(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcallUserMelvarix body
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi3")
		b<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi3(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcallUserMelvarix body
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi3Azure")
		b<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi3Azure(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcallUserMelvarix body
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi4")
		b<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi4(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcallUserMelvarix body
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi4Azure")
		b<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi4Azure(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcallUserMelvarix body
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi5")
		b<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi5(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcallUserMelvarix body
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi5Azure")
		b<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi5Azure(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcallUserMelvarix body
					);

		/**
		 * The query parameter is "pid" even though the Java argument is called nrp; the key in the
		 * annotation is what goes on the wire.
		 */
		@f_2("ServiceTcal/getDataHistoryBySNAzure")
		b<ClsTcalHistoryMelvarix> getDataTcalHistoryAzure(
					@i_2("Authorization") String auth,
					@s_2("pid") String nrp
					);

		@f_2("ServiceTcal/getDataHistoryBySN")
		b<ClsTcalHistoryMelvarix> getDataTcalHistory(
					@i_2("Authorization") String auth,
					@s_2("pid") String nrp
					);

		@f_2("ServiceImPocket/ReadDataAgama")
		b<ClsTcallUserMelvarix> ReadDataAgama(
					@i_2("Authorization") String auth
					);

		@f_2("ServiceImPocket/ReadLinkMelvarix")
		b<ClsTcallUserMelvarix> readLinkMelvarix(
					@i_2("Authorization") String auth
					);

		@f_2("ServiceImPocket/ReadDataAgamaAzure")
		b<ClsTcallUserMelvarix> ReadDataAgamaAzure(
					@i_2("Authorization") String auth
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi6Azure")
		b<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi6Azure(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcallUserMelvarix body
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi7Azure")
		b<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi7Azure(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcallUserMelvarix body
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi8Azure")
		b<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi8Azure(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcallUserMelvarix body
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisi9Azure")
		b<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisi9Azure(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcallUserMelvarix body
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UploadDetilUploadEcogear")
		b<ReturnValueMelvarix> uploadDetilUploadEcogear(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcallUserMelvarix body
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateTcalTambahDokumenDaftarTeknisiEcogearAzure")
		b<ReturnValueMelvarix> updateTcalTambahDokumenDaftarTeknisiEcogearAzure(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcallUserMelvarix body
					);

		@f_2("ServiceImPocket/GetListPengembalianOPAMtbu")
		b<List<ClsOpaMtbuParams>> GetListPengembalianOPAMtbu(
					@i_2("Authorization") String auth
					);

		@f_2("ServiceImPocket/GetMyPersonalDataOPAMtbu")
		b<ClsOpaMtbuParams> getMyPersonalDataOPAMtbu(
					@i_2("Authorization") String auth
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/InputDataMengembalikanJamOpaMtbu")
		b<ReturnValueMelvarix> inputDataMengembalikanJamOpaMtbu(
					@i_2("Authorization") String auth,
					@v.s.a ClsOpaMtbuParams body
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateDataMengembalikanJamOpaMtbu")
		b<ReturnValueMelvarix> updateDataMengembalikanJamOpaMtbu(
					@i_2("Authorization") String auth,
					@v.s.a ClsOpaMtbuParams body
					);

		@f_2("MobileAppsServices/getAboutMe")
		b<List<ClsAboutMeMelvarix>> getAboutMe(
					@i_2("Authorization") String auth,
					@s_2("user") String user);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateDataPersonal")
		b<ReturnValueMelvarix> updateDataPersonal(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcallUserMelvarix body
					);

		@j_2("Content-Type: application/json")
		@n_2("ServiceImPocket/UpdateDataPersonalAzure")
		b<ReturnValueMelvarix> updateDataPersonalAzure(
					@i_2("Authorization") String auth,
					@v.s.a ClsTcallUserMelvarix body
					);
	}
	
	/**
	 * Builds the site client by hand: base URL, an HTTP client with timeout argument 300, then the
	 * converter factory.
	 */
	public static InterfaceSite getClientMtbu() {
		o_2.b builder = new o_2.b();
		// Base URL must be set before build, or the builder fails when build is called.
		builder.a(ServerConfig.siteUrl);
		b0.a clientBuilder = ApiContainer.createHttpClientBuilder(300);
		builder.a(new b0(clientBuilder));
		
		// register the converter factory on the builder
		a factory = a.a();
		// Factories are tried in the order they were added, so one added before this takes
		// priority for bodies it accepts.
		List<e_2.a> factories = builder.d;
		// Rejects a null factory with the message "factory == null" before it goes into the list.
		v.q_2.a(factory, "factory == null");
		factories.add(factory);
		
		// Every call makes a new client and service instance; nothing is cached.
		return builder.a().a(InterfaceSite.class);
	}
	
	/**
	 * Same interface as getClientMtbu but aimed at the app server with key "bu_app", so the
	 * endpoints must also exist on that host.
	 */
	public static InterfaceSite getClientJiep() {
		o_2.b builder = new o_2.b();
		a factory = ViewUtils.applyClientAndCreateFactory(
				ViewUtils.prepareClient("bu_app", ServerConfig.appUrl, builder, 300), builder);
		
		return (InterfaceSite) ViewUtils.addFactoryAndCreate(factory, "factory == null", builder.d, factory, builder,
		                                                      InterfaceSite.class);
	}
	
	/**
	 * Same interface pointed at a fixed PRM base URL with key "bu_prm"; the trailing slash is
	 * needed so the relative paths resolve under /prm/api/.
	 */
	public static InterfaceSite getClientRM() {
		o_2.b builder = new o_2.b();
		a factory = ViewUtils.applyClientAndCreateFactory(
				ViewUtils.prepareClient("bu_prm", "https://mobile.example/prm/api/", builder, 300), builder);
		
		return (InterfaceSite) ViewUtils.addFactoryAndCreate(factory, "factory == null", builder.d, factory, builder,
		                                                      InterfaceSite.class);
	}

}
