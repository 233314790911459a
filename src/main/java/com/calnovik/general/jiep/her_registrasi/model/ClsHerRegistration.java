/*
 * Holds one record as public String fields plus a List<String> of attachments, each paired with a
 * getter and setter that only read or assign the field. Nothing here validates, converts or links
 * values: dates, numbers and codes stay as the text they were set to, and any field never set
 * stays null. ClsSubmitHer carries one instance of this class as its submitDataKaryawan part, next
 * to its own separate attachment list.
 */
package com.calnovik.general.jiep.her_registrasi.model;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one builds an instance with every field
 * null. Because the fields are public, callers can read or write them directly or through the
 * accessors; both reach the same storage, so neither path can be relied on to run extra logic.
 */
public class ClsHerRegistration {
	/**
	 * SERVICE_DATE, HIRE_DATE, TANGGAL_LAHIR and the three TGL_AKHIR_ fields are plain Strings, so
	 * their format is whatever the producer wrote; sorting or comparing them as strings follows
	 * character order, which matches date order only for fixed-width, year-first text.
	 */
	public String SERVICE_DATE;
	public String BPJS;
	public String DPA;
	/**
	 * SUKU_BANGSA pairs with SUKU_BANGSA_DESC below, and the same code-plus-_DESC pattern holds
	 * for CITIZENSHIP, KEBANGSAAN, ASAL_SEKOLAH, JURUSAN and REKENING_BANK_CODE with
	 * REKENING_BANK_DESC; setting one never updates the other, so a caller that changes a code
	 * must also set its description.
	 */
	public String SUKU_BANGSA;
	public String STATUS_PERNIKAHAN;
	public String GOLONGAN_DARAH;
	public String AGAMA;
	public String TEMPAT_LAHIR;
	public String CITIZENSHIP;
	public String POSISI_TITLE;
	public String PASSPORT;
	public String DEPT;
	/**
	 * Starts the SURAT_ group; every RUMAH_ field has a SURAT_ field with the same suffix, while
	 * SURAT_PERSONAL_EMAIL has no RUMAH_ counterpart, and nothing copies values from one group to
	 * the other, so filling one leaves the other null.
	 */
	public String SURAT_RT_RW_KEC_KEL;
	/**
	 * NPWP, KTP, NRP, BPJS, JAMSOSTEK and PASSPORT are kept as text, which preserves leading
	 * zeros, dots and dashes exactly as entered and avoids the overflow a long digit string would
	 * cause in an int or long.
	 */
	public String NPWP;
	/**
	 * Phone numbers here and in the other HANDPHONE and TELPON_ fields are Strings, so a leading 0
	 * or + survives; a numeric type would drop both.
	 */
	public String SURAT_HANDPHONE;
	public String LOKASI_KERJA;
	public String NRP;
	public String JAMSOSTEK;
	public String RUMAH_RT_RW_KEC_KEL;
	public String CITIZENSHIP_DESC;
	public String ASAL_SEKOLAH;
	public String JENIS_KELAMIN;
	public String DISTRIK;
	public String REKENING_AN;
	/**
	 * Postal codes stay Strings so a code that starts with 0 keeps it; the field accepts any
	 * length or characters.
	 */
	public String RUMAH_KODE_POS;
	public String JURUSAN;
	public String RUMAH_KODE_NEGARA;
	public String RUMAH_ALAMAT;
	public String SUKU_BANGSA_DESC;
	public String TGL_AKHIR_PASSPORT;
	public String REKENING_BANK_CODE;
	public String ASAL_SEKOLAH_DESC;
	/**
	 * TAHUN_LULUS has no range or digit check; code that needs it as a number must parse it and
	 * handle non-numeric or empty text, since Integer.parseInt throws NumberFormatException on
	 * both.
	 */
	public String TAHUN_LULUS;
	public String SURAT_ALAMAT;
	public String RUMAH_STATE;
	public String PENDIDIKAN_TERAKHIR;
	public String RUMAH_HANDPHONE;
	/**
	 * REKENING_NO as a String keeps leading zeros and any separators; no check ties it to
	 * REKENING_BANK_CODE or REKENING_CABANG.
	 */
	public String REKENING_NO;
	public String TGL_AKHIR_VISA;
	public String DIVISI;
	public String REKENING_CABANG;
	public String SURAT_TELPON_RUMAH;
	public String SURAT_KOTA_KABUPATEN;
	public String SURAT_KODE_NEGARA;
	public String FIRST_NAME;
	public String PID_USER;
	public String TGL_AKHIR_KTP;
	public String LAST_NAME;
	public String SURAT_PERSONAL_EMAIL;
	public String KTP;
	public String JURUSAN_DESC;
	public String SURAT_KODE_POS;
	public String KEBANGSAAN;
	/**
	 * The list is stored by reference, so whoever holds it shares it with this object; it stays
	 * null until set, and it is a separate list from ClsSubmitHer.attachment and from
	 * ATTACHMENT_FOTO.
	 */
	public List<String> attachment;
	public String HIRE_DATE;
	public String RUMAH_KOTA_KABUPATEN;
	public String SURAT_STATE;
	public String RUMAH_TELPON_RUMAH;
	public String TANGGAL_LAHIR;
	public String POSISI;
	public String REKENING_BANK_DESC;
	public String RUMAH_TELPON_EMERGENCY;
	public String KEBANGSAAN_DESC;
	/**
	 * A single String kept apart from the attachment list; putting a name here does not add it to
	 * that list, and adding to the list does not fill this field.
	 */
	public String ATTACHMENT_FOTO;
	public String SURAT_TELPON_EMERGENCY;
	public String VISA;

