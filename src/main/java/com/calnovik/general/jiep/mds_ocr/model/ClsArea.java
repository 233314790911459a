/*
 * Plain holder for an area record: three string identifiers, a category string and a checkbox
 * flag. Each value is reachable both as a public field and through getter and setter pairs that
 * read or assign it with no checks. ClsAreaR wraps a list of these records with a remarks string
 * and a status flag.
 */
package com.calnovik.general.jiep.mds_ocr.model;

import java.util.List;

public class ClsArea {
    public String dstrct_code ;
    public String area_desc;
    public String area_pid;

    public String category_area;
    /**
     * Starts false until setCheckbox or a direct write sets it; isCheckbox follows the is-prefix
     * getter form for booleans.
     */
    public boolean checkbox;

    public boolean isCheckbox() {
        return checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }

    public void setCategory_area(String category_area) {
        this.category_area = category_area;
    }

    public String getCategory_area() {
        return category_area;
    }

    public String getArea_desc() {
        return area_desc;
    }

    public String getArea_pid() {
        return area_pid;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setArea_desc(String area_desc) {
        this.area_desc = area_desc;
    }

    public void setArea_pid(String area_pid) {
        this.area_pid = area_pid;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }


    /**
     * Non-static inner class, so each instance is tied to an enclosing ClsArea and must be created
     * through one, as in area.new ClsAreaR().
     */
    public class ClsAreaR{
        public List<ClsArea> data;
        public String remarks;
        public boolean status;

        public void setData(List<ClsArea> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<ClsArea> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
