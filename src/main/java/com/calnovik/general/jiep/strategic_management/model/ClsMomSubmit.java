/*
 * Bundles one ClsMomHeader with a list of ClsMomDetail entries as a single object; both start
 * null, and the accessors only read or assign them.
 */
package com.calnovik.general.jiep.strategic_management.model;

import java.util.List;

public class ClsMomSubmit {
    public ClsMomHeader header;
    public List<ClsMomDetail> detail;

    public List<ClsMomDetail> getDetail() {
        return detail;
    }

    public ClsMomHeader getHeader() {
        return header;
    }

    public void setDetail(List<ClsMomDetail> detail) {
        this.detail = detail;
    }

    public void setHeader(ClsMomHeader header) {
        this.header = header;
    }
}
