/*
 * Has the same fields as ClsSubmitBlasting except that header is a list, so several headers travel
 * with one shared detail list and one header_pid list. Nothing here links a detail record or an id
 * to a particular header. The lists are stored and returned by reference without copying, so any
 * change made through a getter alters this object's contents.
 */
package com.calnovik.blastmob.model;

import com.calnovik.onepama.table.blastmob.tbl_blasting_detail;
import com.calnovik.onepama.table.blastmob.tbl_blasting_header;

import java.util.List;

public class ClsSyncBlasting {
    public String dstrct_code, remarks;
    public boolean status;
    public List<tbl_blasting_detail> detail;
    public List<String> header_pid;
    public List<tbl_blasting_header> header;

    public List<tbl_blasting_detail> getDetail() {
        return detail;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public List<tbl_blasting_header> getHeader() {
        return header;
    }

    public List<String> getHeader_pid() {
        return header_pid;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setDetail(List<tbl_blasting_detail> detail) {
        this.detail = detail;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    /**
     * Replaces the whole header list and accepts null.
     */
    public void setHeader(List<tbl_blasting_header> header) {
        this.header = header;
    }

    public void setHeader_pid(List<String> header_pid) {
        this.header_pid = header_pid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
