package com.calnovik.general.jiep.zaldara.model;

/**
 * A breakdown reported from the office: unit, district, place, complaint, reporter and time.
 */
public class ClsZaldaraPostAssignOffice {
    public String equip_number;
    public String dstrct_code;
    public String location;
    public String latitude;
    public String longitude;
    public String keluhan;
    public String operator_nrp;
    public String bd_date;
    public String bd_time;

    public void setEquip_number(String equip_number) {
        this.equip_number = equip_number;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setKeluhan(String keluhan) {
        this.keluhan = keluhan;
    }

    public void setOperator_nrp(String operator_nrp) {
        this.operator_nrp = operator_nrp;
    }

    public void setBd_date(String bd_date) {
        this.bd_date = bd_date;
    }

    public void setBd_time(String bd_time) {
        this.bd_time = bd_time;
    }
}
