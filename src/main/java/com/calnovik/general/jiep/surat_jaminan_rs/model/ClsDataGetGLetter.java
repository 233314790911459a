/*
 * Holds forty-two values, thirty-six String and six int, in public fields with a matching getter
 * and setter each, and computes nothing: no validation, parsing or derived values. The int fields
 * start at 0 and the String fields at null. Because an int never assigned also reads 0, a reader
 * cannot tell it apart from one set to 0. Accessors and direct field access share the same state.
 */
package com.calnovik.general.jiep.surat_jaminan_rs.model;

/**
 * Every field name of ClsCreateGLetter appears here with the same String type. There is no
 * inheritance or conversion between the two classes, so moving data from one to the other must be
 * done field by field.
 */
public class ClsDataGetGLetter {
    public String nrp;
    public String nama_kary;
    public String divisi;
    public String distrik;
    public String pid;
    public String nama_pasien;
    public String tgl_rencana;
    /**
     * saldo_pengobatan is held as a String and nothing here parses it. A caller that needs a
     * number must convert it and handle non-numeric or empty text itself.
     */
    public String saldo_pengobatan;
    public String diagnosa;
    /**
     * status_document is a primitive int, so it cannot hold null, reads 0 on a new instance, and
     * its setter takes any int with no range check.
     */
    public int status_document;
    /**
     * document_desc is a separate field from status_document; setting one never updates the other,
     * so keeping them consistent is up to the caller.
     */
    public String document_desc;
    public String email_kary;
    public String kategori_dh;
    public String nrp_dept_head;
    public String email_dept_head;
    public String keterangan_dept_head;
    /**
     * status_dept_head, like the other int fields, accepts negative or large values unchecked; a
     * new instance reports 0 here even if no value was ever loaded.
     */
    public int status_dept_head;
    /**
     * url_surat_pengantar and file_surat_pengantar are independent fields, so changing one leaves
     * the other as it was.
     */
    public String url_surat_pengantar;
    public String email_pic_hc;
    public String keterangan_pic_hc;

    /**
     * From created_date on, the date-named fields are plain Strings with no format enforced;
     * setters store whatever text they get, and comparing or sorting them works only on the text.
     */
    public String created_date;
    public String senddate;
    /**
     * process_flag and sendstatus are ints with no link to senddate, so a set senddate does not
     * imply any particular sendstatus value.
     */
    public int process_flag;
    public int sendstatus;
    public String distrik_rs;
    public String status_keluarga;
    public String file_surat_pengantar;
    public String email_rs;
    public String alamat_rs;
    public String bpjs;
    /**
     * sync_status and sync_datetime are set separately; nothing here updates the time when the
     * status changes.
     */
    public int sync_status;
    public String sync_datetime;
    /**
     * pdf_file and url_pdf_file are independent, so setting one does not fill in or clear the
     * other.
     */
    public String pdf_file;
    public String kategori_hc;
    public int status_pic_hc;
    public String modified_by;
    public String modified_date;
    public String url_pdf_file;
    public String nama_rs;
    /**
     * Each validation date is separate from its matching status int, so a status can be set while
     * the date stays null.
     */
    public String validasi_dept_head_date;
    public String validasi_pic_hc_date;
    public String nrp_pic_hc;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getNama_kary() {
        return nama_kary;
    }

    public void setNama_kary(String nama_kary) {
        this.nama_kary = nama_kary;
    }

    public String getDivisi() {
        return divisi;
    }

