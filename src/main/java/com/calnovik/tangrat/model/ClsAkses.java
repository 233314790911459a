/*
 * Holds the access record that InterfaceBrcb.getAkses decodes: the user's pid, district and nrp,
 * plus one Boolean flag per feature. Gson writes the public fields directly by reflection and
 * matches JSON keys to field names exactly, including spellings such as history_assement, so the
 * getters and setters serve only callers.
 */
package com.calnovik.tangrat.model;

public class ClsAkses {
    /**
     * Gson reads a numeric JSON value into these String fields as its text, so a pid sent as 42
     * arrives as "42".
     */
    public String
            pid,
            district,
            nrp;

    /**
     * These are Boolean wrappers, not boolean: a flag that is missing or null in the JSON stays
     * null, and unboxing it, as in if (a.getDashboard()), throws NullPointerException;
     * Boolean.TRUE.equals(a.getDashboard()) treats null as false.
     */
    public Boolean absen_rapid,
            update_hasil_rapid,
            assesment,
            dashboard,
            daily_positif,
            history_assement,
            karantina,
            outstanding_karantina,
            plan_rapid;

    public Boolean getAbsen_rapid() {
        return absen_rapid;
    }

    public Boolean getAssesment() {
        return assesment;
    }

    public Boolean getDaily_positif() {
        return daily_positif;
    }

    public Boolean getDashboard() {
        return dashboard;
    }

    public String getDistrict() {
        return district;
    }

    public Boolean getHistory_assement() {
        return history_assement;
    }

    public Boolean getKarantina() {
        return karantina;
    }

    public String getNrp() {
        return nrp;
    }

    public Boolean getOutstanding_karantina() {
        return outstanding_karantina;
    }

    public String getPid() {
        return pid;
    }

    public Boolean getPlan_rapid() {
        return plan_rapid;
    }

    public Boolean getUpdate_hasil_rapid() {
        return update_hasil_rapid;
    }

    public void setAbsen_rapid(Boolean absen_rapid) {
        this.absen_rapid = absen_rapid;
    }

    public void setAssesment(Boolean assesment) {
        this.assesment = assesment;
    }

    public void setDaily_positif(Boolean daily_positif) {
        this.daily_positif = daily_positif;
    }

    public void setDashboard(Boolean dashboard) {
        this.dashboard = dashboard;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHistory_assement(Boolean history_assement) {
        this.history_assement = history_assement;
    }

    public void setKarantina(Boolean karantina) {
        this.karantina = karantina;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setOutstanding_karantina(Boolean outstanding_karantina) {
        this.outstanding_karantina = outstanding_karantina;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlan_rapid(Boolean plan_rapid) {
        this.plan_rapid = plan_rapid;
    }

    public void setUpdate_hasil_rapid(Boolean update_hasil_rapid) {
        this.update_hasil_rapid = update_hasil_rapid;
    }
}
