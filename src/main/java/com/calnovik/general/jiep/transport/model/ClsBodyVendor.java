/*
 * A Serializable record that links a pid to a process_method and a supplier's code and name, with
 * plain getters and setters.
 */
package com.calnovik.general.jiep.transport.model;

import java.io.Serializable;

public class ClsBodyVendor implements Serializable {
    public String pid;
    public String process_method;
    /**
     * The supplier code and the name are set separately, and nothing here checks that they belong
     * to the same supplier.
     */
    public String supplier_code;
    public String supplier_name;

    public String getPid() {
        return pid;
    }

    public String getProcess_method() {
        return process_method;
    }

    public String getSupplier_code() {
        return supplier_code;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProcess_method(String process_method) {
        this.process_method = process_method;
    }

    public void setSupplier_code(String supplier_code) {
        this.supplier_code = supplier_code;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }
}