	/**
	 * The four UKURAN_ fields follow the same pattern as the rest: free text with no list of
	 * allowed values, null until set.
	 */
	public String UKURAN_CELANA;
	public String UKURAN_CINCIN;
	public String UKURAN_SEPATU;
	public String UKURAN_BAJU;

	/**
	 * Returns the stored list itself, not a copy, so adding or removing entries through the result
	 * changes this object's list; callers must expect null when nothing was set.
	 */
	public List<String> getAttachment() {
		return attachment;
	}

	/**
	 * Keeps the caller's list reference as is; passing null clears the field, and later changes to
	 * the passed list show up here.
	 */
	public void setAttachment(List<String> attachment) {
		this.attachment = attachment;
	}


	/**
	 * Each accessor name is get or set followed by the exact field spelling, including underscores
	 * and upper case, so renaming a field means renaming both accessors to keep the pair matched.
	 */
	public String getSERVICE_DATE() {
		return SERVICE_DATE;
	}

	/**
	 * Setters assign without trimming or checking, so empty strings, surrounding spaces and null
	 * are stored exactly as passed.
	 */
	public void setSERVICE_DATE(String SERVICE_DATE) {
		this.SERVICE_DATE = SERVICE_DATE;
	}

	public String getBPJS() {
		return BPJS;
	}

	public void setBPJS(String BPJS) {
		this.BPJS = BPJS;
	}

	public String getDPA() {
		return DPA;
	}

	public void setDPA(String DPA) {
		this.DPA = DPA;
	}

	public String getSUKU_BANGSA() {
		return SUKU_BANGSA;
	}

	public void setSUKU_BANGSA(String SUKU_BANGSA) {
		this.SUKU_BANGSA = SUKU_BANGSA;
	}

	public String getSTATUS_PERNIKAHAN() {
		return STATUS_PERNIKAHAN;
	}

	public void setSTATUS_PERNIKAHAN(String STATUS_PERNIKAHAN) {
		this.STATUS_PERNIKAHAN = STATUS_PERNIKAHAN;
	}

	public String getGOLONGAN_DARAH() {
		return GOLONGAN_DARAH;
	}

	public void setGOLONGAN_DARAH(String GOLONGAN_DARAH) {
		this.GOLONGAN_DARAH = GOLONGAN_DARAH;
	}

	public String getAGAMA() {
		return AGAMA;
	}

