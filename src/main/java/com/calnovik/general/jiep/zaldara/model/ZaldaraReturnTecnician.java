/*
 * Carries one server reply: a success flag, remarks, a count and a list of tbl_zaldara_tecnician
 * rows, with each public field also exposed through a getter and a setter.
 */
package com.calnovik.general.jiep.zaldara.model;

import com.calnovik.onepama.table.general.tbl_zaldara_tecnician;

import java.util.List;

public class ZaldaraReturnTecnician {

    public boolean status;
    public String remarks;
    /**
     * count is stored apart from data and is not derived from the list size here.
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
