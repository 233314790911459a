package com.calnovik.tca.model;

import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;

/**
 * The reply of ServiceTCA/getSerialNumberDetail: the tyre's last pressure record.
 */
public class ClsReturnGetSerialNumberDetail {
    public boolean status;
    public String remarks;
    public Tbl_m_tyre_pressure data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Tbl_m_tyre_pressure getData() {
        return data;
    }

    public void setData(Tbl_m_tyre_pressure data) {
        this.data = data;
    }
}
