/*
 * Holds one blasting cost item as a Sugar ORM entity. It keeps a description, a unit, a cost and a
 * start/end string pair, along with variable-cost, iup, vendor and district codes and audit
 * stamps. Each column is a public field, reachable directly or through a getter/setter pair that
 * only reads or assigns it. Unlike the header, this class does not implement Serializable.
 */
package com.calnovik.onepama.table.blastmob;

import com.orm.SugarRecord;

/**
 * Row identity comes from the id that SugarRecord keeps. item_pid is a separate column, and this
 * class does not enforce that it is unique.
 */
public class tbl_blasting_item extends SugarRecord {

    /**
     * item_pid is an int while map_item_pid is a String, so the two cannot be compared without
     * conversion, and nothing here links them.
     */
    public int item_pid;
    public String map_item_pid;
    public String item_desc;
    public String item_unit;
    /**
     * item_cost is a double, so sums of costs can carry binary rounding error; for example, adding
     * 0.1 and 0.2 gives 0.30000000000000004.
     */
    public double item_cost;
    /**
     * cost_startdate and cost_enddate are unparsed Strings, with no check that the start comes
     * before the end. Testing whether a date falls in the range is left to callers, and a text
     * comparison works only if both values use the same zero-padded format.
     */
    public String cost_startdate;
    public String cost_enddate;
    /**
     * variable_cost_pid defaults to 0 and is stored separately from variable_cost_desc, and
     * neither is looked up from the other.
     */
    public int variable_cost_pid;
    public String variable_cost_desc;
    public String iup_code;
    public String iup_name;
    /**
     * vendor_code and vendor_name are independent columns, so changing the code leaves the stored
     * name as it was.
     */
    public String vendor_code;
    public String vendor_name;
    public String dstrct_code;
    public String created_by;
    public String created_date;
    public String modified_by;
    public String modified_date;

    /**
     * This no-argument constructor is kept for Sugar ORM to instantiate rows it loads. All fields
     * start at null, 0 or 0.0.
     */
    public tbl_blasting_item(){

    }

    public int getItem_pid() {
        return item_pid;
    }

    public void setItem_pid(int item_pid) {
        this.item_pid = item_pid;
    }

    public String getMap_item_pid() {
        return map_item_pid;
    }

    public void setMap_item_pid(String map_item_pid) {
        this.map_item_pid = map_item_pid;
    }

    public String getItem_desc() {
        return item_desc;
    }

    public void setItem_desc(String item_desc) {
        this.item_desc = item_desc;
    }

    public String getItem_unit() {
        return item_unit;
    }

    public void setItem_unit(String item_unit) {
        this.item_unit = item_unit;
    }

    public double getItem_cost() {
        return item_cost;
    }

    /**
     * Any double is stored unchanged, including negative values, zero or NaN.
     */
    public void setItem_cost(double item_cost) {
        this.item_cost = item_cost;
    }

    public String getCost_startdate() {
        return cost_startdate;
    }

    public void setCost_startdate(String cost_startdate) {
        this.cost_startdate = cost_startdate;
    }

    public String getCost_enddate() {
        return cost_enddate;
    }

    public void setCost_enddate(String cost_enddate) {
        this.cost_enddate = cost_enddate;
    }

    public int getVariable_cost_pid() {
        return variable_cost_pid;
    }

    public void setVariable_cost_pid(int variable_cost_pid) {
        this.variable_cost_pid = variable_cost_pid;
    }

    public String getVariable_cost_desc() {
        return variable_cost_desc;
    }

    public void setVariable_cost_desc(String variable_cost_desc) {
        this.variable_cost_desc = variable_cost_desc;
    }

    public String getIup_code() {
        return iup_code;
    }

    public void setIup_code(String iup_code) {
        this.iup_code = iup_code;
    }

    public String getIup_name() {
        return iup_name;
    }

    public void setIup_name(String iup_name) {
        this.iup_name = iup_name;
    }

    public String getVendor_code() {
        return vendor_code;
    }

    public void setVendor_code(String vendor_code) {
        this.vendor_code = vendor_code;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }
}
