/*
 * Holds a list of scored ClsDataIppa items with one total; the getters and setters only read and
 * write the public fields.
 */
package com.calnovik.general.jiep.nilai_ippa.model;

import java.util.List;

public class ClsAchPeop {
    public List<ClsDataIppa> data;
    public double total;

    public List<ClsDataIppa> getData() {
        return data;
    }

    public double getTotal() {
        return total;
    }

    public void setData(List<ClsDataIppa> data) {
        this.data = data;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
