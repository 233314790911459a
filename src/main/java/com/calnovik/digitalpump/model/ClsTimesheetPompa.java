/*
 * Holds one pump timesheet record entirely as text: pump details, shift, hm_awal and hm_akhir,
 * durations, p2h, send_gl, validation and audit values are all Strings with plain accessors. The
 * nested Return wraps a list of these records with remarks and a status that can be null. Nothing
 * here converts, checks or links the values, so callers parse numbers and dates and keep related
 * fields consistent.
 */
package com.calnovik.digitalpump.model;

import java.util.ArrayList;

/**
 * ClsPompa holds line as an int and the plan values and catchment area as Doubles, but here the
 * same names are Strings. Moving values between the two classes therefore needs parsing one way
 * and formatting the other.
 */
public class ClsTimesheetPompa {

    /**
     * Every field starts as null, and numeric-looking text such as line, rpm, plan_pa or
     * total_duration_hour must be parsed by the caller. For example, Integer.parseInt(getLine())
     * throws NumberFormatException when line is null or not a whole number, such as "2.0".
     */
    public String pid, shift, rpm, hm_awal, hm_akhir, remarks, line, egi, lokasi_pit, easting, northing, nama_sump, elevasi, plan_debit, plan_pa, plan_ua, catchmen_area_sump, sistem_pompa, cn_unit, nrp, district, is_p2h, p2h_ach, p2h_created_at, p2h_created_by, total_duration_minute, total_duration_hour, created_at, updated_at, updated_by, send_gl_at, send_gl_by, send_gl_status, timesheet_pompa_pid, validation_at, validation_by, validation_status, validation_remarks, tanggal, wh_input, wh_hm, shift_galrito;

    public String getCatchmen_area_sump() {
        return catchmen_area_sump;
    }

