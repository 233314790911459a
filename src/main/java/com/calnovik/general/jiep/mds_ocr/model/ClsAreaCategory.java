/*
 * Holds one category with an int id and a string name, exposed as public fields plus plain
 * accessors; ClsAreaCategoryR wraps a list of them with remarks and a status flag.
 */
package com.calnovik.general.jiep.mds_ocr.model;

import java.util.List;

public class ClsAreaCategory {
    /**
     * Unlike the string ids in sibling models, this id is an int and reads 0 until assigned.
     */
    public int category_pid;
    public String category_area;

    public String getCategory_area() {
        return category_area;
    }

    public int getCategory_pid() {
        return category_pid;
    }

    public void setCategory_area(String category_area) {
        this.category_area = category_area;
    }

    public void setCategory_pid(int category_pid) {
        this.category_pid = category_pid;
    }


    /**
     * Inner, not static: building one needs an enclosing ClsAreaCategory instance.
     */
    public class ClsAreaCategoryR{
        public List<ClsAreaCategory> data;
        public String remarks;
        public boolean status;

        public void setData(List<ClsAreaCategory> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<ClsAreaCategory> getData() {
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
