package com.calnovik.excavator_control.model;

import java.util.List;

/**
 * The day's excavator control summary of a district: the pie counts, the achievement rows, the
 * units without a mapping and whether the user is a GL.
 */
public class ClsSummaryExcon {
    public ClsSummaryExconList pie;
    public List<ClsSummaryExconList> list;
    public List<ClsSummaryExconUnmappedUnit> unit_unmapped;
    public int is_gl;

    public ClsSummaryExconList getPie() {
        return pie;
    }

    public List<ClsSummaryExconList> getList() {
        return list;
    }

    public List<ClsSummaryExconUnmappedUnit> getUnit_unmapped() {
        return unit_unmapped;
    }

    public int getIs_gl() {
        return is_gl;
    }
}
