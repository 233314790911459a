/*
 * Holds five independent on/off flags together with the text values nrp, district and pid. A new
 * object has every flag false and every String null. The accessors read and write the public
 * fields with no checks, so writing a field directly has the same effect as calling its setter.
 */
package com.calnovik.general.model;

public class ClsDayworkPrevillage {
    /**
     * Setting one flag never changes another, and nothing here ties a flag to nrp, district or
     * pid.
     */
    public boolean valdt_dw,aprv_dw,c_dw,dahbrd_dw,maping_user;
    public String nrp,district,pid;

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

    public boolean isC_dw() {
        return c_dw;
    }

    public void setC_dw(boolean c_dw) {
        this.c_dw = c_dw;
    }

    public boolean isDahbrd_dw() {
        return dahbrd_dw;
    }

    public void setDahbrd_dw(boolean dahbrd_dw) {
        this.dahbrd_dw = dahbrd_dw;
    }

    public boolean isMaping_user() {
        return maping_user;
    }

    public void setMaping_user(boolean maping_user) {
        this.maping_user = maping_user;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
