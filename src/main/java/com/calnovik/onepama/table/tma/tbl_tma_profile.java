/*
 * Stores one profile row of seven string columns as a Sugar ORM record, with saving and querying
 * inherited from SugarRecord. Each setter writes its field as given and each getter reads it back
 * unchanged, with nothing linking one field to another.
 */
package com.calnovik.onepama.table.tma;

import com.orm.SugarRecord;

/**
 * Row bean with no nullToBlank wrapping: unlike the assignment and delay beans, every getter here returns
 * null when the field is unset.
 */
public class tbl_tma_profile extends SugarRecord {
    public String activestatus;
    public String district;
    public String name;
    public String nrp;
    public String pid;
    public String position;
    public String positionname;

    /**
     * No-argument constructor that Sugar ORM needs to create instances when loading rows; every
     * field starts as null until it is set.
     */
    public tbl_tma_profile() {
    }

    public String getActivestatus() {
        return activestatus;
    }

    public String getDistrict() {
        return district;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionname() {
        return positionname;
    }

    /**
     * Any string, including null or blank, is stored as given; no setter here trims, validates or
     * normalises its input.
     */
    public void setActivestatus(String activestatus) {
        this.activestatus = activestatus;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionname(String positionname) {
        this.positionname = positionname;
    }
}
