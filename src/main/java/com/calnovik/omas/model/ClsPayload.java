/*
 * Holds one payload record as twenty public String fields, each with a getter and a setter that
 * only read or assign it. Every value is kept as text, numeric-looking ones such as total, payload
 * and plan_payload included. The class therefore does no parsing, validation or unit handling, and
 * empty or malformed input is stored unchanged. Callers may use the public fields or the accessors
 * interchangeably.
 */
package com.calnovik.omas.model;

public class ClsPayload {

    /**
     * Every field starts as null, so a getter on an unset field returns null; callers that format,
     * compare or parse these strings need their own null check first.
     */
    public String pid, plan, act_tonnagesticky, plan_payload, link_foto,
            nama, nrp, total, tanggal, jam, unit, category, deskripsi_problem, pica, pln_tonnagesticky,
            lokasi, payload, status_payload, pid_trans, shift;

    public String getAct_tonnagesticky() {
        return act_tonnagesticky;
    }

    public String getCategory() {
        return category;
    }

    public String getDeskripsi_problem() {
        return deskripsi_problem;
    }

    public String getJam() {
        return jam;
    }

    public String getLink_foto() {
        return link_foto;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getNama() {
        return nama;

    }

    public String getNrp() {
        return nrp;
    }

    /**
     * Returns the raw payload text; status_payload is a separate field that nothing here derives
     * from it.
     */
    public String getPayload() {
        return payload;
    }

    public String getPica() {
        return pica;
    }

    public String getPid() {
        return pid;
    }

    /**
     * pid and pid_trans are independent fields, and setting one never changes the other.
     */
    public String getPid_trans() {
        return pid_trans;
    }

    public String getPlan() {
        return plan;
    }

    public String getPlan_payload() {
        return plan_payload;
    }

    public String getPln_tonnagesticky() {
        return pln_tonnagesticky;
    }

    public String getShift() {
        return shift;
    }

    public String getStatus_payload() {
        return status_payload;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTotal() {
        return total;
    }

    public String getUnit() {
        return unit;
    }

    public void setAct_tonnagesticky(String act_tonnagesticky) {
        this.act_tonnagesticky = act_tonnagesticky;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDeskripsi_problem(String deskripsi_problem) {
        this.deskripsi_problem = deskripsi_problem;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setLink_foto(String link_foto) {
        this.link_foto = link_foto;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setPica(String pica) {
        this.pica = pica;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_trans(String pid_trans) {
        this.pid_trans = pid_trans;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setPlan_payload(String plan_payload) {
        this.plan_payload = plan_payload;
    }

    public void setPln_tonnagesticky(String pln_tonnagesticky) {
        this.pln_tonnagesticky = pln_tonnagesticky;
    }

    /**
     * shift is free text like the rest, so any check against a fixed set of shift values is left
     * to the caller.
     */
    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStatus_payload(String status_payload) {
        this.status_payload = status_payload;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
