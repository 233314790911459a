/*
 * Sugar ORM record with a pid, a modul string and five more string columns, each set and read
 * through plain accessors that store exactly what they are given. All seven fields are text and
 * start null, so any column the caller never set reads back as null.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * No constructor is declared, so Java supplies the empty one that Sugar needs to load rows; adding
 * a constructor with arguments would remove it unless an empty one is also written.
 */
public class tbl_flor_pipe extends SugarRecord {
    public String pid;
    public String modul;
    public String penampungan_pipa;
    public String desain;
    public String penempatan_ujung_outlet;
    public String belokan_pipa_horizontal;
    public String kebocoran;

    public String getPid() {
        return pid;
    }

    public void setPid (String pid) {
        this.pid = pid;
    }

    public String getModul () {
        return modul;
    }

    public void setModul (String modul) {
        this.modul = modul;
    }

    public String getPenampungan_pipa () {
        return penampungan_pipa;
    }

    public void setPenampungan_pipa (String penampungan_pipa) {
        this.penampungan_pipa = penampungan_pipa;
    }

    public String getDesain() {
        return desain;
    }

    public void setDesain(String desain) {
        this.desain = desain;
    }

    public String getPenempatan_ujung_outlet() {
        return penempatan_ujung_outlet;
    }

    public void setPenempatan_ujung_outlet(String penempatan_ujung_outlet) {
        this.penempatan_ujung_outlet = penempatan_ujung_outlet;
    }

    public String getBelokan_pipa_horizontal () {
        return belokan_pipa_horizontal;
    }

    public void setBelokan_pipa_horizontal (String belokan_pipa_horizontal) {
        this.belokan_pipa_horizontal = belokan_pipa_horizontal;
    }

    public String getKebocoran () {
        return kebocoran;
    }

    public void setKebocoran (String kebocoran) {
        this.kebocoran = kebocoran;
    }
}
