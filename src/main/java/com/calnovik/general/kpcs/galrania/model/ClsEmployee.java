/*
 * Carries fifteen string values as a plain mutable holder with no logic of its own. Every field is
 * public and has a matching getter and setter that read or assign it directly, with no checks,
 * trimming or copying. All values start as null and stay null until a setter or a direct field
 * write sets them, so callers must handle null for any value they did not fill.
 */
package com.calnovik.general.kpcs.galrania.model;

public class ClsEmployee {
    /**
     * These fields are public, so code can read and write them directly and bypass the accessors;
     * both routes touch the same storage.
     */
    public String nama, nrp, posisi_code, posisi_desc, div_code, dept_code, occup_grade, occup_grade_desc, status;
    public String distrik, email, phone, div_desc, dept_desc, div_functional;

    /**
     * The no-argument constructor is declared explicitly, so adding another constructor later does
     * not remove the no-argument form.
     */
    public ClsEmployee(){

    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPosisi_code() {
        return posisi_code;
    }

    public String getPosisi_desc() {
        return posisi_desc;
    }

    public String getDiv_code() {
        return div_code;
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getOccup_grade() {
        return occup_grade;
    }

    public String getOccup_grade_desc() {
        return occup_grade_desc;
    }

    public String getStatus() {
        return status;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getDiv_desc() {
        return div_desc;
    }

    public String getDept_desc() {
        return dept_desc;
    }

    /**
     * Accessor names keep the field's underscores, so under bean naming rules the property here is
     * div_functional.
     */
    public String getDiv_functional(){
        return div_functional;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPosisi_code(String posisi_code) {
        this.posisi_code = posisi_code;
    }

    public void setPosisi_desc(String posisi_desc) {
        this.posisi_desc = posisi_desc;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setOccup_grade(String occup_grade) {
        this.occup_grade = occup_grade;
    }

    public void setOccup_grade_desc(String occup_grade_desc) {
        this.occup_grade_desc = occup_grade_desc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDiv_desc(String div_desc) {
        this.div_desc = div_desc;
    }

    public void setDept_desc(String dept_desc) {
        this.dept_desc = dept_desc;
    }

    public void setDiv_functional(String div_functional){
        this.div_functional = div_functional;
    }
}
