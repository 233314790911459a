package com.calnovik.general.jiep.presensi_mobile.model;

/**
 * One meeting category: its header and sub-header.
 */
public class ClsListData {
    public String header;
    public String sub_header;

    public String getHeader() {
        return header;
    }

    public String getSub_header() {
        return sub_header;
    }
}
