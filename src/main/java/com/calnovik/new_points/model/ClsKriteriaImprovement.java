/*
 * Wraps a list of Datum entries with a status flag and a remarks text; each Datum pairs an int
 * category code with its description and a selection flag.
 */
package com.calnovik.new_points.model;

import java.util.List;

public class ClsKriteriaImprovement {
    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public String remarks;
    public boolean status;
    public List<Datum> data;
    /**
     * Static nested, so entries can be built on their own; a new entry starts with code 0, a null
     * description and isSelected false.
     */
    public static class Datum{
        public int getCategory_code() {
            return category_code;
        }

        public String getCategory_desc() {
            return category_desc;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCategory_code(int category_code) {
            this.category_code = category_code;
        }

        public void setCategory_desc(String category_desc) {
            this.category_desc = category_desc;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int category_code;
        public String category_desc;
        /**
         * The field is named isSelected, but the accessors isSelected and setSelected follow the
         * bean naming for a property called selected, so name-based mapping may see either name
         * depending on whether it reads fields or accessors.
         */
        public boolean isSelected;
    }
}
