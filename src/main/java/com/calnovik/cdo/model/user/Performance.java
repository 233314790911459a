/*
 * Holds a TEXT_ and VALUE_ string pair in public fields with accessors; neither is checked, and
 * both start null.
 */
package com.calnovik.cdo.model.user;

public class Performance {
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
