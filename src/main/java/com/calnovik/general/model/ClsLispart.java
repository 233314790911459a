/*
 * Holds one row as nine public String fields with plain get and set accessors and no logic of its
 * own. Values go in and come out exactly as set, and a new instance has every field null.
 */
package com.calnovik.general.model;

public class ClsLispart {
    public String code;
    /**
     * createat is text as well, so no date format is checked when it is set.
     */
    public String createat;
    /**
     * harga is a String, so any arithmetic on it needs parsing by the caller, and a malformed
     * value only fails at that point, never on set.
     */
    public String harga;
    public String namapart;
    public String nosn;
    public String partnumber;
    public String pid;
    public String stockcode;
    public String updateby;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreateat() {
        return createat;
    }

    public void setCreateat(String createat) {
        this.createat = createat;
    }

    public String getHarga() {
        return harga;
    }

    public void setHarga(String harga) {
        this.harga = harga;
    }

    public String getNamapart() {
        return namapart;
    }

    public void setNamapart(String namapart) {
        this.namapart = namapart;
    }

    public String getNosn() {
        return nosn;
    }

    public void setNosn(String nosn) {
        this.nosn = nosn;
    }

    public String getPartnumber() {
        return partnumber;
    }

    public void setPartnumber(String partnumber) {
        this.partnumber = partnumber;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getStockcode() {
        return stockcode;
    }

    public void setStockcode(String stockcode) {
        this.stockcode = stockcode;
    }

    public String getUpdateby() {
        return updateby;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }
}
