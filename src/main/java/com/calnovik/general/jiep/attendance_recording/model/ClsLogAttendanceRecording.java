/*
 * Records one logged entry as twelve strings, among them nrp, pid, device_id, source, trans,
 * attendance_date, attendance_hour, att_location and cp_location, along with gejala, kondisi_fisik
 * and suhu_tubuh. The nested ClsLogAttendanceRecordingR bundles a list of such entries with
 * status, remarks and info. All values, suhu_tubuh included, stay as text, so any comparison or
 * arithmetic needs the caller to parse them first.
 */
package com.calnovik.general.jiep.attendance_recording.model;

import java.util.List;

public class ClsLogAttendanceRecording {
    public String att_location;
    /**
     * Date and hour are separate strings. Nothing here combines them or checks their format, so
     * ordering entries by time means parsing both.
     */
    public String attendance_date;
    public String attendance_hour;
    public String cp_location;
    public String device_id;
    public String gejala;
    public String kondisi_fisik;
    public String nrp;
    public String pid;
    public String source;
    /**
     * Stored here as a String, whereas ClsSubmitAttendancePM keeps suhu_tubuh as a double.
     * Converting from this form needs a parse that can fail on empty or non-numeric text.
     */
    public String suhu_tubuh;
    public String trans;

    public String getAtt_location() {
        return att_location;
    }

    public String getAttendance_date() {
        return attendance_date;
    }

    public String getAttendance_hour() {
        return attendance_hour;
    }

    public String getCp_location() {
        return cp_location;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getGejala() {
        return gejala;
    }

    public String getKondisi_fisik() {
        return kondisi_fisik;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getSource() {
        return source;
    }

    public String getSuhu_tubuh() {
        return suhu_tubuh;
    }

    public String getTrans() {
        return trans;
    }

    public void setAtt_location(String att_location) {
        this.att_location = att_location;
    }

    public void setAttendance_date(String attendance_date) {
        this.attendance_date = attendance_date;
    }

    public void setAttendance_hour(String attendance_hour) {
        this.attendance_hour = attendance_hour;
    }

    public void setCp_location(String cp_location) {
        this.cp_location = cp_location;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setGejala(String gejala) {
        this.gejala = gejala;
    }

    public void setKondisi_fisik(String kondisi_fisik) {
        this.kondisi_fisik = kondisi_fisik;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSuhu_tubuh(String suhu_tubuh) {
        this.suhu_tubuh = suhu_tubuh;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }

    /**
     * A non-static inner class: construct it as log.new ClsLogAttendanceRecordingR() from an
     * existing outer instance. status, remarks and info are independent fields, so a false status
     * with null remarks is possible.
     */
    public class ClsLogAttendanceRecordingR{

        public String remarks;
        public String info;
        public boolean status;
        public List<ClsLogAttendanceRecording> data;

        public String getRemarks() {
            return remarks;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<ClsLogAttendanceRecording> getData() {
            return data;
        }

        /**
         * The setter keeps the given list reference. The field is null until set, so callers
         * should not assume an empty list.
         */
        public void setData(List<ClsLogAttendanceRecording> data) {
            this.data = data;
        }
    }
}
