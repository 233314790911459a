package com.calnovik.general.mtbu.peltenex.model;

/**
 * An alert of a cluster and its condition.
 */
public class ClsRtsAlertKlasterHistory {
    public String alert;
    public String kondisi;
    public String updateby;
    public String updateat;

    public String getAlert() {
        return alert;
    }

    public String getKondisi() {
        return kondisi;
    }

    public String getUpdateby() {
        return updateby;
    }

    public String getUpdateat() {
        return updateat;
    }
}
