/*
 * Describes a unit by egi, equip_no, pid and site with a boolean status, and listUnit holds
 * further units so one instance can carry a whole list. Every field has both a getter and a
 * setter.
 */
package com.calnovik.general.baya.cheat.model;

import java.util.List;

public class ClsUnit {
    /**
     * Primitive boolean, so it is false until set rather than null.
     */
    public boolean status;
    public String egi;
    public String equip_no;

    public String pid;

    public String site;

    public List<ClsUnit> listUnit;

    public boolean isStatus() {
        return status;
    }

    public String getEgi() {
        return egi;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getPid() {
        return pid;
    }

    public String getSite() {
        return site;
    }

    public List<ClsUnit> getListUnit() { return listUnit; }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSite(String site) {
        this.site = site;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getListUnit.
     */
    public void setListUnit(List<ClsUnit> listUnit) {this.listUnit = listUnit; }
}
