/*
 * Sugar ORM record for a table of four text columns, read and written through accessors that
 * mirror the public fields. It has the same field set as tbl_pdca_area_road, but as a separate
 * SugarRecord class it maps to its own table, so rows saved here never appear there.
 */
package com.calnovik.onepama.table.pdca_excon;

import com.orm.SugarRecord;

public class tbl_pdca_area_disposal extends SugarRecord {
    public String area_pid,category_area,dstrct_code,area_desc;

    public String getArea_desc() {
        return area_desc;
    }

    public void setArea_desc(String area_desc) {
        this.area_desc = area_desc;
    }

    public String getCategory_area() {
        return category_area;
    }

    public void setCategory_area(String category_area) {
        this.category_area = category_area;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getArea_pid() {
        return area_pid;
    }

    public void setArea_pid(String area_pid) {
        this.area_pid = area_pid;
    }
}