    public String getCn_unit() {
        return cn_unit;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDistrict() {
        return district;
    }

    public String getEasting() {
        return easting;
    }

    public String getEgi() {
        return egi;
    }

    public String getElevasi() {
        return elevasi;
    }

    /**
     * hm_akhir and hm_awal are stored as separate texts, and no member derives
     * total_duration_minute or total_duration_hour from them, so changing a reading here leaves
     * the duration fields as they were.
     */
    public String getHm_akhir() {
        return hm_akhir;
    }

    public String getHm_awal() {
        return hm_awal;
    }

    /**
     * is_p2h is a String, not a boolean, so any test of it is a string comparison and must allow
     * for null.
     */
    public String getIs_p2h() {
        return is_p2h;
    }

    public String getLine() {
        return line;
    }

    public String getLokasi_pit() {
        return lokasi_pit;
    }

    public String getNama_sump() {
        return nama_sump;
    }

    public String getNorthing() {
        return northing;
    }

    public String getNrp() {
        return nrp;
    }

    public String getP2h_ach() {
        return p2h_ach;
    }

    public String getP2h_created_at() {
        return p2h_created_at;
    }

    public String getP2h_created_by() {
        return p2h_created_by;
    }

    public String getPid() {
        return pid;
    }

    public String getPlan_debit() {
        return plan_debit;
    }

    public String getPlan_pa() {
        return plan_pa;
    }

    public String getPlan_ua() {
        return plan_ua;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRpm() {
        return rpm;
    }

    public String getSend_gl_at() {
        return send_gl_at;
    }

    public String getSend_gl_by() {
        return send_gl_by;
    }

    public String getSend_gl_status() {
        return send_gl_status;
    }

    /**
     * shift is a String here, while ClsP2HPompaShiftly and ClsP2HPompaAchShiftly keep it as an
     * int.
     */
    public String getShift() {
        return shift;
    }

    /**
     * The accessor is named getShiftGalrito while the field is shift_galrito, so bean-style property
     * naming gives "shiftGalrito" here. The other accessors follow the underscore field names.
     */
    public String getShiftGalrito() {
        return shift_galrito;
    }

    public String getSistem_pompa() {
        return sistem_pompa;
    }

    public String getTanggal() {
        return tanggal;
    }

    /**
     * timesheet_pompa_pid is held apart from pid, and nothing here compares the two or derives one
     * from the other.
     */
    public String getTimesheet_pompa_pid() {
        return timesheet_pompa_pid;
    }

    /**
     * The hour and minute durations are stored independently, so setting one leaves the other as
     * it was.
     */
    public String getTotal_duration_hour() {
        return total_duration_hour;
    }

    public String getTotal_duration_minute() {
        return total_duration_minute;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public String getValidation_at() {
        return validation_at;
    }

    public String getValidation_by() {
        return validation_by;
    }

    public String getValidation_remarks() {
        return validation_remarks;
    }

    public String getValidation_status() {
        return validation_status;
    }

    public String getWh_hm() {
        return wh_hm;
    }

    public String getWh_input() {
        return wh_input;
    }

    public void setCatchmen_area_sump(String catchmen_area_sump) {
        this.catchmen_area_sump = catchmen_area_sump;
    }

    public void setCn_unit(String cn_unit) {
        this.cn_unit = cn_unit;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEasting(String easting) {
        this.easting = easting;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setElevasi(String elevasi) {
        this.elevasi = elevasi;
    }

    public void setHm_akhir(String hm_akhir) {
        this.hm_akhir = hm_akhir;
    }

    public void setHm_awal(String hm_awal) {
        this.hm_awal = hm_awal;
    }

    public void setIs_p2h(String is_p2h) {
        this.is_p2h = is_p2h;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setLokasi_pit(String lokasi_pit) {
        this.lokasi_pit = lokasi_pit;
    }

    public void setNama_sump(String nama_sump) {
        this.nama_sump = nama_sump;
    }

    public void setNorthing(String northing) {
        this.northing = northing;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setP2h_ach(String p2h_ach) {
        this.p2h_ach = p2h_ach;
    }

    public void setP2h_created_at(String p2h_created_at) {
        this.p2h_created_at = p2h_created_at;
    }

    public void setP2h_created_by(String p2h_created_by) {
        this.p2h_created_by = p2h_created_by;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlan_debit(String plan_debit) {
        this.plan_debit = plan_debit;
    }

    public void setPlan_pa(String plan_pa) {
        this.plan_pa = plan_pa;
    }

    public void setPlan_ua(String plan_ua) {
        this.plan_ua = plan_ua;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRpm(String rpm) {
        this.rpm = rpm;
    }

    public void setSend_gl_at(String send_gl_at) {
        this.send_gl_at = send_gl_at;
    }

    public void setSend_gl_by(String send_gl_by) {
        this.send_gl_by = send_gl_by;
    }

    /**
     * send_gl_status is only stored, and setting it does not touch send_gl_at or send_gl_by.
     */
    public void setSend_gl_status(String send_gl_status) {
        this.send_gl_status = send_gl_status;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    /**
     * The setter is named to match getShiftGalrito rather than the underscore field name.
     */
    public void setShiftGalrito(String shift_galrito) {
        this.shift_galrito = shift_galrito;
    }

    public void setSistem_pompa(String sistem_pompa) {
        this.sistem_pompa = sistem_pompa;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTimesheet_pompa_pid(String timesheet_pompa_pid) {
        this.timesheet_pompa_pid = timesheet_pompa_pid;
    }

    public void setTotal_duration_hour(String total_duration_hour) {
        this.total_duration_hour = total_duration_hour;
    }

    public void setTotal_duration_minute(String total_duration_minute) {
        this.total_duration_minute = total_duration_minute;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setValidation_at(String validation_at) {
        this.validation_at = validation_at;
    }

    public void setValidation_by(String validation_by) {
        this.validation_by = validation_by;
    }

    public void setValidation_remarks(String validation_remarks) {
        this.validation_remarks = validation_remarks;
    }

    /**
     * Setting validation_status leaves validation_at, validation_by and validation_remarks
     * unchanged, so each must be set on its own.
     */
    public void setValidation_status(String validation_status) {
        this.validation_status = validation_status;
    }

    public void setWh_hm(String wh_hm) {
        this.wh_hm = wh_hm;
    }

    public void setWh_input(String wh_input) {
        this.wh_input = wh_input;
    }

    /**
     * This is an inner, non-static class that needs outer.new Return() outside ClsTimesheetPompa.
     * setData keeps the given list by reference, and the Boolean status is null until set.
     */
    public class Return {
        public ArrayList<ClsTimesheetPompa> data;
        public String remarks;
        public Boolean status;

        public ArrayList<ClsTimesheetPompa> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * The boxed Boolean is returned as is, so if (r.getStatus()) throws NullPointerException
         * when status was never set, while Boolean.TRUE.equals(r.getStatus()) treats null as
         * false.
         */
        public Boolean getStatus() {
            return status;
        }

        public void setData(ArrayList<ClsTimesheetPompa> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }
    }

}
