/*
 * Models a response made of outcome fields (err, remarks, status, total), one Header and a list of
 * Item entries. Header and Item are non-static inner classes, so every instance is tied to an
 * enclosing ClsTaskListPjo and cannot be created without one. The outer object only holds
 * references: total is stored as given and never checked against the list, and no field is
 * validated. In the inner classes all setters come before all getters, while the outer class pairs
 * them.
 */
package com.calnovik.general.model;

import java.util.List;

public class ClsTaskListPjo {

    /**
     * err and remarks are free strings with no tie to status, so a false status can come with a
     * null err.
     */
    public String err;
    public String remarks;
    /**
     * Defaults to false, so an object that was never filled reads as a failure.
     */
    public boolean status;
    /**
     * Independent of items: total may be 5 while items holds 3 entries or is null, and nothing
     * here reconciles the two.
     */
    public int total;
    public Header header;
    public List<Item> items;

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * JavaBeans introspection also accepts a get prefix on a boolean getter, so this still exposes
     * a property named status.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    /**
     * Returns the stored list, not a copy, and returns null when no list was set.
     */
    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * As an inner class, Header is built with outer.new Header() and keeps a hidden reference to
     * its enclosing object. Its constructor takes that object as a parameter, so code that
     * instantiates classes through a no-argument constructor cannot create it directly.
     */
    public class Header {

        public String pid;
        public String process_status_desc;
        /**
         * A primitive int defaulting to 0, kept next to a separate description string; nothing
         * keeps the two consistent.
         */
        public int process_status;
        public String schedule_date_string;
        public String maintenance_desc;
        /**
         * Stored as given; this class does not derive it from process_status or from any other
         * field.
         */
        public boolean is_start_enabled;
        public String start_maintenance;
        public String finish_maintenance;
        public String execution_date;
        public String outs_desc;
        /**
         * A boxed Integer, unlike process_status, so it can be null to mean no value; unboxing a
         * null outs_id into an int throws NullPointerException.
         */
        public Integer outs_id;
        public String outs_reason;

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setProcess_status_desc(String process_status_desc) {
            this.process_status_desc = process_status_desc;
        }

        public void setProcess_status(int process_status) {
            this.process_status = process_status;
        }

        public void setSchedule_date_string(String schedule_date_string) {
            this.schedule_date_string = schedule_date_string;
        }

        public void setMaintenance_desc(String maintenance_desc) {
            this.maintenance_desc = maintenance_desc;
        }

        public void setIs_start_enabled(boolean is_start_enabled) {
            this.is_start_enabled = is_start_enabled;
        }

        public void setStart_maintenance(String start_maintenance) {
            this.start_maintenance = start_maintenance;
        }

        public void setFinish_maintenance(String finish_maintenance) {
            this.finish_maintenance = finish_maintenance;
        }

        public void setExecution_date(String execution_date) {
            this.execution_date = execution_date;
        }

        public void setOuts_desc(String outs_desc) {
            this.outs_desc = outs_desc;
        }

        public void setOuts_id(Integer outs_id) {
            this.outs_id = outs_id;
        }

        public void setOuts_reason(String outs_reason) {
            this.outs_reason = outs_reason;
        }

        public String getPid() {
            return pid;
        }

        public String getProcess_status_desc() {
            return process_status_desc;
        }

        public int getProcess_status() {
            return process_status;
        }

        public String getSchedule_date_string() {
            return schedule_date_string;
        }

        public String getMaintenance_desc() {
            return maintenance_desc;
        }

        /**
         * The is prefix on a field already named is_start_enabled gives the getter
         * isIs_start_enabled, whose bean property name is is_start_enabled.
         */
        public boolean isIs_start_enabled() {
            return is_start_enabled;
        }

        public String getStart_maintenance() {
            return start_maintenance;
        }

        public String getFinish_maintenance() {
            return finish_maintenance;
        }

        public String getExecution_date() {
            return execution_date;
        }

        public String getOuts_desc() {
            return outs_desc;
        }

        public Integer getOuts_id() {
            return outs_id;
        }

        public String getOuts_reason() {
            return outs_reason;
        }
    }

    /**
     * Also a non-static inner class, so as with Header, each entry needs an enclosing
     * ClsTaskListPjo instance.
     */
    public class Item {

        public String id_header;
        public String item_name;
        /**
         * A primitive int defaulting to 0, kept next to a separate description string that this
         * class does not derive from it.
         */
        public int status_isian;
        public String status_isian_desc;
        public String tipe_isian;
        public String action_repair;
        public String action_repair_desc;
        public String notes;
        public String file_path;
        /**
         * Defaults to false and, like every field here, is stored without any check against
         * status_isian or tipe_isian.
         */
        public boolean radiobtn_na;
        /**
         * Item has its own pid, separate from Header's pid; nothing here requires the two to
         * match.
         */
        public String pid;

        public void setId_header(String id_header) {
            this.id_header = id_header;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public void setStatus_isian(int status_isian) {
            this.status_isian = status_isian;
        }

        public void setStatus_isian_desc(String status_isian_desc) {
            this.status_isian_desc = status_isian_desc;
        }

        public void setTipe_isian(String tipe_isian) {
            this.tipe_isian = tipe_isian;
        }

        public void setAction_repair(String action_repair) {
            this.action_repair = action_repair;
        }

        public void setAction_repair_desc(String action_repair_desc) {
            this.action_repair_desc = action_repair_desc;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public void setRadiobtn_na(boolean radiobtn_na) {
            this.radiobtn_na = radiobtn_na;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getId_header() {
            return id_header;
        }

        public String getItem_name() {
            return item_name;
        }

        public int getStatus_isian() {
            return status_isian;
        }

        public String getStatus_isian_desc() {
            return status_isian_desc;
        }

        public String getTipe_isian() {
            return tipe_isian;
        }

        public String getAction_repair() {
            return action_repair;
        }

        public String getAction_repair_desc() {
            return action_repair_desc;
        }

        public String getNotes() {
            return notes;
        }

        public String getFile_path() {
            return file_path;
        }

        public boolean isRadiobtn_na() {
            return radiobtn_na;
        }

        public String getPid() {
            return pid;
        }
    }
}
