/*
 * Models a Gson-decoded response that carries three separate lists, kompetensi, training and
 * pengembangan_lain, together with a status flag and remarks and error strings. Each element type
 * maps upper-case JSON keys onto fields through @SerializedName. Several keys recur across the
 * types, such as KETERANGAN, STATUS, PID_KOMPETENSI and PID_IDP_TENAGA_AHLI, so records in
 * different lists share values that can be compared. The outer class has getters only, and
 * Training is the only element type with setters; the others change only through their public
 * fields.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsGetDetailTeknikal{

	/**
	 * Each of the three lists is filled on its own: a missing or null key leaves that field null
	 * while the others may be filled, so check every list separately.
	 */
	public List<Kompetensi> kompetensi;

	/**
	 * Stays false when the key is absent, because it is a primitive that Gson leaves at its
	 * default.
	 */
	public boolean status;

	public List<PengembanganLain> pengembangan_lain;

	public List<Training> training;

	public String remarks;

	public String error;

	public String getError() {
		return error;
	}

	public List<Kompetensi> getKompetensi(){
		return kompetensi;
	}

	public boolean isStatus(){
		return status;
	}

	public List<PengembanganLain> getPengembangan_lain() {
		return pengembangan_lain;
	}

	public String getRemarks(){
		return remarks;
	}

	public List<Training> getTraining(){
		return training;
	}

	public class PengembanganLain{
		@SerializedName("PID_METODE_PENGEMBANGAN")
		public String pID_METODE_PENGEMBANGAN;

		@SerializedName("PID_IDP_PENGEMBANGAN_LAIN")
		public String pID_IDP_PENGEMBANGAN_LAIN;

		/**
		 * TANGGAL_AKHIR and TANGGAL_MULAI both arrive as strings; nothing here parses them or
		 * checks one against the other.
		 */
		@SerializedName("TANGGAL_AKHIR")
		public String tANGGAL_AKHIR;

		@SerializedName("TANGGAL_MULAI")
		public String tANGGAL_MULAI;

		@SerializedName("PID_IDP_TENAGA_AHLI")
		public String pID_IDP_TENAGA_AHLI;

		/**
		 * A primitive int, so a missing or null STATUS reads as 0; the same key is an int in
		 * Kompetensi and Training too.
		 */
		@SerializedName("STATUS")
		public int sTATUS;

		@SerializedName("JUDUL_PENGEMBANGAN")
		public String jUDUL_PENGEMBANGAN;

		@SerializedName("KETERANGAN")
		public String kETERANGAN;

		@SerializedName("METODE_PENGEMBANGAN_DESC")
		public String mETODE_PENGEMBANGAN_DESC;

		public String getpID_METODE_PENGEMBANGAN(){
			return pID_METODE_PENGEMBANGAN;
		}

		public String getpID_IDP_PENGEMBANGAN_LAIN(){
			return pID_IDP_PENGEMBANGAN_LAIN;
		}

		public String gettANGGAL_AKHIR(){
			return tANGGAL_AKHIR;
		}

		public String gettANGGAL_MULAI(){
			return tANGGAL_MULAI;
		}

		public String getpID_IDP_TENAGA_AHLI(){
			return pID_IDP_TENAGA_AHLI;
		}

		public int getsTATUS(){
			return sTATUS;
		}

		public String getjUDUL_PENGEMBANGAN(){
			return jUDUL_PENGEMBANGAN;
		}

		public String getkETERANGAN(){
			return kETERANGAN;
		}

		public String getmETODE_PENGEMBANGAN_DESC(){
			return mETODE_PENGEMBANGAN_DESC;
		}
	}

	/**
	 * One element of kompetensi, and the widest of the three element types; it shares
	 * PID_KOMPETENSI, KOMPETENSI_NAMA, PID_IDP_REKOMENDASI_KOMPETENSI and PID_KEAHLIAN with
	 * Training.
	 */
	public class Kompetensi{
		@SerializedName("KETERANGAN")
		public String kETERANGAN;

		@SerializedName("KOMPETENSI_DEFINISI")
		public String kOMPETENSI_DEFINISI;

		/**
		 * Held as an int rather than a boolean, so Gson stores whatever number is sent, a missing
		 * key gives 0, and a JSON true or false here makes Gson fail to parse.
		 */
		@SerializedName("IS_PLAN_WELNEZA")
		public int iS_PLAN_WELNEZA;

		@SerializedName("PID_IDP_REKOMENDASI_KOMPETENSI")
		public String pID_IDP_REKOMENDASI_KOMPETENSI;

		@SerializedName("BIDANG_KEILMUAN_DESC")
		public String bIDANG_KEILMUAN_DESC;

		@SerializedName("PID_KOMPETENSI")
		public String pID_KOMPETENSI;

		@SerializedName("KOMPETENSI_NAMA")
		public String kOMPETENSI_NAMA;

		@SerializedName("PID_KELOMPOK_KEAHLIAN")
		public String pID_KELOMPOK_KEAHLIAN;

		@SerializedName("KELOMPOK_KEAHLIAN")
		public String kELOMPOK_KEAHLIAN;

		@SerializedName("PID_MATRIX_KEAHLIAN")
		public String pID_MATRIX_KEAHLIAN;

		@SerializedName("PID_KEAHLIAN")
		public String pID_KEAHLIAN;

		@SerializedName("PID_BIDANG_KEILMUAN")
		public String pID_BIDANG_KEILMUAN;

		@SerializedName("KOMPETENSI_KODE")
		public String kOMPETENSI_KODE;

		@SerializedName("KEAHLIAN_DESC")
		public String kEAHLIAN_DESC;

		/**
		 * Same int rule as the other STATUS fields: an absent value cannot be told apart from 0.
		 */
		@SerializedName("STATUS")
		public int sTATUS;

		/**
		 * Unlike the int BULAN and TAHUN in the other models, BULAN_WELNEZA and TAHUN_WELNEZA are
		 * strings, so any numeric comparison needs an explicit parse that can fail on text.
		 */
		@SerializedName("BULAN_WELNEZA")
		public String bULAN_WELNEZA;

		/**
		 * Passed through as sent; nothing here checks that a path is present or well formed.
		 */
		@SerializedName("PATH_DOCUMENT")
		public String pATH_DOCUMENT;

		@SerializedName("TAHUN_WELNEZA")
		public String tAHUN_WELNEZA;

		@SerializedName("JALUR")
		public String jALUR;

		/**
		 * This key also appears in PengembanganLain and Training.
		 */
		@SerializedName("PID_IDP_TENAGA_AHLI")
		public String pID_IDP_TENAGA_AHLI;



		/**
		 * Each getter returns its field unchanged, with no default for null.
		 */
		public String getkETERANGAN(){
			return kETERANGAN;
		}

		public String getkOMPETENSI_DEFINISI(){
			return kOMPETENSI_DEFINISI;
		}

		public int getiS_PLAN_WELNEZA(){
			return iS_PLAN_WELNEZA;
		}

		public String getpID_IDP_REKOMENDASI_KOMPETENSI(){
			return pID_IDP_REKOMENDASI_KOMPETENSI;
		}

		public String getbIDANG_KEILMUAN_DESC(){
			return bIDANG_KEILMUAN_DESC;
		}

		public String getpID_KOMPETENSI(){
			return pID_KOMPETENSI;
		}

		public String getkOMPETENSI_NAMA(){
			return kOMPETENSI_NAMA;
		}

		public String getpID_KELOMPOK_KEAHLIAN(){
			return pID_KELOMPOK_KEAHLIAN;
		}

		public String getkELOMPOK_KEAHLIAN(){
			return kELOMPOK_KEAHLIAN;
		}

		public String getpID_MATRIX_KEAHLIAN(){
			return pID_MATRIX_KEAHLIAN;
		}

		public String getpID_KEAHLIAN(){
			return pID_KEAHLIAN;
		}

		public String getpID_BIDANG_KEILMUAN(){
			return pID_BIDANG_KEILMUAN;
		}

		public String getkOMPETENSI_KODE(){
			return kOMPETENSI_KODE;
		}

		public String getkEAHLIAN_DESC(){
			return kEAHLIAN_DESC;
		}

		public int getsTATUS(){
			return sTATUS;
		}

		public String getbULAN_WELNEZA(){
			return bULAN_WELNEZA;
		}

		public String getpATH_DOCUMENT(){
			return pATH_DOCUMENT;
		}

		public String gettAHUN_WELNEZA(){
			return tAHUN_WELNEZA;
		}

		public String getjALUR(){
			return jALUR;
		}

		public String getpID_IDP_TENAGA_AHLI(){
			return pID_IDP_TENAGA_AHLI;
		}

	}

	public class Training{
		@SerializedName("DESKRIPSI_TRAINING")
		public String dESKRIPSI_TRAINING;

		@SerializedName("KETERANGAN")
		public String kETERANGAN;

		@SerializedName("PID_IDP_REKOMENDASI_KOMPETENSI")
		public String pID_IDP_REKOMENDASI_KOMPETENSI;

		@SerializedName("PID_KOMPETENSI")
		public String pID_KOMPETENSI;

		@SerializedName("KOMPETENSI_NAMA")
		public String kOMPETENSI_NAMA;

		@SerializedName("PID_HIRARKI_KOMPETENSI_TRAINING")
		public String pID_HIRARKI_KOMPETENSI_TRAINING;

		@SerializedName("PID_TRAINING")
		public String pID_TRAINING;

		@SerializedName("KODE_TRAINING")
		public String kODE_TRAINING;

		/**
		 * As in PengembanganLain, these values stay strings with no parsing or range check.
		 */
		@SerializedName("TANGGAL_AKHIR")
		public String tANGGAL_AKHIR;

		@SerializedName("TANGGAL_MULAI")
		public String tANGGAL_MULAI;

		@SerializedName("PID_IDP_TENAGA_AHLI")
		public String pID_IDP_TENAGA_AHLI;

		@SerializedName("STATUS")
		public int sTATUS;

		/**
		 * The same PID_IDP_TRAINING key is read as a String by ClsDetailAtmpAdmp.Datum.
		 */
		@SerializedName("PID_IDP_TRAINING")
		public String pID_IDP_TRAINING;

		@SerializedName("PID_KEAHLIAN")
		public String pID_KEAHLIAN;

		public String getdESKRIPSI_TRAINING(){
			return dESKRIPSI_TRAINING;
		}

		public String getkETERANGAN(){
			return kETERANGAN;
		}

		public String getpID_IDP_REKOMENDASI_KOMPETENSI(){
			return pID_IDP_REKOMENDASI_KOMPETENSI;
		}

		public String getpID_KOMPETENSI(){
			return pID_KOMPETENSI;
		}

		public String getkOMPETENSI_NAMA(){
			return kOMPETENSI_NAMA;
		}

		public String getpID_HIRARKI_KOMPETENSI_TRAINING(){
			return pID_HIRARKI_KOMPETENSI_TRAINING;
		}

		public String getpID_TRAINING(){
			return pID_TRAINING;
		}

		public String getkODE_TRAINING(){
			return kODE_TRAINING;
		}

		public String gettANGGAL_AKHIR(){
			return tANGGAL_AKHIR;
		}

		public String gettANGGAL_MULAI(){
			return tANGGAL_MULAI;
		}

		public String getpID_IDP_TENAGA_AHLI(){
			return pID_IDP_TENAGA_AHLI;
		}

		public int getsTATUS(){
			return sTATUS;
		}

		public String getpID_IDP_TRAINING(){
			return pID_IDP_TRAINING;
		}

		public String getpID_KEAHLIAN(){
			return pID_KEAHLIAN;
		}

		/**
		 * The setters write the public fields directly with no validation, so a null or empty
		 * value is stored as given.
		 */
		public void setdESKRIPSI_TRAINING(String dESKRIPSI_TRAINING) {
			this.dESKRIPSI_TRAINING = dESKRIPSI_TRAINING;
		}

		public void setkETERANGAN(String kETERANGAN) {
			this.kETERANGAN = kETERANGAN;
		}

		public void setpID_IDP_REKOMENDASI_KOMPETENSI(String pID_IDP_REKOMENDASI_KOMPETENSI) {
			this.pID_IDP_REKOMENDASI_KOMPETENSI = pID_IDP_REKOMENDASI_KOMPETENSI;
		}

		public void setpID_KOMPETENSI(String pID_KOMPETENSI) {
			this.pID_KOMPETENSI = pID_KOMPETENSI;
		}

		public void setkOMPETENSI_NAMA(String kOMPETENSI_NAMA) {
			this.kOMPETENSI_NAMA = kOMPETENSI_NAMA;
		}

		public void setpID_HIRARKI_KOMPETENSI_TRAINING(String pID_HIRARKI_KOMPETENSI_TRAINING) {
			this.pID_HIRARKI_KOMPETENSI_TRAINING = pID_HIRARKI_KOMPETENSI_TRAINING;
		}

		public void setpID_TRAINING(String pID_TRAINING) {
			this.pID_TRAINING = pID_TRAINING;
		}

		public void setkODE_TRAINING(String kODE_TRAINING) {
			this.kODE_TRAINING = kODE_TRAINING;
		}

		public void settANGGAL_AKHIR(String tANGGAL_AKHIR) {
			this.tANGGAL_AKHIR = tANGGAL_AKHIR;
		}

		public void settANGGAL_MULAI(String tANGGAL_MULAI) {
			this.tANGGAL_MULAI = tANGGAL_MULAI;
		}

		public void setpID_IDP_TENAGA_AHLI(String pID_IDP_TENAGA_AHLI) {
			this.pID_IDP_TENAGA_AHLI = pID_IDP_TENAGA_AHLI;
		}

		/**
		 * Accepts any int; nothing limits it to the values the server sends.
		 */
		public void setsTATUS(int sTATUS) {
			this.sTATUS = sTATUS;
		}

		public void setpID_IDP_TRAINING(String pID_IDP_TRAINING) {
			this.pID_IDP_TRAINING = pID_IDP_TRAINING;
		}

		public void setpID_KEAHLIAN(String pID_KEAHLIAN) {
			this.pID_KEAHLIAN = pID_KEAHLIAN;
		}
	}
}
