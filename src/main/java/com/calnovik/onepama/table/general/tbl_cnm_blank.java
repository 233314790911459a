/*
 * Defines a Sugar ORM record kept as one SQLite table, one row per saved instance. The row holds a
 * tanggal string, text entries, photo references, status and move_flag integers, the GL person and
 * code fields, the person fields, creation and modification stamps, periode, a two-level kategori,
 * and a flag. Unlike the other two records here, it carries creation stamps and no scores or
 * speeds. Each getter and setter reads or writes one field with no checks, and rows are written
 * through the inherited SugarRecord methods.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * The table name follows the class name, and Sugar builds instances when reading rows through the
 * implicit no-argument constructor.
 */
public class tbl_cnm_blank extends SugarRecord {

    /**
     * tanggal and periode are separate strings, and setting one never derives the other.
     */
    public String tanggal;
    public String permasalahan;
    public String solusi_komitmen;

    /**
     * file_photo and file_photo_local are independent, so each must be assigned on its own.
     */
    public String file_photo;
    public String file_photo_local;

    /**
     * status and move_flag are primitive ints that read 0 until set, and no values are restricted
     * here.
     */
    public int status;
    public int move_flag;
    public String pid;
    /**
     * gl_nrp and gl_nama sit beside nrp and nama as separate columns with no link kept between the
     * pairs.
     */
    public String gl_nrp;
    public String gl_nama;

    public String distrik;
    public String nrp;
    public String nama;

    /**
     * Creation and modification stamps are not filled automatically, so callers must set them
     * before save.
     */
    public String created_date;
    public String created_by;

    public String modified_date;
    public String modified_by;

    public String gl_dept_code;
    public String gl_dstrct_code;
    public String periode;

    /**
     * kategori and kategori_detail are stored independently; nothing checks that the detail fits
     * the category.
     */
    public String kategori;
    public String kategori_detail;

    /**
     * flag defaults to 0, like the other int columns.
     */
    public int flag;

    /**
     * Getters return fields unchanged, and public field access gives the same result.
     */
    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getFile_photo() {
        return file_photo;
    }

    public String getFile_photo_local() {
        return file_photo_local;
    }

    public int getFlag() {
        return flag;
    }

    public String getGl_dept_code() {
        return gl_dept_code;
    }

    public String getGl_dstrct_code() {
        return gl_dstrct_code;
    }

    public String getGl_nama() {
        return gl_nama;
    }

    public String getGl_nrp() {
        return gl_nrp;
    }

    public String getKategori() {
        return kategori;
    }

    public String getKategori_detail() {
        return kategori_detail;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public int getMove_flag() {
        return move_flag;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPermasalahan() {
        return permasalahan;
    }

    public String getPid() {
        return pid;
    }

    public String getSolusi_komitmen() {
        return solusi_komitmen;
    }

    public int getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    /**
     * Setters only assign in memory; the table sees the change after save.
     */
    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setFile_photo(String file_photo) {
        this.file_photo = file_photo;
    }

    public void setFile_photo_local(String file_photo_local) {
        this.file_photo_local = file_photo_local;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setGl_dept_code(String gl_dept_code) {
        this.gl_dept_code = gl_dept_code;
    }

    public void setGl_dstrct_code(String gl_dstrct_code) {
        this.gl_dstrct_code = gl_dstrct_code;
    }

    public void setGl_nama(String gl_nama) {
        this.gl_nama = gl_nama;
    }

    public void setGl_nrp(String gl_nrp) {
        this.gl_nrp = gl_nrp;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public void setKategori_detail(String kategori_detail) {
        this.kategori_detail = kategori_detail;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setMove_flag(int move_flag) {
        this.move_flag = move_flag;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setPermasalahan(String permasalahan) {
        this.permasalahan = permasalahan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSolusi_komitmen(String solusi_komitmen) {
        this.solusi_komitmen = solusi_komitmen;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
