/*
 * Plain data holder for one dashboard row: eight values, each with a getter and setter, and no
 * logic or validation. The fields are public, so callers can read and write them directly as well
 * as through the accessors. Text fields stay null and jml_data stays 0 until they are assigned, so
 * a zero count cannot be told apart from an unset one.
 */
package com.calnovik.general.mtbu.sensitivityindex.model;

public class ClsGalritoProduksiDetilDashboard{

    public String jam;
    public int jml_data;
    public String loader;
    public String mat;
    public String pid;
    public String prodty;
    public String shift;
    public String tanggal;

    public String getJam() {
        return jam;
    }

    public int getJml_data() {
        return jml_data;
    }

    public String getLoader() {
        return loader;
    }

    public String getMat() {
        return mat;
    }

    public String getPid() {
        return pid;
    }

    public String getProdty() {
        return prodty;
    }

    public String getShift() {
        return shift;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setJml_data(int jml_data) {
        this.jml_data = jml_data;
    }

    public void setLoader(String loader) {
        this.loader = loader;
    }

    public void setMat(String mat) {
        this.mat = mat;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProdty(String prodty) {
        this.prodty = prodty;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

}
