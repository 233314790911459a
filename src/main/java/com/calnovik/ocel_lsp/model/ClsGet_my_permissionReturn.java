package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The profiles the user holds. */
public class ClsGet_my_permissionReturn {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsMyPermissionProfile> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public List<ClsMyPermissionProfile> getData() {
        return data;
    }
}
