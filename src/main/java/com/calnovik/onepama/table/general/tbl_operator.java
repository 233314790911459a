/*
 * Stores operator rows with nrp, name, position, district and dept_code as text columns of a Sugar
 * ORM table, read and written through plain getters and setters.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_operator extends SugarRecord {
    /**
     * All five names share one public String declaration, yet each still becomes its own column.
     * Adding a name to this list adds a column to the mapping.
     */
    public String

            nrp,
            name,
            position,
            district,
            dept_code;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }
}
