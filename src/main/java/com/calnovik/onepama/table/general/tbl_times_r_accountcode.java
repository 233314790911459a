/*
 * Holds one row of thirteen string columns, from pid through district, through Sugar ORM's
 * SugarRecord. Each getter returns one public field and each setter overwrites it, with no checks
 * or conversion. Callers may just as well read and write the fields directly, and null or empty
 * values are stored as given.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * No constructor is declared, so Sugar ORM builds instances through the implicit no-argument one
 * when it loads rows. Adding a constructor with parameters would remove that one unless an empty
 * constructor were also declared.
 */
public class tbl_times_r_accountcode extends SugarRecord {
    /**
     * Unlike tbl_times_r_destination and the similar classes, this row has no sync_date or
     * sync_flag column. Every value, including each code, is a String that is never parsed here.
     */
    public String pid, eqclass, aktivitaskode, aktivitasnama, proseskode, prosesnama, sumberlokasikode, tujuankode, sumberlokasipit, sumbernama, material, accountcode, district;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getEqclass() {
        return eqclass;
    }

    public void setEqclass(String eqclass) {
        this.eqclass = eqclass;
    }

    public String getAktivitaskode() {
        return aktivitaskode;
    }

    public void setAktivitaskode(String aktivitaskode) {
        this.aktivitaskode = aktivitaskode;
    }

    public String getAktivitasnama() {
        return aktivitasnama;
    }

    public void setAktivitasnama(String aktivitasnama) {
        this.aktivitasnama = aktivitasnama;
    }

    public String getProseskode() {
        return proseskode;
    }

    public void setProseskode(String proseskode) {
        this.proseskode = proseskode;
    }

    public String getProsesnama() {
        return prosesnama;
    }

    public void setProsesnama(String prosesnama) {
        this.prosesnama = prosesnama;
    }

    public String getSumberlokasikode() {
        return sumberlokasikode;
    }

    public void setSumberlokasikode(String sumberlokasikode) {
        this.sumberlokasikode = sumberlokasikode;
    }

    public String getTujuankode() {
        return tujuankode;
    }

    public void setTujuankode(String tujuankode) {
        this.tujuankode = tujuankode;
    }

    public String getSumberlokasipit() {
        return sumberlokasipit;
    }

    public void setSumberlokasipit(String sumberlokasipit) {
        this.sumberlokasipit = sumberlokasipit;
    }

    public String getSumbernama() {
        return sumbernama;
    }

    public void setSumbernama(String sumbernama) {
        this.sumbernama = sumbernama;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getAccountcode() {
        return accountcode;
    }

    public void setAccountcode(String accountcode) {
        this.accountcode = accountcode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
