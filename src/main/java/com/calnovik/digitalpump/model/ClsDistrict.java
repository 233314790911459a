/*
 * Holds one district entry returned by GetDistrict, and the Return wrapper that carries the list;
 * Gson fills the public fields by matching JSON keys to field names.
 */
package com.calnovik.digitalpump.model;

import java.util.ArrayList;

public class ClsDistrict {
    public String district;
    public String pid;

    public String getDistrict() {
        return district;
    }

    public String getPid() {
        return pid;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public class Return{
        public Boolean status;
        public String remarks;
        public ArrayList<ClsDistrict> data;

        public ArrayList<ClsDistrict> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public Boolean getStatus() {
            return status;
        }

        /**
         * Unboxes the Boolean status, so it throws NullPointerException when the reply had no
         * status key; getStatus returns the raw value when status may be null.
         */
        public boolean isStatus(){
            return  status;
        }

        public void setData(ArrayList<ClsDistrict> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }
    }
}
