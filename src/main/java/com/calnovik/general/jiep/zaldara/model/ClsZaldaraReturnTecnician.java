/*
 * Holds a status flag, remarks, a count and a list of tbl_zaldara_tecnician rows, each reached
 * through a getter and setter that only read or replace the field.
 */
package com.calnovik.general.jiep.zaldara.model;

import com.calnovik.onepama.table.general.tbl_zaldara_tecnician;

import java.util.List;

/**
 * Holds the same shape as ClsZaldaraReturnTechnician but carries tbl_zaldara_tecnician rows. The two
 * classes are not interchangeable.
 */
public class ClsZaldaraReturnTecnician {
    public boolean status;
    public String remarks;
    /**
     * Independent of data: setting the list leaves count at whatever it held, which is 0 by
     * default.
     */
    public int count;
    public List<tbl_zaldara_tecnician> data;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<tbl_zaldara_tecnician> getData() {
        return data;
    }

    public void setData(List<tbl_zaldara_tecnician> data) {
        this.data = data;
    }
}
