/*
 * Models the reply of GetDataMasterAtt and GetDataMasterAttWfo. It holds a status and remarks, the
 * employee, data_ftw and data_sid_bc sub-objects, a last position that reuses the
 * ClsAttCenterpoint type, and QR, visibility, office and health-declaration values. Gson builds
 * the nested objects from nested JSON objects and leaves any whose key is missing as null. Callers
 * reading data_emp, data_ftw, history_position or data_sid_bc must therefore allow for null. The
 * getters and setters only read and write the public fields.
 */
package com.calnovik.attendance_recording.model;

public class ClsAttMaster {
    public boolean status;
    public String remarks;
    public ClsAttDataEmp data_emp;
    public ClsDataFtw data_ftw;
    /**
     * Uses the same class as the centerpoint list, so a field added there also becomes readable
     * here.
     */
    public ClsAttCenterpoint history_position;
    /**
     * ismeal and is_deklarasi_kesehatan are int rather than boolean, so any integer the server
     * sends is kept. A missing key reads as 0.
     */
    public int ismeal;
    public String trans_in_out;
    public String qr_code;
    public String qr_color;
    public String qr_desc;
    /**
     * show_in and show_out are independent flags, and nothing here stops them from both being true
     * or both false. Each reads false when its key is absent.
     */
    public boolean show_in;
    public boolean show_out;
    public boolean is_masuk_kantor;
    public String msg_masuk_kantor;
    public String msg_kesehatan;
    public ClsDataSID data_sid_bc;
    public int is_deklarasi_kesehatan;
    public String info_deklarasi_kesehatan;
    public String info_sid;

    public String info;

    public ClsAttDataEmp getData_emp() {
        return data_emp;
    }

    public ClsDataFtw getData_ftw() {
        return data_ftw;
    }

    public ClsAttCenterpoint getHistory_position() {
        return history_position;
    }

    public int getIsmeal() {
        return ismeal;
    }

    public boolean isShow_in() {
        return show_in;
    }

    public boolean isShow_out() {
        return show_out;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData_emp(ClsAttDataEmp data_emp) {
        this.data_emp = data_emp;
    }

    public void setData_ftw(ClsDataFtw data_ftw) {
        this.data_ftw = data_ftw;
    }

    public String getQr_desc() {
        return qr_desc;
    }

    public String getTrans_in_out() {
        return trans_in_out;
    }

    public void setTrans_in_out(String trans_in_out) {
        this.trans_in_out = trans_in_out;
    }

    public void setHistory_position(ClsAttCenterpoint history_position) {
        this.history_position = history_position;
    }

    public void setIsmeal(int ismeal) {
        this.ismeal = ismeal;
    }

    public void setQr_color(String qr_color) {
        this.qr_color = qr_color;
    }

    public void setShow_in(boolean show_in) {
        this.show_in = show_in;
    }

    public void setShow_out(boolean show_out) {
        this.show_out = show_out;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public void setQr_desc(String qr_desc) {
        this.qr_desc = qr_desc;
    }

    public boolean isIs_masuk_kantor() {
        return is_masuk_kantor;
    }

    public void setIs_masuk_kantor(boolean is_masuk_kantor) {
        this.is_masuk_kantor = is_masuk_kantor;
    }

    public String getMsg_masuk_kantor() {
        return msg_masuk_kantor;
    }

    public void setMsg_masuk_kantor(String msg_masuk_kantor) {
        this.msg_masuk_kantor = msg_masuk_kantor;
    }

    public String getQr_color() {
        return qr_color;
    }

    public String getMsg_kesehatan() {
        return msg_kesehatan;
    }

    public void setMsg_kesehatan(String msg_kesehatan) {
        this.msg_kesehatan = msg_kesehatan;
    }

    public ClsDataSID getData_sid_bc() {
        return data_sid_bc;
    }

    public void setData_sid_bc(ClsDataSID data_sid_bc) {
        this.data_sid_bc = data_sid_bc;
    }

    public int getIs_deklarasi_kesehatan() {
        return is_deklarasi_kesehatan;
    }

    public void setIs_deklarasi_kesehatan(int is_deklarasi_kesehatan) {
        this.is_deklarasi_kesehatan = is_deklarasi_kesehatan;
    }

    public String getInfo_deklarasi_kesehatan() {
        return info_deklarasi_kesehatan;
    }

    public void setInfo_deklarasi_kesehatan(String info_deklarasi_kesehatan) {
        this.info_deklarasi_kesehatan = info_deklarasi_kesehatan;
    }

    public String getInfo_sid() {
        return info_sid;
    }

    public void setInfo_sid(String info_sid) {
        this.info_sid = info_sid;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
