package com.calnovik.general.model;

/**
 * Reply of the FTW checks: the employee's FTW input (null when there is none) and the remark.
 */
public class ClsFTWReturnValue {
    public ClsFTWInput data;
    public String remark;

    public ClsFTWInput getData() {
        return data;
    }

    public String getRemark() {
        return remark;
    }
}
