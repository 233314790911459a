/*
 * Wraps one ClsDeptQC with a selected flag that starts false; the department is held by reference,
 * so changes to it show through here.
 */
package com.calnovik.new_points.model;

public class ClsDeptSelectState {
    public ClsDeptQC dept;
    public boolean selected;

    public ClsDeptQC getDept() {
        return dept;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDept(ClsDeptQC dept) {
        this.dept = dept;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
