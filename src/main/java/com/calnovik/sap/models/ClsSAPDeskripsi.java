/*
 * Carries a Deskripsi record of String fields plus one int counter, together with a list of
 * tbl_sap_image rows, for one ticket. The outer class only stores and returns these two
 * references. The Deskripsi getters do not all return raw fields: most pass the value through
 * ApiContainer.orNotAvailable, four pass it through ApiContainer.textOrEmpty, and getREMARKS and
 * getTEMUAN_OVERDUE return the stored value directly. Setters store values as given, so code that
 * reads the public fields directly skips the helper used by the matching getter.
 */
package com.calnovik.sap.models;

import com.calnovik.onepama.table.sap.tbl_sap_image;

import app.util.ApiContainer;

import java.util.List;

public class ClsSAPDeskripsi {

    public Deskripsi deskripsi;
    /**
     * Kept separate from the Deskripsi record; nothing here ties these images to the ID_TICKET
     * held there.
     */
    public List<tbl_sap_image> listImageBefore;

    public Deskripsi getDeskripsi() {
        return deskripsi;
    }

    public List<tbl_sap_image> getListImageBefore() {
        return listImageBefore;
    }

    public void setDeskripsi(Deskripsi deskripsi) {
        this.deskripsi = deskripsi;
    }

    public void setListImageBefore(List<tbl_sap_image> listImageBefore) {
        this.listImageBefore = listImageBefore;
    }

    /**
     * Deskripsi is an inner, non-static class, so code that creates one needs an enclosing
     * instance, as in holder.new Deskripsi(), and each instance keeps a reference to that holder.
     */
    public class Deskripsi {
        /**
         * All of these are plain public Strings with no default, so each is null until its setter
         * runs or the field is assigned; dates, times and coordinates are kept as text, not parsed
         * values.
         */
        public String DSTRCT_CODE, FINAL_SANKSI, ID_TICKET, JENIS_AKTIFITAS, KETUA_TPF, LOKASI, NAMA_APPROVAL, NAMA_PEMBUAT_TEMUAN,
                NAMA_PIC_PERBAIKAN, NRP_APPROVAL, NRP_PEMBUAT_TEMUAN, NRP_PIC_PERBAIKAN, REKOMENDASI_SANKSI, REMARKS, STATUS,
                TEMUAN_DESKRIPSI, TEMUAN_DUE_DATE, TEMUAN_JAM, TEMUAN_JENIS, TEMUAN_KATEGORI, TEMUAN_KETERANGAN_LOKASI, TEMUAN_KODE_BAHAYA,
                TEMUAN_KOORDINAT_GPS, TEMUAN_PELAKU_NAME, TEMUAN_PELAKU_NRP, TEMUAN_PIC_DEPT, TEMUAN_TANGGAL;
        /**
         * As a primitive int it defaults to 0, so an unset value cannot be told apart from a
         * stored zero.
         */
        public int TEMUAN_OVERDUE;

        /**
         * Like most String getters here, this wraps the field in ApiContainer.orNotAvailable, so
         * callers see whatever that helper returns for the stored text, not the field itself.
         */
        public String getDSTRCT_CODE() {
            return ApiContainer.orNotAvailable(DSTRCT_CODE);
        }

        /**
         * FINAL_SANKSI is one of four fields, with JENIS_AKTIFITAS, KETUA_TPF and
         * REKOMENDASI_SANKSI, read through ApiContainer.textOrEmpty instead of orNotAvailable, so
         * its getter follows that helper's handling of the stored value.
         */
        public String getFINAL_SANKSI() {
            return ApiContainer.textOrEmpty(FINAL_SANKSI);
        }

        public String getID_TICKET() {
            return ApiContainer.orNotAvailable(ID_TICKET);
        }

        public String getJENIS_AKTIFITAS() {
            return ApiContainer.textOrEmpty(JENIS_AKTIFITAS);
        }

        public String getKETUA_TPF() {
            return ApiContainer.textOrEmpty(KETUA_TPF);
        }

        public String getLOKASI() {
            return ApiContainer.orNotAvailable(LOKASI);
        }

        public String getNAMA_APPROVAL() {
            return ApiContainer.orNotAvailable(NAMA_APPROVAL);
        }

