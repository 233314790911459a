/*
 * Records one activity row as a Sugar ORM record, with SugarRecord turning the public fields into
 * table columns and supplying the id and persistence calls. Beside the identifiers and activity
 * text it keeps audit fields, two photo slots each with a link, upload time and uploader, and the
 * flags sync, is_access and is_active. The accessors only read or assign single fields; sync has
 * no getter or setter, so it is reached through the public field.
 */
package com.calnovik.onepama.table.omp;

import com.orm.SugarRecord;

public class tbl_t_activity extends SugarRecord {
    /**
     * The photo fields come in two parallel sets, suffixed 1 and 2; a link, its upload time and
     * its uploader are separate columns, so each one is set on its own and nothing ties them
     * together.
     */
    public String pid, wo,wr, equip_no,activity, created_by,
            created_date, dstrct_code, modified_by, modified_date, maintenance_id,
            link_photo1, link_photo2, photo1_uploaded_time,photo2_uploaded_time,photo1_uploaded_by,photo2_uploaded_by;
    /**
     * sync is an int that starts at 0; no accessor in this class reads or writes it.
     */
    public int sync;
    /**
     * is_access and is_active both start false on a new instance.
     */
    public boolean is_access;

    public boolean is_active;

    public String getActivity() {
        return activity;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getLink_photo1() {
        return link_photo1;
    }

    public String getLink_photo2() {
        return link_photo2;
    }

    public String getMaintenance_id() {
        return maintenance_id;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getPhoto1_uploaded_by() {
        return photo1_uploaded_by;
    }

    public String getPhoto1_uploaded_time() {
        return photo1_uploaded_time;
    }

    public String getPhoto2_uploaded_by() {
        return photo2_uploaded_by;
    }

    public String getPhoto2_uploaded_time() {
        return photo2_uploaded_time;
    }

    public String getPid() {
        return pid;
    }

    public String getWo() {
        return wo;
    }

    public String getWr() {
        return wr;
    }

    public boolean isIs_access() {
        return is_access;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    /**
     * created_date is kept as text, so any query orders or compares it as a string, not as a date.
     */
    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    /**
     * Assigns is_access, the field that isIs_access returns.
     */
    public void setIs_acces(boolean is_acces) {
        this.is_access = is_acces;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setLink_photo1(String link_photo1) {
        this.link_photo1 = link_photo1;
    }

    public void setLink_photo2(String link_photo2) {
        this.link_photo2 = link_photo2;
    }

    public void setMaintenance_id(String maintenance_id) {
        this.maintenance_id = maintenance_id;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setPhoto1_uploaded_by(String photo1_uploaded_by) {
        this.photo1_uploaded_by = photo1_uploaded_by;
    }

    public void setPhoto1_uploaded_time(String photo1_uploaded_time) {
        this.photo1_uploaded_time = photo1_uploaded_time;
    }

    public void setPhoto2_uploaded_by(String photo2_uploaded_by) {
        this.photo2_uploaded_by = photo2_uploaded_by;
    }

    public void setPhoto2_uploaded_time(String photo2_uploaded_time) {
        this.photo2_uploaded_time = photo2_uploaded_time;
    }

    /**
     * pid is a plain column, separate from the id that SugarRecord manages; setting it does not
     * change which row save() updates.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setWo(String wo) {
        this.wo = wo;
    }

    public void setWr(String wr) {
        this.wr = wr;
    }
}
