package com.calnovik.general.jiep.zaldara.model;

import java.util.List;

/**
 * Breakdowns already uploaded from this device.
 */
public class ClsZaldaraBDUploaded {
    public boolean status;
    public List<ClsZaldaraBulkSyncNewBreakdown> data;

    public boolean isStatus() {
        return status;
    }

    public List<ClsZaldaraBulkSyncNewBreakdown> getData() {
        return data;
    }
}
