/*
 * Pairs one summary ClsOperation header with a list of detail rows; both GetOperationLevel2 and
 * GetOperationLevel3 return this shape.
 */
package com.calnovik.operation.model;

import java.util.List;

public class ClsOperationLevel2 {
    public ClsOperation header;
    public List<ClsOperation> detail;

    public ClsOperation getHeader() {
        return header;
    }

    public List<ClsOperation> getDetail() {
        return detail;
    }

    public void setHeader(ClsOperation header) {
        this.header = header;
    }

    public void setDetail(List<ClsOperation> detail) {
        this.detail = detail;
    }
}
