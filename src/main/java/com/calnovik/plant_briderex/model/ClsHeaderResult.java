/*
 * Wraps the list of inspection headers returned by the today and yesterday queries.
 */
package com.calnovik.plant_briderex.model;

import com.calnovik.onepama.model.ClsReturnValue;

import java.util.List;

public class ClsHeaderResult extends ClsReturnValue {
    public List<ClsBriderexInspectionHeader> data;
}
