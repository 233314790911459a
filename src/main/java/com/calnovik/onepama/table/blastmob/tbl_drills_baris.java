/*
 * Stores the rows (baris) of a drilling record. Each row is tied to a header by pidheader and
 * carries an order number, a letter label and a column count. Rows are saved singly or in a batch,
 * listed or deleted per header, and fetched one at a time by pidbaris; updateJumlahKolomByPidBaris
 * builds on that single fetch to adjust the stored column count.
 */
package com.calnovik.onepama.table.blastmob;

import com.orm.SugarRecord;

import java.util.List;

public class tbl_drills_baris extends SugarRecord {
    public String pidbaris;
    public String pidheader;
    public int nourut;
    public String abjad;
    public int jumlahkolom;

    /**
     * Removes all rows of one header. tbl_drills_header calls this when it clears a submitted
     * header.
     */
    public void deleteBarisByHeaderId(String pidheader){
        deleteAll(tbl_drills_baris.class,"pidheader = ?", pidheader);
    }

    public void bulkSaveBaris(List<tbl_drills_baris> list){
        saveInTx(list);
    }

    public tbl_drills_baris() {}

    /**
     * Returns the first match. The row must exist, because an empty result makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public tbl_drills_baris getBarisByBarisId(String pidbaris){
        return find(tbl_drills_baris.class,"pidbaris = ?",pidbaris).get(0);
    }

    /**
     * Saves the argument, not this instance.
     */
    public  void saveBaris(tbl_drills_baris model){
        model.save();
    }

    public String getAbjad() {
        return abjad;
    }

    public int getJumlahkolom() {
        return jumlahkolom;
    }

    public List<tbl_drills_baris> getListDataByHeaderid(String idheader){
        List<tbl_drills_baris> list;
        list = find(tbl_drills_baris.class, "pidheader = ?", idheader);
        return list;
    }

    public int getNourut() {
        return nourut;
    }

    public String getPidbaris() {
        return pidbaris;
    }

    public String getPidheader() {
        return pidheader;
    }

    public void setAbjad(String abjad) {
        this.abjad = abjad;
    }

    public void setJumlahkolom(int jumlahkolom) {
        this.jumlahkolom = jumlahkolom;
    }

    public void setNourut(int nourut) {
        this.nourut = nourut;
    }

    public void setPidbaris(String pidbaris) {
        this.pidbaris = pidbaris;
    }

    public void setPidheader(String pidheader) {
        this.pidheader = pidheader;
    }

    public tbl_drills_baris(String pidbaris, String pidheader, int nourut, String abjad, int jumlahkolom) {
        this.pidbaris = pidbaris;
        this.pidheader = pidheader;
        this.nourut = nourut;
        this.abjad = abjad;
        this.jumlahkolom = jumlahkolom;
    }

    /**
     * Adds a signed delta to the stored count and clamps the result at zero; for example, 3 + (-5)
     * = -2 is stored as 0. An unknown id throws, as in getBarisByBarisId.
     */
    public void updateJumlahKolomByPidBaris(String pidbaris, int jmlBaris){
        tbl_drills_baris model = getBarisByBarisId(pidbaris);
        model.jumlahkolom = model.jumlahkolom + jmlBaris;
        if(model.jumlahkolom < 0){
            model.jumlahkolom = 0;
        }
        model.save();
    }
}
