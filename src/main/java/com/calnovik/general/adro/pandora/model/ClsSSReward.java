/*
 * Holds one record of text fields plus two int counters, skor and ytd, and a double reward, each
 * exposed as a public field and through a getter and setter. Nothing here computes ytd or reward
 * from skor, and every value is set independently by the caller.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsSSReward {
    public String pid;
    public String district;
    public String periode;
    public String nrp;
    public String nama;
    public String kelas;
    public String departemen;
    public String judul;
    public int skor;
    /**
     * Plain int range, up to 2,147,483,647; no accumulation happens in this class.
     */
    public int ytd;
    /**
     * Declared double while setReward takes a float, so values set through the setter are widened:
     * setReward(0.1f) stores about 0.10000000149011612, whereas writing the public field directly
     * keeps a double such as 0.1 as given.
     */
    public double reward;
    public String modified_by;
    public String modified_date;

    public String getDepartemen() {
        return departemen;
    }

    public String getDistrict() {
        return district;
    }

    public String getJudul() {
        return judul;
    }

    public String getKelas() {
        return kelas;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPid() {
        return pid;
    }

    public double getReward() {
        return reward;
    }

    public int getSkor() {
        return skor;
    }

    public int getYtd() {
        return ytd;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public void setKelas(String kelas) {
        this.kelas = kelas;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReward(float reward) {
        this.reward = reward;
    }

    public void setSkor(int skor) {
        this.skor = skor;
    }

    public void setYtd(int ytd) {
        this.ytd = ytd;
    }
}
