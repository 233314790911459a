/*
 * Holds one employee record filled by Gson from getEmployeeTangrat or from the str_emp list of
 * ClsGetKarvid. Its accessors only read and write the public fields.
 */
package com.calnovik.karvid.model;

public class ClsEmployeeTangrat {
    /**
     * Gson matches these names to JSON keys exactly, including the underscores, so renaming any of
     * them breaks the mapping. A missing key leaves its field null.
     */
    public String distrik,company,nrp,nama,posisi_desc,dept_desc,dept_code,div_code;
    /**
     * Because these are primitive ints, a key absent from the JSON leaves them at 0 rather than
     * null, so 0 cannot be told apart from missing.
     */
    public int active,status;

    public int getActive() {
        return this.active;
    }

    public String getCompany() {
        return this.company;
    }

    public String getDept_code() {
        return this.dept_code;
    }

    public String getDept_desc() {
        return this.dept_desc;
    }

    public String getDistrik() {
        return this.distrik;
    }

    public String getDiv_code() {
        return this.div_code;
    }

    public String getNama() {
        return this.nama;
    }

    public String getNrp() {
        return this.nrp;
    }

    public String getPosisi_desc() {
        return this.posisi_desc;
    }

    public int getStatus() {
        return this.status;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setCompany(String company) {
        this.company = company;
    }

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

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPosisi_desc(String posisi_desc) {
        this.posisi_desc = posisi_desc;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
