/*
 * Holds one location record of nine String fields, including creator and modifier names and their
 * dates as text. It nests ClsSAPLokasiR, which wraps a single ClsSAPLokasi with a status flag and
 * remarks. Getters and setters on both classes read and write the fields directly, with no
 * ApiContainer helper, so nulls pass through unchanged.
 */
package com.calnovik.sap.models;

public class ClsSAPLokasi {

    /**
     * STATUS is a String here, not a boolean, so it is separate from the wrapper's status flag.
     */
    public String CREATED_BY, CREATED_DATE, DESKRIPSI, DSTRCT_CODE, ID, MODIFIED_BY, MODIFIED_DATE, PANDUAN_INSPEKSI, STATUS;

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getDESKRIPSI() {
        return DESKRIPSI;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getID() {
        return ID;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public String getPANDUAN_INSPEKSI() {
        return PANDUAN_INSPEKSI;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setDESKRIPSI(String DESKRIPSI) {
        this.DESKRIPSI = DESKRIPSI;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public void setPANDUAN_INSPEKSI(String PANDUAN_INSPEKSI) {
        this.PANDUAN_INSPEKSI = PANDUAN_INSPEKSI;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    /**
     * ClsSAPLokasiR is an inner, non-static class, so creating one needs an existing ClsSAPLokasi,
     * as in lokasi.new ClsSAPLokasiR(); its data field may still point at a different ClsSAPLokasi
     * than that enclosing one.
     */
    public class ClsSAPLokasiR {

        public ClsSAPLokasi data;
        public String remarks;
        /**
         * Defaults to false until setStatus runs or the field is assigned.
         */
        public boolean status;

        public ClsSAPLokasi getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(ClsSAPLokasi data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
