/*
 * Holds one Sugar ORM row with four string columns, iup, pid, status and district, reached as
 * public fields or through plain accessors; only the implicit no-argument constructor exists,
 * which Sugar ORM uses when loading rows.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_iup extends SugarRecord {
    public String iup;
    public String pid;
    public String status;
    public String district;

    public String getDistrict() {
        return district;
    }

    public String getIup() {
        return iup;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus() {
        return status;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIup(String iup) {
        this.iup = iup;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
