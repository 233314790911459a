/*
 * Plain holder for one news record made only of public String fields, each with a matching getter
 * and setter and no other logic.
 */
package com.calnovik.general.mtbu.newssp.model;

public class ClsNewsSerikatKerja {
    /**
     * All fields are Strings, created_date included, so no date parsing or ordering happens here.
     */
    public String judul,icon,file_img,created_date,body,body_plan,pid,nama,created_by;

    /**
     * Leaves every field null until it is set.
     */
    public ClsNewsSerikatKerja() {
    }

    public String getBody() {
        return body;
    }

    public String getBody_plan() {
        return body_plan;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getFile_img() {
        return file_img;
    }

    public String getIcon() {
        return icon;
    }

    public String getJudul() {
        return judul;
    }

    public String getNama() {
        return nama;
    }

    public String getPid() {
        return pid;
    }

    /**
     * body and body_plan are separate fields, and setting one never updates the other.
     */
    public void setBody(String body) {
        this.body = body;
    }

    public void setBody_plan(String body_plan) {
        this.body_plan = body_plan;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setFile_img(String file_img) {
        this.file_img = file_img;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
