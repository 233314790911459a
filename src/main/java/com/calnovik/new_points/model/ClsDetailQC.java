/*
 * Carries one QC record as plain fields: the JENIS_QC_ code and description, the KI_ and FSFI_
 * texts, and the LEADER_, FASILITATOR_, MANAGEMENT_ and MD_OFFICER_ groups. It also holds document
 * position and status values, file names with their paths, and created and modified stamps. Every
 * value is a String except DOC_POSITION_GP, which is an int, so dates and number-like values pass
 * through here unparsed. ClsDetailQCR wraps one record with a ClsEmployee list, a ClsLangkah list,
 * remarks and a status flag. No method validates, copies or derives anything; each getter returns
 * its field and each setter overwrites it.
 */
package com.calnovik.new_points.model;

import java.util.List;

public class ClsDetailQC {
    /**
     * JENIS_QC_CODE and JENIS_QC_DESC sit side by side with no link enforced, so setting one does
     * not update the other.
     */
    public String JENIS_QC_CODE;
    public String JENIS_QC_DESC;
    public String KI_ADMINISTRASI;
    public String KI_CSR;
    public String KI_K3LH;
    /**
     * The KI_ fields hold independent free text; an unset one is null, not empty.
     */
    public String KI_KOMENTAR_MANAGEMENT;
    public String KI_PENINGKATAN_EFISIENSI;
    public String KI_PENINGKATAN_PRODUKSI;
    public String KI_PENINGKATAN_SDM;
    /**
     * KI_UPLOAD_FILENAME and KI_UPLOAD_FILEPATH are separate strings; nothing here joins them or
     * checks that they refer to the same file.
     */
    public String KI_UPLOAD_FILENAME;
    public String KI_UPLOAD_FILEPATH;
    public String BULAN;
    public String CATATAN_MANAGEMENT;
    public String CATATAN_MD_OFFICER;
    public String CREATED_BY;
    /**
     * CREATED_DATE, MODIFIED_DATE, QC_DATE and the APPROVED_DATE fields are Strings, so their
     * format is whatever the sender used. Ordering them as text only works if that format sorts
     * lexically.
     */
    public String CREATED_DATE;
    public String DEPT;
    public String DISTRIK;
    public String DOC_POSITION_NRP;
    /**
     * DOC_POSITION_NRP and DOC_POSITION_STATUS are Strings while DOC_POSITION_GP below is an int,
     * so the three can disagree; nothing here keeps them consistent.
     */
    public String DOC_POSITION_STATUS;
    public String DOC_STATUS;
    public String FASILITATOR_NAMA;
    /**
     * FASILITATOR_NRP and LEADER_NRP are plain Strings with no format or uniqueness check here.
     */
    public String FASILITATOR_NRP;
    public String FLAG;
    public String FSFI_CATATAN;
    public String FSFI_FF_PAMA_VERIFIKASI;
    public String FSFI_FF_SITE_VERIFIKASI;
    /**
     * FSFI_FILENAME and FSFI_FILEPATH form a second name and path pair, independent of the
     * KI_UPLOAD_ pair.
     */
    public String FSFI_FILENAME;
    public String FSFI_FILEPATH;
    public String FSFI_MANFAAT_POTENS;
    /**
     * FSFI_NET_QUALITY_INCOME is held as text, so any arithmetic on it needs parsing by the
     * caller, and a null or non-numeric value has to be handled there.
     */
    public String FSFI_NET_QUALITY_INCOME;
    public String FSFI_PROJ_DEVL_IMPL;
    public String FSFI_PROJ_EVALUATION;
    public String FSFI_PROJ_RUNNING;
    public String FSFI_STATUS;
    public String JUDUL;
    /**
     * The two KONVENSI_ status strings are separate; setting one leaves the other untouched.
     */
    public String KONVENSI_PAMA_STATUS;
    public String KONVENSI_SITE_STATUS;
    public String LEADER_NAMA;
    public String LEADER_NRP;
    /**
     * The MANAGEMENT_ and MD_OFFICER_ fields come in parallel sets of approved date, email, NAMA
     * and NRP, and each one is settable on its own.
     */
    public String MANAGEMENT_APPROVED_DATE;
    public String MANAGEMENT_EMAIL;
    public String MANAGEMENT_NAMA;
    public String MANAGEMENT_NRP;
    public String MD_OFFICER_APPROVED_DATE;
    public String MD_OFFICER_EMAIL;
    public String MD_OFFICER_NAMA;
    public String MD_OFFICER_NRP;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    /**
     * NAMA_TIM_QC is free text with no length limit imposed here.
     */
    public String NAMA_TIM_QC;
    /**
     * NO_QC is a String, so it compares by content only through equals, not ==. This class does
     * not override equals or hashCode, so whole records compare by identity.
     */
    public String NO_QC;
    public String QC_DATE;
    public String REF_CODE;
    /**
     * TAHUN and BULAN are Strings too, so leading zeros or padding are kept exactly as given.
     */
    public String TAHUN;
    public String TEMA;
    /**
     * This is the only primitive field: it defaults to 0 rather than null, so an absent value
     * cannot be told apart from a real 0.
     */
    public int DOC_POSITION_GP;

