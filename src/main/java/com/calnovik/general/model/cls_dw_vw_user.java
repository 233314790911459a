/*
 * Holds one user row: an active flag, the strings PID, company, nrp, dept, district and nama, an
 * int GP, and four nrp_atasan fields numbered 1 to 4. All fields are public with plain accessors
 * and no checks, and the implicit no-argument constructor leaves active false, GP zero and every
 * string null.
 */
package com.calnovik.general.model;

public class cls_dw_vw_user {


    /**
     * active uses the isActive getter form for a boolean, unlike the get prefix of the other
     * fields.
     */
    public boolean active;
    public String PID;
    public String company;
    public String nrp;
    public String dept;
    public String district;
    public String nama;
    /**
     * GP is an int, so an unset value reads as zero rather than null and cannot be told apart from
     * a real zero.
     */
    public int GP;
    /**
     * The four nrp_atasan fields are independent strings; nothing here requires them to be filled
     * in order or to differ from each other.
     */
    public String nrp_atasan1;
    public String nrp_atasan2;
    public String nrp_atasan3;
    public String nrp_atasan4;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public int getGP() {
        return GP;
    }

    public void setGP(int GP) {
        this.GP = GP;
    }

    public String getNrp_atasan1() {
        return nrp_atasan1;
    }

    public void setNrp_atasan1(String nrp_atasan1) {
        this.nrp_atasan1 = nrp_atasan1;
    }

    public String getNrp_atasan2() {
        return nrp_atasan2;
    }

    public void setNrp_atasan2(String nrp_atasan2) {
        this.nrp_atasan2 = nrp_atasan2;
    }

    public String getNrp_atasan3() {
        return nrp_atasan3;
    }

    public void setNrp_atasan3(String nrp_atasan3) {
        this.nrp_atasan3 = nrp_atasan3;
    }

    public String getNrp_atasan4() {
        return nrp_atasan4;
    }

    public void setNrp_atasan4(String nrp_atasan4) {
        this.nrp_atasan4 = nrp_atasan4;
    }



}
