/*
 * A Sugar ORM record: extending SugarRecord lets the library persist and load instances as table
 * rows. Each row holds creation, update and report timestamps, approval fields, a status, an
 * operator, shift and equipment header, and eleven item strings. The empty constructor lets the
 * library create instances when it loads rows. The sixteen-argument constructor fills only the
 * header and the eleven items, leaving pid, status, approval fields and timestamps null. opr_nama,
 * opr_nrp and opr_shift each have two getter and setter pairs that read and write the same field.
 */
package com.calnovik.general.mtbu.times.model;

import com.orm.SugarRecord;

import java.util.Date;

public class ClsTimesP2H extends SugarRecord {
    /**
     * created_at, update_at and reporttime are Date values, while approve_at below is a String, so
     * the approval time is stored and compared as text.
     */
    public Date created_at;
    public String approve_by;
    public String approve_remark;
    public String approve_at;
    /**
     * isapprove is text, not a boolean, so callers compare strings, and it is null until set.
     */
    public String isapprove;
    public Date update_at;
    public String pid;
    public String status;
    public Date reporttime;
    public String tanggal;
    public String opr_shift;
    public String equipno;
    public String opr_nrp;
    public String opr_nama;
    public String item_1;
    public String item_2;
    public String item_3;
    public String item_4;
    public String item_5;
    public String item_6;
    public String item_7;
    public String item_8;
    public String item_9;
    public String item_10;
    public String item_11;

    public ClsTimesP2H() {
    }

    /**
     * Every parameter is a String, so swapping two arguments, for example opr_nrp and opr_nama,
     * still compiles but stores values in the wrong fields. item_1 to item_11 are filled by
     * position.
     */
    public ClsTimesP2H(String tanggal, String opr_shift, String equipno, String opr_nrp, String opr_nama, String item_1, String item_2, String item_3, String item_4, String item_5, String item_6, String item_7, String item_8, String item_9, String item_10, String item_11) {
        this.tanggal = tanggal;
        this.opr_shift = opr_shift;
        this.equipno = equipno;
        this.opr_nrp = opr_nrp;
        this.opr_nama = opr_nama;
        this.item_1 = item_1;
        this.item_2 = item_2;
        this.item_3 = item_3;
        this.item_4 = item_4;
        this.item_5 = item_5;
        this.item_6 = item_6;
        this.item_7 = item_7;
        this.item_8 = item_8;
        this.item_9 = item_9;
        this.item_10 = item_10;
        this.item_11 = item_11;
    }

    /**
     * Reads opr_nama, the same field getOpr_nama returns.
     */
    public String getNama() {
        return opr_nama;
    }

    /**
     * Alias of getOpr_nrp over the same field.
     */
    public String getNrp() {
        return opr_nrp;
    }

    /**
     * Alias of getOpr_shift over the same field.
     */
    public String getOprShift() {
        return opr_shift;
    }

    public String getApprove_at() {
        return approve_at;
    }

    public String getApprove_by() {
        return approve_by;
    }

    public String getApprove_remark() {
        return approve_remark;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public String getEquipno() {
        return equipno;
    }

    public String getIsapprove() {
        return isapprove;
    }

    public String getItem_1() {
        return item_1;
    }

    public String getItem_10() {
        return item_10;
    }

    public String getItem_11() {
        return item_11;
    }

    public String getItem_2() {
        return item_2;
    }

    public String getItem_3() {
        return item_3;
    }

    public String getItem_4() {
        return item_4;
    }

    public String getItem_5() {
        return item_5;
    }

    public String getItem_6() {
        return item_6;
    }

    public String getItem_7() {
        return item_7;
    }

    public String getItem_8() {
        return item_8;
    }

    public String getItem_9() {
        return item_9;
    }

    public String getOpr_nama() {
        return opr_nama;
    }

    public String getOpr_nrp() {
        return opr_nrp;
    }

    public String getOpr_shift() {
        return opr_shift;
    }

    public String getPid() {
        return pid;
    }

    public Date getReporttime() {
        return reporttime;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public Date getUpdate_at() {
        return update_at;
    }

    public void setApprove_at(String approve_at) {
        this.approve_at = approve_at;
    }

    public void setApprove_by(String approve_by) {
        this.approve_by = approve_by;
    }

    public void setApprove_remark(String approve_remark) {
        this.approve_remark = approve_remark;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setIsapprove(String isapprove) {
        this.isapprove = isapprove;
    }

    public void setItem_1(String item_1) {
        this.item_1 = item_1;
    }

    public void setItem_10(String item_10) {
        this.item_10 = item_10;
    }

    public void setItem_11(String item_11) {
        this.item_11 = item_11;
    }

    public void setItem_2(String item_2) {
        this.item_2 = item_2;
    }

    public void setItem_3(String item_3) {
        this.item_3 = item_3;
    }

    public void setItem_4(String item_4) {
        this.item_4 = item_4;
    }

    public void setItem_5(String item_5) {
        this.item_5 = item_5;
    }

    public void setItem_6(String item_6) {
        this.item_6 = item_6;
    }

    public void setItem_7(String item_7) {
        this.item_7 = item_7;
    }

    public void setItem_8(String item_8) {
        this.item_8 = item_8;
    }

    public void setItem_9(String item_9) {
        this.item_9 = item_9;
    }

    /**
     * Writes the same field as setOpr_nama, so whichever of the two is called last decides the
     * stored value.
     */
    public void setNama(String opr_nama) {
        this.opr_nama = opr_nama;
    }

    /**
     * Writes the same field as setOpr_nrp.
     */
    public void setNrp(String opr_nrp) {
        this.opr_nrp = opr_nrp;
    }

    /**
     * Writes the same field as setOpr_shift.
     */
    public void setOprShift(String opr_shift) {
        this.opr_shift = opr_shift;
    }

    public void setOpr_nama(String opr_nama) {
        this.opr_nama = opr_nama;
    }

    public void setOpr_nrp(String opr_nrp) {
        this.opr_nrp = opr_nrp;
    }

    public void setOpr_shift(String opr_shift) {
        this.opr_shift = opr_shift;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReporttime(Date reporttime) {
        this.reporttime = reporttime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdate_at(Date update_at) {
        this.update_at = update_at;
    }
}
