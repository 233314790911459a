/*
 * Mutable data holder that Gson converts for the createDailySmartd and createVhms endpoints, both
 * as request body and as response. It only stores values: each public field has a matching getter
 * and setter with no validation, so any string is accepted as given.
 */
package com.calnovik.onepama.brcb.solterel.model;

public class ClsInputVhms {
    public String no_unit;
    public String nomor_cpe;
    public String typesim;
    /**
     * rj45, antena, cabeling, radio and power are plain strings; this class enforces no fixed set
     * of values for them.
     */
    public String rj45;
    /**
     * remarks and remark are separate JSON keys; filling one leaves the other as it was, which is
     * null for a newly built object.
     */
    public String remarks;
    public String remark;
    /**
     * A primitive boolean, so it reads false when the JSON lacks the key or the object is newly
     * built.
     */
    public boolean status;
    public String controller_vhms;
    public String corrective_action;
    public String konektor_vhms;
    public String penyebab;
    public String power;
    /**
     * problem, penyebab and corrective_action are independent strings; nothing here links them or
     * requires one when another is set.
     */
    public String problem;
    /**
     * Under Gson's default naming, simcartd is used as the JSON key exactly as spelled, so it must
     * match the server's key.
     */
    public String simcartd;
    public String antena;
    public String cabeling;
    public String radio;
    /**
     * tanggal is stored as a string, so its format is whatever the caller writes; nothing here
     * parses it.
     */
    public String tanggal;

    public String getAntena() {
        return antena;
    }

    public String getCabeling() {
        return cabeling;
    }

    public String getController_vhms() {
        return controller_vhms;
    }

    public String getCorrective_action() {
        return corrective_action;
    }

    public String getKonektor_vhms() {
        return konektor_vhms;
    }

    public String getNo_unit() {
        return no_unit;
    }

    public String getNomor_cpe() {
        return nomor_cpe;
    }

    public String getPenyebab() {
        return penyebab;
    }

    public String getPower() {
        return power;
    }

    public String getProblem() {
        return problem;
    }

    public String getRadio() {
        return radio;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRj45() {
        return rj45;
    }

    public String getSimcartd() {
        return simcartd;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTypesim() {
        return typesim;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAntena(String antena) {
        this.antena = antena;
    }

    public void setCabeling(String cabeling) {
        this.cabeling = cabeling;
    }

    public void setController_vhms(String controller_vhms) {
        this.controller_vhms = controller_vhms;
    }

    public void setCorrective_action(String corrective_action) {
        this.corrective_action = corrective_action;
    }

    public void setKonektor_vhms(String konektor_vhms) {
        this.konektor_vhms = konektor_vhms;
    }

    public void setNo_unit(String no_unit) {
        this.no_unit = no_unit;
    }

    public void setNomor_cpe(String nomor_cpe) {
        this.nomor_cpe = nomor_cpe;
    }

    public void setPenyebab(String penyebab) {
        this.penyebab = penyebab;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public void setRadio(String radio) {
        this.radio = radio;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRj45(String rj45) {
        this.rj45 = rj45;
    }

    public void setSimcartd(String simcartd) {
        this.simcartd = simcartd;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTypesim(String typesim) {
        this.typesim = typesim;
    }
}
