/*
 * Sugar ORM row model holding a listimage string, creator, creation date and a status flag, with
 * plain accessors.
 */
package com.calnovik.onepama.table.app;

import com.orm.SugarRecord;

public class tbl_banner extends SugarRecord {

    public String listimage, created_by, created_date;
    /**
     * This boolean column is false on a new object until setStatus is called.
     */
    public boolean status;

    public tbl_banner() {
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getListimage() {
        return listimage;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setListimage(String listimage) {
        this.listimage = listimage;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
