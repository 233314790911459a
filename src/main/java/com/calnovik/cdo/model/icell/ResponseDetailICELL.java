/*
 * Holds a detail response made of a status flag, two message strings, an int total, one
 * ICELLDETAIL header and three lists of AnggotaQR, ActionICell and ResultCell elements. The header
 * is a non-static inner class with thirty-four public fields, of which two are ints and the rest
 * are Strings. Every header field except TANGGAL_VALIDASI has a getter and setter. No value is
 * computed or checked, so related-looking fields only agree if whoever fills them keeps them in
 * step.
 */
package com.calnovik.cdo.model.icell;

import com.calnovik.cdo.model.qr.AnggotaQR;

import java.util.List;

public class ResponseDetailICELL {
    /**
     * Filling this field needs an ICELLDETAIL created from a ResponseDetailICELL, since the header
     * type is an inner class.
     */
    public ICELLDETAIL header;
    public String remarks;
    /**
     * This total is independent of the sizes of the three lists, and nothing here sets or checks
     * it against them.
     */
    public int total_data;
    public String error;
    /**
     * This is a primitive boolean, so it reads false when never set and can never be null.
     */
    public boolean status;
    /**
     * These three lists reuse the element types of CreateICELL's OBJEK, ACTION_ICELL and
     * RESULT_ICELL lists, so entries can be shared between the two classes without conversion.
     */
    public List<AnggotaQR> objek;
    public List<ActionICell> action_icell;
    public List<ResultCell> result_icell;

