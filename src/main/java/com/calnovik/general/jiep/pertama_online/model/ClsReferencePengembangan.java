/*
 * Holds a response with an error text, a remarks text, a status flag and a list of rows, each with
 * an id, a description and an active flag. Unlike the getter-only responses beside it, every field
 * here also has a setter, so a caller can build or alter an instance before use.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsReferencePengembangan {

    public String error;
    public String remarks;
    public boolean status;
    /**
     * Null, not empty, when the response carries no data key.
     */
    public List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public class Datum {
        /**
         * A primitive boolean, so a missing key reads as false and cannot be told apart from an
         * explicit false.
         */
        @SerializedName("IS_ACTIVE_STATUS")
        public boolean iS_ACTIVE_STATUS;
        @SerializedName("PID_METODE_PENGEMBANGAN")
        public String pID_METODE_PENGEMBANGAN;
        @SerializedName("METODE_PENGEMBANGAN_DESC")
        public String mETODE_PENGEMBANGAN_DESC;

        public boolean isiS_ACTIVE_STATUS() {
            return iS_ACTIVE_STATUS;
        }

        public void setiS_ACTIVE_STATUS(boolean iS_ACTIVE_STATUS) {
            this.iS_ACTIVE_STATUS = iS_ACTIVE_STATUS;
        }

        public String getpID_METODE_PENGEMBANGAN() {
            return pID_METODE_PENGEMBANGAN;
        }

        public void setpID_METODE_PENGEMBANGAN(String pID_METODE_PENGEMBANGAN) {
            this.pID_METODE_PENGEMBANGAN = pID_METODE_PENGEMBANGAN;
        }

        public String getmETODE_PENGEMBANGAN_DESC() {
            return mETODE_PENGEMBANGAN_DESC;
        }

        public void setmETODE_PENGEMBANGAN_DESC(String mETODE_PENGEMBANGAN_DESC) {
            this.mETODE_PENGEMBANGAN_DESC = mETODE_PENGEMBANGAN_DESC;
        }
    }
}
