package com.calnovik.onepama.table.general;

import h.v.e_2;

/**
 * Row holder pairing an int idPic with nama; an unset id reads as 0.
 */
public class tsmi_tbl_m_pic extends e_2 {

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
