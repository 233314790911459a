/*
 * Keeps one pit inspection row as a Sugar ORM record: each public field is a column, and
 * SugarRecord adds the id and persistence calls. Compared with the disposal and other records it
 * uses front for the place, jenjang_16m instead of jenjang_12m, adds erosi_slope and rembesan_air,
 * and has no foto_validasi field. Values are filled through the full constructor or through
 * setters after the no-argument constructor, and the accessors neither convert nor check them.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Sugar ORM maps this class name to its table, so a rename moves reads and writes to a different
 * table.
 */
public class tbl_t_p2hlereng_pit extends SugarRecord {

    /**
     * A primitive int that starts at 0 unless the constructor or setter assigns it.
     */
    public int sync_status;
    public String pid;
    public String district;
    public String nrp;
    public String front;
    public String rl;
    public String easting;
    public String northing;
    public String retakan_longsor;
    /**
     * Named differently from jenjang_12m in the other inspection records, so shared code cannot
     * copy that value between record types by field name.
     */
    public String jenjang_16m;
    public String erosi_slope;
    public String rembesan_air;
    public String material_gantung;
    public String genangan_air;
    public String tindakan_perbaikan;
    public String insert_date;

    /**
     * Sugar ORM depends on this constructor to rebuild objects from stored rows.
     */
    public tbl_t_p2hlereng_pit() {
    }

    /**
     * Sixteen parameters with sync_status last and the rest Strings, so transposed arguments
     * compile and end up in the wrong columns.
     */
    public tbl_t_p2hlereng_pit(String pid, String district, String nrp, String front, String rl, String easting, String northing, String retakan_longsor, String jenjang_16m, String erosi_slope, String rembesan_air, String material_gantung, String genangan_air, String tindakan_perbaikan, String insert_date, int sync_status) {
        this.pid = pid;
        this.district = district;
        this.nrp = nrp;
        this.front = front;
        this.rl = rl;
        this.easting = easting;
        this.northing = northing;
        this.retakan_longsor = retakan_longsor;
        this.jenjang_16m = jenjang_16m;
        this.erosi_slope = erosi_slope;
        this.rembesan_air = rembesan_air;
        this.material_gantung = material_gantung;
        this.genangan_air = genangan_air;
        this.tindakan_perbaikan = tindakan_perbaikan;
        // Stored verbatim; no time is generated here.
        this.insert_date = insert_date;
        this.sync_status = sync_status;
    }

    public String getDistrict() {
        return district;
    }

    public String getEasting() {
        return easting;
    }

    public String getErosi_slope() {
        return erosi_slope;
    }

    public String getFront() {
        return front;
    }

    public String getGenangan_air() {
        return genangan_air;
    }

    public String getInsert_date() {
        return insert_date;
    }

    public String getJenjang_16m() {
        return jenjang_16m;
    }

    public String getMaterial_gantung() {
        return material_gantung;
    }

    public String getNorthing() {
        return northing;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getRembesan_air() {
        return rembesan_air;
    }

    public String getRetakan_longsor() {
        return retakan_longsor;
    }

    public String getRl() {
        return rl;
    }

    public int getSync_status() {
        return sync_status;
    }

    public String getTindakan_perbaikan() {
        return tindakan_perbaikan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEasting(String easting) {
        this.easting = easting;
    }

    public void setErosi_slope(String erosi_slope) {
        this.erosi_slope = erosi_slope;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public void setGenangan_air(String genangan_air) {
        this.genangan_air = genangan_air;
    }

    public void setInsert_date(String insert_date) {
        this.insert_date = insert_date;
    }

    public void setJenjang_16m(String jenjang_16m) {
        this.jenjang_16m = jenjang_16m;
    }

    public void setMaterial_gantung(String material_gantung) {
        this.material_gantung = material_gantung;
    }

    public void setNorthing(String northing) {
        this.northing = northing;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRembesan_air(String rembesan_air) {
        this.rembesan_air = rembesan_air;
    }

    public void setRetakan_longsor(String retakan_longsor) {
        this.retakan_longsor = retakan_longsor;
    }

    public void setRl(String rl) {
        this.rl = rl;
    }

    /**
     * Any int is stored unchecked.
     */
    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public void setTindakan_perbaikan(String tindakan_perbaikan) {
        this.tindakan_perbaikan = tindakan_perbaikan;
    }
}
