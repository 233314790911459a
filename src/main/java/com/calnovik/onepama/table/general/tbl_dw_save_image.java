/*
 * Holds one Sugar ORM row with five strings, name_image, path_image, id_dw, pid and created_date;
 * tbl_dw_list_tasklist holds instances of this type in its images list.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_save_image extends SugarRecord {
    public String name_image;
    public String path_image;
    public String id_dw;
    public String pid;
    public String created_date;

    /**
     * Sugar ORM needs this no-argument constructor to create instances when loading rows; every
     * field starts null.
     */
    public tbl_dw_save_image() {
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getId_dw() {
        return id_dw;
    }

    public String getName_image() {
        return name_image;
    }

    public String getPath_image() {
        return path_image;
    }

    public String getPid() {
        return pid;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setId_dw(String id_dw) {
        this.id_dw = id_dw;
    }

    public void setName_image(String name_image) {
        this.name_image = name_image;
    }

    public void setPath_image(String path_image) {
        this.path_image = path_image;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
