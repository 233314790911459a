/*
 * Groups a ClsDataGetGLetter object with lists of ClsListRS and ClsHubungan entries. Getters hand
 * back the stored references and setters keep the references they are given, so changing a
 * returned list changes the one this object holds. All three fields are null until set.
 */
package com.calnovik.general.model;

import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsDataGetGLetter;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsHubungan;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsListRS;

import java.util.List;

public class ClsGetGletter {

    public ClsDataGetGLetter data;
    public List<ClsListRS> list_rs;
    public List<ClsHubungan> list_status_keluarga;



    public ClsDataGetGLetter getData() {
        return data;
    }

    public List<ClsListRS> getList_rs() {
        return list_rs;
    }

    public List<ClsHubungan> getList_status_keluarga() {
        return list_status_keluarga;
    }

    public void setData(ClsDataGetGLetter data) {
        this.data = data;
    }

    public void setList_rs(List<ClsListRS> list_rs) {
        this.list_rs = list_rs;
    }

    public void setList_status_keluarga(List<ClsHubungan> list_status_keluarga) {
        this.list_status_keluarga = list_status_keluarga;
    }
}
