/*
 * Carries a pair of strings, key_class and value_class, and an inner ListClassR that wraps a list
 * of such pairs with a remarks string and a status flag. Each getter and setter reads or writes
 * its public field directly, with no checks.
 */
package com.calnovik.onepama.jiep.distro.model;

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
     * Not static, so an instance can only be built from an enclosing ClsClass, as in outer.new
     * ListClassR().
     */
    public class ListClassR {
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

    /**
     * Yields key_class, so an object whose key was never set converts to null text.
     */
    @Override
    public String toString() {
        return key_class;
    }

}
