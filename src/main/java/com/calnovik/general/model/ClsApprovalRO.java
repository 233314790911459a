/*
 * Acts as a container for two inner classes. ClsResponse wraps a status flag, error text, remarks
 * and a list of ClsApproval items. ClsApproval describes one item with pid, header, sub_header,
 * body and detail text plus a check flag. The outer class has no fields or methods of its own.
 */
package com.calnovik.general.model;

import java.util.List;

public class ClsApprovalRO {

    /**
     * ClsResponse and ClsApproval are non-static inner classes, so creating one in code needs an
     * enclosing instance, as in outer.new ClsResponse().
     */
    public class ClsResponse {
        public boolean status;
        public String err;
        /**
         * approvalRO is null until set, and the setter keeps the given list reference.
         */
        public List<ClsApproval> approvalRO;
        public String remarks;

        public List<ClsApproval> getApprovalRO() {
            return approvalRO;
        }

        public String getErr() {
            return err;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setApprovalRO(List<ClsApproval> approvalRO) {
            this.approvalRO = approvalRO;
        }

        public void setErr(String err) {
            this.err = err;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    public class ClsApproval {
        public String pid;
        public String header;
        public String sub_header;
        public String body;
        public String detail;
        /**
         * check is a boolean that starts false. setCheck changes only this item, with no link to
         * other items or to the response status.
         */
        public boolean check;

        public String getBody() {
            return body;
        }

        public String getDetail() {
            return detail;
        }

        public String getHeader() {
            return header;
        }

        public String getPid() {
            return pid;
        }

        public String getSub_header() {
            return sub_header;
        }

        public boolean isCheck() {
            return check;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setSub_header(String sub_header) {
            this.sub_header = sub_header;
        }
    }

}
