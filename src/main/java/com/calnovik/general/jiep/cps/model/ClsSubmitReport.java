package com.calnovik.general.jiep.cps.model;

/**
 * A breakdown report of a CPS unit as submitted.
 */
public class ClsSubmitReport {
    public String nomor_lambung;
    public String nopol;
    public String jenis_unit;
    public String supplier;
    public String tanggal;
    public String jam;
    public String kerusakan;
    public float odo_meter;
    public String locations;

    public void setNomor_lambung(String nomor_lambung) {
        this.nomor_lambung = nomor_lambung;
    }

    public void setNopol(String nopol) {
        this.nopol = nopol;
    }

    public void setJenis_unit(String jenis_unit) {
        this.jenis_unit = jenis_unit;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setKerusakan(String kerusakan) {
        this.kerusakan = kerusakan;
    }

    public void setOdo_meter(float odo_meter) {
        this.odo_meter = odo_meter;
    }

    public void setLocations(String locations) {
        this.locations = locations;
    }
}
