package com.calnovik.general.jiep.revisi_absen.model;

/**
 * One attendance-revision type the server allows; its description fills each row's type spinner (RevisiAbsen).
 */
public class ClsRevisiAbPermission {
    public String permision_desc;

    public String getPermision_desc() {
        return permision_desc;
    }
}
