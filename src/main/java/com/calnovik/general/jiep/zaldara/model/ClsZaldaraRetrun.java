package com.calnovik.general.jiep.zaldara.model;

import java.util.List;

/**
 * Reply of the offline syncs: status, remarks and the ids that were stored.
 */
public class ClsZaldaraRetrun {
    public boolean status;
    public String remarks;
    public List<String> success_sync;

    public String getRemarks() {
        return remarks;
    }

    public List<String> getSuccess_sync() {
        return success_sync;
    }
}
