package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Sugar ORM record holding a district, an EGI text and an int ID, exposed through plain accessors.
 */
public class tbl_dw_vw_egi extends SugarRecord {

    public String district, EGI;
    public int ID;

    public tbl_dw_vw_egi() {
    }

    public String getDistrict() {
        return district;
    }

    public String getEGI() {
        return EGI;
    }

    /**
     * getID and setID are separate from SugarRecord's getId and setId because Java names are
     * case-sensitive, and they touch only this ID field.
     */
    public int getID() {
        return ID;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEGI(String EGI) {
        this.EGI = EGI;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
}
