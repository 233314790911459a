/*
 * Describes one attached file by its pid_file, link_path and nama_file Strings, with pass-through
 * accessors. It implements Serializable, so instances can go through Java object serialization,
 * and all three fields are Strings, which serialize too.
 */
package com.calnovik.plan_high_risk.model;

import java.io.Serializable;

public class ClsHrDocument implements Serializable {
    public String  pid_file;
    public String  link_path;
    public String  nama_file;

    public ClsHrDocument() {
    }

    public String getPid_file() {
        return pid_file;
    }

    public void setPid_file(String pid_file) {
        this.pid_file = pid_file;
    }

    public String getLink_path() {
        return link_path;
    }

    public void setLink_path(String link_path) {
        this.link_path = link_path;
    }

    public String getNama_file() {
        return nama_file;
    }

    public void setNama_file(String nama_file) {
        this.nama_file = nama_file;
    }
}
