/*
 * Has the same header as ClsOperationLevel2, but its detail rows are ClsOperationLevel3Detail,
 * which carry no dstrct_code.
 */
package com.calnovik.operation.model;

import java.util.List;

public class ClsOperationLevel3 {
    public ClsOperation header;
    public List<ClsOperationLevel3Detail> detail;

    public ClsOperation getHeader() {
        return header;
    }

    public List<ClsOperationLevel3Detail> getDetail() {
        return detail;
    }

    public void setHeader(ClsOperation header) {
        this.header = header;
    }

    public void setDetail(List<ClsOperationLevel3Detail> detail) {
        this.detail = detail;
    }
}
