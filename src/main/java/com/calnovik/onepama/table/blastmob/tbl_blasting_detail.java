/*
 * Represents one cost line as a Sugar ORM row: its own bdetail_pid and a bheader_pid text key, an
 * item with quantity, unit cost and a stored quantity-cost value, vendor, unit, district and
 * variable-cost fields, audit fields and status values. Getters and setters only copy values in
 * and out; nothing here computes, validates or saves on its own. Callers fill the fields and then
 * call SugarRecord's save.
 */
package com.calnovik.onepama.table.blastmob;

import com.orm.SugarRecord;

public class tbl_blasting_detail extends SugarRecord {
    /**
     * Both pids are text values kept separate from the numeric id SugarRecord assigns on save.
     * Saving does not fill them, so they hold only what a caller sets.
     */
    public String bdetail_pid;
    public String bheader_pid;
    public int item_pid;
    public String item_desc;
    /**
     * Quantities and costs are doubles, so a value such as 0.1 plus 0.2 carries binary rounding
     * error rather than being exact.
     */
    public double item_qty;
    public double item_cost;
    /**
     * item_qty_cost is stored, not derived: setItem_qty and setItem_cost leave it unchanged. After
     * setting qty 2 and cost 3.5, it still holds whatever setItem_qty_cost last gave it, or 0.0 on
     * a new object.
     */
    public double item_qty_cost;
    public String vendor_name;
    public String vendor_code;
    public String item_unit;
    public String dstrct_code;

    public int variable_cost_pid;
    public String variable_cost_desc;

    /**
     * The created and modified dates are text with no format enforced here.
     */
    public String created_date;
    public String created_by;
    public String modified_date;
    public String modified_by;
    /**
     * iseditable and issubmitted are ints with no range check, and both start at 0 on a new
     * object.
     */
    public int iseditable;
    public int issubmitted;
    /**
     * flag_trans is text and may be null until set, unlike the int status fields, which cannot be
     * null.
     */
    public String flag_trans;

    public String getBdetail_pid() {
        return bdetail_pid;
    }

    public void setBdetail_pid(String bdetail_pid) {
        this.bdetail_pid = bdetail_pid;
    }

    public String getBheader_pid() {
        return bheader_pid;
    }

    public void setBheader_pid(String bheader_pid) {
        this.bheader_pid = bheader_pid;
    }

    public int getItem_pid() {
        return item_pid;
    }

    public void setItem_pid(int item_pid) {
        this.item_pid = item_pid;
    }

    public String getItem_desc() {
        return item_desc;
    }

    public void setItem_desc(String item_desc) {
        this.item_desc = item_desc;
    }

    public double getItem_qty() {
        return item_qty;
    }

    public void setItem_qty(double item_qty) {
        this.item_qty = item_qty;
    }

    public double getItem_cost() {
        return item_cost;
    }

    public void setItem_cost(double item_cost) {
        this.item_cost = item_cost;
    }

    public double getItem_qty_cost() {
        return item_qty_cost;
    }

    public void setItem_qty_cost(double item_qty_cost) {
        this.item_qty_cost = item_qty_cost;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public String getVendor_code() {
        return vendor_code;
    }

    public void setVendor_code(String vendor_code) {
        this.vendor_code = vendor_code;
    }

    public String getItem_unit() {
        return item_unit;
    }

    public void setItem_unit(String item_unit) {
        this.item_unit = item_unit;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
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

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public int getIseditable() {
        return iseditable;
    }

    public void setIseditable(int iseditable) {
        this.iseditable = iseditable;
    }

    public int getIssubmitted() {
        return issubmitted;
    }

    public void setIssubmitted(int issubmitted) {
        this.issubmitted = issubmitted;
    }

    public String getFlag_trans() {
        return flag_trans;
    }

    public void setFlag_trans(String flag_trans) {
        this.flag_trans = flag_trans;
    }

}
