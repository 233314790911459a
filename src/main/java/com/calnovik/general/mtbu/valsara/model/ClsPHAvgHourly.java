/*
 * Plain holder pairing two time strings with two ph strings, jam with ph and jaminlet with
 * phinlet. Its empty constructor leaves all four null until the setters fill them.
 */
package com.calnovik.general.mtbu.valsara.model;

public class ClsPHAvgHourly {

    public String jam;
    public String ph;
    public String jaminlet;
    public String phinlet;

    public ClsPHAvgHourly(){}

    public String getJam() {
        return jam;
    }

    public String getJaminlet() {
        return jaminlet;
    }

    public String getPh() {
        return ph;
    }

    public String getPhinlet() {
        return phinlet;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setJaminlet(String jaminlet) {
        this.jaminlet = jaminlet;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public void setPhinlet(String phinlet) {
        this.phinlet = phinlet;
    }
}