        public String getNAMA_PEMBUAT_TEMUAN() {
            return ApiContainer.orNotAvailable(NAMA_PEMBUAT_TEMUAN);
        }

        public String getNAMA_PIC_PERBAIKAN() {
            return ApiContainer.orNotAvailable(NAMA_PIC_PERBAIKAN);
        }

        public String getNRP_APPROVAL() {
            return ApiContainer.orNotAvailable(NRP_APPROVAL);
        }

        public String getNRP_PEMBUAT_TEMUAN() {
            return ApiContainer.orNotAvailable(NRP_PEMBUAT_TEMUAN);
        }

        public String getNRP_PIC_PERBAIKAN() {
            return ApiContainer.orNotAvailable(NRP_PIC_PERBAIKAN);
        }

        public String getREKOMENDASI_SANKSI() {
            return ApiContainer.textOrEmpty(REKOMENDASI_SANKSI);
        }

        /**
         * Unlike the other String getters, this returns REMARKS exactly as stored, so a null set
         * here reaches the caller as null.
         */
        public String getREMARKS() {
            return REMARKS;
        }

        public String getSTATUS() {
            return ApiContainer.orNotAvailable(STATUS);
        }

        public String getTEMUAN_DESKRIPSI() {
            return ApiContainer.orNotAvailable(TEMUAN_DESKRIPSI);
        }

        public String getTEMUAN_DUE_DATE() {
            return ApiContainer.orNotAvailable(TEMUAN_DUE_DATE);
        }

        public String getTEMUAN_JAM() {
            return ApiContainer.orNotAvailable(TEMUAN_JAM);
        }

        public String getTEMUAN_JENIS() {
            return ApiContainer.orNotAvailable(TEMUAN_JENIS);
        }

        public String getTEMUAN_KATEGORI() {
            return ApiContainer.orNotAvailable(TEMUAN_KATEGORI);
        }

        public String getTEMUAN_KETERANGAN_LOKASI() {
            return ApiContainer.orNotAvailable(TEMUAN_KETERANGAN_LOKASI);
        }

        public String getTEMUAN_KODE_BAHAYA() {
            return ApiContainer.orNotAvailable(TEMUAN_KODE_BAHAYA);
        }

        public String getTEMUAN_KOORDINAT_GPS() {
            return ApiContainer.orNotAvailable(TEMUAN_KOORDINAT_GPS);
        }

        /**
         * Returned without any helper; see the field's zero default.
         */
        public int getTEMUAN_OVERDUE() {
            return TEMUAN_OVERDUE;
        }

        public String getTEMUAN_PELAKU_NAME() {
            return ApiContainer.orNotAvailable(TEMUAN_PELAKU_NAME);
        }

        public String getTEMUAN_PELAKU_NRP() {
            return ApiContainer.orNotAvailable(TEMUAN_PELAKU_NRP);
        }

        public String getTEMUAN_PIC_DEPT() {
            return ApiContainer.orNotAvailable(TEMUAN_PIC_DEPT);
        }

        /**
         * Like the other date getters, this yields text through the helper, so callers that need a
         * date must parse it themselves, in whatever format the stored text uses.
         */
        public String getTEMUAN_TANGGAL() {
            return ApiContainer.orNotAvailable(TEMUAN_TANGGAL);
        }

        /**
         * Every setter in Deskripsi stores its argument as given, with no trimming, null check or
         * format check; the getters apply their helpers only on read.
         */
        public void setDSTRCT_CODE(String DSTRCT_CODE) {
            this.DSTRCT_CODE = DSTRCT_CODE;
        }

        public void setFINAL_SANKSI(String FINAL_SANKSI) {
            this.FINAL_SANKSI = FINAL_SANKSI;
        }

        public void setID_TICKET(String ID_TICKET) {
            this.ID_TICKET = ID_TICKET;
        }

        public void setJENIS_AKTIFITAS(String JENIS_AKTIFITAS) {
            this.JENIS_AKTIFITAS = JENIS_AKTIFITAS;
        }

        public void setKETUA_TPF(String KETUA_TPF) {
            this.KETUA_TPF = KETUA_TPF;
        }

        public void setLOKASI(String LOKASI) {
            this.LOKASI = LOKASI;
        }

