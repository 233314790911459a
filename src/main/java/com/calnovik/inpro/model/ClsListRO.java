/*
 * Row type for ServiceInpro.GetSummaryRO, filled by Gson from JSON keys matching the field names.
 */
package com.calnovik.inpro.model;

public class ClsListRO {
    public  String district;
    public  String equip_no;
    public  String egi;
    /**
     * A String, not a number. Gson turns a JSON number such as 3 into "3", so callers must parse
     * it before doing arithmetic.
     */
    public  String jml_open;
    /**
     * Null if the reply omits the key, like every other field here.
     */
    public  String remarks;


    public ClsListRO(){}

    public String getDistrict() {
        return district;
    }
    public String getEquip_no() {
        return equip_no;
    }
    public String getEgi() {
        return egi;
    }
    public String getJml_open() {
        return jml_open;
    }
    public String getRemarks() {
        return remarks;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setJml_open(String jml_open) {
        this.jml_open = jml_open;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
