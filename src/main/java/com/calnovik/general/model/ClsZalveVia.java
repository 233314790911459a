/*
 * Holds four public string fields with getters and setters and no logic; each starts as null.
 */
package com.calnovik.general.model;

public class ClsZalveVia {

    public String tgl;
    public String tujuan;
    /**
     * urls and file_name are stored independently, so nothing guarantees that file_name matches
     * anything inside urls.
     */
    public String urls;
    public String file_name;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