    public ICELLDETAIL getHeader() {
        return header;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getTotal_data() {
        return total_data;
    }

    public String getError() {
        return error;
    }

    public boolean isStatus() {
        return status;
    }

    public List<AnggotaQR> getObjek() {
        return objek;
    }

    public List<ActionICell> getAction_icell() {
        return action_icell;
    }

    public List<ResultCell> getResult_icell() {
        return result_icell;
    }

    /**
     * Stores the header reference as given, and a null leaves the detail without a header, so
     * callers must check getHeader() before reading its fields.
     */
    public void setHeader(ICELLDETAIL header) {
        this.header = header;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTotal_data(int total_data) {
        this.total_data = total_data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Assigns the caller's list itself, so later edits to that list change what getObjek returns.
     */
    public void setObjek(List<AnggotaQR> objek) {
        this.objek = objek;
    }

    public void setAction_icell(List<ActionICell> action_icell) {
        this.action_icell = action_icell;
    }

    public void setResult_icell(List<ResultCell> result_icell) {
        this.result_icell = result_icell;
    }

    /**
     * ICELLDETAIL is a non-static inner class, so an instance needs an enclosing
     * ResponseDetailICELL, as in detail.new ICELLDETAIL(). All six field names of
     * CreateICELL.HEADER also appear here, but the two types are unrelated, and no code here
     * copies values between them.
     */
    public class ICELLDETAIL {
        /**
         * Every String field starts as null, and nothing here checks or normalises what is stored.
         */
        public String POTENSI_INSIDEN;
        public String KODE_DOKUMEN_ICELL;
        /**
         * This field and TANGGAL_APPROVAL are separate strings, and no code here formats one from
         * the other, so both must be set if both are read.
         */
        public String TANGGAL_APPROVAL_FORMATED;
        /**
         * No getter or setter exists for this field, so it can only be read or written through the
         * public field itself.
         */
        public String TANGGAL_VALIDASI;
        public String PID_CATEGORY_QR_INSIDEN;
        public String DISTRIK_AGEN;
        /**
         * This field is independent of STATUS_APPROVAL_ID below, so setting one leaves the other
         * unchanged.
         */
        public String STATUS_APPROVAL;
        /**
         * This count is a plain int with a default of 0, and nothing here ties it to the size of
         * the objek list.
         */
        public int JUMLAH_OBJEK;
        public String TANGGAL_AWAL_PROGRAM;
        public String NAMA_CATEGORY;
        public String DEPARTEMEN_AGEN;
        public String NRP_AGEN;
        public String NAMA_CATEGORY_QR_INSIDEN;
        public String LOKASI_TEMUAN;
        public String STATUS_APPROVAL_ATASAN;
        /**
         * This is a primitive int, so an unset value reads as 0 rather than null.
         */
        public int STATUS_APPROVAL_ID;

        public String KODE_POSISI_AGEN;
        /**
         * This field and TANGGAL_DIBUAT_FORMATED are separate strings, with no conversion between
         * them in this class.
         */
        public String CREATED_DATE;
        public String NRP_ATASAN;

        public String TANGGAL_APPROVAL;
        public String TANGGAL_VALIDASI_FORMATED;
        public String TANGGAL_DIBUAT_FORMATED;
        /**
         * This field and STATUS_VALIDASI_SHE are separate strings, and neither is derived from the
         * other.
         */
        public String VALIDASI_SHE;
        public String PID_ICELL;
        /**
         * NOTE_APPROVAL and APPROVAL_NOTES are two distinct fields, so writing one does not fill
         * the other.
         */
        public String NOTE_APPROVAL;
        public String APPROVAL_NOTES;
        public String NAMA_AGEN;
        public String CREATED_BY;
        /**
         * This name also appears in CreateICELL.HEADER, where it is a separate field on a separate
         * type.
         */
        public String PID_CATEGORY_ICELL;
        public String TANGGAL_AKHIR_PROGRAM;
        public String UPDATED_BY;
        public String DIVISI_AGEN;
        public String UPDATED_DATE;
        public String STATUS_VALIDASI_SHE;

        /**
         * The accessors are grouped as adjacent get/set pairs in an order different from the field
         * declarations, and each one only reads or assigns its own field.
         */
        public String getSTATUS_VALIDASI_SHE() {
            return STATUS_VALIDASI_SHE;
        }

        public void setSTATUS_VALIDASI_SHE(String STATUS_VALIDASI_SHE) {
            this.STATUS_VALIDASI_SHE = STATUS_VALIDASI_SHE;
        }

        public String getUPDATED_DATE() {
            return UPDATED_DATE;
        }

        public void setUPDATED_DATE(String UPDATED_DATE) {
            this.UPDATED_DATE = UPDATED_DATE;
        }

        public String getDIVISI_AGEN() {
            return DIVISI_AGEN;
        }

        public void setDIVISI_AGEN(String DIVISI_AGEN) {
            this.DIVISI_AGEN = DIVISI_AGEN;
        }

        public String getUPDATED_BY() {
            return UPDATED_BY;
        }

        public void setUPDATED_BY(String UPDATED_BY) {
            this.UPDATED_BY = UPDATED_BY;
        }

        /**
         * The value is returned as stored, with no parsing, so a null or empty value comes back
         * unchanged.
         */
        public String getCREATED_DATE() {
            return CREATED_DATE;
        }

        public void setCREATED_DATE(String CREATED_DATE) {
            this.CREATED_DATE = CREATED_DATE;
        }

        public String getTANGGAL_AKHIR_PROGRAM() {
            return TANGGAL_AKHIR_PROGRAM;
        }

        public void setTANGGAL_AKHIR_PROGRAM(String TANGGAL_AKHIR_PROGRAM) {
            this.TANGGAL_AKHIR_PROGRAM = TANGGAL_AKHIR_PROGRAM;
        }

        public String getPID_CATEGORY_ICELL() {
            return PID_CATEGORY_ICELL;
        }

        public void setPID_CATEGORY_ICELL(String PID_CATEGORY_ICELL) {
            this.PID_CATEGORY_ICELL = PID_CATEGORY_ICELL;
        }

        public String getCREATED_BY() {
            return CREATED_BY;
        }

        public void setCREATED_BY(String CREATED_BY) {
            this.CREATED_BY = CREATED_BY;
        }

        public String getNAMA_AGEN() {
            return NAMA_AGEN;
        }

        public void setNAMA_AGEN(String NAMA_AGEN) {
            this.NAMA_AGEN = NAMA_AGEN;
        }

        public String getAPPROVAL_NOTES() {
            return APPROVAL_NOTES;
        }

        public void setAPPROVAL_NOTES(String APPROVAL_NOTES) {
            this.APPROVAL_NOTES = APPROVAL_NOTES;
        }

        public String getNOTE_APPROVAL() {
            return NOTE_APPROVAL;
        }

        public void setNOTE_APPROVAL(String NOTE_APPROVAL) {
            this.NOTE_APPROVAL = NOTE_APPROVAL;
        }

        public String getPID_ICELL() {
            return PID_ICELL;
        }

        /**
         * Stores the value unchanged, and nothing here checks it for uniqueness, emptiness or
         * format.
         */
        public void setPID_ICELL(String PID_ICELL) {
            this.PID_ICELL = PID_ICELL;
        }

        public String getVALIDASI_SHE() {
            return VALIDASI_SHE;
        }

        public void setVALIDASI_SHE(String VALIDASI_SHE) {
            this.VALIDASI_SHE = VALIDASI_SHE;
        }

        public String getTANGGAL_DIBUAT_FORMATED() {
            return TANGGAL_DIBUAT_FORMATED;
        }

        public void setTANGGAL_DIBUAT_FORMATED(String TANGGAL_DIBUAT_FORMATED) {
            this.TANGGAL_DIBUAT_FORMATED = TANGGAL_DIBUAT_FORMATED;
        }

        public String getTANGGAL_VALIDASI_FORMATED() {
            return TANGGAL_VALIDASI_FORMATED;
        }

        /**
         * Setting this field leaves TANGGAL_VALIDASI untouched, and that field has no accessor of
         * its own.
         */
        public void setTANGGAL_VALIDASI_FORMATED(String TANGGAL_VALIDASI_FORMATED) {
            this.TANGGAL_VALIDASI_FORMATED = TANGGAL_VALIDASI_FORMATED;
        }

        public String getTANGGAL_APPROVAL() {
            return TANGGAL_APPROVAL;
        }

        public void setTANGGAL_APPROVAL(String TANGGAL_APPROVAL) {
            this.TANGGAL_APPROVAL = TANGGAL_APPROVAL;
        }

        public String getNRP_ATASAN() {
            return NRP_ATASAN;
        }

        public void setNRP_ATASAN(String NRP_ATASAN) {
            this.NRP_ATASAN = NRP_ATASAN;
        }

        public String getKODE_POSISI_AGEN() {
            return KODE_POSISI_AGEN;
        }

        public void setKODE_POSISI_AGEN(String KODE_POSISI_AGEN) {
            this.KODE_POSISI_AGEN = KODE_POSISI_AGEN;
        }

        /**
         * This getter returns a primitive, so a missing value comes back as 0.
         */
        public int getSTATUS_APPROVAL_ID() {
            return STATUS_APPROVAL_ID;
        }

        /**
         * Accepts any int, including negatives, with no range check.
         */
        public void setSTATUS_APPROVAL_ID(int STATUS_APPROVAL_ID) {
            this.STATUS_APPROVAL_ID = STATUS_APPROVAL_ID;
        }

        public String getSTATUS_APPROVAL_ATASAN() {
            return STATUS_APPROVAL_ATASAN;
        }

        public void setSTATUS_APPROVAL_ATASAN(String STATUS_APPROVAL_ATASAN) {
            this.STATUS_APPROVAL_ATASAN = STATUS_APPROVAL_ATASAN;
        }

        public String getLOKASI_TEMUAN() {
            return LOKASI_TEMUAN;
        }

        public void setLOKASI_TEMUAN(String LOKASI_TEMUAN) {
            this.LOKASI_TEMUAN = LOKASI_TEMUAN;
        }

        public String getNAMA_CATEGORY_QR_INSIDEN() {
            return NAMA_CATEGORY_QR_INSIDEN;
        }

        public void setNAMA_CATEGORY_QR_INSIDEN(String NAMA_CATEGORY_QR_INSIDEN) {
            this.NAMA_CATEGORY_QR_INSIDEN = NAMA_CATEGORY_QR_INSIDEN;
        }

        public String getNRP_AGEN() {
            return NRP_AGEN;
        }

        public void setNRP_AGEN(String NRP_AGEN) {
            this.NRP_AGEN = NRP_AGEN;
        }

        public String getDEPARTEMEN_AGEN() {
            return DEPARTEMEN_AGEN;
        }

        public void setDEPARTEMEN_AGEN(String DEPARTEMEN_AGEN) {
            this.DEPARTEMEN_AGEN = DEPARTEMEN_AGEN;
        }

        public String getNAMA_CATEGORY() {
            return NAMA_CATEGORY;
        }

        public void setNAMA_CATEGORY(String NAMA_CATEGORY) {
            this.NAMA_CATEGORY = NAMA_CATEGORY;
        }

        public String getTANGGAL_AWAL_PROGRAM() {
            return TANGGAL_AWAL_PROGRAM;
        }

        public void setTANGGAL_AWAL_PROGRAM(String TANGGAL_AWAL_PROGRAM) {
            this.TANGGAL_AWAL_PROGRAM = TANGGAL_AWAL_PROGRAM;
        }

        /**
         * This value comes back exactly as stored, so it can differ from objek.size() when the two
         * are filled separately.
         */
        public int getJUMLAH_OBJEK() {
            return JUMLAH_OBJEK;
        }

        public void setJUMLAH_OBJEK(int JUMLAH_OBJEK) {
            this.JUMLAH_OBJEK = JUMLAH_OBJEK;
        }

        public String getSTATUS_APPROVAL() {
            return STATUS_APPROVAL;
        }

        /**
         * Setting this text leaves STATUS_APPROVAL_ID unchanged, so a caller that updates one must
         * update the other as well.
         */
        public void setSTATUS_APPROVAL(String STATUS_APPROVAL) {
            this.STATUS_APPROVAL = STATUS_APPROVAL;
        }

        public String getDISTRIK_AGEN() {
            return DISTRIK_AGEN;
        }

        public void setDISTRIK_AGEN(String DISTRIK_AGEN) {
            this.DISTRIK_AGEN = DISTRIK_AGEN;
        }

        public String getPID_CATEGORY_QR_INSIDEN() {
            return PID_CATEGORY_QR_INSIDEN;
        }

        public void setPID_CATEGORY_QR_INSIDEN(String PID_CATEGORY_QR_INSIDEN) {
            this.PID_CATEGORY_QR_INSIDEN = PID_CATEGORY_QR_INSIDEN;
        }

        public String getTANGGAL_APPROVAL_FORMATED() {
            return TANGGAL_APPROVAL_FORMATED;
        }

        public void setTANGGAL_APPROVAL_FORMATED(String TANGGAL_APPROVAL_FORMATED) {
            this.TANGGAL_APPROVAL_FORMATED = TANGGAL_APPROVAL_FORMATED;
        }

        public String getKODE_DOKUMEN_ICELL() {
            return KODE_DOKUMEN_ICELL;
        }

        public void setKODE_DOKUMEN_ICELL(String KODE_DOKUMEN_ICELL) {
            this.KODE_DOKUMEN_ICELL = KODE_DOKUMEN_ICELL;
        }

        public String getPOTENSI_INSIDEN() {
            return POTENSI_INSIDEN;
        }

        /**
         * Like the other setters here, this one assigns the field directly, and a null argument
         * simply clears it.
         */
        public void setPOTENSI_INSIDEN(String POTENSI_INSIDEN) {
            this.POTENSI_INSIDEN = POTENSI_INSIDEN;
        }
    }

}
