package com.calnovik.general.jiep.zaldara.model;

import java.util.List;

/**
 * Reply listing breakdowns: status, remarks and the job orders.
 */
public class ClsZALDARAReturnBreakdown {
    public boolean status;
    public String remarks;
    public List<ClsZALDARABreakdownList> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsZALDARABreakdownList> getData() {
        return data;
    }
}
