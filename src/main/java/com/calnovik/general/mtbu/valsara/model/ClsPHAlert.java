/*
 * Holds one record as ten public String fields with matching getters and setters: the same fields
 * as ClsPHActual except volume. No constructor is declared, so every field starts null until set,
 * and no value is checked or parsed here. Callers that convert ph_inlet or ph_outlet to numbers
 * must handle null and non-numeric text themselves.
 */
package com.calnovik.general.mtbu.valsara.model;

public class ClsPHAlert {


    /**
     * Date and time stay separate strings; combining them is up to the caller.
     */
    public String tanggal;
    public String jam;

    public String counter_valve;
    public String codeunit;
    public String status_valve;

    public String ph_inlet;
    public String ph_outlet;

    public String autono;
    public String lokasi;
    public String codearea;

    public String getAutono() {
        return autono;
    }
    public String getCodearea() {
        return codearea;
    }

    public String getCodeunit() {
        return codeunit;
    }

    public String getCounter_valve() {
        return counter_valve;
    }

    public String getJam() {
        return jam;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getPh_inlet() {
        return ph_inlet;
    }

    public String getPh_outlet() {
        return ph_outlet;
    }

    public String getStatus_valve() {
        return status_valve;
    }
    public String getTanggal() {
        return tanggal;
    }

    public void setAutono(String autono) {
        this.autono = autono;
    }

    public void setCodearea(String codearea) {
        this.codearea = codearea;
    }

    public void setCodeunit(String codeunit) {
        this.codeunit = codeunit;
    }
    public void setCounter_valve(String counter_valve) {
        this.counter_valve = counter_valve;
    }
    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setPh_inlet(String ph_inlet) {
        this.ph_inlet = ph_inlet;
    }

    public void setPh_outlet(String ph_outlet) {
        this.ph_outlet = ph_outlet;
    }

    public void setStatus_valve(String status_valve) {
        this.status_valve = status_valve;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
