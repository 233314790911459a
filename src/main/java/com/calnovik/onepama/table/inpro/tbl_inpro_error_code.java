/*
 * Maps one row of a Sugar ORM table that holds an error_code with its error_desc and the text
 * fields pengertian, penyebab, perbaikan and dampak, plus a pid. SugarRecord supplies the id and
 * the save, find and delete calls, and the public fields are the persisted columns. Callers can
 * read and write them directly or through the plain get/set pairs below.
 */
package com.calnovik.onepama.table.inpro;

import com.orm.SugarRecord;

public class tbl_inpro_error_code extends SugarRecord {

    //tbl_inpro_error_code
    public String error_code;
    public String error_desc;
    public String pengertian;
    public String penyebab;
    public String perbaikan;
    public String dampak;
    public String pid;

    public String getDampak() {
        return dampak;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_desc() {
        return error_desc;
    }

    public String getPengertian() {
        return pengertian;
    }

    public String getPenyebab() {
        return penyebab;
    }

    public String getPerbaikan() {
        return perbaikan;
    }

    public String getPid() {
        return pid;
    }

    public void setDampak(String dampak) {
        this.dampak = dampak;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public void setPengertian(String pengertian) {
        this.pengertian = pengertian;
    }

    public void setPenyebab(String penyebab) {
        this.penyebab = penyebab;
    }

    public void setPerbaikan(String perbaikan) {
        this.perbaikan = perbaikan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
