/*
 * Carries a status flag, remarks text and two separate lists of ClsDataEmp, notulen and pic, with
 * accessors that only read or assign them. The two lists are set independently, and nothing here
 * links or checks their contents.
 */
package com.calnovik.general.jiep.strategic_management.model;

import java.util.List;

public class ClsNotulen {

    public boolean status;
    public String remarks;
    public List<ClsDataEmp> notulen;
    public List<ClsDataEmp> pic;


    public List<ClsDataEmp> getNotulen() {
        return notulen;
    }

    public List<ClsDataEmp> getPic() {
        return pic;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setNotulen(List<ClsDataEmp> notulen) {
        this.notulen = notulen;
    }

    public void setPic(List<ClsDataEmp> pic) {
        this.pic = pic;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
