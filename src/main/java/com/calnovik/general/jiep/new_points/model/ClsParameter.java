/*
 * Holds a parameter as a name and a code, with value equality over both, so lists and hash-based
 * collections can find matching entries. The inner ClsParameterR wraps a list of them with a
 * status flag and remarks.
 */
package com.calnovik.general.jiep.new_points.model;

import android.text.TextUtils;

import java.util.List;

public class ClsParameter {

    public String PARAMETER_NAME, KODE_PARAMETER;

    public String getKODE_PARAMETER() {
        return KODE_PARAMETER;
    }

    public String getPARAMETER_NAME() {
        return PARAMETER_NAME;
    }

    public void setKODE_PARAMETER(String KODE_PARAMETER) {
        this.KODE_PARAMETER = KODE_PARAMETER;
    }

    public void setPARAMETER_NAME(String PARAMETER_NAME) {
        this.PARAMETER_NAME = PARAMETER_NAME;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj instanceof ClsParameter) {
            ClsParameter penilaian = (ClsParameter) obj;

            // The argument's PARAMETER_NAME is dereferenced directly, so it must be non-null,
            // while the codes are compared with TextUtils.equals, which treats two nulls as equal.
            boolean b = (penilaian.getPARAMETER_NAME().equals(this.getPARAMETER_NAME())
                    && TextUtils.equals(penilaian.getKODE_PARAMETER(), this.getKODE_PARAMETER()));
            return  b;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, mapping null to 0, so equal objects
        // hash alike; for name "A" and a null code the result is 31 * 65 + 0 = 2015.
        String name = getPARAMETER_NAME();
        String kode = getKODE_PARAMETER();
        int h = name == null ? 0 : name.hashCode();
        return 31 * h + (kode == null ? 0 : kode.hashCode());
    }

    @Override
    public String toString() {
        return PARAMETER_NAME;
    }

    public class ClsParameterR{
        public List<ClsParameter> data;
        public boolean status;
        public String remarks;

        public List<ClsParameter> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(List<ClsParameter> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

}