	public void setAGAMA(String AGAMA) {
		this.AGAMA = AGAMA;
	}

	public String getTEMPAT_LAHIR() {
		return TEMPAT_LAHIR;
	}

	public void setTEMPAT_LAHIR(String TEMPAT_LAHIR) {
		this.TEMPAT_LAHIR = TEMPAT_LAHIR;
	}

	public String getCITIZENSHIP() {
		return CITIZENSHIP;
	}

	public void setCITIZENSHIP(String CITIZENSHIP) {
		this.CITIZENSHIP = CITIZENSHIP;
	}

	public String getPOSISI_TITLE() {
		return POSISI_TITLE;
	}

	public void setPOSISI_TITLE(String POSISI_TITLE) {
		this.POSISI_TITLE = POSISI_TITLE;
	}

	public String getPASSPORT() {
		return PASSPORT;
	}

	public void setPASSPORT(String PASSPORT) {
		this.PASSPORT = PASSPORT;
	}

	public String getDEPT() {
		return DEPT;
	}

	public void setDEPT(String DEPT) {
		this.DEPT = DEPT;
	}

	public String getSURAT_RT_RW_KEC_KEL() {
		return SURAT_RT_RW_KEC_KEL;
	}

	public void setSURAT_RT_RW_KEC_KEL(String SURAT_RT_RW_KEC_KEL) {
		this.SURAT_RT_RW_KEC_KEL = SURAT_RT_RW_KEC_KEL;
	}

	public String getNPWP() {
		return NPWP;
	}

	public void setNPWP(String NPWP) {
		this.NPWP = NPWP;
	}

	public String getSURAT_HANDPHONE() {
		return SURAT_HANDPHONE;
	}

	public void setSURAT_HANDPHONE(String SURAT_HANDPHONE) {
		this.SURAT_HANDPHONE = SURAT_HANDPHONE;
	}

	public String getLOKASI_KERJA() {
		return LOKASI_KERJA;
	}

	public void setLOKASI_KERJA(String LOKASI_KERJA) {
		this.LOKASI_KERJA = LOKASI_KERJA;
	}

	public String getNRP() {
		return NRP;
	}

	public void setNRP(String NRP) {
		this.NRP = NRP;
	}

	public String getJAMSOSTEK() {
		return JAMSOSTEK;
	}

	public void setJAMSOSTEK(String JAMSOSTEK) {
		this.JAMSOSTEK = JAMSOSTEK;
	}

	public String getRUMAH_RT_RW_KEC_KEL() {
		return RUMAH_RT_RW_KEC_KEL;
	}

	public void setRUMAH_RT_RW_KEC_KEL(String RUMAH_RT_RW_KEC_KEL) {
		this.RUMAH_RT_RW_KEC_KEL = RUMAH_RT_RW_KEC_KEL;
	}

	public String getCITIZENSHIP_DESC() {
		return CITIZENSHIP_DESC;
	}

	public void setCITIZENSHIP_DESC(String CITIZENSHIP_DESC) {
		this.CITIZENSHIP_DESC = CITIZENSHIP_DESC;
	}

	public String getASAL_SEKOLAH() {
		return ASAL_SEKOLAH;
	}

	public void setASAL_SEKOLAH(String ASAL_SEKOLAH) {
		this.ASAL_SEKOLAH = ASAL_SEKOLAH;
	}

	public String getJENIS_KELAMIN() {
		return JENIS_KELAMIN;
	}

	public void setJENIS_KELAMIN(String JENIS_KELAMIN) {
		this.JENIS_KELAMIN = JENIS_KELAMIN;
	}

	public String getDISTRIK() {
		return DISTRIK;
	}

	public void setDISTRIK(String DISTRIK) {
		this.DISTRIK = DISTRIK;
	}

	public String getREKENING_AN() {
		return REKENING_AN;
	}

	public void setREKENING_AN(String REKENING_AN) {
		this.REKENING_AN = REKENING_AN;
	}

