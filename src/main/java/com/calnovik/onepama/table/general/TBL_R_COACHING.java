/*
 * Sugar ORM record for a code-and-description pair: both public String fields become columns, and
 * the accessors only read or assign them, so either one may be null or empty.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class TBL_R_COACHING extends SugarRecord {
    public String STATUS_VERIFIKASI_CODE;
    /**
     * Sugar takes the column name from this field name exactly as it is spelled, so renaming the
     * field also renames the column.
     */
    public String STATUS_VERISIKASI_DESC;

    public String getSTATUS_VERIFIKASI_CODE() {
        return STATUS_VERIFIKASI_CODE;
    }

    public String getSTATUS_VERISIKASI_DESC() {
        return STATUS_VERISIKASI_DESC;
    }

    public void setSTATUS_VERIFIKASI_CODE(String STATUS_VERIFIKASI_CODE) {
        this.STATUS_VERIFIKASI_CODE = STATUS_VERIFIKASI_CODE;
    }

    public void setSTATUS_VERISIKASI_DESC(String STATUS_VERISIKASI_DESC) {
        this.STATUS_VERISIKASI_DESC = STATUS_VERISIKASI_DESC;
    }
}
