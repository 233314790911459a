package com.calnovik.onepama.jiep.pama_media.model;

import java.util.List;

/**
 * The answer of the PAMA media view point list: status, the server's remarks and the view points (data).
 */
public class ClsViewPointReturn {
    public boolean status;
    public String remarks;
    public List<ClsViewPoint> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsViewPoint> getData() {
        return data;
    }
}