        public void setNAMA_APPROVAL(String NAMA_APPROVAL) {
            this.NAMA_APPROVAL = NAMA_APPROVAL;
        }

        public void setNAMA_PEMBUAT_TEMUAN(String NAMA_PEMBUAT_TEMUAN) {
            this.NAMA_PEMBUAT_TEMUAN = NAMA_PEMBUAT_TEMUAN;
        }

        public void setNAMA_PIC_PERBAIKAN(String NAMA_PIC_PERBAIKAN) {
            this.NAMA_PIC_PERBAIKAN = NAMA_PIC_PERBAIKAN;
        }

        public void setNRP_APPROVAL(String NRP_APPROVAL) {
            this.NRP_APPROVAL = NRP_APPROVAL;
        }

        public void setNRP_PEMBUAT_TEMUAN(String NRP_PEMBUAT_TEMUAN) {
            this.NRP_PEMBUAT_TEMUAN = NRP_PEMBUAT_TEMUAN;
        }

        public void setNRP_PIC_PERBAIKAN(String NRP_PIC_PERBAIKAN) {
            this.NRP_PIC_PERBAIKAN = NRP_PIC_PERBAIKAN;
        }

        public void setREKOMENDASI_SANKSI(String REKOMENDASI_SANKSI) {
            this.REKOMENDASI_SANKSI = REKOMENDASI_SANKSI;
        }

        public void setREMARKS(String REMARKS) {
            this.REMARKS = REMARKS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public void setTEMUAN_DESKRIPSI(String TEMUAN_DESKRIPSI) {
            this.TEMUAN_DESKRIPSI = TEMUAN_DESKRIPSI;
        }

        public void setTEMUAN_DUE_DATE(String TEMUAN_DUE_DATE) {
            this.TEMUAN_DUE_DATE = TEMUAN_DUE_DATE;
        }

        public void setTEMUAN_JAM(String TEMUAN_JAM) {
            this.TEMUAN_JAM = TEMUAN_JAM;
        }

        public void setTEMUAN_JENIS(String TEMUAN_JENIS) {
            this.TEMUAN_JENIS = TEMUAN_JENIS;
        }

        public void setTEMUAN_KATEGORI(String TEMUAN_KATEGORI) {
            this.TEMUAN_KATEGORI = TEMUAN_KATEGORI;
        }

        public void setTEMUAN_KETERANGAN_LOKASI(String TEMUAN_KETERANGAN_LOKASI) {
            this.TEMUAN_KETERANGAN_LOKASI = TEMUAN_KETERANGAN_LOKASI;
        }

        public void setTEMUAN_KODE_BAHAYA(String TEMUAN_KODE_BAHAYA) {
            this.TEMUAN_KODE_BAHAYA = TEMUAN_KODE_BAHAYA;
        }

        public void setTEMUAN_KOORDINAT_GPS(String TEMUAN_KOORDINAT_GPS) {
            this.TEMUAN_KOORDINAT_GPS = TEMUAN_KOORDINAT_GPS;
        }

        /**
         * Accepts any int, negatives included; nothing here derives it from TEMUAN_DUE_DATE or
         * TEMUAN_TANGGAL, so keeping them consistent is up to the caller.
         */
        public void setTEMUAN_OVERDUE(int TEMUAN_OVERDUE) {
            this.TEMUAN_OVERDUE = TEMUAN_OVERDUE;
        }

        public void setTEMUAN_PELAKU_NAME(String TEMUAN_PELAKU_NAME) {
            this.TEMUAN_PELAKU_NAME = TEMUAN_PELAKU_NAME;
        }

        public void setTEMUAN_PELAKU_NRP(String TEMUAN_PELAKU_NRP) {
            this.TEMUAN_PELAKU_NRP = TEMUAN_PELAKU_NRP;
        }

        public void setTEMUAN_PIC_DEPT(String TEMUAN_PIC_DEPT) {
            this.TEMUAN_PIC_DEPT = TEMUAN_PIC_DEPT;
        }

        public void setTEMUAN_TANGGAL(String TEMUAN_TANGGAL) {
            this.TEMUAN_TANGGAL = TEMUAN_TANGGAL;
        }
    }

}
