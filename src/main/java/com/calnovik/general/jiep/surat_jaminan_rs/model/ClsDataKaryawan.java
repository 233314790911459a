/*
 * Holds thirteen String values in public fields with a getter and setter each. The explicitly
 * declared empty constructor creates an instance with every field null, and accessors store and
 * return references directly without checks.
 */
package com.calnovik.general.jiep.surat_jaminan_rs.model;

public class ClsDataKaryawan {
    public String nrp;
    public String dept_desc;
    public String dept_code;
    public String position_id;
    public String pos_title;
    public String golongan;
    public String div_code;
    public String dstrct_code;
    public String name;
    public String home_mobile_no;
    public String home_phone_no;
    public String email_internet;
    public String employee_id;

    /**
     * The no-argument constructor is written out and empty; adding another constructor later would
     * not remove it, so code that needs a no-argument instance keeps working.
     */
    public ClsDataKaryawan() {
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getDept_desc() {
        return dept_desc;
    }

    public void setDept_desc(String dept_desc) {
        this.dept_desc = dept_desc;
    }

    /**
     * dept_code and dept_desc are separate fields; nothing keeps them consistent, so changing one
     * through its setter leaves the other unchanged.
     */
    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public String getPos_title() {
        return pos_title;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public String getGolongan() {
        return golongan;
    }

    public void setGolongan(String golongan) {
        this.golongan = golongan;
    }

    public String getDiv_code() {
        return div_code;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    /**
     * Unlike the underscore names, getName and setName form the bean property name, which differs
     * from the underscore style of the other properties.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The two phone fields are independent and neither is chosen over the other here; a caller
     * wanting a single number must pick and null-check itself.
     */
    public String getHome_mobile_no() {
        return home_mobile_no;
    }

    public void setHome_mobile_no(String home_mobile_no) {
        this.home_mobile_no = home_mobile_no;
    }

    public String getHome_phone_no() {
        return home_phone_no;
    }

    public void setHome_phone_no(String home_phone_no) {
        this.home_phone_no = home_phone_no;
    }

    public String getEmail_internet() {
        return email_internet;
    }

    public void setEmail_internet(String email_internet) {
        this.email_internet = email_internet;
    }

    /**
     * employee_id and nrp are separate fields with no link enforced between them.
     */
    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }
}
