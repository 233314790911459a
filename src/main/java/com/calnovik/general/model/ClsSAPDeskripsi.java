/*
 * Bundles descriptive fields, kept in the inner Deskripsi class, with a list of tbl_sap_image rows
 * under listImageBefore. Deskripsi keeps raw values in public fields, and its setters store the
 * argument unchanged. Its String getters, apart from REMARKS, return what ApiContainer.textOrNa
 * makes of the field rather than the field itself. So a value read through a getter may differ
 * from the same field read directly. TEMUAN_OVERDUE is an int and does not go through that helper.
 */
package com.calnovik.general.model;

import com.calnovik.onepama.table.sap.tbl_sap_image;

import app.util.ApiContainer;

import java.util.List;

public class ClsSAPDeskripsi {
    /**
     * deskripsi is null until set. Deskripsi is a non-static inner class, so building one needs an
     * enclosing ClsSAPDeskripsi instance.
     */
    public Deskripsi deskripsi;
    /**
     * listImageBefore holds the reference passed to the setter, not a copy.
     */
    public List<tbl_sap_image> listImageBefore;

    public Deskripsi getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(Deskripsi deskripsi) {
        this.deskripsi = deskripsi;
    }

    public List<tbl_sap_image> getListImageBefore() {
        return listImageBefore;
    }

    public void setListImageBefore(List<tbl_sap_image> listImageBefore) {
        this.listImageBefore = listImageBefore;
    }

    /**
     * As a non-static inner class, each Deskripsi carries a hidden reference to its outer
     * ClsSAPDeskripsi and is created with outer.new Deskripsi().
     */
    public class Deskripsi {
        public String ID_TICKET;
        public String TEMUAN_PIC_DEPT;
        public String TEMUAN_DESKRIPSI;
        public String TEMUAN_KETERANGAN_LOKASI;
        public String TEMUAN_PELAKU_NAME;
        /**
         * TEMUAN_TANGGAL and TEMUAN_JAM are separate Strings with no format enforced here, so
         * combining or comparing them is left to the reader of this object.
         */
        public String TEMUAN_TANGGAL;
        public String TEMUAN_JAM;
        public String TEMUAN_PELAKU_NRP;
        public String NAMA_PEMBUAT_TEMUAN;
        public String NRP_PEMBUAT_TEMUAN;
        public String TEMUAN_DUE_DATE;
        /**
         * TEMUAN_OVERDUE is the only int field. It starts at 0 rather than null, so an unset value
         * cannot be told apart from a real 0 by reading it.
         */
        public int TEMUAN_OVERDUE;
        public String REMARKS;
        public String NAMA_PIC_PERBAIKAN;
        public String NRP_PIC_PERBAIKAN;
        public String STATUS;
        public String LOKASI;
        public String DSTRCT_CODE;
        public String TEMUAN_KODE_BAHAYA;
        public String TEMUAN_KATEGORI;
        public String NRP_APPROVAL;
        public String NAMA_APPROVAL;
        public String TEMUAN_KOORDINAT_GPS;
        public String TEMUAN_JENIS;

        /**
         * Each textOrNa getter has this shape: the stored field is handed to ApiContainer.textOrNa
         * and that result is returned. A change to the helper therefore changes what all those
         * getters report, while each setter beside them still stores the raw argument.
         */
        public String getDSTRCT_CODE() {
            return ApiContainer.textOrNa(DSTRCT_CODE);
        }

        public void setDSTRCT_CODE(String DSTRCT_CODE) {
            this.DSTRCT_CODE = DSTRCT_CODE;
        }

        /**
         * ID_TICKET is read through textOrNa like the other fields, so a lookup that uses this
         * getter works on the helper's result, not on the stored value.
         */
        public String getID_TICKET() {
            return ApiContainer.textOrNa(ID_TICKET);
        }

        public void setID_TICKET(String ID_TICKET) {
            this.ID_TICKET = ID_TICKET;
        }

        public String getLOKASI() {
            return ApiContainer.textOrNa(LOKASI);
        }

        public void setLOKASI(String LOKASI) {
            this.LOKASI = LOKASI;
        }

        public String getNAMA_APPROVAL() {
            return ApiContainer.textOrNa(NAMA_APPROVAL);
        }

        public void setNAMA_APPROVAL(String NAMA_APPROVAL) {
            this.NAMA_APPROVAL = NAMA_APPROVAL;
        }

        public String getNRP_APPROVAL() {
            return ApiContainer.textOrNa(NRP_APPROVAL);
        }

        public void setNRP_APPROVAL(String NRP_APPROVAL) {
            this.NRP_APPROVAL = NRP_APPROVAL;
        }

        public String getNAMA_PEMBUAT_TEMUAN() {
            return ApiContainer.textOrNa(NAMA_PEMBUAT_TEMUAN);
        }

        public void setNAMA_PEMBUAT_TEMUAN(String NAMA_PEMBUAT_TEMUAN) {
            this.NAMA_PEMBUAT_TEMUAN = NAMA_PEMBUAT_TEMUAN;
        }

        public String getNRP_PEMBUAT_TEMUAN() {
            return ApiContainer.textOrNa(NRP_PEMBUAT_TEMUAN);
        }

        public void setNRP_PEMBUAT_TEMUAN(String NRP_PEMBUAT_TEMUAN) {
            this.NRP_PEMBUAT_TEMUAN = NRP_PEMBUAT_TEMUAN;
        }

