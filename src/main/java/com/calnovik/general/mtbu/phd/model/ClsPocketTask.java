/*
 * Holds a task entry as three Strings and one Boolean, exposed through public fields and plain
 * accessors.
 */
package com.calnovik.general.mtbu.phd.model;

public class ClsPocketTask {
    public String nrp;
    public String keterangan;
    public String link;
    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing an unset value, as in if
     * (getMandatory()), throws NullPointerException.
     */
    public Boolean mandatory;

    public String getNrp() {
        return nrp;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getLink() {
        return link;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }
}
