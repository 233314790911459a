/*
 * Carries a NO_QC text and an int CONFIRM, both stored as given; CONFIRM reads as 0 until it is
 * set.
 */
package com.calnovik.new_points.model;

public class ClsKonvensi {
    public int CONFIRM;
    public String NO_QC;

    public int getCONFIRM() {
        return CONFIRM;
    }

    public String getNO_QC() {
        return NO_QC;
    }

    public void setCONFIRM(int CONFIRM) {
        this.CONFIRM = CONFIRM;
    }

    public void setNO_QC(String NO_QC) {
        this.NO_QC = NO_QC;
    }

    /**
     * Static nested result holder with type and remarks texts and a status flag that defaults to
     * false; it holds no ClsKonvensi of its own.
     */
    public static class ClsKonvensiR{
        public String type, remarks;
        public boolean status;


        public String getRemarks() {
            return remarks;
        }

        public String getType() {
            return type;
        }

        public boolean isStatus() {
            return status;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
