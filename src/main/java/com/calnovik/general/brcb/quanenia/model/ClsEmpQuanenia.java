/*
 * Data holder of ten public fields, eight Strings and two ints, each with a getter and a setter
 * and no other logic. Values are stored as given, without checks.
 */
package com.calnovik.general.brcb.quanenia.model;

public class ClsEmpQuanenia {
    public String nrp;
    public String nama;
    public String distrik;
    /**
     * status and active are primitive ints, so an unset one reads as 0 and cannot be told apart
     * from a real 0. The String fields read as null instead.
     */
    public int status;
    public String posisi_desc;
    public String dept_desc;
    public String dept_code;
    public String div_code;
    /**
     * Like status, this defaults to 0 until set, so 0 does not mean the value was actually
     * supplied.
     */
    public int active;
    public String company;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPosisi_desc() {
        return posisi_desc;
    }

    public void setPosisi_desc(String posisi_desc) {
        this.posisi_desc = posisi_desc;
    }

    public String getDept_desc() {
        return dept_desc;
    }

    public void setDept_desc(String dept_desc) {
        this.dept_desc = dept_desc;
    }

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public String getDiv_code() {
        return div_code;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
