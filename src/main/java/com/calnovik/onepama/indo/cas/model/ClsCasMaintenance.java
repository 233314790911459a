/*
 * Holds one maintenance record: equipment, date, district, location, category, start and end time,
 * problem, corrective action, PIC, status text and audit fields, all as strings, plus one boolean
 * status. It is a mutable bean, and each accessor touches one field.
 */
package com.calnovik.onepama.indo.cas.model;

public class ClsCasMaintenance {

    public String pid;
    public String equip_no;
    /**
     * tanggal, jam_awal and jam_akhir are plain strings, so nothing here checks their format or
     * that the end comes after the start.
     */
    public String tanggal;
    public String district;
    public String lokasi;
    public String category;
    public String jam_awal;
    public String jam_akhir;
    public String identification;
    public String problem;
    public String corrective_action;
    public String pic;
    /**
     * status_pica is text and separate from the boolean status below; setting one does not change
     * the other.
     */
    public String status_pica;
    public String update_date;
    public String update_by;
    /**
     * A primitive boolean, so it defaults to false and can never be null, unlike every other field
     * here.
     */
    public boolean status;

    public String getCategory() {
        return this.category;
    }

    public String getCorrective_action() {
        return this.corrective_action;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getEquip_no() {
        return this.equip_no;
    }

    public String getIdentification() {
        return this.identification;
    }

    public String getJam_akhir() {
        return this.jam_akhir;
    }

    public String getJam_awal() {
        return this.jam_awal;
    }

    public String getLokasi() {
        return this.lokasi;
    }

    public String getPic() {
        return this.pic;
    }

    public String getPid() {
        return this.pid;
    }

    public String getProblem() {
        return this.problem;
    }

    public String getStatus_pica() {
        return this.status_pica;
    }

    public String getTanggal() {
        return this.tanggal;
    }

    public String getUpdate_by() {
        return this.update_by;
    }

    public String getUpdate_date() {
        return this.update_date;
    }

    /**
     * Named in the is- style because the field is a boolean.
     */
    public boolean isStatus() {
        return this.status;
    }

    /**
     * Setters store any string, including null, without checks.
     */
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
