/*
 * Holds eleven string values for one record as a bean, with a public field and one getter and
 * setter per field. There is no logic, check or default beyond null.
 */
package com.calnovik.general.model;

public class ClsProfileEmployee {
    /**
     * Codes and descriptions come in pairs for posisi, div and dept, and each is set on its own.
     * Nothing keeps a code matched with its description, so updating one leaves the other
     * unchanged.
     */
    public String nrp,
            nama,
            phone,
            email,
            posisi_kode,
            posisi_desc,
            distrik,
            div_code,
            div_desc,
            dept_code,
            dept_desc;

    public String getDept_code() {
        return dept_code;
    }

    public String getDept_desc() {
        return dept_desc;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDiv_code() {
        return div_code;
    }

    public String getDiv_desc() {
        return div_desc;
    }

    public String getEmail() {
        return email;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosisi_desc() {
        return posisi_desc;
    }

    public String getPosisi_kode() {
        return posisi_kode;
    }

    /**
     * Each setter stores its argument unchanged. phone and email get no format check, and null is
     * accepted.
     */
    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDept_desc(String dept_desc) {
        this.dept_desc = dept_desc;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public void setDiv_desc(String div_desc) {
        this.div_desc = div_desc;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosisi_desc(String posisi_desc) {
        this.posisi_desc = posisi_desc;
    }

    public void setPosisi_kode(String posisi_kode) {
        this.posisi_kode = posisi_kode;
    }
}
