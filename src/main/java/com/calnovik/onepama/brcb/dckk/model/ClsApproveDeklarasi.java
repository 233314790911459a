/*
 * Holds one declaration approval record, and lists of it form the JSON body of ApprovePengajuan.
 * Gson reads and writes the public fields by their exact names, so renaming a field changes the
 * JSON key. Plain getters and setters give the same access as the fields.
 */
package com.calnovik.onepama.brcb.dckk.model;

import java.util.List;

public class ClsApproveDeklarasi {
    public String pid;
    public String requestor;
    public String nomorpp;
    public String keperluan;
    /**
     * Amount is kept as text, and no numeric parsing or checking happens here.
     */
    public String amount;
    public String amount_desc;
    public String resource_from_site;
    public String departemen;
    public String keterangan;
    public String district;
    public String created_date_str;
    public String body_str;
    public String approve_ket;
    public String remarks;
    /**
     * Held as a String here, while GetResponData.HcNoi holds the same key as an Integer, so moving
     * values between the two types needs an explicit conversion.
     */
    public String approve_pm;
    /**
     * A primitive, so it stays false when the JSON has no istatus key.
     */
    public boolean istatus;
    /**
     * Nests records of the same type, and Gson serializes them recursively. With a default Gson, a
     * null list is left out of the JSON.
     */
    public List<ClsApproveDeklarasi> listApprovalHcnoi;

    public String getPid() {
        return pid;
    }

    public String getRequestor() {
        return requestor;
    }

    public String getNomorpp() {
        return nomorpp;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmount_desc() {
        return amount_desc;
    }

    public String getResource_from_site() {
        return resource_from_site;
    }

    public String getDepartemen() {
        return departemen;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getDistrict() {
        return district;
    }

    public String getCreated_date_str() {
        return created_date_str;
    }

    public String getBody_str() {
        return body_str;
    }

    public String getApprove_ket() {
        return approve_ket;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getApprove_pm() {
        return approve_pm;
    }

    public boolean isIstatus() {
        return istatus;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this record.
     */
    public List<ClsApproveDeklarasi> getListApprovalHcnoi() {
        return listApprovalHcnoi;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public void setNomorpp(String nomorpp) {
        this.nomorpp = nomorpp;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmount_desc(String amount_desc) {
        this.amount_desc = amount_desc;
    }

    public void setResource_from_site(String resource_from_site) {
        this.resource_from_site = resource_from_site;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCreated_date_str(String created_date_str) {
        this.created_date_str = created_date_str;
    }

    public void setBody_str(String body_str) {
        this.body_str = body_str;
    }

    public void setApprove_ket(String approve_ket) {
        this.approve_ket = approve_ket;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setApprove_pm(String approve_pm) {
        this.approve_pm = approve_pm;
    }

    public void setIstatus(boolean istatus) {
        this.istatus = istatus;
    }

    public void setListApprovalHcnoi(List<ClsApproveDeklarasi> listApprovalHcnoi) {
        this.listApprovalHcnoi = listApprovalHcnoi;
    }
}