    public String getBULAN() {
        return BULAN;
    }

    public String getCATATAN_MANAGEMENT() {
        return CATATAN_MANAGEMENT;
    }

    public String getCATATAN_MD_OFFICER() {
        return CATATAN_MD_OFFICER;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getDEPT() {
        return DEPT;
    }

    public String getDISTRIK() {
        return DISTRIK;
    }

    /**
     * Returns an int, so callers never get null here, unlike every other getter in this class.
     */
    public int getDOC_POSITION_GP() {
        return DOC_POSITION_GP;
    }

    public String getDOC_POSITION_NRP() {
        return DOC_POSITION_NRP;
    }

    public String getDOC_POSITION_STATUS() {
        return DOC_POSITION_STATUS;
    }

    public String getDOC_STATUS() {
        return DOC_STATUS;
    }

    public String getFASILITATOR_NAMA() {
        return FASILITATOR_NAMA;
    }

    public String getFASILITATOR_NRP() {
        return FASILITATOR_NRP;
    }

    public String getFLAG() {
        return FLAG;
    }

    public String getFSFI_CATATAN() {
        return FSFI_CATATAN;
    }

    public String getFSFI_FF_PAMA_VERIFIKASI() {
        return FSFI_FF_PAMA_VERIFIKASI;
    }

    public String getFSFI_FF_SITE_VERIFIKASI() {
        return FSFI_FF_SITE_VERIFIKASI;
    }

    public String getFSFI_FILENAME() {
        return FSFI_FILENAME;
    }

    public String getFSFI_FILEPATH() {
        return FSFI_FILEPATH;
    }

    public String getFSFI_MANFAAT_POTENS() {
        return FSFI_MANFAAT_POTENS;
    }

    public String getFSFI_NET_QUALITY_INCOME() {
        return FSFI_NET_QUALITY_INCOME;
    }

    public String getFSFI_PROJ_DEVL_IMPL() {
        return FSFI_PROJ_DEVL_IMPL;
    }

    public String getFSFI_PROJ_EVALUATION() {
        return FSFI_PROJ_EVALUATION;
    }

    public String getFSFI_PROJ_RUNNING() {
        return FSFI_PROJ_RUNNING;
    }

    public String getFSFI_STATUS() {
        return FSFI_STATUS;
    }

    public String getJENIS_QC_CODE() {
        return JENIS_QC_CODE;
    }

    public String getJENIS_QC_DESC() {
        return JENIS_QC_DESC;
    }

    public String getJUDUL() {
        return JUDUL;
    }

    public String getKI_ADMINISTRASI() {
        return KI_ADMINISTRASI;
    }

    public String getKI_CSR() {
        return KI_CSR;
    }

    public String getKI_K3LH() {
        return KI_K3LH;
    }

    public String getKI_KOMENTAR_MANAGEMENT() {
        return KI_KOMENTAR_MANAGEMENT;
    }

    public String getKI_PENINGKATAN_EFISIENSI() {
        return KI_PENINGKATAN_EFISIENSI;
    }

    public String getKI_PENINGKATAN_PRODUKSI() {
        return KI_PENINGKATAN_PRODUKSI;
    }

    public String getKI_PENINGKATAN_SDM() {
        return KI_PENINGKATAN_SDM;
    }

    public String getKI_UPLOAD_FILENAME() {
        return KI_UPLOAD_FILENAME;
    }

    public String getKI_UPLOAD_FILEPATH() {
        return KI_UPLOAD_FILEPATH;
    }

    public String getKONVENSI_PAMA_STATUS() {
        return KONVENSI_PAMA_STATUS;
    }

    public String getKONVENSI_SITE_STATUS() {
        return KONVENSI_SITE_STATUS;
    }

    public String getLEADER_NAMA() {
        return LEADER_NAMA;
    }

    public String getLEADER_NRP() {
        return LEADER_NRP;
    }

    public String getMANAGEMENT_APPROVED_DATE() {
        return MANAGEMENT_APPROVED_DATE;
    }

    public String getMANAGEMENT_EMAIL() {
        return MANAGEMENT_EMAIL;
    }

    public String getMANAGEMENT_NAMA() {
        return MANAGEMENT_NAMA;
    }

    public String getMANAGEMENT_NRP() {
        return MANAGEMENT_NRP;
    }

    public String getMD_OFFICER_APPROVED_DATE() {
        return MD_OFFICER_APPROVED_DATE;
    }

    public String getMD_OFFICER_EMAIL() {
        return MD_OFFICER_EMAIL;
    }

    public String getMD_OFFICER_NAMA() {
        return MD_OFFICER_NAMA;
    }

    public String getMD_OFFICER_NRP() {
        return MD_OFFICER_NRP;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public String getNAMA_TIM_QC() {
        return NAMA_TIM_QC;
    }

    public String getNO_QC() {
        return NO_QC;
    }

    public String getQC_DATE() {
        return QC_DATE;
    }

    public String getREF_CODE() {
        return REF_CODE;
    }

    public String getTAHUN() {
        return TAHUN;
    }

    public String getTEMA() {
        return TEMA;
    }

    public void setBULAN(String BULAN) {
        this.BULAN = BULAN;
    }

    public void setCATATAN_MANAGEMENT(String CATATAN_MANAGEMENT) {
        this.CATATAN_MANAGEMENT = CATATAN_MANAGEMENT;
    }

    public void setCATATAN_MD_OFFICER(String CATATAN_MD_OFFICER) {
        this.CATATAN_MD_OFFICER = CATATAN_MD_OFFICER;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    /**
     * Stores the text as given with no parsing, so a malformed date is accepted and only fails
     * where some caller later parses it.
     */
    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setDEPT(String DEPT) {
        this.DEPT = DEPT;
    }

    public void setDISTRIK(String DISTRIK) {
        this.DISTRIK = DISTRIK;
    }

    /**
     * Takes any int, negative ones included, with no range check.
     */
    public void setDOC_POSITION_GP(int DOC_POSITION_GP) {
        this.DOC_POSITION_GP = DOC_POSITION_GP;
    }

    public void setDOC_POSITION_NRP(String DOC_POSITION_NRP) {
        this.DOC_POSITION_NRP = DOC_POSITION_NRP;
    }

    public void setDOC_POSITION_STATUS(String DOC_POSITION_STATUS) {
        this.DOC_POSITION_STATUS = DOC_POSITION_STATUS;
    }

    public void setDOC_STATUS(String DOC_STATUS) {
        this.DOC_STATUS = DOC_STATUS;
    }

    public void setFASILITATOR_NAMA(String FASILITATOR_NAMA) {
        this.FASILITATOR_NAMA = FASILITATOR_NAMA;
    }

    public void setFASILITATOR_NRP(String FASILITATOR_NRP) {
        this.FASILITATOR_NRP = FASILITATOR_NRP;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setFSFI_CATATAN(String FSFI_CATATAN) {
        this.FSFI_CATATAN = FSFI_CATATAN;
    }

    public void setFSFI_FF_PAMA_VERIFIKASI(String FSFI_FF_PAMA_VERIFIKASI) {
        this.FSFI_FF_PAMA_VERIFIKASI = FSFI_FF_PAMA_VERIFIKASI;
    }

    public void setFSFI_FF_SITE_VERIFIKASI(String FSFI_FF_SITE_VERIFIKASI) {
        this.FSFI_FF_SITE_VERIFIKASI = FSFI_FF_SITE_VERIFIKASI;
    }

    public void setFSFI_FILENAME(String FSFI_FILENAME) {
        this.FSFI_FILENAME = FSFI_FILENAME;
    }

    public void setFSFI_FILEPATH(String FSFI_FILEPATH) {
        this.FSFI_FILEPATH = FSFI_FILEPATH;
    }

    public void setFSFI_MANFAAT_POTENS(String FSFI_MANFAAT_POTENS) {
        this.FSFI_MANFAAT_POTENS = FSFI_MANFAAT_POTENS;
    }

    /**
     * Accepts any string, numeric or not, and does not trim it.
     */
    public void setFSFI_NET_QUALITY_INCOME(String FSFI_NET_QUALITY_INCOME) {
        this.FSFI_NET_QUALITY_INCOME = FSFI_NET_QUALITY_INCOME;
    }

    public void setFSFI_PROJ_DEVL_IMPL(String FSFI_PROJ_DEVL_IMPL) {
        this.FSFI_PROJ_DEVL_IMPL = FSFI_PROJ_DEVL_IMPL;
    }

    public void setFSFI_PROJ_EVALUATION(String FSFI_PROJ_EVALUATION) {
        this.FSFI_PROJ_EVALUATION = FSFI_PROJ_EVALUATION;
    }

    public void setFSFI_PROJ_RUNNING(String FSFI_PROJ_RUNNING) {
        this.FSFI_PROJ_RUNNING = FSFI_PROJ_RUNNING;
    }

    public void setFSFI_STATUS(String FSFI_STATUS) {
        this.FSFI_STATUS = FSFI_STATUS;
    }

    public void setJENIS_QC_CODE(String JENIS_QC_CODE) {
        this.JENIS_QC_CODE = JENIS_QC_CODE;
    }

    public void setJENIS_QC_DESC(String JENIS_QC_DESC) {
        this.JENIS_QC_DESC = JENIS_QC_DESC;
    }

    public void setJUDUL(String JUDUL) {
        this.JUDUL = JUDUL;
    }

    public void setKI_ADMINISTRASI(String KI_ADMINISTRASI) {
        this.KI_ADMINISTRASI = KI_ADMINISTRASI;
    }

    public void setKI_CSR(String KI_CSR) {
        this.KI_CSR = KI_CSR;
    }

    public void setKI_K3LH(String KI_K3LH) {
        this.KI_K3LH = KI_K3LH;
    }

    public void setKI_KOMENTAR_MANAGEMENT(String KI_KOMENTAR_MANAGEMENT) {
        this.KI_KOMENTAR_MANAGEMENT = KI_KOMENTAR_MANAGEMENT;
    }

    public void setKI_PENINGKATAN_EFISIENSI(String KI_PENINGKATAN_EFISIENSI) {
        this.KI_PENINGKATAN_EFISIENSI = KI_PENINGKATAN_EFISIENSI;
    }

    public void setKI_PENINGKATAN_PRODUKSI(String KI_PENINGKATAN_PRODUKSI) {
        this.KI_PENINGKATAN_PRODUKSI = KI_PENINGKATAN_PRODUKSI;
    }

    public void setKI_PENINGKATAN_SDM(String KI_PENINGKATAN_SDM) {
        this.KI_PENINGKATAN_SDM = KI_PENINGKATAN_SDM;
    }

    public void setKI_UPLOAD_FILENAME(String KI_UPLOAD_FILENAME) {
        this.KI_UPLOAD_FILENAME = KI_UPLOAD_FILENAME;
    }

    public void setKI_UPLOAD_FILEPATH(String KI_UPLOAD_FILEPATH) {
        this.KI_UPLOAD_FILEPATH = KI_UPLOAD_FILEPATH;
    }

    public void setKONVENSI_PAMA_STATUS(String KONVENSI_PAMA_STATUS) {
        this.KONVENSI_PAMA_STATUS = KONVENSI_PAMA_STATUS;
    }

    public void setKONVENSI_SITE_STATUS(String KONVENSI_SITE_STATUS) {
        this.KONVENSI_SITE_STATUS = KONVENSI_SITE_STATUS;
    }

    public void setLEADER_NAMA(String LEADER_NAMA) {
        this.LEADER_NAMA = LEADER_NAMA;
    }

    public void setLEADER_NRP(String LEADER_NRP) {
        this.LEADER_NRP = LEADER_NRP;
    }

    public void setMANAGEMENT_APPROVED_DATE(String MANAGEMENT_APPROVED_DATE) {
        this.MANAGEMENT_APPROVED_DATE = MANAGEMENT_APPROVED_DATE;
    }

    public void setMANAGEMENT_EMAIL(String MANAGEMENT_EMAIL) {
        this.MANAGEMENT_EMAIL = MANAGEMENT_EMAIL;
    }

    public void setMANAGEMENT_NAMA(String MANAGEMENT_NAMA) {
        this.MANAGEMENT_NAMA = MANAGEMENT_NAMA;
    }

    public void setMANAGEMENT_NRP(String MANAGEMENT_NRP) {
        this.MANAGEMENT_NRP = MANAGEMENT_NRP;
    }

    public void setMD_OFFICER_APPROVED_DATE(String MD_OFFICER_APPROVED_DATE) {
        this.MD_OFFICER_APPROVED_DATE = MD_OFFICER_APPROVED_DATE;
    }

    public void setMD_OFFICER_EMAIL(String MD_OFFICER_EMAIL) {
        this.MD_OFFICER_EMAIL = MD_OFFICER_EMAIL;
    }

    public void setMD_OFFICER_NAMA(String MD_OFFICER_NAMA) {
        this.MD_OFFICER_NAMA = MD_OFFICER_NAMA;
    }

    public void setMD_OFFICER_NRP(String MD_OFFICER_NRP) {
        this.MD_OFFICER_NRP = MD_OFFICER_NRP;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public void setNAMA_TIM_QC(String NAMA_TIM_QC) {
        this.NAMA_TIM_QC = NAMA_TIM_QC;
    }

    public void setNO_QC(String NO_QC) {
        this.NO_QC = NO_QC;
    }

    /**
     * Like the other date setters, this stores raw text without checking its form.
     */
    public void setQC_DATE(String QC_DATE) {
        this.QC_DATE = QC_DATE;
    }

    public void setREF_CODE(String REF_CODE) {
        this.REF_CODE = REF_CODE;
    }

    public void setTAHUN(String TAHUN) {
        this.TAHUN = TAHUN;
    }

    /**
     * Like every setter here, it replaces the field outright and returns nothing, so calls cannot
     * be chained.
     */
    public void setTEMA(String TEMA) {
        this.TEMA = TEMA;
    }

    /**
     * A static nested class, so it is created without a ClsDetailQC instance. It bundles one
     * record in Data with the Member and langkah lists, plus remarks and status.
     */
    public static class ClsDetailQCR {
        public String remarks;
        /**
         * status is a primitive, so an unset wrapper reads as false rather than null.
         */
        public boolean status;
        /**
         * Member and langkah start null, so callers must check them before iterating. The getters
         * return the stored lists themselves, so edits through them change this wrapper.
         */
        public List<ClsEmployee> Member;
        public List<ClsLangkah> langkah;
        /**
         * Data holds a reference to the record, not a copy, so changes made through getData() show
         * in every holder of the same ClsDetailQC.
         */
        public ClsDetailQC Data;

        public ClsDetailQC getData() {
            return Data;
        }

        public List<ClsLangkah> getLangkah() {
            return langkah;
        }

        public List<ClsEmployee> getMember() {
            return Member;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * Overwrites the record reference; passing null is allowed and leaves getData() returning
         * null.
         */
        public void setData(ClsDetailQC Data) {
            this.Data = Data;
        }

        public void setLangkah(List<ClsLangkah> langkah) {
            this.langkah = langkah;
        }

        /**
         * Stores the given list itself, so later changes the caller makes to that list appear here
         * too.
         */
        public void setMember(List<ClsEmployee> Member) {
            this.Member = Member;
        }

        /**
         * remarks is replaced as given, null included.
         */
        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
