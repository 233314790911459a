/*
 * Holds one Sugar ORM row of an int identifier and a name, with plain accessors; idPic defaults to
 * 0 when never set.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tsmi_tbl_m_pic extends SugarRecord {

    public int
            idPic;
    public String
            nama;

    public int getIdPic() {
        return idPic;
    }

    public String getNama() {
        return nama;
    }

    public void setIdPic(int idPic) {
        this.idPic = idPic;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

}