    public void setDivisi(String divisi) {
        this.divisi = divisi;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNama_pasien() {
        return nama_pasien;
    }

    public void setNama_pasien(String nama_pasien) {
        this.nama_pasien = nama_pasien;
    }

    public String getTgl_rencana() {
        return tgl_rencana;
    }

    public void setTgl_rencana(String tgl_rencana) {
        this.tgl_rencana = tgl_rencana;
    }

    public String getSaldo_pengobatan() {
        return saldo_pengobatan;
    }

    public void setSaldo_pengobatan(String saldo_pengobatan) {
        this.saldo_pengobatan = saldo_pengobatan;
    }

    public String getDiagnosa() {
        return diagnosa;
    }

    public void setDiagnosa(String diagnosa) {
        this.diagnosa = diagnosa;
    }

    public int getStatus_document() {
        return status_document;
    }

    public void setStatus_document(int status_document) {
        this.status_document = status_document;
    }

    public String getDocument_desc() {
        return document_desc;
    }

    public void setDocument_desc(String document_desc) {
        this.document_desc = document_desc;
    }

    public String getEmail_kary() {
        return email_kary;
    }

    public void setEmail_kary(String email_kary) {
        this.email_kary = email_kary;
    }

    public String getKategori_dh() {
        return kategori_dh;
    }

    public void setKategori_dh(String kategori_dh) {
        this.kategori_dh = kategori_dh;
    }

    public String getNrp_dept_head() {
        return nrp_dept_head;
    }

    public void setNrp_dept_head(String nrp_dept_head) {
        this.nrp_dept_head = nrp_dept_head;
    }

    public String getEmail_dept_head() {
        return email_dept_head;
    }

    public void setEmail_dept_head(String email_dept_head) {
        this.email_dept_head = email_dept_head;
    }

    public String getKeterangan_dept_head() {
        return keterangan_dept_head;
    }

    public void setKeterangan_dept_head(String keterangan_dept_head) {
        this.keterangan_dept_head = keterangan_dept_head;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getSenddate() {
        return senddate;
    }

    public void setSenddate(String senddate) {
        this.senddate = senddate;
    }

    /**
     * The getter for each int field returns the primitive directly, so callers never receive null
     * from it, only 0 when unset.
     */
    public int getProcess_flag() {
        return process_flag;
    }

    public void setProcess_flag(int process_flag) {
        this.process_flag = process_flag;
    }

    public int getSendstatus() {
        return sendstatus;
    }

    public void setSendstatus(int sendstatus) {
        this.sendstatus = sendstatus;
    }

    public String getDistrik_rs() {
        return distrik_rs;
    }

    public void setDistrik_rs(String distrik_rs) {
        this.distrik_rs = distrik_rs;
    }

    public String getStatus_keluarga() {
        return status_keluarga;
    }

    public void setStatus_keluarga(String status_keluarga) {
        this.status_keluarga = status_keluarga;
    }

    /**
     * Accessors are not in field declaration order; for example, this pair comes after the
     * status_keluarga pair, so find members by name rather than position.
     */
    public int getStatus_dept_head() {
        return status_dept_head;
    }

    public void setStatus_dept_head(int status_dept_head) {
        this.status_dept_head = status_dept_head;
    }

    public String getUrl_surat_pengantar() {
        return url_surat_pengantar;
    }

    public void setUrl_surat_pengantar(String url_surat_pengantar) {
        this.url_surat_pengantar = url_surat_pengantar;
    }

    public String getEmail_pic_hc() {
        return email_pic_hc;
    }

    public void setEmail_pic_hc(String email_pic_hc) {
        this.email_pic_hc = email_pic_hc;
    }

    public String getKeterangan_pic_hc() {
        return keterangan_pic_hc;
    }

    public void setKeterangan_pic_hc(String keterangan_pic_hc) {
        this.keterangan_pic_hc = keterangan_pic_hc;
    }

    public String getFile_surat_pengantar() {
        return file_surat_pengantar;
    }

    public void setFile_surat_pengantar(String file_surat_pengantar) {
        this.file_surat_pengantar = file_surat_pengantar;
    }

    public String getEmail_rs() {
        return email_rs;
    }

    public void setEmail_rs(String email_rs) {
        this.email_rs = email_rs;
    }

    public String getAlamat_rs() {
        return alamat_rs;
    }

    public void setAlamat_rs(String alamat_rs) {
        this.alamat_rs = alamat_rs;
    }

    public String getBpjs() {
        return bpjs;
    }

    public void setBpjs(String bpjs) {
        this.bpjs = bpjs;
    }

    public int getSync_status() {
        return sync_status;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public String getSync_datetime() {
        return sync_datetime;
    }

    public void setSync_datetime(String sync_datetime) {
        this.sync_datetime = sync_datetime;
    }

    public String getPdf_file() {
        return pdf_file;
    }

    public void setPdf_file(String pdf_file) {
        this.pdf_file = pdf_file;
    }

    public String getKategori_hc() {
        return kategori_hc;
    }

    public void setKategori_hc(String kategori_hc) {
        this.kategori_hc = kategori_hc;
    }

    public int getStatus_pic_hc() {
        return status_pic_hc;
    }

    public void setStatus_pic_hc(int status_pic_hc) {
        this.status_pic_hc = status_pic_hc;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getUrl_pdf_file() {
        return url_pdf_file;
    }

    public void setUrl_pdf_file(String url_pdf_file) {
        this.url_pdf_file = url_pdf_file;
    }

    public String getNama_rs() {
        return nama_rs;
    }

    public void setNama_rs(String nama_rs) {
        this.nama_rs = nama_rs;
    }

    public String getValidasi_dept_head_date() {
        return validasi_dept_head_date;
    }

    public void setValidasi_dept_head_date(String validasi_dept_head_date) {
        this.validasi_dept_head_date = validasi_dept_head_date;
    }

    public String getValidasi_pic_hc_date() {
        return validasi_pic_hc_date;
    }

    public void setValidasi_pic_hc_date(String validasi_pic_hc_date) {
        this.validasi_pic_hc_date = validasi_pic_hc_date;
    }

    public String getNrp_pic_hc() {
        return nrp_pic_hc;
    }

    /**
     * The last setter, like every other, stores the reference as given, so the caller still shares
     * the same String object, which is harmless since Strings cannot change.
     */
    public void setNrp_pic_hc(String nrp_pic_hc) {
        this.nrp_pic_hc = nrp_pic_hc;
    }
}
