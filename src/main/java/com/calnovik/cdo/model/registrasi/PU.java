/*
 * Pairs a TEXT_ string with a VALUE_ string; PUResponse carries a list of these, and neither field
 * is checked or defaulted.
 */
package com.calnovik.cdo.model.registrasi;

public class PU {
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
