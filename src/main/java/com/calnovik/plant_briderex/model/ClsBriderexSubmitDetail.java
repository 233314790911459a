package com.calnovik.plant_briderex.model;

import com.calnovik.onepama.model.ClsReturnValue;

import java.util.List;

/**
 * Groups an inspection's readings, durations and deviation list into one request or response body.
 */
public class ClsBriderexSubmitDetail extends ClsReturnValue {
    public ClsBriderexInspectionDetail detail;
    public ClsBriderexDuration duration;
    public List<ClsBriderexDeviation> deviation;
}
