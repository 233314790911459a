/*
 * Carries one disposal fleet reference row as public String fields, each with a getter and setter
 * that pass the value through unchanged. Hauler and loader data appear as parallel groups: unit,
 * egi, nrp, operator, psg and status. region, shift and psg_disposal have no hauler or loader
 * counterpart. Nothing is validated or derived, so every field stays null until it is set.
 */
package com.calnovik.general.model;

public class ClassRefDisposalFleet {

    public String hauler;
    public String hauleregi;
    public String loader;
    public String loaderegi;


    public String nrphauler;
    public String nrploader;
    /**
     * The operator fields use different prefixes, operator_hauler and opr_loader. Each has its own
     * accessor pair spelled the same way.
     */
    public String operator_hauler;

    public String opr_loader;
    public String psg_disposal;
    public String psg_loader;
    public String region;
    public String shift;
    /**
     * status_hauler and statushauler, and likewise status_loader and statusloader, are separate
     * fields with separate accessors. Setting one leaves the other untouched, so code that reads a
     * status must use the same variant that was written.
     */
    public String status_hauler;
    public String status_loader;
    public String statushauler;
    public String statusloader;
    public String getHauler() {
        return hauler;
    }
    /**
     * These one-line accessors behave exactly like the multi-line ones; only the formatting
     * differs.
     */
    public String getHauleregi(){return hauleregi;}
    public String getLoader(){return loader;}
    public String getLoaderegi(){return loaderegi;}
    public String getNrphauler() {
        return nrphauler;
    }

    public String getNrploader(){return nrploader;}
    public String getOperator_hauler() {
        return operator_hauler;
    }

    public String getOpr_loader() {
        return opr_loader;
    }

    public String getPsg_disposal() {
        return psg_disposal;
    }

    public String getPsg_loader() {
        return psg_loader;
    }

    public String getRegion() {
        return region;
    }

    public String getShift() {
        return shift;
    }

    public String getStatus_hauler() {
        return status_hauler;
    }

    public String getStatus_loader() {
        return status_loader;
    }

    public String getStatushauler() {
        return statushauler;
    }

    public String getStatusloader() {
        return statusloader;
    }

    public void setHauler(String hauler) {
        this.hauler = hauler;
    }
    public void setHauleregi(String hauleregi) {this.hauleregi = hauleregi;}
    public void setLoader(String loader){this.loader = loader;}
    public void setLoaderegi(String loaderegi){this.loaderegi = loaderegi;}
    public void setNrphauler(String nrphauler) {
        this.nrphauler = nrphauler;
    }
    public void setNrploader(String nrploader){this.nrploader = nrploader;}
    public void setOperator_hauler(String operator_hauler) {
        this.operator_hauler = operator_hauler;
    }

    public void setOpr_loader(String opr_loader) {
        this.opr_loader = opr_loader;
    }

    public void setPsg_disposal(String psg_disposal) {
        this.psg_disposal = psg_disposal;
    }

    public void setPsg_loader(String psg_loader) {
        this.psg_loader = psg_loader;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStatus_hauler(String status_hauler) {
        this.status_hauler = status_hauler;
    }

    public void setStatus_loader(String status_loader) {
        this.status_loader = status_loader;
    }

    public void setStatushauler(String statushauler) {
        this.statushauler = statushauler;
    }

    public void setStatusloader(String statusloader) {
        this.statusloader = statusloader;
    }

}