        public String getNAMA_PIC_PERBAIKAN() {
            return ApiContainer.textOrNa(NAMA_PIC_PERBAIKAN);
        }

        public void setNAMA_PIC_PERBAIKAN(String NAMA_PIC_PERBAIKAN) {
            this.NAMA_PIC_PERBAIKAN = NAMA_PIC_PERBAIKAN;
        }

        public String getNRP_PIC_PERBAIKAN() {
            return ApiContainer.textOrNa(NRP_PIC_PERBAIKAN);
        }

        public void setNRP_PIC_PERBAIKAN(String NRP_PIC_PERBAIKAN) {
            this.NRP_PIC_PERBAIKAN = NRP_PIC_PERBAIKAN;
        }

        /**
         * REMARKS is returned exactly as stored, with no textOrNa call. A null REMARKS therefore
         * comes back as null, unlike the other String getters in this class.
         */
        public String getREMARKS() {
            return REMARKS;
        }

        public void setREMARKS(String REMARKS) {
            this.REMARKS = REMARKS;
        }

        public String getSTATUS() {
            return ApiContainer.textOrNa(STATUS);
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getTEMUAN_DESKRIPSI() {
            return ApiContainer.textOrNa(TEMUAN_DESKRIPSI);
        }

        public void setTEMUAN_DESKRIPSI(String TEMUAN_DESKRIPSI) {
            this.TEMUAN_DESKRIPSI = TEMUAN_DESKRIPSI;
        }

        public String getTEMUAN_DUE_DATE() {
            return ApiContainer.textOrNa(TEMUAN_DUE_DATE);
        }

        public void setTEMUAN_DUE_DATE(String TEMUAN_DUE_DATE) {
            this.TEMUAN_DUE_DATE = TEMUAN_DUE_DATE;
        }

        public String getTEMUAN_JAM() {
            return ApiContainer.textOrNa(TEMUAN_JAM);
        }

        public void setTEMUAN_JAM(String TEMUAN_JAM) {
            this.TEMUAN_JAM = TEMUAN_JAM;
        }

        public String getTEMUAN_JENIS() {
            return ApiContainer.textOrNa(TEMUAN_JENIS);
        }

        public void setTEMUAN_JENIS(String TEMUAN_JENIS) {
            this.TEMUAN_JENIS = TEMUAN_JENIS;
        }

        public String getTEMUAN_KATEGORI() {
            return ApiContainer.textOrNa(TEMUAN_KATEGORI);
        }

        public void setTEMUAN_KATEGORI(String TEMUAN_KATEGORI) {
            this.TEMUAN_KATEGORI = TEMUAN_KATEGORI;
        }

        public String getTEMUAN_KETERANGAN_LOKASI() {
            return ApiContainer.textOrNa(TEMUAN_KETERANGAN_LOKASI);
        }

        public void setTEMUAN_KETERANGAN_LOKASI(String TEMUAN_KETERANGAN_LOKASI) {
            this.TEMUAN_KETERANGAN_LOKASI = TEMUAN_KETERANGAN_LOKASI;
        }

        public String getTEMUAN_KODE_BAHAYA() {
            return ApiContainer.textOrNa(TEMUAN_KODE_BAHAYA);
        }

        public void setTEMUAN_KODE_BAHAYA(String TEMUAN_KODE_BAHAYA) {
            this.TEMUAN_KODE_BAHAYA = TEMUAN_KODE_BAHAYA;
        }

        public String getTEMUAN_KOORDINAT_GPS() {
            return ApiContainer.textOrNa(TEMUAN_KOORDINAT_GPS);
        }

        public void setTEMUAN_KOORDINAT_GPS(String TEMUAN_KOORDINAT_GPS) {
            this.TEMUAN_KOORDINAT_GPS = TEMUAN_KOORDINAT_GPS;
        }

        /**
         * The int getter returns the field directly; no helper is involved.
         */
        public int getTEMUAN_OVERDUE() {
            return TEMUAN_OVERDUE;
        }

        public void setTEMUAN_OVERDUE(int TEMUAN_OVERDUE) {
            this.TEMUAN_OVERDUE = TEMUAN_OVERDUE;
        }

        public String getTEMUAN_PELAKU_NAME() {
            return ApiContainer.textOrNa(TEMUAN_PELAKU_NAME);
        }

        public void setTEMUAN_PELAKU_NAME(String TEMUAN_PELAKU_NAME) {
            this.TEMUAN_PELAKU_NAME = TEMUAN_PELAKU_NAME;
        }

        public String getTEMUAN_PELAKU_NRP() {
            return ApiContainer.textOrNa(TEMUAN_PELAKU_NRP);
        }

        public void setTEMUAN_PELAKU_NRP(String TEMUAN_PELAKU_NRP) {
            this.TEMUAN_PELAKU_NRP = TEMUAN_PELAKU_NRP;
        }

        public String getTEMUAN_PIC_DEPT() {
            return ApiContainer.textOrNa(TEMUAN_PIC_DEPT);
        }

        public void setTEMUAN_PIC_DEPT(String TEMUAN_PIC_DEPT) {
            this.TEMUAN_PIC_DEPT = TEMUAN_PIC_DEPT;
        }

        public String getTEMUAN_TANGGAL() {
            return ApiContainer.textOrNa(TEMUAN_TANGGAL);
        }

        public void setTEMUAN_TANGGAL(String TEMUAN_TANGGAL) {
            this.TEMUAN_TANGGAL = TEMUAN_TANGGAL;
        }
    }
}
