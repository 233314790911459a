/*
 * Remarks text and a boolean status, shared by the report response classes that extend it.
 */
package com.calnovik.executive_report.model;

public class BaseReturn {
    public String remarks;
    public boolean status;

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }
}
