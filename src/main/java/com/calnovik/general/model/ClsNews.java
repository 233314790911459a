/*
 * Carries one news item as nine public String fields, with getters and setters that store and
 * return values unchanged. Nothing checks or converts a value, so created_date stays text and
 * fields never set read as null.
 */
package com.calnovik.general.model;

public class ClsNews {
    /**
     * body and body_plan are separate fields; setting one does not fill the other.
     */
    public String body,body_plan,created_by,created_date,file_img,icon,judul,nama,pid;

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

    /**
     * pid is a String here, unlike the int pid in ClsModelOPAFase2.RatioUpload, so the two cannot
     * be compared without conversion.
     */
    public String getPid() {
        return pid;
    }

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
