/*
 * Pairs a status flag, false by default, with one ClsDataKalkulasi object that stays null until
 * set; both have plain accessors.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsKalkulasi {

    public boolean status;
    public ClsDataKalkulasi data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public ClsDataKalkulasi getData() {
        return data;
    }

    public void setData(ClsDataKalkulasi data) {
        this.data = data;
    }
}
