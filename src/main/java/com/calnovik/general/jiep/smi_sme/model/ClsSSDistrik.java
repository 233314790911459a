package com.calnovik.general.jiep.smi_sme.model;

import java.util.List;

/**
 * Districts of the SMI/SME dashboard.
 */
public class ClsSSDistrik {
    public boolean status;
    public String remarks;
    public List<String> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<String> getData() {
        return data;
    }
}
