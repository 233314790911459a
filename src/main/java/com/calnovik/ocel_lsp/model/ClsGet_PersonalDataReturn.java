package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The personal data of the user. */
public class ClsGet_PersonalDataReturn {
    public boolean status;
    public String remarks;
    public List<ClsPersonalData> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsPersonalData> getData() {
        return data;
    }
}
