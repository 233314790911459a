/*
 * Sugar ORM record with a code-and-description shape like the coaching record. It gets its own
 * table because Sugar names each table after its class.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class TBL_R_INSPEKSI extends SugarRecord {
    /**
     * Both fields stay null until their setters run, and the setters store any text unchecked.
     */
    public String  STATUS_VERIFIKASI_CODE,
                    STATUS_VERIFIKASI_DESC;

    public String getSTATUS_VERIFIKASI_CODE() {
        return STATUS_VERIFIKASI_CODE;
    }

    public String getSTATUS_VERIFIKASI_DESC() {
        return STATUS_VERIFIKASI_DESC;
    }

    public void setSTATUS_VERIFIKASI_CODE(String STATUS_VERIFIKASI_CODE) {
        this.STATUS_VERIFIKASI_CODE = STATUS_VERIFIKASI_CODE;
    }

    public void setSTATUS_VERIFIKASI_DESC(String STATUS_VERIFIKASI_DESC) {
        this.STATUS_VERIFIKASI_DESC = STATUS_VERIFIKASI_DESC;
    }
}
