/*
 * Gson target for the list that ServiceInpro.getErrorCode returns; each JSON object maps onto
 * these public fields by exact key name, such as "error_code" and "error_desc". The getters and
 * setters only read and write the same fields, and Gson does not use them. Any key missing from
 * the reply leaves its field null.
 */
package com.calnovik.inpro.model;

public class ClsErrorLibrary {
    public  String pid;
    public  String error_code;
    public  String error_desc;
    public  String pengertian;
    public  String penyebab;
    public  String dampak;
    public  String perbaikan;

    /**
     * Gson uses this no-argument constructor when it creates instances during parsing.
     */
    public ClsErrorLibrary(){}

    public String getPid() {
        return pid;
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

    public String getDampak() {
        return dampak;
    }

    public String getPerbaikan() {
        return perbaikan;
    }

    public void setPid(String pid) {
        this.pid = pid;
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

    public void setDampak(String dampak) {
        this.dampak = dampak;
    }

    public void setPerbaikan(String perbaikan) {
        this.perbaikan = perbaikan;
    }
}
