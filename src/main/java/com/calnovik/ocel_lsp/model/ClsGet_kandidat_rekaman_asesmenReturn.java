package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The candidates whose assessment record is due. */
public class ClsGet_kandidat_rekaman_asesmenReturn {
    public boolean status;
    public String remarks;
    public int count;
    public List<ClsGet_kandidat_rekaman_asesmen> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public List<ClsGet_kandidat_rekaman_asesmen> getData() {
        return data;
    }
}
