/*
 * Holds the single object decoded from getDataInstrukturOnsite and the elements of
 * ClsGetDataUmum.list_instruktur. It has the same fields and key names as ClsGetDataSH.
 */
package com.calnovik.belnetra.model;

public class ClsGetDataInstruktur {
    public String code;
    public String district;
    /**
     * hadir is a primitive int, so an absent or JSON null key leaves 0. A missing value then
     * cannot be told apart from a real 0.
     */
    public int hadir;
    public String name;
    public String nrp;
    public String pid;
    public String pos_title;

    public String getCode() {
        return code;
    }

    public String getDistrict() {
        return district;
    }

    public int getHadir() {
        return hadir;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getPos_title() {
        return pos_title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHadir(int hadir) {
        this.hadir = hadir;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }
}
