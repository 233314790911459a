/*
 * Sugar ORM record that pairs a DSTRCT_CODE with a DESKRIPSI text, both plain strings read and
 * written through the public fields or the matching accessors.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_p2h_lokasi extends SugarRecord {
    public String DSTRCT_CODE;
    public String DESKRIPSI;

    public tbl_p2h_lokasi() {
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getDESKRIPSI() {
        return DESKRIPSI;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setDESKRIPSI(String DESKRIPSI) {
        this.DESKRIPSI = DESKRIPSI;
    }
}
