package com.calnovik.general.jiep.mon_unit_standby.model;

/**
 * Header of one standby-unit maintenance record: the unit, its hour meter and the last maintenance
 * date. is_editable is 1 while the record is a draft.
 */
public class ClsListGartaVexMaintenance {
    public String pid_header;
    public String dstrct_code;
    public String cn_unit;
    public String egi;
    public int hm;
    public int is_editable;
    public String last_maintenance;

    public String getPid_header() {
        return pid_header;
    }

    public void setPid_header(String pid_header) {
        this.pid_header = pid_header;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getCn_unit() {
        return cn_unit;
    }

    public void setCn_unit(String cn_unit) {
        this.cn_unit = cn_unit;
    }

    public String getEgi() {
        return egi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public int getHm() {
        return hm;
    }

    public void setHm(int hm) {
        this.hm = hm;
    }

    public int getIs_editable() {
        return is_editable;
    }

    public String getLast_maintenance() {
        return last_maintenance;
    }

    public void setLast_maintenance(String last_maintenance) {
        this.last_maintenance = last_maintenance;
    }
}
