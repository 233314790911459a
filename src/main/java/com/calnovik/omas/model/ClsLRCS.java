/*
 * Holds one record of 23 public fields, all Strings except the boxed Integer jam_followup, each
 * with a getter and a setter. Dates and times (tanggal, jam, start, stop, input_at) are stored as
 * text, and so is durasi. Nothing here computes durasi from start and stop or checks that stop
 * follows start. Three nrp slots sit side by side with no rule on which must be filled or whether
 * they may repeat.
 */
package com.calnovik.omas.model;

public class ClsLRCS {
    public String pid;
    public String tanggal;
    public String aktivitas;
    public String jam;
    public String deviasi;
    public String nama;
    /**
     * nrp1, nrp2 and nrp3 are independent: a value in nrp2 with nrp1 null is stored as is, and the
     * same text may appear in more than one slot.
     */
    public String nrp1;
    public String nrp2;
    public String nrp3;
    public String input_at;
    public String distrik;
    public String lokasi_hr;
    /**
     * durasi is text and is never derived from start and stop; for example, start "08:00" and stop
     * "10:30" leave durasi null unless a caller sets it.
     */
    public String durasi;
    /**
     * The only numeric field, a boxed Integer that is null until set; arithmetic such as
     * getJam_followup() + 1 unboxes it and throws NullPointerException on null, while a set value
     * follows int range and overflow.
     */
    public Integer jam_followup;
    public String pic;
    public String status;
    public String lokasi_pelaksanaan;
    public String remark;
    /**
     * start and stop are never compared here, so a stop earlier than start is kept as given.
     */
    public String start;
    public String stop;
    public String evidence;
    public String nrp_gl_1;
    public String followup;

    public String getAktivitas() {
        return aktivitas;
    }

    public String getDeviasi() {
        return deviasi;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDurasi() {
        return durasi;
    }

    public String getEvidence() {
        return evidence;
    }

    public String getFollowup() {
        return followup;
    }

    public String getInput_at() {
        return input_at;
    }

    public String getJam() {
        return jam;
    }

    /**
     * Returns the boxed value unchanged, null included; callers that need an int must supply their
     * own default.
     */
    public Integer getJam_followup() {
        return jam_followup;
    }

    public String getLokasi_hr() {
        return lokasi_hr;
    }

    public String getLokasi_pelaksanaan() {
        return lokasi_pelaksanaan;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp1() {
        return nrp1;
    }

    public String getNrp2() {
        return nrp2;
    }

    public String getNrp3() {
        return nrp3;
    }

    public String getNrp_gl_1() {
        return nrp_gl_1;
    }

    public String getPic() {
        return pic;
    }

    public String getPid() {
        return pid;
    }

    public String getRemark() {
        return remark;
    }

    public String getStart() {
        return start;
    }

    public String getStatus() {
        return status;
    }

    public String getStop() {
        return stop;
    }

    public String getTanggal() {
        return tanggal;
    }

    /**
     * Setters store values without checks, so an unset field and one set to empty text differ only
     * as null versus "".
     */
    public void setAktivitas(String aktivitas) {
        this.aktivitas = aktivitas;
    }

    public void setDeviasi(String deviasi) {
        this.deviasi = deviasi;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDurasi(String durasi) {
        this.durasi = durasi;
    }

    public void setEvidence(String evidence) {
        this.evidence = evidence;
    }

    public void setFollowup(String followup) {
        this.followup = followup;
    }

    public void setInput_at(String input_at) {
        this.input_at = input_at;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    /**
     * Accepts null to clear the value; an int argument is autoboxed.
     */
    public void setJam_followup(Integer jam_followup) {
        this.jam_followup = jam_followup;
    }

    public void setLokasi_hr(String lokasi_hr) {
        this.lokasi_hr = lokasi_hr;
    }

    public void setLokasi_pelaksanaan(String lokasi_pelaksanaan) {
        this.lokasi_pelaksanaan = lokasi_pelaksanaan;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp1(String nrp1) {
        this.nrp1 = nrp1;
    }

    public void setNrp2(String nrp2) {
        this.nrp2 = nrp2;
    }

    public void setNrp3(String nrp3) {
        this.nrp3 = nrp3;
    }

    public void setNrp_gl_1(String nrp_gl_1) {
        this.nrp_gl_1 = nrp_gl_1;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
