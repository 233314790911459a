/*
 * Models one log entry as twelve public String fields with plain getters and setters. It nests
 * ClsLogAttendanceRecordingR, which wraps a list of such entries with info, remarks and a status
 * flag. Every field is stored as raw text, including attendance_date, attendance_hour and
 * suhu_tubuh, so no date, time or number checks happen here.
 */
package com.calnovik.attendance_recording.model;

import java.util.List;

public class ClsLogAttendanceRecording {
    public String att_location;
    /**
     * Date and hour are kept in two separate fields; a caller that needs one point in time has to
     * combine them itself.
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
     * Inner class, not static: each instance holds a reference to an enclosing
     * ClsLogAttendanceRecording and is built as outer.new ClsLogAttendanceRecordingR().
     */
    public class ClsLogAttendanceRecordingR {
        /**
         * Null until set, which is not the same as an empty list. The getter returns this same
         * list object rather than a copy, so changes made through it show up in the holder.
         */
        public List<ClsLogAttendanceRecording> data;
        public String info;
        public String remarks;
        /**
         * Primitive boolean, false by default, so an unset status reads as false.
         */
        public boolean status;

        public List<ClsLogAttendanceRecording> getData() {
            return data;
        }

        public String getInfo() {
            return info;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(List<ClsLogAttendanceRecording> data) {
            this.data = data;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

}
