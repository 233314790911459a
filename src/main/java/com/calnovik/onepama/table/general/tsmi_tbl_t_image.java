/*
 * Holds one Sugar ORM row that links an image string and a position to id_tsmi_lokal. Its
 * accessors only copy values, and persistence comes from SugarRecord.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tsmi_tbl_t_image extends SugarRecord {

    public String
            id_tsmi_lokal,
            image,
            position;

    /**
     * The explicit super() call behaves the same as Java's implicit one and keeps the no-argument
     * constructor Sugar ORM uses for reflection.
     */
    public tsmi_tbl_t_image() {
        super();
    }

    public String getId_tsmi_lokal() {
        return id_tsmi_lokal;
    }

    public String getImage() {
        return image;
    }

    public String getPosition() {
        return position;
    }

    public void setId_tsmi_lokal(String id_tsmi_lokal) {
        this.id_tsmi_lokal = id_tsmi_lokal;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPosition(String position) {
        this.position = position;
    }
    
}
