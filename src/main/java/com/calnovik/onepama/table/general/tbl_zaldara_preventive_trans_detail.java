/*
 * Stores one detail row for a replacement through Sugar ORM: header and detail ids as strings, an
 * int part id with its name, an int replaced quantity, a reason, an int status and a schedule
 * flag. The accessors only read and write the public fields.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_zaldara_preventive_trans_detail extends SugarRecord {
    /**
     * header_id and detail_id are free strings with no constraint here; the Long id that Sugar
     * assigns on save() is separate from both.
     */
    public String header_id;
    public String detail_id;
    /**
     * sparepart_id and the sparepart name are stored side by side, so changing one with its setter
     * leaves the other as it was.
     */
    public int sparepart_id;
    public String sparepart;
    /**
     * qty_replace is stored unchanged and can be zero or negative.
     */
    public int qty_replace;
    public String reason_for_replacement;
    /**
     * detail_status is an int that reads 0 on a new instance.
     */
    public int detail_status;
    /**
     * detail_fromschedule reads false by default and is set only through its setter or a loaded
     * row; nothing here copies it from tbl_zaldara_preventive_trans.is_fromschedule.
     */
    public boolean detail_fromschedule;
    public String getHeader_id() {
        return header_id;
    }

    public void setHeader_id(String header_id) {
        this.header_id = header_id;
    }

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public int getSparepart_id() {
        return sparepart_id;
    }

    public void setSparepart_id(int sparepart_id) {
        this.sparepart_id = sparepart_id;
    }

    public String getSparepart() {
        return sparepart;
    }

    public void setSparepart(String sparepart) {
        this.sparepart = sparepart;
    }

    public int getQty_replace() {
        return qty_replace;
    }

    public void setQty_replace(int qty_replace) {
        this.qty_replace = qty_replace;
    }

    public String getReason_for_replacement() {
        return reason_for_replacement;
    }

    public void setReason_for_replacement(String reason_for_replacement) {
        this.reason_for_replacement = reason_for_replacement;
    }

    public int getDetail_status() {
        return detail_status;
    }

    public void setDetail_status(int detail_status) {
        this.detail_status = detail_status;
    }

    public boolean isDetail_fromschedule() {
        return detail_fromschedule;
    }

    public void setDetail_fromschedule(boolean detail_fromschedule) {
        this.detail_fromschedule = detail_fromschedule;
    }
}
