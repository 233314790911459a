package com.calnovik.excavator_control.model;

import java.util.List;

/**
 * The production summary answer: its status and remarks, the daily production per material and
 * the productivity rows.
 */
public class ClsProd {
    public boolean status;
    public String remarks;
    public List<ClsProdDaily> prod_daily;
    public List<ClsPdty> pdty;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsProdDaily> getProd_daily() {
        return prod_daily;
    }

    public List<ClsPdty> getPdty() {
        return pdty;
    }
}
