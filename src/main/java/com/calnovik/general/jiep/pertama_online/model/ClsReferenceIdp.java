/*
 * Gson fills this response with an error text, a remarks text, a status flag and three lists:
 * training entries as objects with a code and a description, and two lists of bare strings. The
 * top-level fields have no @SerializedName, so under Gson's default naming their JSON keys are the
 * field names as written. An absent key leaves its list null and the flag false.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsReferenceIdp {

    public String error;
    public String remarks;
    public boolean status;
    public List<Training> training;
    /**
     * Typed as strings, so each element of these JSON arrays must be a string value, not an
     * object.
     */
    public List<String> narasumber;
    public List<String> pengembangan;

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

    public List<Training> getTraining() {
        return training;
    }

    public void setTraining(List<Training> training) {
        this.training = training;
    }

    public List<String> getNarasumber() {
        return narasumber;
    }

    public void setNarasumber(List<String> narasumber) {
        this.narasumber = narasumber;
    }

    public List<String> getPengembangan() {
        return pengembangan;
    }

    public void setPengembangan(List<String> pengembangan) {
        this.pengembangan = pengembangan;
    }

    /**
     * Training is an inner, non-static class, so code that builds one directly needs an enclosing
     * ClsReferenceIdp instance.
     */
    public class Training {
        @SerializedName("KODE_TRAINING")
        public String kODE_TRAINING;
        @SerializedName("DESKRIPSI_TRAINING")
        public String dESKRIPSI_TRAINING;

        public String getkODE_TRAINING() {
            return kODE_TRAINING;
        }

        public void setkODE_TRAINING(String kODE_TRAINING) {
            this.kODE_TRAINING = kODE_TRAINING;
        }

        public String getdESKRIPSI_TRAINING() {
            return dESKRIPSI_TRAINING;
        }

        public void setdESKRIPSI_TRAINING(String dESKRIPSI_TRAINING) {
            this.dESKRIPSI_TRAINING = dESKRIPSI_TRAINING;
        }
    }
}
