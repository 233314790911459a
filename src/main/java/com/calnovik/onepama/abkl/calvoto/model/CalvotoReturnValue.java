/*
 * Holds a decoded CALVOTO response: a status flag, lists of asset, calvoto, department, employee
 * and image rows, and two lists of location names. Gson fills the public fields by their names, so
 * the JSON keys must match r_asset, dataLokasi and the rest. The getters and setters only read and
 * write those same fields.
 */
package com.calnovik.onepama.abkl.calvoto.model;

import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_calvoto;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_dept;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_employee;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_image;

import java.util.List;

public class CalvotoReturnValue {
    /**
     * A primitive, so it reads false when the response omits status; any list whose key is absent
     * stays null rather than empty.
     */
    public boolean status;
    public List<tbl_calvoto_asset> r_asset;
    public List<tbl_calvoto_calvoto> r_calvoto;
    public List<tbl_calvoto_dept> r_dept;
    public List<tbl_calvoto_employee> r_employee;
    public List<tbl_calvoto_image> r_image;

    public List<String> dataLokasi;
    public List<String> dataSubLokasi;

    public List<tbl_calvoto_asset> getR_asset() {
        return r_asset;
    }

    public List<tbl_calvoto_calvoto> getR_calvoto() {
        return r_calvoto;
    }

    public List<tbl_calvoto_dept> getR_dept() {
        return r_dept;
    }

    public List<tbl_calvoto_employee> getR_employee() {
        return r_employee;
    }

    public List<tbl_calvoto_image> getR_image() {
        return r_image;
    }

    public void setR_asset(List<tbl_calvoto_asset> r_asset) {
        this.r_asset = r_asset;
    }

    public void setR_calvoto(List<tbl_calvoto_calvoto> r_calvoto) {
        this.r_calvoto = r_calvoto;
    }

    public void setR_dept(List<tbl_calvoto_dept> r_dept) {
        this.r_dept = r_dept;
    }

    public void setR_employee(List<tbl_calvoto_employee> r_employee) {
        this.r_employee = r_employee;
    }

    public void setR_image(List<tbl_calvoto_image> r_image) {
        this.r_image = r_image;
    }

    /**
     * Reads and writes dataLokasi despite the r_lokasi name. The JSON key Gson matches is still
     * dataLokasi, and likewise dataSubLokasi for the sublokasi pair below.
     */
    public List<String> getR_lokasi() {
        return dataLokasi;
    }

    public void setR_lokasi(List<String> r_lokasi) {
        this.dataLokasi = r_lokasi;
    }

    public List<String> getR_sublokasi() {
        return dataSubLokasi;
    }

    public void setR_sublokasi(List<String> r_sublokasi) {
        this.dataSubLokasi = r_sublokasi;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
