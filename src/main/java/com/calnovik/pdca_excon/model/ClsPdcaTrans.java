/*
 * Carries a PDCA sync payload and serves as both the request body and the reply of SyncPdca and
 * SyncPdcaByInst. The district code, nrp_gl, period and week travel with the list of transaction
 * rows. The reply's remarks and status come back in the same object.
 */
package com.calnovik.pdca_excon.model;

import com.calnovik.onepama.table.pdca_excon.tbl_pdca_trans;

import java.util.List;

public class ClsPdcaTrans {
    public String dstrct_code;
    public String nrp_gl;
    public List<tbl_pdca_trans> pdca;
    public String period;
    /**
     * An int, so a reply without this key leaves 0 rather than null.
     */
    public int recommendation_week;
    public String remarks;
    public boolean status;

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getNrp_gl() {
        return nrp_gl;
    }

    public void setNrp_gl(String nrp_gl) {
        this.nrp_gl = nrp_gl;
    }

    public List<tbl_pdca_trans> getPdca() {
        return pdca;
    }

    public void setPdca(List<tbl_pdca_trans> pdca) {
        this.pdca = pdca;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public int getRecommendation_week() {
        return recommendation_week;
    }

    public void setRecommendation_week(int recommendation_week) {
        this.recommendation_week = recommendation_week;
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
}
