/*
 * Holds one row of a Sugar ORM table. Because the class extends SugarRecord, each public field
 * below becomes a column, and the library supplies the row id and the persistence calls such as
 * save, find and delete. The getters and setters only read or assign fields, with no checks or
 * conversions, so null strings and negative numbers are kept exactly as given. The numeric fields
 * are primitives, so a row saved without setting them stores 0 rather than an empty column.
 */
package com.calnovik.onepama.table.kpi;

import com.orm.SugarRecord;

public class tbl_t_kpi_dept extends SugarRecord {
    public String tahun;
    public String no_kpi;
    public String no;
    public String formula_ach;
    public String ukuran;
    public String unit;
    /**
     * targetEOY and targetS1 are doubles, so fractional targets are kept as given; nothing here
     * rounds them or checks one against the other.
     */
    public double targetEOY;
    public double targetS1;
    public double ach_max;
    /**
     * The four int ordering fields (urutan, kategori_urutan, kategorisub_urutan, item_urutan) are
     * independent of each other, and nothing in this class keeps them consistent.
     */
    public int urutan;
    public String row_type;
    public String jenis;
    public double bobot;
    /**
     * approve is an int rather than a boolean, so any integer is accepted, and this class gives no
     * meaning to particular values.
     */
    public int approve;
    public int kategori_urutan;
    public int kategorisub_urutan;
    public int item_urutan;

    public double getAch_max() {
        return ach_max;
    }

    public int getApprove() {
        return approve;
    }

    public double getBobot() {
        return bobot;
    }

    public String getFormula_ach() {
        return formula_ach;
    }

    public int getItem_urutan() {
        return item_urutan;
    }

    public String getJenis() {
        return jenis;
    }

    public int getKategori_urutan() {
        return kategori_urutan;
    }

    public int getKategorisub_urutan() {
        return kategorisub_urutan;
    }

    public String getNo() {
        return no;
    }

    public String getNo_kpi() {
        return no_kpi;
    }

    public String getRow_type() {
        return row_type;
    }

    public String getTahun() {
        return tahun;
    }

    public double getTargetEOY() {
        return targetEOY;
    }

    public double getTargetS1() {
        return targetS1;
    }

    public String getUkuran() {
        return ukuran;
    }

    public String getUnit() {
        return unit;
    }

    public int getUrutan() {
        return urutan;
    }

    /**
     * Setters only assign the field; they neither validate nor persist, so a change reaches the
     * table only after save() is called on the record.
     */
    public void setAch_max(double ach_max) {
        this.ach_max = ach_max;
    }

    public void setApprove(int approve) {
        this.approve = approve;
    }

    public void setBobot(double bobot) {
        this.bobot = bobot;
    }

    public void setFormula_ach(String formula_ach) {
        this.formula_ach = formula_ach;
    }

    public void setItem_urutan(int item_urutan) {
        this.item_urutan = item_urutan;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public void setKategori_urutan(int kategori_urutan) {
        this.kategori_urutan = kategori_urutan;
    }

    public void setKategorisub_urutan(int kategorisub_urutan) {
        this.kategorisub_urutan = kategorisub_urutan;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setNo_kpi(String no_kpi) {
        this.no_kpi = no_kpi;
    }

    public void setRow_type(String row_type) {
        this.row_type = row_type;
    }

    public void setTahun(String tahun) {
        this.tahun = tahun;
    }

    public void setTargetEOY(double targetEOY) {
        this.targetEOY = targetEOY;
    }

    public void setTargetS1(double targetS1) {
        this.targetS1 = targetS1;
    }

    public void setUkuran(String ukuran) {
        this.ukuran = ukuran;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUrutan(int urutan) {
        this.urutan = urutan;
    }
}
