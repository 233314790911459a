/*
 * Carries one follow-up record as public fields with matching getters and setters. It holds
 * identity fields, the jambangun and jamtidur counts, the minumobat and punyamasalah flags, shift
 * and unit context, a fatigue value, and the follow-up outcome with its author, time and URL. Each
 * getter or setter only reads or writes its own field. No validation, conversion or defaulting
 * happens between values. The time and date values are plain Strings, so their format is whatever
 * the caller supplied.
 */
package com.calnovik.general.model;

public class ClsFTWFollowUpPrediksiBandara {
    /**
     * Public like every field here, so assigning directly and calling the setter have the same
     * effect, and no other state changes on write.
     */
    public String pid;
    public String nrp;
    public String nama;
    public String pic;
    /**
     * inserted_at, sync_at and sync_flag are raw text with no parsing here, so a value in an
     * unexpected format is kept as is until some reader converts it.
     */
    public String inserted_at;
    public String sync_at;
    public String sync_flag;
    /**
     * Primitive int, so an object never filled in reports 0 rather than null, and a stored 0
     * cannot be told apart from a value that was never provided.
     */
    public int jambangun;
    /**
     * Boolean wrapper with three states: true, false, or null when never set. Unboxing a null into
     * a boolean throws NullPointerException.
     */
    public Boolean minumobat;
    public Boolean punyamasalah;
    /**
     * jamtidurhariini and jamtidurkemarin are primitive ints that default to 0. Their setters do
     * no range check, so negative or very large values are stored unchanged.
     */
    public int jamtidurhariini;
    public int jamtidurkemarin;
    public String unit;
    public String tanggal;
    public String shift;
    public String fatigue;
    /**
     * Boolean wrapper, so null means followup_status was never set, which is distinct from an
     * explicit false.
     */
    public Boolean followup_status;
    public String followup_tindakan;
    public String followup_alasan;
    public String followup_rekomendasi;
    public String followup_by;
    public String followup_at;
    public String followup_url;
    public String fleet;
    public String district;
    public String lokasi;

    /**
     * Getters return the field directly, with no copy or default substituted, so an unset String
     * or Boolean comes back as null.
     */
    public String getPid() {
        return pid;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getPic() {
        return pic;
    }

    public String getInserted_at() {
        return inserted_at;
    }

    public String getSync_at() {
        return sync_at;
    }

    public String getSync_flag() {
        return sync_flag;
    }

    public int getJambangun() {
        return jambangun;
    }

    public Boolean getMinumobat() {
        return minumobat;
    }

    public Boolean getPunyamasalah() {
        return punyamasalah;
    }

    public int getJamtidurhariini() {
        return jamtidurhariini;
    }

    public int getJamtidurkemarin() {
        return jamtidurkemarin;
    }

    public String getUnit() {
        return unit;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getShift() {
        return shift;
    }

    public String getFatigue() {
        return fatigue;
    }

    public Boolean getFollowup_status() {
        return followup_status;
    }

    public String getFollowup_tindakan() {
        return followup_tindakan;
    }

    public String getFollowup_alasan() {
        return followup_alasan;
    }

    public String getFollowup_rekomendasi() {
        return followup_rekomendasi;
    }

    public String getFollowup_by() {
        return followup_by;
    }

    public String getFollowup_at() {
        return followup_at;
    }

    public String getFollowup_url() {
        return followup_url;
    }

    public String getFleet() {
        return fleet;
    }

    public String getDistrict() {
        return district;
    }

    public String getLokasi() {
        return lokasi;
    }

    /**
     * Setters assign without trimming or validation. Passing null clears a String or Boolean
     * field, while the int setters cannot accept null at all.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setInserted_at(String inserted_at) {
        this.inserted_at = inserted_at;
    }

    public void setSync_at(String sync_at) {
        this.sync_at = sync_at;
    }

    public void setSync_flag(String sync_flag) {
        this.sync_flag = sync_flag;
    }

    public void setJambangun(int jambangun) {
        this.jambangun = jambangun;
    }

    public void setMinumobat(Boolean minumobat) {
        this.minumobat = minumobat;
    }

    public void setPunyamasalah(Boolean punyamasalah) {
        this.punyamasalah = punyamasalah;
    }

    public void setJamtidurhariini(int jamtidurhariini) {
        this.jamtidurhariini = jamtidurhariini;
    }

    public void setJamtidurkemarin(int jamtidurkemarin) {
        this.jamtidurkemarin = jamtidurkemarin;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setFatigue(String fatigue) {
        this.fatigue = fatigue;
    }

    public void setFollowup_status(Boolean followup_status) {
        this.followup_status = followup_status;
    }

    public void setFollowup_tindakan(String followup_tindakan) {
        this.followup_tindakan = followup_tindakan;
    }

    public void setFollowup_alasan(String followup_alasan) {
        this.followup_alasan = followup_alasan;
    }

    public void setFollowup_rekomendasi(String followup_rekomendasi) {
        this.followup_rekomendasi = followup_rekomendasi;
    }

    public void setFollowup_by(String followup_by) {
        this.followup_by = followup_by;
    }

    public void setFollowup_at(String followup_at) {
        this.followup_at = followup_at;
    }

    public void setFollowup_url(String followup_url) {
        this.followup_url = followup_url;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

}
