/*
 * Carries one maintenance record for a piece of equipment: who updated it and when, the tanggal,
 * jam_awal and jam_akhir values, category, problem, identification, corrective action, lokasi,
 * district, pic and status_pica, all as strings, plus one boolean status. The public fields and
 * matching accessors pass values through unchanged, so nothing here checks that times are ordered,
 * that dates parse or that a field is filled.
 */
package com.calnovik.onepama.indo.vhms.model;

public class ClsVhmsMaintenance {
    /**
     * Every text field, dates and times included, is a plain String with no enforced format; any
     * field left unset reads as null.
     */
    public String pid,update_by,update_date,equip_no,tanggal,jam_awal,jam_akhir,category,corrective_action,problem,lokasi,district,status_pica,identification,pic;
    /**
     * A primitive boolean, so unlike the string fields it defaults to false rather than null, and
     * its getter follows the isStatus bean naming.
     */
    public boolean status;

    public String getCategory() {
        return category;
    }

    public String getCorrective_action() {
        return corrective_action;
    }

    public String getDistrict() {
        return district;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getIdentification() {
        return identification;
    }

    public String getJam_akhir() {
        return jam_akhir;
    }

    public String getJam_awal() {
        return jam_awal;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getPic() {
        return pic;
    }

    public String getPid() {
        return pid;
    }

    public String getProblem() {
        return problem;
    }

    public String getStatus_pica() {
        return status_pica;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCorrective_action(String corrective_action) {
        this.corrective_action = corrective_action;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setJam_akhir(String jam_akhir) {
        this.jam_akhir = jam_akhir;
    }

    public void setJam_awal(String jam_awal) {
        this.jam_awal = jam_awal;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatus_pica(String status_pica) {
        this.status_pica = status_pica;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }
}
