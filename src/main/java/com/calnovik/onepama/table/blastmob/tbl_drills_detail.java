/*
 * Stores one drilled hole per record, linked to a header by pidheader and to a row by pidbaris,
 * with hole id, depth, volume and hole condition. Holes are saved in a batch, deleted singly by
 * piddetail or all at once per header, and read back per header, per row or singly. Lookups key on
 * these string ids rather than on SugarRecord's numeric id.
 */
package com.calnovik.onepama.table.blastmob;

import com.orm.SugarRecord;

import java.util.List;

public class tbl_drills_detail extends SugarRecord {
    public String piddetail;
    public String pidheader;
    public String pidbaris;
    public String holeid;
    public double kedalaman;
    public double volume;
    public String kondisilubang;

    /**
     * Writes the whole list in one transaction.
     */
    public void bulkSaveDetail(List<tbl_drills_detail> list){
        saveInTx(list);
    }
    public void deleteDetailByDetailId(String pidDetail){
        deleteAll(tbl_drills_detail.class,"piddetail = ?",pidDetail);
    }

    /**
     * Deletes every hole of the header across all of its rows. tbl_drills_header uses this before
     * it removes the header itself.
     */
    public void deleteDetailByHeader(String pidHeader){
        deleteAll(tbl_drills_detail.class,"pidheader = ?",pidHeader);
    }

    /**
     * An unknown id leaves the list empty, and get(0) then throws IndexOutOfBoundsException. If
     * several records share the id, only the first is returned.
     */
    public tbl_drills_detail getDetailByDetailId(String pidDetail){
        List<tbl_drills_detail> list = find(tbl_drills_detail.class, "piddetail = ?",pidDetail);
        return list.get(0);
    }

    /**
     * Returns an empty list when the row has no holes.
     */
    public List<tbl_drills_detail> getDetailByPidBaris(String pidbaris){
        List<tbl_drills_detail> list = find(tbl_drills_detail.class, "pidbaris = ?",pidbaris);
        return list;
    }

    public String getHoleid() {
        return holeid;
    }

    public double getKedalaman() {
        return kedalaman;
    }

    public String getKondisilubang() {
        return kondisilubang;
    }

    public List<tbl_drills_detail> getListDataByHeaderId(String headerid) {
        List<tbl_drills_detail> list;
        list = find(tbl_drills_detail.class, "pidheader = ?", headerid);
        return list;
    }

    public String getPidbaris() {
        return pidbaris;
    }

    public String getPiddetail() {
        return piddetail;
    }

    public String getPidheader() {
        return pidheader;
    }

    public double getVolume() {
        return volume;
    }

    public void setHoleid(String holeid) {
        this.holeid = holeid;
    }

    public void setKedalaman(double kedalaman) {
        this.kedalaman = kedalaman;
    }

    public void setKondisilubang(String kondisilubang) {
        this.kondisilubang = kondisilubang;
    }

    public void setPidbaris(String pidbaris) {
        this.pidbaris = pidbaris;
    }

    public void setPiddetail(String piddetail) {
        this.piddetail = piddetail;
    }

    public void setPidheader(String pidheader) {
        this.pidheader = pidheader;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public tbl_drills_detail(String piddetail, String pidheader, String pidbaris, String holeid, double kedalaman, double volume, String kondisilubang) {
        this.piddetail = piddetail;
        this.pidheader = pidheader;
        this.pidbaris = pidbaris;
        this.holeid = holeid;
        this.kedalaman = kedalaman;
        this.volume = volume;
        this.kondisilubang = kondisilubang;
    }

    /**
     * Sugar ORM needs this no-argument constructor to rebuild records from query results.
     */
    public tbl_drills_detail() {

    }
}
