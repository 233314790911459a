/*
 * Holds two lists, production detail rows and lost-time rows, in one object. Both start empty, the
 * getters return the live lists, and the setters store the caller's list without copying it.
 */
package com.calnovik.general.mtbu.times.model;

import java.util.ArrayList;
import java.util.List;

public class ClsDataMasterTimesheetToAdd {
    public List<ClsTimesTProduksiDetail> t_produksi = new ArrayList<>();
    public List<ClsTimesTLostTime> t_losttime = new ArrayList<>();

    public List<ClsTimesTLostTime> getT_losttime() {
        return t_losttime;
    }

    public List<ClsTimesTProduksiDetail> getT_produksi() {
        return t_produksi;
    }

    public void setT_losttime(List<ClsTimesTLostTime> t_losttime) {
        this.t_losttime = t_losttime;
    }

    public void setT_produksi(List<ClsTimesTProduksiDetail> t_produksi) {
        this.t_produksi = t_produksi;
    }
}
