/*
 * Wraps a boolean status with one ClsDataAds payload that holds pid and img_url. status starts
 * false and data starts null until they are set.
 */
package com.calnovik.onepama.model;

public class ClsAds {

    public boolean status;
    public ClsDataAds data;

    /**
     * ClsDataAds is a non-static inner class, so creating one in code requires an enclosing ClsAds
     * instance.
     */
    public class ClsDataAds{
        public String pid;
        public String img_url;

        public String getImg_url() {
            return img_url;
        }

        public String getPid() {
            return pid;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }

    public ClsDataAds getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(ClsDataAds data) {
        this.data = data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }


}
