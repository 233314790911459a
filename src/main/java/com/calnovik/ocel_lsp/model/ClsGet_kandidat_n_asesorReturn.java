package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The exam schedule by day. */
public class ClsGet_kandidat_n_asesorReturn {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsJadwal1_Data> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public List<ClsJadwal1_Data> getData() {
        return data;
    }
}
