/*
 * Maps one district entry, a pid and a name. Through the inner Return class it also maps the
 * response that carries a status, remarks and a list of these entries.
 */
package com.calnovik.weather_forecast.model;

import java.util.ArrayList;

public class ClsDistrict{
    public String pid;
    public String district;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
    /**
     * Gson's default naming matches the keys status, remarks and data to these fields exactly, and
     * an absent key leaves its field null.
     */
    public class Return{
        public Boolean status;
        public String remarks;
        public ArrayList<ClsDistrict> data;

        public Boolean getStatus() {
            return status;
        }

        /**
         * Unboxes status, so it throws NullPointerException when the response had no status.
         * getStatus returns that null instead.
         */
        public boolean isStatus() {
            return status;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public ArrayList<ClsDistrict> getData() {
            return data;
        }

        public void setData(ArrayList<ClsDistrict> data) {
            this.data = data;
        }
    }
}
