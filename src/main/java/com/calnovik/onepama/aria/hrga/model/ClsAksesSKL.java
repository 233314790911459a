/*
 * Holds four boolean flags, four string fields and one int in public fields, each with a plain
 * getter and setter that does no checking or conversion.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsAksesSKL {
    /**
     * All four flags start false, so a default-constructed instance reports every flag as false
     * until a setter or a direct field assignment turns one on.
     */
    public boolean is_dept_sect, is_personel, is_atasan, is_pm_dpm;
    /**
     * These strings start null, and nothing here trims, checks or fills them.
     */
    public String pid, nrp_aprover, dept_aprover, dstrct_code_aprover;
    /**
     * Stored as a primitive int, so it starts at 0 when never set and can't be null. A stored 0
     * therefore reads the same as an unset value.
     */
    public int position_desc;

    public String getDept_aprover() {
        return dept_aprover;
    }

    public String getDstrct_code_aprover() {
        return dstrct_code_aprover;
    }

    public String getNrp_aprover() {
        return nrp_aprover;
    }

    public String getPid() {
        return pid;
    }

    public int getPosition_desc() {
        return position_desc;
    }

    public boolean isIs_atasan() {
        return is_atasan;
    }

    public boolean isIs_dept_sect() {
        return is_dept_sect;
    }

    public boolean isIs_personel() {
        return is_personel;
    }

    public boolean isIs_pm_dpm() {
        return is_pm_dpm;
    }

    public void setDept_aprover(String dept_aprover) {
        this.dept_aprover = dept_aprover;
    }

    public void setDstrct_code_aprover(String dstrct_code_aprover) {
        this.dstrct_code_aprover = dstrct_code_aprover;
    }

    public void setIs_atasan(boolean is_atasan) {
        this.is_atasan = is_atasan;
    }

    public void setIs_dept_sect(boolean is_dept_sect) {
        this.is_dept_sect = is_dept_sect;
    }

    public void setIs_personel(boolean is_personel) {
        this.is_personel = is_personel;
    }

    public void setIs_pm_dpm(boolean is_pm_dpm) {
        this.is_pm_dpm = is_pm_dpm;
    }

    public void setNrp_aprover(String nrp_aprover) {
        this.nrp_aprover = nrp_aprover;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosition_desc(int position_desc) {
        this.position_desc = position_desc;
    }
}
