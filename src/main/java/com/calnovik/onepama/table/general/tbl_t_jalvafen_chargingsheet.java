/*
 * Stores one record per object in a Sugar ORM table with sixteen text columns. An object is built
 * either empty, for the ORM, or in one call through the sixteen-argument constructor.
 * Numeric-looking values such as depth, isian and stemming stay strings, so nothing in this class
 * parses or compares them. The accessors pass values through unchanged, and saving and the row id
 * come from SugarRecord.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_t_jalvafen_chargingsheet extends SugarRecord {
    /**
     * Each field in this list becomes a text column named after it. The full constructor copies
     * only the fields it lists, so a field added here stays null in a record built that way unless
     * its setter is also called.
     */
    public String pid,
            nrp,
            id_unit,
            hole_id,
            blastcode,
            kondisi,
            jenis,
            district,
            depth,
            isian,
            stemming,
            insertdate,
            modified_date,
            modified_by,
            sync_flag,
            sync_date;

    /**
     * Kept because declaring the sixteen-argument constructor removes Java's implicit no-arg
     * constructor. Code that calls new tbl_t_jalvafen_chargingsheet() relies on this one.
     */
    public tbl_t_jalvafen_chargingsheet() {
    }

    public String getBlastcode() {
        return blastcode;
    }

    public String getDepth() {
        return depth;
    }

    public String getDistrict() {
        return district;
    }

    public String getHole_id() {
        return hole_id;
    }

    public String getId_unit() {
        return id_unit;
    }

    public String getInsertdate() {
        return insertdate;
    }

    public String getIsian() {
        return isian;
    }

    public String getJenis() {
        return jenis;
    }

    public String getKondisi() {
        return kondisi;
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

    public String getStemming() {
        return stemming;
    }

    public String getSync_date() {
        return sync_date;
    }

    public String getSync_flag() {
        return sync_flag;
    }

    public void setBlastcode(String blastcode) {
        this.blastcode = blastcode;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHole_id(String hole_id) {
        this.hole_id = hole_id;
    }

    public void setId_unit(String id_unit) {
        this.id_unit = id_unit;
    }

    public void setInsertdate(String insertdate) {
        this.insertdate = insertdate;
    }

    public void setIsian(String isian) {
        this.isian = isian;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public void setKondisi(String kondisi) {
        this.kondisi = kondisi;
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

    /**
     * pid is an ordinary text column, separate from SugarRecord's id, so setting it doesn't change
     * which row save() updates.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStemming(String stemming) {
        this.stemming = stemming;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    /**
     * Accepts any string, and the values that mark sync state are not defined in this class.
     */
    public void setSync_flag(String sync_flag) {
        this.sync_flag = sync_flag;
    }

    /**
     * Copies each argument straight into its field in declared order. With sixteen String
     * parameters in a row, swapping two, such as hole_id and blastcode, compiles silently and
     * stores each value under the other's column.
     */
    public tbl_t_jalvafen_chargingsheet(String pid, String nrp, String id_unit, String hole_id, String blastcode, String kondisi, String jenis, String district, String depth, String isian, String stemming, String insertdate, String modified_date, String modified_by, String sync_flag, String sync_date) {
        this.pid = pid;
        this.nrp = nrp;
        this.id_unit = id_unit;
        this.hole_id = hole_id;
        this.blastcode = blastcode;
        this.kondisi = kondisi;
        this.jenis = jenis;
        this.district = district;
        this.depth = depth;
        this.isian = isian;
        this.stemming = stemming;
        this.insertdate = insertdate;
        this.modified_date = modified_date;
        this.modified_by = modified_by;
        this.sync_flag = sync_flag;
        this.sync_date = sync_date;
    }
}
