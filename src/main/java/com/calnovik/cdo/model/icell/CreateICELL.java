/*
 * Holds a status flag, three strings, one nested HEADER object of six strings, and three lists
 * whose elements are AnggotaQR, ActionICell and ResultCell. The accessors read and assign the
 * public fields directly and store list references without copying them. Because HEADER is an
 * inner class, filling in the header first needs an existing CreateICELL to create it from.
 */
package com.calnovik.cdo.model.icell;

import com.calnovik.cdo.model.qr.AnggotaQR;

import java.util.List;

public class CreateICELL {
    public boolean status;
    public String error;
    public String remarks;
    public String nama_file;
    /**
     * The field and its type share the name HEADER, and Java keeps variable and type names apart.
     * In a type position, such as the getter's return type, the name means the class; in an
     * expression it means this field.
     */
    public HEADER HEADER;
    /**
     * The element type comes from the qr package, and ResponseDetailICELL uses the same type for
     * its objek list.
     */
    public List<AnggotaQR> OBJEK;
    public List<ActionICell> ACTION_ICELL;
    public List<ResultCell> RESULT_ICELL;

    public boolean isStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getNama_file() {
        return nama_file;
    }

    public HEADER getHEADER() {
        return HEADER;
    }

    public List<AnggotaQR> getOBJEK() {
        return OBJEK;
    }

    public List<ActionICell> getACTION_ICELL() {
        return ACTION_ICELL;
    }

    public List<ResultCell> getRESULT_ICELL() {
        return RESULT_ICELL;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setNama_file(String nama_file) {
        this.nama_file = nama_file;
    }

    /**
     * Any HEADER instance can be assigned here, including one created from a different
     * CreateICELL, and nothing checks which outer object it belongs to.
     */
    public void setHEADER(HEADER HEADER) {
        this.HEADER = HEADER;
    }

    public void setOBJEK(List<AnggotaQR> OBJEK) {
        this.OBJEK = OBJEK;
    }

    public void setACTION_ICELL(List<ActionICell> ACTION_ICELL) {
        this.ACTION_ICELL = ACTION_ICELL;
    }

    public void setRESULT_ICELL(List<ResultCell> RESULT_ICELL) {
        this.RESULT_ICELL = RESULT_ICELL;
    }

    /**
     * HEADER is a non-static inner class, so an instance needs an enclosing CreateICELL, as in
     * create.new HEADER(), and it keeps a hidden reference to that object.
     */
    public class HEADER {
        public String LOKASI_TEMUAN;
        public String PID_CATEGORY_QR_INSIDEN;
        /**
         * This is kept as a plain String, and no parsing or format check happens here.
         */
        public String TANGGAL_AWAL_PROGRAM;
        public String KODE_POSISI_AGEN;
        public String POTENSI_INSIDEN;
        public String PID_CATEGORY_ICELL;

        public String getLOKASI_TEMUAN() {
            return LOKASI_TEMUAN;
        }

        public String getPID_CATEGORY_QR_INSIDEN() {
            return PID_CATEGORY_QR_INSIDEN;
        }

        public String getTANGGAL_AWAL_PROGRAM() {
            return TANGGAL_AWAL_PROGRAM;
        }

        public String getKODE_POSISI_AGEN() {
            return KODE_POSISI_AGEN;
        }

        public String getPOTENSI_INSIDEN() {
            return POTENSI_INSIDEN;
        }

        public String getPID_CATEGORY_ICELL() {
            return PID_CATEGORY_ICELL;
        }

        /**
         * The setter parameters are lowercase, unlike the fields, but each setter still assigns
         * its matching uppercase field unchanged.
         */
        public void setLOKASI_TEMUAN(String lokasi_temuan) {
            this.LOKASI_TEMUAN = lokasi_temuan;
        }

        public void setPID_CATEGORY_QR_INSIDEN(String pid_category_qr_insiden) {
            this.PID_CATEGORY_QR_INSIDEN = pid_category_qr_insiden;
        }

        public void setTANGGAL_AWAL_PROGRAM(String tanggal_awal_program) {
            this.TANGGAL_AWAL_PROGRAM = tanggal_awal_program;
        }

        public void setKODE_POSISI_AGEN(String kode_posisi_agen) {
            this.KODE_POSISI_AGEN = kode_posisi_agen;
        }

        public void setPOTENSI_INSIDEN(String potensi_insiden) {
            this.POTENSI_INSIDEN = potensi_insiden;
        }

        public void setPID_CATEGORY_ICELL(String pid_category_icell) {
            this.PID_CATEGORY_ICELL = pid_category_icell;
        }
    }
}
