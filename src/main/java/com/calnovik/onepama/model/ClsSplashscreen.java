/*
 * Holds a primitive boolean status, false until set, and a single String listimage, with isStatus
 * following the bean convention for boolean getters.
 */
package com.calnovik.onepama.model;

public class ClsSplashscreen {

    public boolean status;
    public String listimage;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getListimage() {
        return listimage;
    }

    public void setListimage(String listimage) {
        this.listimage = listimage;
    }

}
