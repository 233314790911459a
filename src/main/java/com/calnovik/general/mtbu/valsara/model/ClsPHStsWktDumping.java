/*
 * Carries six public String fields, each with a getter and setter and no logic: codeunit, a status
 * and a time for inlet and for oulet, and treattime. Field names such as ouletstat and oulettime
 * must be used as spelled, since their accessors follow the same spelling. No value is checked or
 * parsed, so times stay text and unset fields stay null.
 */
package com.calnovik.general.mtbu.valsara.model;

public class ClsPHStsWktDumping {

    public String codeunit;
    public String inletstat;
    public String ouletstat;
    public String inlettime;
    public String oulettime;
    public String treattime;

    public String getCodeunit() {
        return codeunit;
    }

    public String getInletstat() {
        return inletstat;
    }

    public String getInlettime() {
        return inlettime;
    }

    public String getOuletstat() {
        return ouletstat;
    }

    public String getOulettime() {
        return oulettime;
    }

    public String getTreattime() {
        return treattime;
    }

    public void setCodeunit(String codeunit) {
        this.codeunit = codeunit;
    }

    public void setInletstat(String inletstat) {
        this.inletstat = inletstat;
    }

    public void setInlettime(String inlettime) {
        this.inlettime = inlettime;
    }

    public void setOuletstat(String ouletstat) {
        this.ouletstat = ouletstat;
    }

    public void setOulettime(String oulettime) {
        this.oulettime = oulettime;
    }

    public void setTreattime(String treattime) {
        this.treattime = treattime;
    }
}