	public String getRUMAH_KODE_POS() {
		return RUMAH_KODE_POS;
	}

	public void setRUMAH_KODE_POS(String RUMAH_KODE_POS) {
		this.RUMAH_KODE_POS = RUMAH_KODE_POS;
	}

	public String getJURUSAN() {
		return JURUSAN;
	}

	public void setJURUSAN(String JURUSAN) {
		this.JURUSAN = JURUSAN;
	}

	public String getRUMAH_KODE_NEGARA() {
		return RUMAH_KODE_NEGARA;
	}

	public void setRUMAH_KODE_NEGARA(String RUMAH_KODE_NEGARA) {
		this.RUMAH_KODE_NEGARA = RUMAH_KODE_NEGARA;
	}

	public String getRUMAH_ALAMAT() {
		return RUMAH_ALAMAT;
	}

	public void setRUMAH_ALAMAT(String RUMAH_ALAMAT) {
		this.RUMAH_ALAMAT = RUMAH_ALAMAT;
	}

	public String getSUKU_BANGSA_DESC() {
		return SUKU_BANGSA_DESC;
	}

	public void setSUKU_BANGSA_DESC(String SUKU_BANGSA_DESC) {
		this.SUKU_BANGSA_DESC = SUKU_BANGSA_DESC;
	}

	/**
	 * Returns the raw text only; nothing here compares it with the current date, so expiry checks
	 * belong to the caller.
	 */
	public String getTGL_AKHIR_PASSPORT() {
		return TGL_AKHIR_PASSPORT;
	}

	public void setTGL_AKHIR_PASSPORT(String TGL_AKHIR_PASSPORT) {
		this.TGL_AKHIR_PASSPORT = TGL_AKHIR_PASSPORT;
	}

	public String getREKENING_BANK_CODE() {
		return REKENING_BANK_CODE;
	}

	/**
	 * Sets only the code; REKENING_BANK_DESC keeps its old value until setREKENING_BANK_DESC is
	 * called too.
	 */
	public void setREKENING_BANK_CODE(String REKENING_BANK_CODE) {
		this.REKENING_BANK_CODE = REKENING_BANK_CODE;
	}

	public String getASAL_SEKOLAH_DESC() {
		return ASAL_SEKOLAH_DESC;
	}

	public void setASAL_SEKOLAH_DESC(String ASAL_SEKOLAH_DESC) {
		this.ASAL_SEKOLAH_DESC = ASAL_SEKOLAH_DESC;
	}

	public String getTAHUN_LULUS() {
		return TAHUN_LULUS;
	}

	public void setTAHUN_LULUS(String TAHUN_LULUS) {
		this.TAHUN_LULUS = TAHUN_LULUS;
	}

	public String getSURAT_ALAMAT() {
		return SURAT_ALAMAT;
	}

	public void setSURAT_ALAMAT(String SURAT_ALAMAT) {
		this.SURAT_ALAMAT = SURAT_ALAMAT;
	}

	public String getRUMAH_STATE() {
		return RUMAH_STATE;
	}

	public void setRUMAH_STATE(String RUMAH_STATE) {
		this.RUMAH_STATE = RUMAH_STATE;
	}

	public String getPENDIDIKAN_TERAKHIR() {
		return PENDIDIKAN_TERAKHIR;
	}

	public void setPENDIDIKAN_TERAKHIR(String PENDIDIKAN_TERAKHIR) {
		this.PENDIDIKAN_TERAKHIR = PENDIDIKAN_TERAKHIR;
	}

	public String getRUMAH_HANDPHONE() {
		return RUMAH_HANDPHONE;
	}

	public void setRUMAH_HANDPHONE(String RUMAH_HANDPHONE) {
		this.RUMAH_HANDPHONE = RUMAH_HANDPHONE;
	}

	public String getREKENING_NO() {
		return REKENING_NO;
	}

	public void setREKENING_NO(String REKENING_NO) {
		this.REKENING_NO = REKENING_NO;
	}

	public String getTGL_AKHIR_VISA() {
		return TGL_AKHIR_VISA;
	}

