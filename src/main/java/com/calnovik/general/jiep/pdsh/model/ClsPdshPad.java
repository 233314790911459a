/*
 * Wraps two inner result holders. Each pairs a status flag, remarks text and err text with a list;
 * ClsGetPad holds ClsPad records and ClsGetPadDetail holds ClsPadDetail records. The outer class
 * has no fields of its own and, unlike those record classes, is not Serializable.
 */
package com.calnovik.general.jiep.pdsh.model;

import java.util.List;

public class ClsPdshPad{
    /**
     * This is an inner class rather than a static nested one. It can only be built from an
     * enclosing ClsPdshPad, as in new ClsPdshPad().new ClsGetPad(), and each instance keeps a
     * hidden reference to that outer object.
     */
    public class ClsGetPad{
        public boolean status;
        public String remarks;
        public String err;
        public List<ClsPad> pad;

        public String getErr() {
            return err;
        }

        public List<ClsPad> getPad() {
            return pad;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setErr(String err) {
            this.err = err;
        }

        public void setPad(List<ClsPad> pad) {
            this.pad = pad;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
    /**
     * Same shape as ClsGetPad, including the need for an enclosing ClsPdshPad instance; only the
     * element type of the list differs.
     */
    public class ClsGetPadDetail{
        public boolean status;
        public String remarks;
        public String err;
        public List<ClsPadDetail> pad_detail;

        public String getErr() {
            return err;
        }

        public List<ClsPadDetail> getPad_detail() {
            return pad_detail;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setErr(String err) {
            this.err = err;
        }

        public void setPad_detail(List<ClsPadDetail> pad_detail) {
            this.pad_detail = pad_detail;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
