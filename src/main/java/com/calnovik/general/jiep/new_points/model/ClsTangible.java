/*
 * Holds a tangible entry as a parameter code, a description string and a double PERHITUNGAN, with
 * plain accessors.
 */
package com.calnovik.general.jiep.new_points.model;

public class ClsTangible {

    public String PARAMETER_CODE, KETERANGAN;
    /**
     * A primitive double, so it reads 0.0 until set and can never be null.
     */
    public double PERHITUNGAN;

    public String getKETERANGAN() {
        return KETERANGAN;
    }

    public String getPARAMETER_CODE() {
        return PARAMETER_CODE;
    }

    public double getPERHITUNGAN() {
        return PERHITUNGAN;
    }


    public void setKETERANGAN(String KETERANGAN) {
        this.KETERANGAN = KETERANGAN;
    }

    public void setPARAMETER_CODE(String PARAMETER_CODE) {
        this.PARAMETER_CODE = PARAMETER_CODE;
    }

    public void setPERHITUNGAN(double PERHITUNGAN) {
        this.PERHITUNGAN = PERHITUNGAN;
    }
}
