/*
 * Holds a key_class and value_class string pair whose text form is key_class alone, plus a nested
 * ListClassR wrapper that carries a list of these pairs with a remarks string and a status flag.
 */
package com.calnovik.general.jiep.distro.model;

import java.util.List;

public class ClsClass {
    public String key_class;
    public String value_class;

    public String getKey_class() {
        return key_class;
    }

    public String getValue_class() {
        return value_class;
    }

    public void setKey_class(String key_class) {
        this.key_class = key_class;
    }

    public void setValue_class(String value_class) {
        this.value_class = value_class;
    }

    /**
     * Returns key_class only, so value_class never appears when an instance is printed or
     * concatenated; the result is null if key_class was never set.
     */
    @Override
    public String toString() {
        return key_class;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing ClsClass instance, as in
     * outer.new ListClassR().
     */
    public class ListClassR{
        public List<ClsClass> data;
        public String remarks;
        public boolean status;

        public List<ClsClass> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean getStatus() {
            return status;
        }

        public void setData(List<ClsClass> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
