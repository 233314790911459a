/*
 * Defines a Sugar ORM record for one technician entry. It holds employee id and name, distrik,
 * company, pos_title and status_penerimaan as Strings, plus an int job_order. Accessors copy
 * values to and from the public fields, which Sugar persists as columns.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_zaldara_tecnician extends SugarRecord
{
    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPos_title() {
        return pos_title;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public String getStatus_penerimaan() {
        return status_penerimaan;
    }

    public void setStatus_penerimaan(String status_penerimaan) {
        this.status_penerimaan = status_penerimaan;
    }

    /**
     * job_order is a primitive int, so an unset value reads 0. Nothing here keeps it unique or
     * ordered.
     */
    public int getJob_order() {
        return job_order;
    }

    public void setJob_order(int job_order) {
        this.job_order = job_order;
    }

    public String employee_id;
    public String employee_name;
    public String pos_title;
    public String distrik;
    public String company;
    /**
     * status_penerimaan is free text with no allowed set of values checked here.
     */
    public String status_penerimaan;

    public int job_order;
}
