/*
 * Models a list response of quick-response header rows. The outer object carries status, error,
 * remarks, total_data and a list of Data. Each Data row bundles one header's codes, PID values,
 * AGEN and ATASAN NRP values, LOKASI, POTENSI and PROBLEM texts, approval state, program and
 * validation dates, and audit strings. QrDetail reuses Data as its header type, so a change to its
 * fields reaches both the list and the detail shapes. Every field is public and every accessor is
 * a bare read or assignment with no validation or conversion. Strings, dates included, are kept
 * exactly as given.
 */
package com.calnovik.cdo.model.qr;

import java.util.List;

public class Qr {
  /**
   * Stored and returned by reference, so changes made to the list obtained from getData show up
   * here.
   */
  public List<Data> data;
  public String error;
  public String remarks;
  public boolean status;
  /**
   * Independent of data: it starts at 0, and nothing in this class sets it from the list size.
   */
  public int total_data;

  public List<Data> getData() {
    return this.data;
  }

  public String getError() {
    return this.error;
  }

  public String getRemarks() {
    return this.remarks;
  }

  public int getTotal_data() {
    return this.total_data;
  }

  public boolean isStatus() {
    return this.status;
  }

  public void setData(List<Data> data) {
    this.data = data;
  }

  public void setError(String error) {
    this.error = error;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public void setStatus(boolean status) {
    this.status = status;
  }

  public void setTotal_data(int total_data) {
    this.total_data = total_data;
  }

  /**
   * Non-static inner class, so constructing one directly needs an enclosing Qr, as in qr.new
   * Data(). QrDetail's header field uses this same type.
   */
  public class Data {
    /**
     * APPROVAL_NOTES and NOTE_APPROVAL further down are two separate fields, and setting one
     * leaves the other untouched.
     */
    public String APPROVAL_NOTES;
    public String CREATED_BY;
    public String CREATED_DATE;
    /**
     * Its own field, not derived from CREATED_DATE, and nothing here keeps the two in step when
     * one of them changes.
     */
    public String CREATED_DATE_FORMATED;
    public String DEPARTEMEN_AGEN;
    public String DISTRIK_AGEN;
    /**
     * Starts false on a new row, and its reader is isIS_ALLOW_TO_STEP_2, following the boolean
     * is-prefix. MIN_DATE_TO_STEP_2 is held as plain text, with no check tying it to this flag.
     */
    public boolean IS_ALLOW_TO_STEP_2;
    /**
     * Defaults to 0. Nothing here counts it from a list, and nothing ties it to the size of
     * QrDetail.objek_perubahan.
     */
    public int JUMLAH_OBJEK;
    public String KODE_DOKUMEN_ICELL;
    public String KODE_DOKUMEN_QUICK_RESPONSE;
    public String KODE_POSISI_AGEN;
    public String KODE_POSISI_OBJEK_PERUBAHAN;
    public String LOKASI_INSIDEN;
    public String LOKASI_TEMUAN;
    public String MIN_DATE_TO_STEP_2;
    public String NAMA_AGEN;
    public String NAMA_CATEGORY_QR_INSIDEN;
    public String NOTE_APPROVAL;
    public String NRP_AGEN;
    public String NRP_ATASAN;
    public String PID_CATEGORY_ICELL;
    public String PID_CATEGORY_QR_INSIDEN;
    public String PID_ICELL;
    /**
     * The same name and String type appear in MAU and ObjekPerubahanTahap2.Data.
     */
    public String PID_QUICK_RESPONSE_HEADER;
    public String POTENSI_INSIDEN;
    public String PROBLEM_INSIDEN;
    /**
     * Four approval-status fields sit side by side: STATUS_APPROVAL, STATUS_APPROVAL_ATASAN and
     * STATUS_APPROVAL_DESC as text, and STATUS_APPROVAL_ID as an int defaulting to 0. Each setter
     * writes only its own field, so they agree only if callers set them together.
     */
    public String STATUS_APPROVAL;
    public String STATUS_APPROVAL_ATASAN;
    public String STATUS_APPROVAL_DESC;
    public int STATUS_APPROVAL_ID;
    /**
     * Each program, approval and validation date comes as a pair, one name plain and one with a
     * trailing underscore. The two are distinct fields with distinct accessors, and setting one
     * leaves its partner unchanged.
     */
    public String TANGGAL_AKHIR_PROGRAM;
    public String TANGGAL_AKHIR_PROGRAM_;
    public String TANGGAL_APPROVAL;
    public String TANGGAL_APPROVAL_;
    public String TANGGAL_AWAL_PROGRAM;
    public String TANGGAL_AWAL_PROGRAM_;
    public String TANGGAL_VALIDASI;
    public String TANGGAL_VALIDASI_;
    public String UPDATED_BY;
    public String UPDATED_DATE;
    public String VALIDASE_SHE;

    /**
     * The getters and setters below match the fields one for one, in alphabetical order rather
     * than field order. The boolean reader isIS_ALLOW_TO_STEP_2 is placed after the String
     * getters.
     */
    public String getAPPROVAL_NOTES() {
      return this.APPROVAL_NOTES;
    }

    public String getCREATED_BY() {
      return this.CREATED_BY;
    }

    public String getCREATED_DATE() {
      return this.CREATED_DATE;
    }

    public String getCREATED_DATE_FORMATED() {
      return this.CREATED_DATE_FORMATED;
    }

    public String getDEPARTEMEN_AGEN() {
      return this.DEPARTEMEN_AGEN;
    }

    public String getDISTRIK_AGEN() {
      return this.DISTRIK_AGEN;
    }

    public int getJUMLAH_OBJEK() {
      return this.JUMLAH_OBJEK;
    }

    public String getKODE_DOKUMEN_ICELL() {
      return this.KODE_DOKUMEN_ICELL;
    }

    public String getKODE_DOKUMEN_QUICK_RESPONSE() {
      return this.KODE_DOKUMEN_QUICK_RESPONSE;
    }

    public String getKODE_POSISI_AGEN() {
      return this.KODE_POSISI_AGEN;
    }

    public String getKODE_POSISI_OBJEK_PERUBAHAN() {
      return this.KODE_POSISI_OBJEK_PERUBAHAN;
    }

    public String getLOKASI_INSIDEN() {
      return this.LOKASI_INSIDEN;
    }

    public String getLOKASI_TEMUAN() {
      return this.LOKASI_TEMUAN;
    }

    public String getMIN_DATE_TO_STEP_2() {
      return this.MIN_DATE_TO_STEP_2;
    }

    public String getNAMA_AGEN() {
      return this.NAMA_AGEN;
    }

    public String getNAMA_CATEGORY_QR_INSIDEN() {
      return this.NAMA_CATEGORY_QR_INSIDEN;
    }

    public String getNOTE_APPROVAL() {
      return this.NOTE_APPROVAL;
    }

    public String getNRP_AGEN() {
      return this.NRP_AGEN;
    }

    public String getNRP_ATASAN() {
      return this.NRP_ATASAN;
    }

    public String getPID_CATEGORY_ICELL() {
      return this.PID_CATEGORY_ICELL;
    }

    public String getPID_CATEGORY_QR_INSIDEN() {
      return this.PID_CATEGORY_QR_INSIDEN;
    }

    public String getPID_ICELL() {
      return this.PID_ICELL;
    }

    public String getPID_QUICK_RESPONSE_HEADER() {
      return this.PID_QUICK_RESPONSE_HEADER;
    }

    public String getPOTENSI_INSIDEN() {
      return this.POTENSI_INSIDEN;
    }

    public String getPROBLEM_INSIDEN() {
      return this.PROBLEM_INSIDEN;
    }

    public String getSTATUS_APPROVAL() {
      return this.STATUS_APPROVAL;
    }

    public String getSTATUS_APPROVAL_ATASAN() {
      return this.STATUS_APPROVAL_ATASAN;
    }

    public String getSTATUS_APPROVAL_DESC() {
      return this.STATUS_APPROVAL_DESC;
    }

    public int getSTATUS_APPROVAL_ID() {
      return this.STATUS_APPROVAL_ID;
    }

    public String getTANGGAL_AKHIR_PROGRAM() {
      return this.TANGGAL_AKHIR_PROGRAM;
    }

    public String getTANGGAL_AKHIR_PROGRAM_() {
      return this.TANGGAL_AKHIR_PROGRAM_;
    }

    public String getTANGGAL_APPROVAL() {
      return this.TANGGAL_APPROVAL;
    }

    public String getTANGGAL_APPROVAL_() {
      return this.TANGGAL_APPROVAL_;
    }

    public String getTANGGAL_AWAL_PROGRAM() {
      return this.TANGGAL_AWAL_PROGRAM;
    }

    public String getTANGGAL_AWAL_PROGRAM_() {
      return this.TANGGAL_AWAL_PROGRAM_;
    }

    public String getTANGGAL_VALIDASI() {
      return this.TANGGAL_VALIDASI;
    }

    public String getTANGGAL_VALIDASI_() {
      return this.TANGGAL_VALIDASI_;
    }

    public String getUPDATED_BY() {
      return this.UPDATED_BY;
    }

    public String getUPDATED_DATE() {
      return this.UPDATED_DATE;
    }

    public String getVALIDASE_SHE() {
      return this.VALIDASE_SHE;
    }

    public boolean isIS_ALLOW_TO_STEP_2() {
      return this.IS_ALLOW_TO_STEP_2;
    }

    public void setAPPROVAL_NOTES(String approvalNotes) {
      this.APPROVAL_NOTES = approvalNotes;
    }

    public void setCREATED_BY(String createdBy) {
      this.CREATED_BY = createdBy;
    }

    public void setCREATED_DATE(String createdDate) {
      this.CREATED_DATE = createdDate;
    }

    public void setCREATED_DATE_FORMATED(String createdDateFormated) {
      this.CREATED_DATE_FORMATED = createdDateFormated;
    }

    public void setDEPARTEMEN_AGEN(String departemenAgen) {
      this.DEPARTEMEN_AGEN = departemenAgen;
    }

    public void setDISTRIK_AGEN(String distrikAgen) {
      this.DISTRIK_AGEN = distrikAgen;
    }

    /**
     * The parameter is named allowToStep2, without the IS prefix, but it still assigns
     * IS_ALLOW_TO_STEP_2.
     */
    public void setIS_ALLOW_TO_STEP_2(boolean allowToStep2) {
      this.IS_ALLOW_TO_STEP_2 = allowToStep2;
    }

    public void setJUMLAH_OBJEK(int jumlahObjek) {
      this.JUMLAH_OBJEK = jumlahObjek;
    }

    public void setKODE_DOKUMEN_ICELL(String kodeDokumenIcell) {
      this.KODE_DOKUMEN_ICELL = kodeDokumenIcell;
    }

    public void setKODE_DOKUMEN_QUICK_RESPONSE(String kodeDokumenQuickResponse) {
      this.KODE_DOKUMEN_QUICK_RESPONSE = kodeDokumenQuickResponse;
    }

    public void setKODE_POSISI_AGEN(String kodePosisiAgen) {
      this.KODE_POSISI_AGEN = kodePosisiAgen;
    }

    public void setKODE_POSISI_OBJEK_PERUBAHAN(String kodePosisiObjekPerubahan) {
      this.KODE_POSISI_OBJEK_PERUBAHAN = kodePosisiObjekPerubahan;
    }

    public void setLOKASI_INSIDEN(String lokasiInsiden) {
      this.LOKASI_INSIDEN = lokasiInsiden;
    }

    public void setLOKASI_TEMUAN(String lokasiTemuan) {
      this.LOKASI_TEMUAN = lokasiTemuan;
    }

    public void setMIN_DATE_TO_STEP_2(String minDateToStep2) {
      this.MIN_DATE_TO_STEP_2 = minDateToStep2;
    }

    public void setNAMA_AGEN(String namaAgen) {
      this.NAMA_AGEN = namaAgen;
    }

    public void setNAMA_CATEGORY_QR_INSIDEN(String namaCategoryQrInsiden) {
      this.NAMA_CATEGORY_QR_INSIDEN = namaCategoryQrInsiden;
    }

    public void setNOTE_APPROVAL(String noteApproval) {
      this.NOTE_APPROVAL = noteApproval;
    }

    public void setNRP_AGEN(String nrpAgen) {
      this.NRP_AGEN = nrpAgen;
    }

    public void setNRP_ATASAN(String nrpAtasan) {
      this.NRP_ATASAN = nrpAtasan;
    }

    public void setPID_CATEGORY_ICELL(String pidCategoryIcell) {
      this.PID_CATEGORY_ICELL = pidCategoryIcell;
    }

    public void setPID_CATEGORY_QR_INSIDEN(String pidCategoryQrInsiden) {
      this.PID_CATEGORY_QR_INSIDEN = pidCategoryQrInsiden;
    }

    public void setPID_ICELL(String pidIcell) {
      this.PID_ICELL = pidIcell;
    }

    public void setPID_QUICK_RESPONSE_HEADER(String pidQuickResponseHeader) {
      this.PID_QUICK_RESPONSE_HEADER = pidQuickResponseHeader;
    }

    public void setPOTENSI_INSIDEN(String potensiInsiden) {
      this.POTENSI_INSIDEN = potensiInsiden;
    }

    public void setPROBLEM_INSIDEN(String problemInsiden) {
      this.PROBLEM_INSIDEN = problemInsiden;
    }

    public void setSTATUS_APPROVAL(String statusApproval) {
      this.STATUS_APPROVAL = statusApproval;
    }

    public void setSTATUS_APPROVAL_ATASAN(String statusApprovalAtasan) {
      this.STATUS_APPROVAL_ATASAN = statusApprovalAtasan;
    }

    public void setSTATUS_APPROVAL_DESC(String statusApprovalDesc) {
      this.STATUS_APPROVAL_DESC = statusApprovalDesc;
    }

    /**
     * Takes an int, unlike the other status fields, so a text status has to be parsed before it
     * can be passed here.
     */
    public void setSTATUS_APPROVAL_ID(int statusApprovalId) {
      this.STATUS_APPROVAL_ID = statusApprovalId;
    }

    public void setTANGGAL_AKHIR_PROGRAM(String tanggalAkhirProgram) {
      this.TANGGAL_AKHIR_PROGRAM = tanggalAkhirProgram;
    }

    /**
     * Writes only the underscore-suffixed field. TANGGAL_AKHIR_PROGRAM keeps whatever it held,
     * even though both setters take a parameter named tanggalAkhirProgram.
     */
    public void setTANGGAL_AKHIR_PROGRAM_(String tanggalAkhirProgram) {
      this.TANGGAL_AKHIR_PROGRAM_ = tanggalAkhirProgram;
    }

    public void setTANGGAL_APPROVAL(String tanggalApproval) {
      this.TANGGAL_APPROVAL = tanggalApproval;
    }

    /**
     * Sets TANGGAL_APPROVAL_ alone, and TANGGAL_APPROVAL is left as it was.
     */
    public void setTANGGAL_APPROVAL_(String tanggalApproval) {
      this.TANGGAL_APPROVAL_ = tanggalApproval;
    }

    public void setTANGGAL_AWAL_PROGRAM(String tanggalAwalProgram) {
      this.TANGGAL_AWAL_PROGRAM = tanggalAwalProgram;
    }

    /**
     * Sets TANGGAL_AWAL_PROGRAM_ alone, and TANGGAL_AWAL_PROGRAM is left as it was.
     */
    public void setTANGGAL_AWAL_PROGRAM_(String tanggalAwalProgram) {
      this.TANGGAL_AWAL_PROGRAM_ = tanggalAwalProgram;
    }

    public void setTANGGAL_VALIDASI(String tanggalValidasi) {
      this.TANGGAL_VALIDASI = tanggalValidasi;
    }

    /**
     * Sets TANGGAL_VALIDASI_ alone, and TANGGAL_VALIDASI is left as it was.
     */
    public void setTANGGAL_VALIDASI_(String tanggalValidasi) {
      this.TANGGAL_VALIDASI_ = tanggalValidasi;
    }

    public void setUPDATED_BY(String updatedBy) {
      this.UPDATED_BY = updatedBy;
    }

    public void setUPDATED_DATE(String updatedDate) {
      this.UPDATED_DATE = updatedDate;
    }

    public void setVALIDASE_SHE(String validaseShe) {
      this.VALIDASE_SHE = validaseShe;
    }
  }
}
