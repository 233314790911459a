/*
 * Holds an nrp, a district and two Boolean flags through public fields and plain accessors.
 */
package com.calnovik.general.mtbu.phd.model;

public class ClsPrevPHD {
    public String nrp ;
    public String district ;
    /**
     * pama and subcont are boxed and null until set; unboxing an unset one throws
     * NullPointerException, while Boolean.TRUE.equals reads it as false.
     */
    public Boolean pama ;
    public Boolean subcont ;

    public String getNrp() {
        return nrp;
    }

    public String getDistrict() {
        return district;
    }

    public Boolean getPama() {
        return pama;
    }

    public Boolean getSubcont() {
        return subcont;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPama(Boolean pama) {
        this.pama = pama;
    }

    public void setSubcont(Boolean subcont) {
        this.subcont = subcont;
    }
}
