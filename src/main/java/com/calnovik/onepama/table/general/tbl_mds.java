/*
 * Sugar ORM record holding three text fields, each read and written only through a plain getter
 * and setter. The inherited SugarRecord save method writes an instance as a row, with these public
 * fields as its columns.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_mds extends SugarRecord {
    public String field_name, field_value, url_webview;

    public String getField_name() {
        return field_name;
    }

    public String getField_value() {
        return field_value;
    }

    public String getUrl_webview() {
        return url_webview;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }

    public void setUrl_webview(String url_webview) {
        this.url_webview = url_webview;
    }
}
