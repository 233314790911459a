package com.calnovik.general.jiep.zaldara.model;

import java.util.List;

/**
 * Breakdowns assigned to the technician.
 */
public class ClsZaldaraReturnTechnicianBreakdown {
    public List<ClsZALDARATechnicianBreakdownList> data;

    public List<ClsZALDARATechnicianBreakdownList> getData() {
        return data;
    }
}
