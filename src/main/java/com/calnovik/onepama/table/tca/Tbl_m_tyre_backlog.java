/*
 * Sugar ORM record for one tyre backlog entry. It holds unit, serial number, item number,
 * position, km and hm readings, district, axial, radial and depth ints, component, damage type and
 * detail text, an upload reference, a submit int, two creation dates, a creator, life hours as
 * text and an update_detail_saving int. Rows are rebuilt through the empty constructor on load, or
 * filled at once by the full constructor, then persisted with the inherited save(). The pid field
 * is reached through getPid_tyre_backlog and setPid_tyre_backlog; there is no getPid.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;

public class Tbl_m_tyre_backlog extends SugarRecord {

    public String pid;

    public String unit_number;
    public String serial_number;
    public String no_item;
    public String position;

    /**
     * km is an int but hm is a String, so the two readings need different handling when compared
     * or summed; km defaults to 0 and hm to null.
     */
    public int km;
    public String hm;
    public String dstrct_code;
    /**
     * axial, radial and depth are ints defaulting to 0, so a row never given them stores 0.
     */
    public int axial;
    public int radial;
    public int depth;
    public String komponen;
    public String jenis_kerusakan;
    public String detail_kerusakan;
    public String fileupload;
    /**
     * is_submit is an int here, 0 by default.
     */
    public int is_submit;
    public String date_created;
    public String date_created_sn_backlog;
    public String create_by;
    /**
     * current_life_hours is text in this record, so numeric use needs parsing by the caller, and
     * Integer.parseInt on it throws for null or non-numeric text.
     */
    public String current_life_hours;
    /**
     * The explicit 0 matches the int default; the full constructor overwrites it with its
     * argument.
     */
    public int update_detail_saving = 0;


    /**
     * Required by Sugar ORM to create instances for loaded rows; update_detail_saving still starts
     * at 0 through its initializer.
     */
    public Tbl_m_tyre_backlog() {
    }

    /**
     * Copies all 21 arguments into fields without saving; the parameter is_submit1 feeds
     * is_submit. Adjacent String parameters such as date_created and date_created_sn_backlog can
     * be swapped without a compile error.
     */
    public Tbl_m_tyre_backlog(String pid, String unit_number, String serial_number, String no_item, String position, int km, String hm, String dstrct_code, int axial, int radial, int depth, String komponen, String jenis_kerusakan, String detail_kerusakan, String fileupload, int is_submit1, String date_created, String date_created_sn_backlog, String create_by, String current_life_hours, int update_detail_saving) {
        this.pid = pid;
        this.unit_number = unit_number;
        this.serial_number = serial_number;
        this.no_item = no_item;
        this.position = position;
        this.km = km;
        this.hm = hm;
        this.dstrct_code = dstrct_code;
        this.axial = axial;
        this.radial = radial;
        this.depth = depth;
        this.komponen = komponen;
        this.jenis_kerusakan = jenis_kerusakan;
        this.detail_kerusakan = detail_kerusakan;
        this.fileupload = fileupload;
        this.is_submit = is_submit1;
        this.date_created = date_created;
        this.date_created_sn_backlog = date_created_sn_backlog;
        this.create_by = create_by;
        this.current_life_hours = current_life_hours;
        this.update_detail_saving = update_detail_saving;
    }

    public int getAxial() {
        return axial;
    }

    public String getCreate_by() {
        return create_by;
    }

    public String getCurrent_life_hours() {
        return current_life_hours;
    }

    public String getDate_created() {
        return date_created;
    }

    public String getDate_created_sn_backlog() {
        return date_created_sn_backlog;
    }

    public int getDepth() {
        return depth;
    }

    public String getDetail_kerusakan() {
        return detail_kerusakan;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getFileupload() {
        return fileupload;
    }

    public String getHm() {
        return hm;
    }

    public int getIs_submit() {
        return is_submit;
    }

    public String getJenis_kerusakan() {
        return jenis_kerusakan;
    }

    public int getKm() {
        return km;
    }

    public String getKomponen() {
        return komponen;
    }

    public String getNo_item() {
        return no_item;
    }

    /**
     * Returns the pid field. Sugar maps columns from field names, so the column is still pid
     * despite the method name.
     */
    public String getPid_tyre_backlog() {
        return pid;
    }

    public String getPosition() {
        return position;
    }

    public int getRadial() {
        return radial;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getUnit_number() {
        return unit_number;
    }

    public int getUpdate_detail_saving() {
        return update_detail_saving;
    }

    public void setAxial(int axial) {
        this.axial = axial;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setCurrent_life_hours(String current_life_hours) {
        this.current_life_hours = current_life_hours;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public void setDate_created_sn_backlog(String date_created_sn_backlog) {
        this.date_created_sn_backlog = date_created_sn_backlog;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setDetail_kerusakan(String detail_kerusakan) {
        this.detail_kerusakan = detail_kerusakan;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setFileupload(String fileupload) {
        this.fileupload = fileupload;
    }

    public void setHm(String hm) {
        this.hm = hm;
    }

    public void setIs_submit(int is_submit) {
        this.is_submit = is_submit;
    }

    public void setJenis_kerusakan(String jenis_kerusakan) {
        this.jenis_kerusakan = jenis_kerusakan;
    }

    public void setKm(int km) {
        this.km = km;
    }

    public void setKomponen(String komponen) {
        this.komponen = komponen;
    }

    public void setNo_item(String no_item) {
        this.no_item = no_item;
    }

    /**
     * Writes pid; paired with getPid_tyre_backlog.
     */
    public void setPid_tyre_backlog(String pid) {
        this.pid = pid;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRadial(int radial) {
        this.radial = radial;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }

    public void setUpdate_detail_saving(int update_detail_saving) {
        this.update_detail_saving = update_detail_saving;
    }
}
