/*
 * Maps one record per object to a Sugar ORM table. The table name is fixed by @Table rather than
 * derived from the class name, and the sync_flag column name is likewise fixed by @Column. The
 * other fields keep the column names Sugar derives from their field names, and the accessors pass
 * values through unchanged.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Table;

/**
 * Because the table name is given explicitly, renaming this class keeps it on the same stored
 * rows. Changing this string points the class at a different table.
 */
@Table(name = "TBLTAIBLASTAKSESORIS")
public class tbl_t_jalvafen_aksesoris extends SugarRecord {

    public String pid, district, nrp, blastcode, aksesoris, tipe, supplier, insertdate, modified_date, modified_by, sync_date;
    // The accessory screens query the table and this flag under these names.
    @Column(name = "SYNCFLAG")
    public String sync_flag;
    /**
     * jumlah is a boxed Integer, unlike the int fields in other tables, so it stays null until
     * set. Unboxing it into an int while it is null throws NullPointerException.
     */
    public Integer jumlah;

    public String getAksesoris() {
        return aksesoris;
    }

    public String getBlastcode() {
        return blastcode;
    }

    public String getDistrict() {
        return district;
    }

    public String getInsertdate() {
        return insertdate;
    }

    public Integer getJumlah() {
        return jumlah;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getSync_date() {
        return sync_date;
    }

    public String getSync_flag() {
        return sync_flag;
    }

    public String getTipe() {
        return tipe;
    }

    public void setAksesoris(String aksesoris) {
        this.aksesoris = aksesoris;
    }

    public void setBlastcode(String blastcode) {
        this.blastcode = blastcode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setInsertdate(String insertdate) {
        this.insertdate = insertdate;
    }

    /**
     * Accepts null as well as any integer, with no range check.
     */
    public void setJumlah(Integer jumlah) {
        this.jumlah = jumlah;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(String sync_flag) {
        this.sync_flag = sync_flag;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }
}
