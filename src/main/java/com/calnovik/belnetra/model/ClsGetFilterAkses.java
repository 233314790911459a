/*
 * Carries five Boolean switches along with district, nrp and pid strings, with getters and setters
 * that only read or assign each field.
 */
package com.calnovik.belnetra.model;

public class ClsGetFilterAkses {

    /**
     * These are boxed Boolean rather than boolean, so each switch can be true, false or null;
     * unboxing a null one in a condition throws NullPointerException, so callers need a null check
     * or Boolean.TRUE.equals.
     */
    public Boolean msm, imm, safety_culture, cnm,download_data;
    public String district, nrp, pid;

    public Boolean getDownload_data() {
        return download_data;
    }

    public void setDownload_data(Boolean download_data) {
        this.download_data = download_data;
    }

    public Boolean getMsm() {
        return msm;
    }

    public void setMsm(Boolean msm) {
        this.msm = msm;
    }

    public Boolean getImm() {
        return imm;
    }

    public void setImm(Boolean imm) {
        this.imm = imm;
    }

    public Boolean getSafety_culture() {
        return safety_culture;
    }

    public void setSafety_culture(Boolean safety_culture) {
        this.safety_culture = safety_culture;
    }

    public Boolean getCnm() {
        return cnm;
    }

    public void setCnm(Boolean cnm) {
        this.cnm = cnm;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
