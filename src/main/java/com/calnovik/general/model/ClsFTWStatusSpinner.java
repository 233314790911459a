/*
 * Holds one status option with a label, a description and an isactive flag, exposed through plain
 * getters and setters that only read or write their own field.
 */
package com.calnovik.general.model;

public class ClsFTWStatusSpinner {
    public String pid;
    public String status_label;
    public String status_desc;
    /**
     * Boolean wrapper, so an option can be active, inactive, or unset as null. Unboxing a null
     * into boolean throws NullPointerException.
     */
    public Boolean isactive;


    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus_label(String status_label) {
        this.status_label = status_label;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setIsactive(Boolean isactive) {
        this.isactive = isactive;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus_label() {
        return status_label;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public Boolean getIsactive() {
        return isactive;
    }
}
