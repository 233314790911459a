/*
 * Holds two public String fields, each readable and writable either directly or through its getter
 * and setter; both stay null until assigned.
 */
package com.calnovik.cdo.model.filter;

public class Filter {
    public String TEXT_;
    public String VALUE_;

    public String getTEXT_() {
        return TEXT_;
    }

    public String getVALUE_() {
        return VALUE_;
    }

    public void setTEXT_(String TEXT_) {
        this.TEXT_ = TEXT_;
    }

    public void setVALUE_(String VALUE_) {
        this.VALUE_ = VALUE_;
    }
}
