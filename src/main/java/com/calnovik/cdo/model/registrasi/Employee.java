/*
 * Holds a TEXT_ and VALUE_ string pair with plain accessors. Kategori has the same two fields, so
 * one can be copied into the other field by field.
 */
package com.calnovik.cdo.model.registrasi;

public class Employee {
    public String TEXT_;
    public String VALUE_;

    public Employee(){}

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
