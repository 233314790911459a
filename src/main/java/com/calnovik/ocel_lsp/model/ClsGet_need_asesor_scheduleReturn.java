package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The candidates that need an assessor and a schedule, and the TUK names. */
public class ClsGet_need_asesor_scheduleReturn {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsPenjadwalanAsesor> data;
    public List<String> dataTuk;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public List<ClsPenjadwalanAsesor> getData() {
        return data;
    }

    public List<String> getDataTuk() {
        return dataTuk;
    }
}
