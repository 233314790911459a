/*
 * Holds the start and end strings of an attendance period, periode_awal and periode_akhir, with
 * plain getters and setters and no check on their order.
 */
package com.calnovik.general.jiep.garsato.model;

public class ClsGarsatoPeriodeAttendance {
    public String periode_awal;
    public String periode_akhir;

    public String getPeriode_akhir() {
        return periode_akhir;
    }

    public String getPeriode_awal() {
        return periode_awal;
    }

    public void setPeriode_akhir(String periode_akhir) {
        this.periode_akhir = periode_akhir;
    }

    public void setPeriode_awal(String periode_awal) {
        this.periode_awal = periode_awal;
    }
}
