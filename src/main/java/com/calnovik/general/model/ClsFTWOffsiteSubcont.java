/*
 * Holds one offsite entry for a person. It keeps keperluan, an awal/akhir pair as Strings, company
 * and updateby, with the update time held as a java.util.Date.
 */
package com.calnovik.general.model;

import java.util.Date;

public class ClsFTWOffsiteSubcont {
    public String pid;
    public String nrp;
    public String district;
    public String keperluan;
    /**
     * awal and akhir are Strings, so nothing here ensures either is a date or that awal comes
     * before akhir.
     */
    public String awal;
    public String akhir;
    public String company;
    public String updateby;
    public Date updaetat;

    public String getPid() {
        return pid;
    }

    public String getNrp() {
        return nrp;
    }

    public String getDistrict() {
        return district;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getAwal() {
        return awal;
    }

    public String getAkhir() {
        return akhir;
    }

    public String getCompany() {
        return company;
    }

    public String getUpdateby() {
        return updateby;
    }

    /**
     * Returns the stored Date object itself, not a copy, so mutating it through the returned
     * reference changes this entry too. setUpdaetat likewise keeps the caller's own object.
     */
    public Date getUpdaetat() {
        return updaetat;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }

    public void setUpdaetat(Date updaetat) {
        this.updaetat = updaetat;
    }

}
