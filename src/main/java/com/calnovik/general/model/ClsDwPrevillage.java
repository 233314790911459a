/*
 * Holds five boolean flags and three string identifiers for one record, each a public field with a
 * matching accessor pair. No method here checks or combines the values.
 */
package com.calnovik.general.model;

public class ClsDwPrevillage {
    /**
     * Primitive booleans start as false, so an instance that is never filled reads as every flag
     * off; the getters use the is prefix that JavaBeans expects for primitive boolean.
     */
    public boolean maping_user,valdt_dw,aprv_dw,c_dw,dhhrb_dw;
    /**
     * These three strings start as null until a setter or direct assignment fills them.
     */
    public String nrp,pid,district;

    public boolean isDhhrb_dw() {
        return dhhrb_dw;
    }

    public void setDhhrb_dw(boolean dhhrb_dw) {
        this.dhhrb_dw = dhhrb_dw;
    }

    public boolean isC_dw() {
        return c_dw;
    }

    public void setC_dw(boolean c_dw) {
        this.c_dw = c_dw;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public boolean isMaping_user() {
        return maping_user;
    }

    public void setMaping_user(boolean maping_user) {
        this.maping_user = maping_user;
    }

    public boolean isValdt_dw() {
        return valdt_dw;
    }

    public void setValdt_dw(boolean valdt_dw) {
        this.valdt_dw = valdt_dw;
    }

    public boolean isAprv_dw() {
        return aprv_dw;
    }

    public void setAprv_dw(boolean aprv_dw) {
        this.aprv_dw = aprv_dw;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