	public void setTGL_AKHIR_VISA(String TGL_AKHIR_VISA) {
		this.TGL_AKHIR_VISA = TGL_AKHIR_VISA;
	}

	public String getDIVISI() {
		return DIVISI;
	}

	public void setDIVISI(String DIVISI) {
		this.DIVISI = DIVISI;
	}

	public String getREKENING_CABANG() {
		return REKENING_CABANG;
	}

	public void setREKENING_CABANG(String REKENING_CABANG) {
		this.REKENING_CABANG = REKENING_CABANG;
	}

	public String getSURAT_TELPON_RUMAH() {
		return SURAT_TELPON_RUMAH;
	}

	public void setSURAT_TELPON_RUMAH(String SURAT_TELPON_RUMAH) {
		this.SURAT_TELPON_RUMAH = SURAT_TELPON_RUMAH;
	}

	public String getSURAT_KOTA_KABUPATEN() {
		return SURAT_KOTA_KABUPATEN;
	}

	public void setSURAT_KOTA_KABUPATEN(String SURAT_KOTA_KABUPATEN) {
		this.SURAT_KOTA_KABUPATEN = SURAT_KOTA_KABUPATEN;
	}

	public String getSURAT_KODE_NEGARA() {
		return SURAT_KODE_NEGARA;
	}

	public void setSURAT_KODE_NEGARA(String SURAT_KODE_NEGARA) {
		this.SURAT_KODE_NEGARA = SURAT_KODE_NEGARA;
	}

	public String getFIRST_NAME() {
		return FIRST_NAME;
	}

	/**
	 * FIRST_NAME and LAST_NAME are stored separately and nothing here joins them, so any full name
	 * must be built by the caller.
	 */
	public void setFIRST_NAME(String FIRST_NAME) {
		this.FIRST_NAME = FIRST_NAME;
	}

	public String getPID_USER() {
		return PID_USER;
	}

	public void setPID_USER(String PID_USER) {
		this.PID_USER = PID_USER;
	}

	public String getTGL_AKHIR_KTP() {
		return TGL_AKHIR_KTP;
	}

	public void setTGL_AKHIR_KTP(String TGL_AKHIR_KTP) {
		this.TGL_AKHIR_KTP = TGL_AKHIR_KTP;
	}

	public String getLAST_NAME() {
		return LAST_NAME;
	}

	public void setLAST_NAME(String LAST_NAME) {
		this.LAST_NAME = LAST_NAME;
	}

	public String getSURAT_PERSONAL_EMAIL() {
		return SURAT_PERSONAL_EMAIL;
	}

	public void setSURAT_PERSONAL_EMAIL(String SURAT_PERSONAL_EMAIL) {
		this.SURAT_PERSONAL_EMAIL = SURAT_PERSONAL_EMAIL;
	}

	public String getKTP() {
		return KTP;
	}

	public void setKTP(String KTP) {
		this.KTP = KTP;
	}

	public String getJURUSAN_DESC() {
		return JURUSAN_DESC;
	}

	public void setJURUSAN_DESC(String JURUSAN_DESC) {
		this.JURUSAN_DESC = JURUSAN_DESC;
	}

	public String getSURAT_KODE_POS() {
		return SURAT_KODE_POS;
	}

	public void setSURAT_KODE_POS(String SURAT_KODE_POS) {
		this.SURAT_KODE_POS = SURAT_KODE_POS;
	}

	public String getKEBANGSAAN() {
		return KEBANGSAAN;
	}

	public void setKEBANGSAAN(String KEBANGSAAN) {
		this.KEBANGSAAN = KEBANGSAAN;
	}

	public String getHIRE_DATE() {
		return HIRE_DATE;
	}

	public void setHIRE_DATE(String HIRE_DATE) {
		this.HIRE_DATE = HIRE_DATE;
	}

	public String getRUMAH_KOTA_KABUPATEN() {
		return RUMAH_KOTA_KABUPATEN;
	}

