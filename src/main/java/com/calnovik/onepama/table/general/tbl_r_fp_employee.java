/*
 * Stores one row of Pid, Userid, Distrik, Nama, Email, Deskripsi, Cluster, last_sync and an int Gp
 * through Sugar ORM. Each getter and setter reads or writes one field directly, without
 * conversion.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * No constructor is declared, so Java supplies the public no-argument one that Sugar ORM uses when
 * it loads rows.
 */
public class tbl_r_fp_employee extends SugarRecord {
    public String Pid, Userid, Distrik, Nama;
    public String Email, Deskripsi, last_sync, Cluster;
    /**
     * As a primitive int, Gp reads 0 until it is set, while every string field starts null.
     */
    public int Gp;

    public String getCluster() {
        return Cluster;
    }

    public String getDeskripsi() {
        return Deskripsi;
    }

    public String getDistrik() {
        return Distrik;
    }

    public String getEmail() {
        return Email;
    }

    public int getGp() {
        return Gp;
    }

    public String getLast_sync() {
        return last_sync;
    }

    public String getNama() {
        return Nama;
    }

    public String getPid() {
        return Pid;
    }

    public String getUserid() {
        return Userid;
    }

    /**
     * Most fields are capitalised while the setter parameters are lower-case, so a bare assignment
     * reaches the field. setLast_sync needs this. because its parameter has the same name as its
     * field.
     */
    public void setCluster(String cluster) {
        Cluster = cluster;
    }

    public void setDeskripsi(String deskripsi) {
        Deskripsi = deskripsi;
    }

    public void setDistrik(String distrik) {
        Distrik = distrik;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setGp(int gp) {
        Gp = gp;
    }

    public void setLast_sync(String last_sync) {
        this.last_sync = last_sync;
    }

    public void setNama(String nama) {
        Nama = nama;
    }

    public void setPid(String pid) {
        Pid = pid;
    }

    public void setUserid(String userid) {
        Userid = userid;
    }
}
