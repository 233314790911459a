/*
 * Sugar ORM row of two doubles, prosentase and total_jkp, plus the is_mechanic flag, with plain
 * accessors.
 */
package com.calnovik.onepama.table.app;

import com.orm.SugarRecord;

public class tbl_jkp extends SugarRecord {

    public boolean is_mechanic;
    /**
     * The doubles default to 0.0 and the flag to false on a new object, so unset values cannot be
     * told from real zeros.
     */
    public double prosentase, total_jkp;

    public tbl_jkp() {
    }

    public double getProsentase() {
        return prosentase;
    }

    public double getTotal_jkp() {
        return total_jkp;
    }

    public boolean isIs_mechanic() {
        return is_mechanic;
    }

    public void setIs_mechanic(boolean is_mechanic) {
        this.is_mechanic = is_mechanic;
    }

    public void setProsentase(double prosentase) {
        this.prosentase = prosentase;
    }

    public void setTotal_jkp(double total_jkp) {
        this.total_jkp = total_jkp;
    }
}
