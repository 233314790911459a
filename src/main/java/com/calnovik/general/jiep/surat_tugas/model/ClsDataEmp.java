/*
 * Holds one employee record as seven public strings with plain accessors; ClsDataSt carries one as
 * data_emp.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsDataEmp  {
    /**
     * Kept as a String, so leading zeros are not lost.
     */
    public String nrp;
    public String dstrct_code;
    public String name;
    public String div_code;
    /**
     * A String, so a leading zero or a plus sign stays as given.
     */
    public String telp_1;
    public String pos_title;
    public String email;

    public String getNrp() {
        return nrp;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getName() {
        return name;
    }

    public String getDiv_code() {
        return div_code;
    }

    public String getTelp_1() {
        return telp_1;
    }

    public String getPos_title() {
        return pos_title;
    }

    public String getEmail() {
        return email;
    }
    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public void setTelp_1(String telp_1) {
        this.telp_1 = telp_1;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
