/*
 * Holds one plan row of six text values and one double, each a public field with a getter and
 * setter that store the value unchanged.
 */
package com.calnovik.general.jiep.off_hire.model;

public class ClsPlanIbs {
    public String pid;
    public String equipno;
    public String status_unit;
    public String egi_model;
    /**
     * A double, so amounts use binary floating point: a value such as 0.1 is held only
     * approximately, and sums over many rows can drift slightly.
     */
    public double depre_cost;
    public String dstrct_code;
    /**
     * Free text; no period format is enforced here.
     */
    public String period;

    public double getDepre_cost() {
        return depre_cost;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEgi_model() {
        return egi_model;
    }

    public String getEquipno() {
        return equipno;
    }

    public String getPeriod() {
        return period;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus_unit() {
        return status_unit;
    }

    public void setDepre_cost(double depre_cost) {
        this.depre_cost = depre_cost;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEgi_model(String egi_model) {
        this.egi_model = egi_model;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus_unit(String status_unit) {
        this.status_unit = status_unit;
    }
}
