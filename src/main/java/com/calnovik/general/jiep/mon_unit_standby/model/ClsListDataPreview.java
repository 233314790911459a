/*
 * Pairs one ClsListGartaVex with its list of ClsListImages; both fields have getters only.
 */
package com.calnovik.general.jiep.mon_unit_standby.model;

import java.util.List;

public class ClsListDataPreview {
    public List<ClsListImages> list_image;
    public ClsListGartaVex unit_standby;

    public List<ClsListImages> getList_image() {
        return list_image;
    }

    public ClsListGartaVex getUnit_standby() {
        return unit_standby;
    }
}
