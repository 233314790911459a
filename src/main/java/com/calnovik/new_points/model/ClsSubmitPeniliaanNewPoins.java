package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

/**
 * An assessment submitted by management.
 */
public class ClsSubmitPeniliaanNewPoins implements Serializable {
    public String no_ss;

    public String getNo_ss() {
        return no_ss;
    }

    public void setNo_ss(String no_ss) {
        this.no_ss = no_ss;
    }
    public String nilai;

    public String getNilai() {
        return nilai;
    }

    public void setNilai(String nilai) {
        this.nilai = nilai;
    }
    public String catatan;

    public String getCatatan() {
        return catatan;
    }

    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }
}