	public void setRUMAH_KOTA_KABUPATEN(String RUMAH_KOTA_KABUPATEN) {
		this.RUMAH_KOTA_KABUPATEN = RUMAH_KOTA_KABUPATEN;
	}

	public String getSURAT_STATE() {
		return SURAT_STATE;
	}

	public void setSURAT_STATE(String SURAT_STATE) {
		this.SURAT_STATE = SURAT_STATE;
	}

	public String getRUMAH_TELPON_RUMAH() {
		return RUMAH_TELPON_RUMAH;
	}

	public void setRUMAH_TELPON_RUMAH(String RUMAH_TELPON_RUMAH) {
		this.RUMAH_TELPON_RUMAH = RUMAH_TELPON_RUMAH;
	}

	public String getTANGGAL_LAHIR() {
		return TANGGAL_LAHIR;
	}

	public void setTANGGAL_LAHIR(String TANGGAL_LAHIR) {
		this.TANGGAL_LAHIR = TANGGAL_LAHIR;
	}

	public String getPOSISI() {
		return POSISI;
	}

	public void setPOSISI(String POSISI) {
		this.POSISI = POSISI;
	}

	public String getREKENING_BANK_DESC() {
		return REKENING_BANK_DESC;
	}

	public void setREKENING_BANK_DESC(String REKENING_BANK_DESC) {
		this.REKENING_BANK_DESC = REKENING_BANK_DESC;
	}

	public String getRUMAH_TELPON_EMERGENCY() {
		return RUMAH_TELPON_EMERGENCY;
	}

	public void setRUMAH_TELPON_EMERGENCY(String RUMAH_TELPON_EMERGENCY) {
		this.RUMAH_TELPON_EMERGENCY = RUMAH_TELPON_EMERGENCY;
	}

	public String getKEBANGSAAN_DESC() {
		return KEBANGSAAN_DESC;
	}

	public void setKEBANGSAAN_DESC(String KEBANGSAAN_DESC) {
		this.KEBANGSAAN_DESC = KEBANGSAAN_DESC;
	}

	public String getATTACHMENT_FOTO() {
		return ATTACHMENT_FOTO;
	}

	public void setATTACHMENT_FOTO(String ATTACHMENT_FOTO) {
		this.ATTACHMENT_FOTO = ATTACHMENT_FOTO;
	}

	public String getSURAT_TELPON_EMERGENCY() {
		return SURAT_TELPON_EMERGENCY;
	}

	public void setSURAT_TELPON_EMERGENCY(String SURAT_TELPON_EMERGENCY) {
		this.SURAT_TELPON_EMERGENCY = SURAT_TELPON_EMERGENCY;
	}

	/**
	 * VISA, PASSPORT and their TGL_AKHIR_ dates are independent fields; nothing requires a date
	 * when a number is set or clears one when the other is cleared.
	 */
	public String getVISA() {
		return VISA;
	}

	public void setVISA(String VISA) {
		this.VISA = VISA;
	}

	public String getUKURAN_CELANA() {
		return UKURAN_CELANA;
	}

	public void setUKURAN_CELANA(String UKURAN_CELANA) {
		this.UKURAN_CELANA = UKURAN_CELANA;
	}

	public String getUKURAN_CINCIN() {
		return UKURAN_CINCIN;
	}

	public void setUKURAN_CINCIN(String UKURAN_CINCIN) {
		this.UKURAN_CINCIN = UKURAN_CINCIN;
	}

	public String getUKURAN_SEPATU() {
		return UKURAN_SEPATU;
	}

	public void setUKURAN_SEPATU(String UKURAN_SEPATU) {
		this.UKURAN_SEPATU = UKURAN_SEPATU;
	}

	public String getUKURAN_BAJU() {
		return UKURAN_BAJU;
	}

	/**
	 * Last accessor pair; like every setter above it only assigns, so the order in which setters
	 * are called never matters.
	 */
	public void setUKURAN_BAJU(String UKURAN_BAJU) {
		this.UKURAN_BAJU = UKURAN_BAJU;
	}
}
