/*
 * Stores one row through Sugar ORM: the class extends SugarRecord, which maps its public fields to
 * columns and supplies saving, loading and an id. The row holds string identifiers, shift and
 * equipment values, operator details, eleven item values and a status, plus four Date stamps. An
 * instance comes either from the empty constructor followed by setters or field writes, or from
 * the long constructor, which fills most fields in one positional call. The getters and setters
 * only read and write the public fields, and nothing validates, converts or derives a value.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.util.Date;

/**
 * Sugar ORM derives the table name from this class name and each column name from a field name.
 * Renaming the class or any field therefore makes it read and write a different table or column
 * than the rows already stored.
 */
public class tbl_times_p2h extends SugarRecord {
    /**
     * All eleven item values and the status are plain strings. Nothing here parses or restricts
     * them, so null and empty text are both stored as given.
     */
    public String pid, tanggal, shift, unit, equipno, opr_shift, opr_nrp, opr_nama, item_1, item_2, item_3, item_4,
            item_5, item_6, item_7, item_8, item_9, item_10, item_11, status;
    /**
     * The long constructor fills only created_at and reporttime. sync_date and update_at stay null
     * until their setters are called or the fields are assigned.
     */
    public Date created_at, reporttime, sync_date, update_at;

    /**
     * Sugar ORM creates instances through a no-argument constructor when it loads rows, so this
     * one must stay next to the long constructor. Every field starts null.
     */
    public tbl_times_p2h() {
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getEquipno() {
        return equipno;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public String getOpr_shift() {
        return opr_shift;
    }

    public void setOpr_shift(String opr_shift) {
        this.opr_shift = opr_shift;
    }

    /**
     * getNrp and setNrp work on opr_nrp. No field is named nrp, so the stored column follows the
     * name opr_nrp.
     */
    public String getNrp() {
        return opr_nrp;
    }

    public void setNrp(String nrp) {
        this.opr_nrp = nrp;
    }

    /**
     * Likewise, getNama and setNama work on opr_nama, and the column follows that field name.
     */
    public String getNama() {
        return opr_nama;
    }

    public void setNama(String opr_nama) {
        this.opr_nama = opr_nama;
    }

    public String getItem_1() {
        return item_1;
    }

    public void setItem_1(String item_1) {
        this.item_1 = item_1;
    }

    public String getItem_2() {
        return item_2;
    }

    public void setItem_2(String item_2) {
        this.item_2 = item_2;
    }

    public String getItem_3() {
        return item_3;
    }

    public void setItem_3(String item_3) {
        this.item_3 = item_3;
    }

    public String getItem_4() {
        return item_4;
    }

    public void setItem_4(String item_4) {
        this.item_4 = item_4;
    }

    public String getItem_5() {
        return item_5;
    }

    public void setItem_5(String item_5) {
        this.item_5 = item_5;
    }

    public String getItem_6() {
        return item_6;
    }

    public void setItem_6(String item_6) {
        this.item_6 = item_6;
    }

    public String getItem_7() {
        return item_7;
    }

    public void setItem_7(String item_7) {
        this.item_7 = item_7;
    }

    public String getItem_8() {
        return item_8;
    }

    public void setItem_8(String item_8) {
        this.item_8 = item_8;
    }

    public String getItem_9() {
        return item_9;
    }

    public void setItem_9(String item_9) {
        this.item_9 = item_9;
    }

    public String getItem_10() {
        return item_10;
    }

    public void setItem_10(String item_10) {
        this.item_10 = item_10;
    }

    public String getItem_11() {
        return item_11;
    }

    public void setItem_11(String item_11) {
        this.item_11 = item_11;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public Date getReporttime() {
        return reporttime;
    }

    public void setReporttime(Date reporttime) {
        this.reporttime = reporttime;
    }

    public Date getSync_date() {
        return sync_date;
    }

    public void setSync_date(Date sync_date) {
        this.sync_date = sync_date;
    }

    public Date getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(Date update_at) {
        this.update_at = update_at;
    }

    // the fourth parameter is not stored
    public tbl_times_p2h(String pid, String tanggal, Date created_at, Date date, Date reporttime, String opr_shift,
                         String equipno, String opr_nrp, String opr_nama, String item_1, String item_2, String item_3,
                         String item_4, String item_5, String item_6, String item_7, String item_8, String item_9,
                         String item_10, String item_11, String status) {
        // Values are taken by position: pid, tanggal, created_at, the unused Date, reporttime,
        // opr_shift, equipno, opr_nrp, opr_nama, item_1 to item_11, then status. Many String
        // parameters sit next to each other, so swapping two of them, such as opr_shift and
        // equipno, still compiles and stores each value in the other's column. shift and unit have
        // no parameter and stay null.
        this.pid = pid;
        this.tanggal = tanggal;
        this.created_at = created_at;
        this.reporttime = reporttime;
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
        this.status = status;
    }
}
