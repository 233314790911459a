/*
 * Forms the JSON body posted by SubmitAttendanceWfo and submitAttendanceNew, and Return models
 * their reply. Callers fill the fields through the setters or directly, then pass the object to
 * one of those calls. The converter then writes each field under its own name. Return inherits
 * whatever ClsReturnValue declares and adds QR, note, office and health values.
 */
package com.calnovik.attendance_recording.model;

import com.calnovik.onepama.model.ClsReturnValue;

public class ClsAttSubmit {
    /**
     * Fifteen string fields are declared on one line. With a default Gson, as built in
     * getClientAttRecordingTest, any left null are left out of the JSON rather than sent as null.
     */
    public String nrp, pid, name, dept, divisi, device_id, timezone, trans, dstrct_code, mac_address, cp_position, cp_location, att_position, att_location, attendance_hour;
    /**
     * A primitive double is always written. If setSuhu_tubuh is never called, the body carries
     * suhu_tubuh as 0.0, which cannot be told apart from a real reading of zero.
     */
    public double suhu_tubuh;

    public String getAtt_location() {
        return att_location;
    }

    public String getAtt_position() {
        return att_position;
    }

    public String getAttendance_hour() {
        return attendance_hour;
    }

    public String getCp_location() {
        return cp_location;
    }

    public String getCp_position() {
        return cp_position;
    }

    public String getDept() {
        return dept;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDivisi() {
        return divisi;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getMac_address() {
        return mac_address;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getTrans() {
        return trans;
    }

    public double getSuhu_tubuh() {
        return suhu_tubuh;
    }

    public void setAtt_location(String att_location) {
        this.att_location = att_location;
    }

    public void setAtt_position(String att_position) {
        this.att_position = att_position;
    }

    public void setAttendance_hour(String attendance_hour) {
        this.attendance_hour = attendance_hour;
    }

    public void setCp_location(String cp_location) {
        this.cp_location = cp_location;
    }

    public void setCp_position(String cp_position) {
        this.cp_position = cp_position;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDivisi(String divisi) {
        this.divisi = divisi;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }

    public void setSuhu_tubuh(double suhu_tubuh) {
        this.suhu_tubuh = suhu_tubuh;
    }

    /**
     * Static nested and extending ClsReturnValue, so Gson fills both the inherited fields and the
     * ones declared here from one reply object. The two booleans read false when their keys are
     * missing.
     */
    public static class Return extends ClsReturnValue {
        /**
         * qr_code, qr_color, qr_desc, msg_masuk_kantor and msg_kesehatan have the same names as
         * fields in ClsAttMaster, so the same JSON keys fill them in both replies.
         */
        public String note, qr_code, qr_color, qr_desc, msg_masuk_kantor, msg_kesehatan;
        public boolean is_masuk_kantor, show_icon_detail;

        public String getMsg_kesehatan() {
            return msg_kesehatan;
        }

        public String getMsg_masuk_kantor() {
            return msg_masuk_kantor;
        }

        public String getNote() {
            return note;
        }

        public String getQr_code() {
            return qr_code;
        }

        public String getQr_color() {
            return qr_color;
        }

        public String getQr_desc() {
            return qr_desc;
        }

        public boolean isIs_masuk_kantor() {
            return is_masuk_kantor;
        }

        public boolean isShow_icon_detail() {
            return show_icon_detail;
        }

        public void setIs_masuk_kantor(boolean is_masuk_kantor) {
            this.is_masuk_kantor = is_masuk_kantor;
        }

        public void setMsg_kesehatan(String msg_kesehatan) {
            this.msg_kesehatan = msg_kesehatan;
        }

        public void setMsg_masuk_kantor(String msg_masuk_kantor) {
            this.msg_masuk_kantor = msg_masuk_kantor;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public void setQr_color(String qr_color) {
            this.qr_color = qr_color;
        }

        public void setQr_desc(String qr_desc) {
            this.qr_desc = qr_desc;
        }

        public void setShow_icon_detail(boolean show_icon_detail) {
            this.show_icon_detail = show_icon_detail;
        }
    }
}
