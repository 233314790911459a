/*
 * Holds one row of fleet inventory figures for a piece of equipment, plus two nested wrappers that
 * pair a status flag and remarks text with either a list of such rows or a single pair of
 * inventory numbers. Every field is public and each accessor only reads or writes it, so values
 * pass through unchanged with no validation, rounding or unit conversion. Dates are kept as plain
 * strings and are never parsed here.
 */
package com.calnovik.blastmob.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable and has only String, int and double fields, so an instance can go
 * through Java serialization; the two nested classes below do not implement it.
 */
public class ClsInventoryFleet implements Serializable {
    /**
     * Strings that are never set stay null; nothing here supplies a default or checks the format
     * of the date strings.
     */
    public String created_by, created_date, dstrct_code, egi, equipno, modified_by, modified_date, pid, trans_date;
    /**
     * An int rather than a boolean, so any integer is accepted; nothing here limits it to
     * particular values.
     */
    public int is_deleted;
    /**
     * Doubles that are never set read as 0.0, which cannot be told apart from a stored zero. The
     * percentage fields are stored as given; nothing here derives them from the inventory or
     * capacity values or keeps them within a range.
     */
    public double actual_inventory, fleet_percentage, input_inventory, inventory_perecentage, loader_capacity, open_inventory, prod_actual;

    public double getActual_inventory() {
        return actual_inventory;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEgi() {
        return egi;
    }

    public String getEquipno() {
        return equipno;
    }

    public double getFleet_percentage() {
        return fleet_percentage;
    }

    public double getInput_inventory() {
        return input_inventory;
    }

    public double getInventory_perecentage() {
        return inventory_perecentage;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public double getLoader_capacity() {
        return loader_capacity;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public double getOpen_inventory() {
        return open_inventory;
    }

    public String getPid() {
        return pid;
    }

    public double getProd_actual() {
        return prod_actual;
    }

    public String getTrans_date() {
        return trans_date;
    }

    public void setActual_inventory(double actual_inventory) {
        this.actual_inventory = actual_inventory;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setFleet_percentage(double fleet_percentage) {
        this.fleet_percentage = fleet_percentage;
    }

    public void setInput_inventory(double input_inventory) {
        this.input_inventory = input_inventory;
    }

    public void setInventory_perecentage(double inventory_perecentage) {
        this.inventory_perecentage = inventory_perecentage;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setLoader_capacity(double loader_capacity) {
        this.loader_capacity = loader_capacity;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setOpen_inventory(double open_inventory) {
        this.open_inventory = open_inventory;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProd_actual(double prod_actual) {
        this.prod_actual = prod_actual;
    }

    public void setTrans_date(String trans_date) {
        this.trans_date = trans_date;
    }

    /**
     * Wraps a list of rows with a status flag and remarks. It is not Serializable itself, even
     * though its elements are.
     */
    public static class sync {
        public List<ClsInventoryFleet> inventory_fleet;
        public String remarks;
        /**
         * Defaults to false, so an instance built without a call to setStatus reads as false.
         */
        public boolean status;

        public List<ClsInventoryFleet> getInventory_fleet() {
            return inventory_fleet;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * Keeps the given list itself, null included, with no copy made. Later changes to the
         * caller's list therefore show through getInventory_fleet.
         */
        public void setInventory_fleet(List<ClsInventoryFleet> inventory_fleet) {
            this.inventory_fleet = inventory_fleet;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    /**
     * Carries only the opening inventory and actual production figures, with a status flag and
     * remarks, which is a narrower shape than the full row. Its two numbers stay 0.0 when they are
     * never set.
     */
    public static class getInventory {
        public String remarks;
        public boolean status;
        public double open_inventory, prod_actual;

        public double getOpen_inventory() {
            return open_inventory;
        }

        public double getProd_actual() {
            return prod_actual;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setOpen_inventory(double open_inventory) {
            this.open_inventory = open_inventory;
        }

        public void setProd_actual(double prod_actual) {
            this.prod_actual = prod_actual;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
