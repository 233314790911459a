package com.calnovik.onepama.table.tma;

import com.orm.SugarRecord;
import app.util.ApiContainer;

/**
 * Row bean whose string getters pass through ApiContainer.nullToBlank, while the public fields keep
 * whatever was set, including null.
 */
public class tbl_tma_assignment extends SugarRecord {
    public String deptcode;
    public String dstrctcode;
    public String name;
    public String nrp;
    public String postitle;
    public String shift;
    /**
     * Plain boolean defaulting to false; the accessor pair is isChecked/setChecked, so bean
     * property name is "checked".
     */
    public boolean isChecked;

    public tbl_tma_assignment() {
    }

    /**
     * Reading the field directly can still yield null; go through the getter where nullToBlank handling is
     * wanted.
     */
    public String getDeptcode() {
        return ApiContainer.nullToBlank(deptcode);
    }

    public String getDstrctcode() {
        return ApiContainer.nullToBlank(dstrctcode);
    }

    public String getName() {
        return ApiContainer.nullToBlank(name);
    }

    public String getNrp() {
        return ApiContainer.nullToBlank(nrp);
    }

    public String getPostitle() {
        return ApiContainer.nullToBlank(postitle);
    }

    public String getShift() {
        return ApiContainer.nullToBlank(shift);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Stores the raw argument; any null substitution happens only on read.
     */
    public void setDeptcode(String deptcode) {
        this.deptcode = deptcode;
    }

    public void setDstrctcode(String dstrctcode) {
        this.dstrctcode = dstrctcode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPostitle(String postitle) {
        this.postitle = postitle;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }
}
