/*
 * Defines a Sugar ORM record for drill-sounding reference data: one row per district and
 * transaction date, with depth text, hole count, burden, spacing, location and actual volume. Rows
 * are written in batches through bulkInsertData, removed per district through
 * deleteDataByDistrict, and read back by district plus date through getDataByDistrikTransdate.
 * None of the three helpers reads or writes the instance's own fields, so any instance, even a
 * blank one, can serve as the call target.
 */
package com.calnovik.onepama.table.blastmob;

import com.orm.SugarRecord;

import java.io.Serializable;
import java.util.List;

/**
 * SugarRecord stores each public field as a column, and Serializable lets whole records go through
 * Java serialization.
 */
public class tbl_drill_sounding_reff extends SugarRecord implements Serializable{
    public String bheader_pid;
    public String dstrct_code;
    public String trans_date;
    public String mppitketerangan;
    public String kedalaman_lubang;
    public int jml_lubang;
    public double burden;
    public double spacing;
    public String location_id_galrito;
    public String location_ket;
    public double actual_volume;

    /**
     * Writes the whole list in one transaction. Nothing here checks for existing rows with the
     * same district and date, so clearing the district with deleteDataByDistrict first avoids
     * duplicates.
     */
    public void bulkInsertData(List<tbl_drill_sounding_reff> list){
        saveInTx(list);
    }

    /**
     * Deletes every stored row of the district, whatever its date; a code with no rows deletes
     * nothing.
     */
    public void deleteDataByDistrict(String Dstrctcode){
        deleteAll(tbl_drill_sounding_reff.class, "dstrctcode = ?", Dstrctcode);
    }

    /**
     * Both values are compared as exact strings, so the date must use the same text format it was
     * stored with. No match gives an empty list.
     */
    public List<tbl_drill_sounding_reff> getDataByDistrikTransdate(String dstrctCode, String transdate){
        List<tbl_drill_sounding_reff> list;
        list = find(tbl_drill_sounding_reff.class, "dstrctcode = ? and transdate = ?", dstrctCode, transdate);
        return list;
    }

    /**
     * Sugar ORM needs a no-argument constructor to build records from query results.
     */
    public tbl_drill_sounding_reff() {
    }

    /**
     * Sets every field, but nothing reaches the database until the object is saved, for example
     * through bulkInsertData.
     */
    public tbl_drill_sounding_reff(String bheader_pid, String dstrct_code, String trans_date, String mppitketerangan, String kedalaman_lubang, int jml_lubang, double burden, double spacing, String location_id_galrito, String location_ket, double actual_volume) {
        this.bheader_pid = bheader_pid;
        this.dstrct_code = dstrct_code;
        this.trans_date = trans_date;
        this.mppitketerangan = mppitketerangan;
        this.kedalaman_lubang = kedalaman_lubang;
        this.jml_lubang = jml_lubang;
        this.burden = burden;
        this.spacing = spacing;
        this.location_id_galrito = location_id_galrito;
        this.location_ket = location_ket;
        this.actual_volume = actual_volume;
    }

    public double getActual_volume() {
        return actual_volume;
    }

    public String getBheader_pid() {
        return bheader_pid;
    }

    public double getBurden() {
        return burden;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public int getJml_lubang() {
        return jml_lubang;
    }

    public String getKedalaman_lubang() {
        return kedalaman_lubang;
    }

    public String getLocation_id_galrito() {
        return location_id_galrito;
    }

    public String getLocation_ket() {
        return location_ket;
    }

    public String getMppitketerangan() {
        return mppitketerangan;
    }

    public double getSpacing() {
        return spacing;
    }

    public String getTrans_date() {
        return trans_date;
    }

    public void setActual_volume(double actual_volume) {
        this.actual_volume = actual_volume;
    }

    public void setBheader_pid(String bheader_pid) {
        this.bheader_pid = bheader_pid;
    }

    public void setBurden(double burden) {
        this.burden = burden;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setJml_lubang(int jml_lubang) {
        this.jml_lubang = jml_lubang;
    }

    public void setKedalaman_lubang(String kedalaman_lubang) {
        this.kedalaman_lubang = kedalaman_lubang;
    }

    public void setLocation_id_galrito(String location_id_galrito) {
        this.location_id_galrito = location_id_galrito;
    }

    public void setLocation_ket(String location_ket) {
        this.location_ket = location_ket;
    }

    public void setMppitketerangan(String mppitketerangan) {
        this.mppitketerangan = mppitketerangan;
    }

    public void setSpacing(double spacing) {
        this.spacing = spacing;
    }

    public void setTrans_date(String trans_date) {
        this.trans_date = trans_date;
    }
}
