package com.calnovik.onepama.jiep.pama_media.model;

import java.util.List;

/**
 * The answer of the PAMA media bulletin list: status, the server's remarks and the bulletins (data).
 */
public class ClsBuletinReturn {
    public boolean status;
    public String remarks;
    public List<ClsBuletin> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsBuletin> getData() {
        return data;
    }
}
