/*
 * Holds one row of a Sugar ORM table whose six String columns come from the public fields. The
 * accessors only read or replace those values, with no checks or conversion, and nothing is
 * written to the database until the inherited save() is called.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_r_fp_unit extends SugarRecord {
    public String pid;
    public String district;
    public String eq_num;
    public String eq_egi;
    public String cluster;
    public String last_sync;

    /**
     * Sugar ORM builds instances through this no-argument constructor when it loads rows. Once the
     * six-argument constructor exists the compiler no longer supplies one, so this one must stay.
     */
    public tbl_r_fp_unit() {
    }

    public String getCluster() {
        return cluster;
    }

    public String getDistrict() {
        return district;
    }

    public String getEq_egi() {
        return eq_egi;
    }

    public String getEq_num() {
        return eq_num;
    }

    public String getLast_sync() {
        return last_sync;
    }

    public String getPid() {
        return pid;
    }

    public void setCluster(String cluster) {
        this.cluster = cluster;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEq_egi(String eq_egi) {
        this.eq_egi = eq_egi;
    }

    public void setEq_num(String eq_num) {
        this.eq_num = eq_num;
    }

    public void setLast_sync(String last_sync) {
        this.last_sync = last_sync;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * All six parameters are Strings assigned in field order, so swapping two at a call site still
     * compiles and stores each value in the wrong column.
     */
    public tbl_r_fp_unit(String pid, String district, String eq_num, String eq_egi, String cluster, String last_sync) {
        this.pid = pid;
        this.district = district;
        this.eq_num = eq_num;
        this.eq_egi = eq_egi;
        this.cluster = cluster;
        this.last_sync = last_sync;
    }
}
