/*
 * Wraps one string, datafleet, as a public field with a getter and setter.
 */
package com.calnovik.general.model;

public class ClsFPTListFleetPerPit {
    public String datafleet;

    public String getDatafleet() {
        return datafleet;
    }

    public void setDatafleet(String datafleet) {
        this.datafleet = datafleet;
    }
}
