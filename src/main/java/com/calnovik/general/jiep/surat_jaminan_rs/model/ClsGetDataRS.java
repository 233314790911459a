/*
 * Groups four lists and one ClsDataKaryawan record into one object. All five fields start null,
 * and the getters hand back the stored references themselves, so changes a caller makes to a
 * returned list show up in this object too.
 */
package com.calnovik.general.jiep.surat_jaminan_rs.model;

import java.util.List;

public class ClsGetDataRS {
    public List<ClsListRS> list_rs;
    public List<ClsListKeluarga> list_keluarga;
    public List<ClsHubungan> list_status_keluarga;
    public List<ClsPicContact> pic;
    /**
     * data_kary is a single record rather than a list, and stays null until setData_kary or a
     * direct assignment runs.
     */
    public ClsDataKaryawan data_kary;

    public List<ClsListRS> getList_rs() {
        return list_rs;
    }

    /**
     * The setter keeps the caller's list object rather than a copy, so later changes by that
     * caller are visible here.
     */
    public void setList_rs(List<ClsListRS> list_rs) {
        this.list_rs = list_rs;
    }

    public List<ClsListKeluarga> getList_keluarga() {
        return list_keluarga;
    }

    public void setList_keluarga(List<ClsListKeluarga> list_keluarga) {
        this.list_keluarga = list_keluarga;
    }

    public List<ClsHubungan> getList_status_keluarga() {
        return list_status_keluarga;
    }

    public void setList_status_keluarga(List<ClsHubungan> list_status_keluarga) {
        this.list_status_keluarga = list_status_keluarga;
    }

    public List<ClsPicContact> getPic() {
        return pic;
    }

    public void setPic(List<ClsPicContact> pic) {
        this.pic = pic;
    }

    public ClsDataKaryawan getData_kary() {
        return data_kary;
    }

    public void setData_kary(ClsDataKaryawan data_kary) {
        this.data_kary = data_kary;
    }
}
