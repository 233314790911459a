/*
 * Holds a result made of a status flag, the text fields remark, error_detail and unique_code, and
 * a list of ClsCSVKandidat with a separate count. The message field here is named remark, in the
 * singular, unlike remarks in the other result classes, so its accessors are getRemark and
 * setRemark.
 */
package com.calnovik.ocel_lsp.model;

import java.util.List;

public class ClsUploadOCELCsvReturn {
    public boolean status;
    public String remark, error_detail, unique_code;
    /**
     * Not derived from usulan_data; setUsulan_data leaves it unchanged, so the two can differ.
     */
    public int usulan_count;
    public List<ClsCSVKandidat> usulan_data;

    public String getError_detail() {
        return error_detail;
    }

    public String getRemark() {
        return remark;
    }

    public String getUnique_code() {
        return unique_code;
    }

    public int getUsulan_count() {
        return usulan_count;
    }

    public List<ClsCSVKandidat> getUsulan_data() {
        return usulan_data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setError_detail(String error_detail) {
        this.error_detail = error_detail;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }

    public void setUsulan_count(int usulan_count) {
        this.usulan_count = usulan_count;
    }

    public void setUsulan_data(List<ClsCSVKandidat> usulan_data) {
        this.usulan_data = usulan_data;
    }
}
