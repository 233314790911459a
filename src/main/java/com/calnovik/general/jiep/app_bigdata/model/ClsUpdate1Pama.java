package com.calnovik.general.jiep.app_bigdata.model;

/**
 * One application of the update list: its name, icon address and download address.
 */
public class ClsUpdate1Pama {
    public String app_name;
    public String icons;
    public String url;

    public String getApp_name() {
        return app_name;
    }

    public String getIcons() {
        return icons;
    }

    public String getUrl() {
        return url;
    }
}
