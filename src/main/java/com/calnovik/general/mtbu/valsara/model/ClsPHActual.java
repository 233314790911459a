/*
 * Holds one reading record as eleven public String fields, with a getter and setter for each and
 * no logic of its own. Nothing is validated or converted: every value, including ph_inlet,
 * ph_outlet and volume, stays text until a caller parses it, and a field that is never set stays
 * null. Because the fields are public, callers can read and write them without the accessors.
 */
package com.calnovik.general.mtbu.valsara.model;

public class ClsPHActual {


    /**
     * Date and time are held as two separate strings, so any ordering or comparison needs the
     * caller to join and parse both.
     */
    public String tanggal;
    public String jam;

    public String counter_valve;
    public String codeunit;
    public String status_valve;

    /**
     * Numeric readings are kept as text. Parsing them, and handling null or blank values, is left
     * to the caller.
     */
    public String ph_inlet;
    public String ph_outlet;
    public String volume;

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

    public String getVolume() {
        return volume;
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

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
