/*
 * Holds twenty fields, nineteen strings and one int, each with a plain getter and setter and no
 * computed values. hari is stored separately from awal and akhir, so nothing here checks that it
 * matches the span between them. A new instance starts with null strings and hari at 0.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsPandoraCuman {

    /**
     * akhir and awal hold text, not dates. Comparing them orders by characters, which matches date
     * order only if the stored format sorts the same way.
     */
    public String akhir;
    public String awal;
    public String departemen;
    public String dept_code;
    public String district;
    /**
     * hari is a primitive int, so it cannot be null and defaults to 0; negative values pass
     * through the setter.
     */
    public int hari;
    public String jabatan;
    public String keperluan;
    /**
     * leader, nama_leader and nrp_leader are three independent strings, and setting one does not
     * update the others.
     */
    public String leader;
    public String modified_by;
    public String modified_date;
    public String nama;
    public String nama_leader;
    public String nomorst;
    public String nrp;
    public String nrp_leader;
    public String pid;
    /**
     * st and nomorst are separate fields, and no link between them is enforced.
     */
    public String st;
    public String tglst;
    public String tujuan;

    public String getAkhir() {
        return akhir;
    }

    public String getAwal() {
        return awal;
    }

    public String getDepartemen() {
        return departemen;
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrict() {
        return district;
    }

    public int getHari() {
        return hari;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getLeader() {
        return leader;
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

    public String getNama_leader() {
        return nama_leader;
    }

    public String getNomorst() {
        return nomorst;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNrp_leader() {
        return nrp_leader;
    }

    public String getPid() {
        return pid;
    }

    public String getSt() {
        return st;
    }

    public String getTglst() {
        return tglst;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Like every setter here, this one assigns without checking. The fields are public, so direct
     * writes bypass the setters entirely.
     */
    public void setHari(int hari) {
        this.hari = hari;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setLeader(String leader) {
        this.leader = leader;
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

    public void setNama_leader(String nama_leader) {
        this.nama_leader = nama_leader;
    }

    public void setNomorst(String nomorst) {
        this.nomorst = nomorst;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNrp_leader(String nrp_leader) {
        this.nrp_leader = nrp_leader;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setTglst(String tglst) {
        this.tglst = tglst;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }
}
