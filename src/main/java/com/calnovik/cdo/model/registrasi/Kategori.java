/*
 * Holds a TEXT_ and VALUE_ string pair with plain accessors, the same shape as Employee. Both
 * fields start as null.
 */
package com.calnovik.cdo.model.registrasi;

public class Kategori {
    public String TEXT_;
    public String VALUE_;

    public Kategori(){}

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
