/*
 * A Sugar ORM record with three int columns, one boolean and the rest text. SugarRecord supplies
 * the id and the save, find and delete calls that persist it. As in tbl_t_fp_komitmen, the
 * explicit empty constructor keeps the no-argument form Sugar ORM uses to rebuild objects from
 * stored rows, alongside the all-field constructor for callers. The getters and setters only pass
 * values through.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_t_fp_setting_gl extends SugarRecord {
    /**
     * pid is a text column distinct from SugarRecord's numeric id.
     */
    public String pid;
    public String district;
    public String eq_num;
    public String gl_nrp;
    public String gl_name;
    /**
     * gl_shift, source_data and sync all start at 0 on a new instance, and none can be null, so 0
     * cannot signal "not set".
     */
    public int gl_shift;
    public String setting_date;
    public int source_data;
    public String inserted_date;
    public String inserted_by;
    /**
     * Defaults to false; its getter is isIsactive, following the JavaBeans boolean prefix.
     */
    public boolean isactive;
    public int sync;

    public tbl_t_fp_setting_gl() {
    }
    public String getDistrict() {
        return district;
    }

    public String getEq_num() {
        return eq_num;
    }

    public String getGl_name() {
        return gl_name;
    }

    public String getGl_nrp() {
        return gl_nrp;
    }

    public int getGl_shift() {
        return gl_shift;
    }

    public String getInserted_by() {
        return inserted_by;
    }

    public String getInserted_date() {
        return inserted_date;
    }

    public String getPid() {
        return pid;
    }

    public String getSetting_date() {
        return setting_date;
    }

    public int getSource_data() {
        return source_data;
    }

    public int getSync() {
        return sync;
    }

    public boolean isIsactive() {
        return isactive;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEq_num(String eq_num) {
        this.eq_num = eq_num;
    }

    public void setGl_name(String gl_name) {
        this.gl_name = gl_name;
    }

    public void setGl_nrp(String gl_nrp) {
        this.gl_nrp = gl_nrp;
    }

    public void setGl_shift(int gl_shift) {
        this.gl_shift = gl_shift;
    }

    public void setInserted_by(String inserted_by) {
        this.inserted_by = inserted_by;
    }

    public void setInserted_date(String inserted_date) {
        this.inserted_date = inserted_date;
    }

    public void setIsactive(boolean isactive) {
        this.isactive = isactive;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSetting_date(String setting_date) {
        this.setting_date = setting_date;
    }

    public void setSource_data(int source_data) {
        this.source_data = source_data;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    /**
     * Parameters follow field order. gl_shift, source_data and sync are all int, so passing them
     * in the wrong order compiles without error, and the same is true of the many String
     * arguments.
     */
    public tbl_t_fp_setting_gl(String pid, String district, String eq_num, String gl_nrp, String gl_name, int gl_shift, String setting_date, int source_data, String inserted_date, String inserted_by, boolean isactive, int sync) {
        this.pid = pid;
        this.district = district;
        this.eq_num = eq_num;
        this.gl_nrp = gl_nrp;
        this.gl_name = gl_name;
        this.gl_shift = gl_shift;
        this.setting_date = setting_date;
        this.source_data = source_data;
        this.inserted_date = inserted_date;
        this.inserted_by = inserted_by;
        this.isactive = isactive;
        this.sync = sync;
    }
}
