/*
 * Holds five values in public fields with plain getters and setters and no logic. Two of them,
 * isoperator and is_can_book, are Integer flags rather than Boolean.
 */
package com.calnovik.general.mtbu.bis.model;

public class ClsTransportIsCanBook {
    public String pid;
    public Integer isoperator;
    /**
     * As an Integer, not a Boolean, it can hold any int value or null, and nothing here limits it
     * to 0 or 1. Unboxing a null result of getIs_can_book or getIsoperator throws
     * NullPointerException.
     */
    public Integer is_can_book;
    public String nrp;
    public String jam;

    public Integer getIs_can_book() {
        return is_can_book;
    }

    public Integer getIsoperator() {
        return isoperator;
    }

    public String getJam() {
        return jam;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public void setIs_can_book(Integer is_can_book) {
        this.is_can_book = is_can_book;
    }

    public void setIsoperator(Integer isoperator) {
        this.isoperator = isoperator;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
