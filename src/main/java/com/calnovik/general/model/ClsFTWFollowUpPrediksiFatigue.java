/*
 * Carries one fatigue follow-up record as public fields with getters and setters. It holds
 * identity fields, three f_ flags, the isfatigue flag with jamfatigue text, five r_ flags beside
 * free-text r_other, recommendation text, shift and location context, and the follow-up author,
 * date, remark and URL. Every flag is a primitive boolean, so an object never filled in reads
 * false for each one rather than null. Accessors touch only their own field and enforce no
 * relation between values.
 */
package com.calnovik.general.model;

public class ClsFTWFollowUpPrediksiFatigue {
    public String pid;
    public String nrp;
    public String nama;
    public String pic;
    /**
     * Primitive boolean, so false is both the default and a real answer, and a reader cannot tell
     * whether this flag was ever set.
     */
    public boolean f_response;
    public boolean f_kondisivisual;
    public boolean f_konsentrasi;
    /**
     * Nothing ties isfatigue to jamfatigue. The jamfatigue text can be non-null while isfatigue is
     * false, and the reverse.
     */
    public boolean isfatigue;
    public String jamfatigue;
    /**
     * r_other is free text kept beside the r_lainnya flag. Neither setter updates the other, so
     * the two can disagree.
     */
    public String r_other;
    public boolean r_kurang_tidur;
    public boolean r_minum_obat;
    public boolean r_masalah_keluarga;
    public boolean r_sakit;
    public boolean r_lainnya;
    public String rekomendasi_gl;
    public String rekomendasi_remark;
    public String tanggal;
    public String shift;
    public String unit;
    public String fleet;
    public String district;
    public String lokasi;
    /**
     * followup_date, followup_by and followupname are independent Strings, and no method fills one
     * from another.
     */
    public String followup_date;
    public String followup_by;
    public String followup_remark;
    public String followup_url;
    public String followupname;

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

    public boolean isF_response() {
        return f_response;
    }

    /**
     * This accessor pair is named isF_kondisiVisual and setF_kondisiVisual. Bean tools that derive
     * property names from methods therefore see the property as f_kondisiVisual rather than the
     * field name f_kondisivisual.
     */
    public boolean isF_kondisiVisual() {
        return f_kondisivisual;
    }

    /**
     * isF_konsenstrasi and isF_konsentrasi both read the same f_konsentrasi field, so either name
     * returns the same value.
     */
    public boolean isF_konsenstrasi() {
        return f_konsentrasi;
    }

    public boolean isF_konsentrasi() {
        return f_konsentrasi;
    }

    /**
     * The field name already begins with "is", so the getter becomes isIsfatigue, and bean
     * introspection maps it back to a property called isfatigue.
     */
    public boolean isIsfatigue() {
        return isfatigue;
    }

    public String getJamfatigue() {
        return jamfatigue;
    }

    public String getR_other() {
        return r_other;
    }

    public boolean isR_kurang_tidur() {
        return r_kurang_tidur;
    }

    public boolean isR_minum_obat() {
        return r_minum_obat;
    }

    public boolean isR_masalah_keluarga() {
        return r_masalah_keluarga;
    }

    public boolean isR_sakit() {
        return r_sakit;
    }

    public boolean isR_lainnya() {
        return r_lainnya;
    }

    public String getRekomendasi_gl() {
        return rekomendasi_gl;
    }

    public String getRekomendasi_remark() {
        return rekomendasi_remark;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getShift() {
        return shift;
    }

    public String getUnit() {
        return unit;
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

    public String getFollowup_date() {
        return followup_date;
    }

    public String getFollowup_by() {
        return followup_by;
    }

    public String getFollowup_remark() {
        return followup_remark;
    }

    public String getFollowup_url() {
        return followup_url;
    }

    public String getFollowupname() {
        return followupname;
    }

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

    public void setF_response(boolean f_response) {
        this.f_response = f_response;
    }

    public void setF_kondisiVisual(boolean f_kondisivisual) {
        this.f_kondisivisual = f_kondisivisual;
    }

    /**
     * Writes the same f_konsentrasi field as setF_konsentrasi, so whichever of the two runs last
     * decides the stored value.
     */
    public void setF_konsenstrasi(boolean f_konsentrasi) {
        this.f_konsentrasi = f_konsentrasi;
    }

    public void setF_konsentrasi(boolean f_konsentrasi) {
        this.f_konsentrasi = f_konsentrasi;
    }

    public void setIsfatigue(boolean isfatigue) {
        this.isfatigue = isfatigue;
    }

    public void setJamfatigue(String jamfatigue) {
        this.jamfatigue = jamfatigue;
    }

    public void setR_other(String r_other) {
        this.r_other = r_other;
    }

    public void setR_kurang_tidur(boolean r_kurang_tidur) {
        this.r_kurang_tidur = r_kurang_tidur;
    }

    public void setR_minum_obat(boolean r_minum_obat) {
        this.r_minum_obat = r_minum_obat;
    }

    public void setR_masalah_keluarga(boolean r_masalah_keluarga) {
        this.r_masalah_keluarga = r_masalah_keluarga;
    }

    public void setR_sakit(boolean r_sakit) {
        this.r_sakit = r_sakit;
    }

    public void setR_lainnya(boolean r_lainnya) {
        this.r_lainnya = r_lainnya;
    }

    public void setRekomendasi_gl(String rekomendasi_gl) {
        this.rekomendasi_gl = rekomendasi_gl;
    }

    public void setRekomendasi_remark(String rekomendasi_remark) {
        this.rekomendasi_remark = rekomendasi_remark;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public void setFollowup_date(String followup_date) {
        this.followup_date = followup_date;
    }

    public void setFollowup_by(String followup_by) {
        this.followup_by = followup_by;
    }

    public void setFollowup_remark(String followup_remark) {
        this.followup_remark = followup_remark;
    }

    public void setFollowup_url(String followup_url) {
        this.followup_url = followup_url;
    }

    public void setFollowupname(String followupname) {
        this.followupname = followupname;
    }

}
