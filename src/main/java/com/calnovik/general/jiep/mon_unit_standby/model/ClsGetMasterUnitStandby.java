/*
 * Groups lookup data in one object: component rows, a cost detail object, lists of district codes,
 * site filters and unit statuses, treatments, and a status flag. Each field is public and has a
 * plain getter and setter.
 */
package com.calnovik.general.jiep.mon_unit_standby.model;

import java.util.List;

public class ClsGetMasterUnitStandby {
    public List<ClsListComponent> component;
    public ClsDetailCnUnit detail_cnunit;
    /**
     * dstrct_code and filter_site are separate string lists; nothing in this class links one to
     * the other.
     */
    public List<String> dstrct_code;
    public List<String> filter_site;
    /**
     * status is a primitive, so it reads false until it is set.
     */
    public boolean status;
    public List<String> status_unit;
    public List<ClsTreatment> treatment;

    public List<ClsListComponent> getComponent() {
        return component;
    }

    public void setComponent(List<ClsListComponent> component) {
        this.component = component;
    }

    public ClsDetailCnUnit getDetail_cnunit() {
        return detail_cnunit;
    }

    public void setDetail_cnunit(ClsDetailCnUnit detail_cnunit) {
        this.detail_cnunit = detail_cnunit;
    }

    public List<String> getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(List<String> dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public List<String> getFilter_site() {
        return filter_site;
    }

    public void setFilter_site(List<String> filter_site) {
        this.filter_site = filter_site;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<String> getStatus_unit() {
        return status_unit;
    }

    public void setStatus_unit(List<String> status_unit) {
        this.status_unit = status_unit;
    }

    public List<ClsTreatment> getTreatment() {
        return treatment;
    }

    public void setTreatment(List<ClsTreatment> treatment) {
        this.treatment = treatment;
    }
}
