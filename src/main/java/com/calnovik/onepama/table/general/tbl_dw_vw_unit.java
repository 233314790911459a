/*
 * Sugar ORM record for a unit row with pid, district, cn, desc, egi and an active flag. Sugar
 * fills it through the empty constructor, and code can fill it through the six-argument one.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_vw_unit extends SugarRecord {
    public String pid, district, cn, desc, egi;
    public boolean active;

    public tbl_dw_vw_unit(){}

    /**
     * The argument order is pid, district, egi, cn, desc, active, which differs from the field
     * declaration order by putting egi before cn. Swapping two String arguments still compiles.
     */
    public tbl_dw_vw_unit(String pid, String district, String egi, String cn, String desc, boolean active) {
        this.pid = pid;
        this.district = district;
        this.egi = egi;
        this.cn = cn;
        this.desc = desc;
        this.active = active;
    }

    public String getCn() {
        return cn;
    }

    public String getDesc() {
        return desc;
    }

    public String getDistrict() {
        return district;
    }

    public String getEgi() {
        return egi;
    }

    public String getPid() {
        return pid;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
