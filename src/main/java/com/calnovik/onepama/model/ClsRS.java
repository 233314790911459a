package com.calnovik.onepama.model;

/**
 * A hospital of ServiceHrga/getListRS, with the district it serves.
 */
public class ClsRS {
    public String nama_rs, distrik_rs;

    public String getNama_rs() {
        return nama_rs;
    }

    public String getDistrik_rs() {
        return distrik_rs;
    }
}
