/*
 * Carries one set of values, ten Strings and one Boolean, through public fields and matching
 * getters and setters with no logic. Values pass through unchecked and unconverted, and a new
 * instance has every field null.
 */
package com.calnovik.general.mtbu.wos.model;

public class ClsWosSpApprv {
    public String nowo;
    public String unit;
    public String hwest;
    public String estwh;
    public String material;
    public String volume;
    public String stat;
    public String remark;
    public String step;
    public String nrp;
    /**
     * isstartwo is a Boolean wrapper with three states: null, TRUE and FALSE. if
     * (obj.getIsstartwo()) unboxes it and throws NullPointerException while it is null, whereas
     * Boolean.TRUE.equals(obj.getIsstartwo()) treats null as false.
     */
    public Boolean isstartwo;

    public String getEstwh() {
        return estwh;
    }

    public String getHwest() {
        return hwest;
    }

    /**
     * The get prefix is what JavaBeans introspection needs for a Boolean wrapper, because the is
     * prefix is recognised only for primitive boolean.
     */
    public Boolean getIsstartwo() {
        return isstartwo;
    }

    public String getMaterial() {
        return material;
    }

    public String getNowo() {
        return nowo;
    }

    public String getNrp() {
        return nrp;
    }

    public String getRemark() {
        return remark;
    }

    public String getStat() {
        return stat;
    }

    public String getStep() {
        return step;
    }

    public String getUnit() {
        return unit;
    }

    public String getVolume() {
        return volume;
    }

    public void setEstwh(String estwh) {
        this.estwh = estwh;
    }

    public void setHwest(String hwest) {
        this.hwest = hwest;
    }

    public void setIsstartwo(Boolean isstartwo) {
        this.isstartwo = isstartwo;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setNowo(String nowo) {
        this.nowo = nowo;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
