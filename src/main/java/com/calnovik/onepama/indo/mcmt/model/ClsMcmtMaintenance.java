/*
 * Carries one maintenance record as strings plus a single boolean, with a getter and setter per
 * field that neither validate nor convert. Every field is also public, so callers can skip the
 * accessors; both routes read and write the same storage. Date and time values are kept as text,
 * so this class checks no format.
 */
package com.calnovik.onepama.indo.mcmt.model;

public class ClsMcmtMaintenance {

    /**
     * Like every string field here, starts null until something assigns it.
     */
    public String tanggal;
    public String jam_awal;
    public String jam_akhir;
    public String district;
    public String lokasi;
    public String category;
    public String identification;
    public String pid;
    public String problem;
    public String corrective_action;
    public String status_pica;
    /**
     * The only non-string field. It starts false and is separate from the text-valued status_pica
     * above it.
     */
    public boolean status;
    public String pic;
    /**
     * Held as raw text; no setter here fills it on change, so callers must set it themselves.
     */
    public String update_date;
    public String update_by;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    /**
     * Accessor names repeat the underscored field names exactly, so renaming a field means
     * renaming its getter and setter to match.
     */
    public String getJam_awal() {
        return jam_awal;
    }

    public void setJam_awal(String jam_awal) {
        this.jam_awal = jam_awal;
    }

    public String getJam_akhir() {
        return jam_akhir;
    }

    public void setJam_akhir(String jam_akhir) {
        this.jam_akhir = jam_akhir;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getCorrective_action() {
        return corrective_action;
    }

    public void setCorrective_action(String corrective_action) {
        this.corrective_action = corrective_action;
    }

    public String getStatus_pica() {
        return status_pica;
    }

    public void setStatus_pica(String status_pica) {
        this.status_pica = status_pica;
    }

    /**
     * This boolean getter takes the is-prefix, unlike the get-prefixed string accessors.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

}
