/*
 * Holds an employee's nama, nrp, div and distrik, plus clsGoFoodSite, a reference to another
 * instance of this same class. The nesting ends wherever that field is null, which is its default,
 * so code walking the chain must stop there.
 */
package com.calnovik.general.model;

public class ClsGoFoodEmployee {
    public String nama;
    public String nrp;
    public String div;
    public String distrik;

    /**
     * Has the same type as the enclosing class, so one object can point at another; nothing here
     * fills it automatically.
     */
    public ClsGoFoodEmployee clsGoFoodSite;

    public ClsGoFoodEmployee getClsGoFoodSite() {
        return clsGoFoodSite;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDiv() {
        return div;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public void setClsGoFoodSite(ClsGoFoodEmployee clsGoFoodSite) {
        this.clsGoFoodSite = clsGoFoodSite;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDiv(String div) {
        this.div = div;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }
}
