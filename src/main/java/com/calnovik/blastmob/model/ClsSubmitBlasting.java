/*
 * Bundles one blasting header, its detail records and a list of header_pid strings with a
 * dstrct_code string, a status flag and remarks. Fields are public and the accessors neither copy
 * nor validate. Nothing here checks that the detail records or the header_pid entries match the
 * single header.
 */
package com.calnovik.blastmob.model;

import com.calnovik.onepama.table.blastmob.tbl_blasting_detail;
import com.calnovik.onepama.table.blastmob.tbl_blasting_header;

import java.util.List;

public class ClsSubmitBlasting {
    public String dstrct_code, remarks;
    public boolean status;
    public List<tbl_blasting_detail> detail;
    public List<String> header_pid;
    /**
     * Holds a single header, unlike ClsSyncBlasting, which holds a list of them.
     */
    public tbl_blasting_header header;

    public List<tbl_blasting_detail> getDetail() {
        return detail;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public tbl_blasting_header getHeader() {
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

    public void setHeader(tbl_blasting_header header) {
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
