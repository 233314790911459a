/*
 * Read-only accessors over two public String fields. With no setters, values come only from direct
 * writes to the fields.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsRevisiAbPermissionHrga {

    public String permision_code;
    public String permision_desc;

    public String getPermision_code() {
        return permision_code;
    }

    public String getPermision_desc() {
        return permision_desc;
    }
}
