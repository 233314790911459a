package com.calnovik.general.jiep.zaldara.model;

import java.util.List;

/**
 * Reply of a maintenance start or stop.
 */
public class ClsZaldaraReturnPutStartStop {
    public boolean status;
    public String remarks;
    /** The finished repair's times; the server sends them when the repair is stopped. */
    public List<ClsZaldaraBreakdownCounter> countr;

    public List<ClsZaldaraBreakdownCounter> getCountr() {
        return countr;
    }
}
