/*
 * Holds one record with three strings and five Boolean fields, each read and written through a
 * get/set pair, with no constructor or logic, so every field starts null.
 */
package com.calnovik.general.model;

public class ClsFTWFatigueCheckPrevillage {

    public String  pid;

    public String  district;

    public String  nrp;

    /**
     * The Boolean fields are boxed, so an unset value is null rather than false, and a test such
     * as if (p.getSummary()) throws NullPointerException until setSummary has stored a value.
     */
    public Boolean   fatiguecheck;

    public Boolean   listfc;

    public Boolean   mappingmandiri;

    public Boolean  mappinggldisposal;

    public Boolean  summary;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public Boolean getFatiguecheck() {
        return fatiguecheck;
    }

    public void setFatiguecheck(Boolean fatiguecheck) {
        this.fatiguecheck = fatiguecheck;
    }

    /**
     * Accessor names differ from the field names here: getListfatiguecheck reads listfc and
     * getMapingmandiri reads mappingmandiri. Accessor-based tools therefore see the properties
     * listfatiguecheck and mapingmandiri, while direct field access uses listfc and
     * mappingmandiri.
     */
    public Boolean getListfatiguecheck() {
        return listfc;
    }

    public void setListfatiguecheck(Boolean listfc) {
        this.listfc = listfc;
    }

    public Boolean getMapingmandiri() {
        return mappingmandiri;
    }

    public void setMapingmandiri(Boolean mapingmandiri) {
        this.mappingmandiri = mapingmandiri;
    }

    public Boolean getMappinggldisposal() {
        return mappinggldisposal;
    }

    public void setMappinggldisposal(Boolean mappinggldisposal) {
        this.mappinggldisposal = mappinggldisposal;
    }

    public Boolean getSummary() {
        return summary;
    }

    public void setSummary(Boolean summary) {
        this.summary = summary;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
