/*
 * Stores the header of a drilling record, keyed by the string pidheader. It holds the date, site,
 * pit, location code, row and hole totals, depth, burden, spacing, total BCM volume, status, plan
 * value and diameter. Headers are saved and looked up by id or by location code plus date.
 * updateVolumeBCMById and updateStatusById rewrite the volume or status in place, and both reload
 * the stored row first. deleteSubmittedHeaderByDate ties the three tables together: it removes a
 * header's tbl_drills_detail and tbl_drills_baris records, then the header itself.
 */
package com.calnovik.onepama.table.blastmob;

import app.util.ApiContainer;
import com.orm.SugarRecord;

import java.io.Serializable;
import java.util.List;

public class tbl_drills_header extends SugarRecord implements Serializable {
    public String pidheader;
    public String tanggal;
    public String site;
    public String pit;
    public String kodelokasiewacs;
    public int jumlahbaris;
    public int totallubang;
    public double kedalaman;
    public String kondisilubang;
    public float burden;
    public float spacing;
    public double totalVolumeBCM;
    public String status;
    public float planpf;
    public float diameter;

    public void deleteHeaderById(String pidHeader){
        deleteAll(tbl_drills_header.class, "pidheader = ?", pidHeader);
    }

    /**
     * Performs a cascading cleanup of headers that are no longer Pending and whose date string
     * equals the yyyy-MM-dd value that ApiContainer.getDateAfterDays returns for 7. Because the
     * comparison is by exact string, tanggal must be stored in that same format to match.
     */
    public void deleteSubmittedHeaderByDate(){
        String limitDate = ApiContainer.getDateAfterDays("yyyy-MM-dd", 7);
        String[] listStatusPending = new String[]{"Pending"};
        // The array is passed as the varargs argument list. Under SQL rules a NULL status never
        // satisfies !=, so records without a status are kept.
        List<tbl_drills_header> headers = find(tbl_drills_header.class,"status != ?",listStatusPending);
        if(headers.size() > 0){
            for (tbl_drills_header m:headers) {
                if(m.getTanggal() != null && m.getTanggal().equals(limitDate)){
                    // Children are deleted first, by header id, so no hole or row records stay
                    // behind once the header row is gone.
                    new tbl_drills_detail().deleteDetailByHeader(m.pidheader);
                    new tbl_drills_baris().deleteBarisByHeaderId(m.pidheader);
                    m.delete();
                }
            }
        }
    }

    public List<tbl_drills_header> getAllHeader(){
        return listAll(tbl_drills_header.class);
    }

    /**
     * The location code and the date must both match as exact strings; with no match the list is
     * empty.
     */
    public List<tbl_drills_header> getDataByKodelokasiewacs(String kodelokasi, String tgl){
        List<tbl_drills_header> list;
        list = find(tbl_drills_header.class, "kodelokasiewacs = ? and tanggal = ?", kodelokasi, tgl);
        return list;
    }

    /**
     * Returns the first match. An unknown id makes get(0) throw IndexOutOfBoundsException, and
     * that exception also propagates out of both update methods below.
     */
    public tbl_drills_header getHeaderById(String pidHeader){
        List<tbl_drills_header> list = find(tbl_drills_header.class, "pidheader = ?",pidHeader);
        return list.get(0);
    }

    public float getBurden() {
        return burden;
    }

    public float getDiameter() {
        return diameter;
    }

    public int getJumlahbaris() {
        return jumlahbaris;
    }

    public double getKedalaman() {
        return kedalaman;
    }

    public String getKodelokasiewacs() {
        return kodelokasiewacs;
    }

    public String getKondisilubang() {
        return kondisilubang;
    }

    public String getPidheader() {
        return pidheader;
    }

    public String getPit() {
        return pit;
    }

    public float getPlanpf() {
        return planpf;
    }

    /**
     * Saves the argument, not this instance.
     */
    public void saveHeader(tbl_drills_header model){
        model.save();
    }

    public String getSite() {
        return site;
    }

    public float getSpacing() {
        return spacing;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public double getTotalVolumeBCM() {
        return totalVolumeBCM;
    }

    public int getTotallubang() {
        return totallubang;
    }

    public void setBurden(float burden) {
        this.burden = burden;
    }

    public void setDiameter(float diameter) {
        this.diameter = diameter;
    }

    public void setJumlahbaris(int jumlahbaris) {
        this.jumlahbaris = jumlahbaris;
    }

    public void setKedalaman(double kedalaman) {
        this.kedalaman = kedalaman;
    }

    public void setKodelokasiewacs(String kodelokasiewacs) {
        this.kodelokasiewacs = kodelokasiewacs;
    }

    public void setKondisilubang(String kondisilubang) {
        this.kondisilubang = kondisilubang;
    }

    public void setPidheader(String pidheader) {
        this.pidheader = pidheader;
    }

    public void setPit(String pit) {
        this.pit = pit;
    }

    public void setPlanpf(float planpf) {
        this.planpf = planpf;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTotalVolumeBCM(double totalVolumeBCM) {
        this.totalVolumeBCM = totalVolumeBCM;
    }

    public void setTotallubang(int totallubang) {
        this.totallubang = totallubang;
    }

    public tbl_drills_header(String pidheader, String tanggal, String site, String pit, String kodelokasiewacs,
                             int jumlahbaris, int totallubang, double kedalaman, String kondisilubang, float burden,
                             float spacing, double totalVolumeBCM, String status, float planpf, float diameter) {
        this.pidheader = pidheader;
        this.tanggal = tanggal;
        this.site = site;
        this.pit = pit;
        this.kodelokasiewacs = kodelokasiewacs;
        this.jumlahbaris = jumlahbaris;
        this.totallubang = totallubang;
        this.kedalaman = kedalaman;
        this.kondisilubang = kondisilubang;
        this.burden = burden;
        this.spacing = spacing;
        this.totalVolumeBCM = totalVolumeBCM;
        this.status = status;
        this.planpf = planpf;
        this.diameter = diameter;
    }

    public tbl_drills_header() {

    }

    /**
     * Replaces the stored total rather than adding to it, then saves the reloaded record.
     */
    public void updateVolumeBCMById(String idHeader, double volumeBCM){
        tbl_drills_header model = new tbl_drills_header().getHeaderById(idHeader);
        model.setTotalVolumeBCM(volumeBCM);
        model.save();
    }

    // A "Pending" status is replaced; any other status gets the new one appended
    public void updateStatusById(String idHeader, String newStatus){
        tbl_drills_header model = new tbl_drills_header().getHeaderById(idHeader);
        // status must be non-null here. Appending uses no separator, so "Submitted" followed by
        // "Sent" becomes "SubmittedSent", while "pending" in any letter case becomes just "Sent".
        String statusbase = model.status.equalsIgnoreCase("Pending") ? "" : model.status ;
        model.status = statusbase + newStatus;
        model.save();
    }

    /**
     * Overloads for int arguments. The value is widened to the float field, so setBurden(3) stores
     * 3.0f; setSpacing below works the same way.
     */
    public void setBurden(int burden) {
        this.burden = burden;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }
}
