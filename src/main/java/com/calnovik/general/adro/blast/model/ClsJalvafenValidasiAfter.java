/*
 * Plain data holder: a set of String fields plus one Integer, all public, each also reachable
 * through a getter/setter pair that reads or writes that same field. Nothing is checked or
 * converted on the way in or out, so a value read back is exactly the reference last stored, null
 * included.
 */
package com.calnovik.general.adro.blast.model;

public class ClsJalvafenValidasiAfter {
    /**
     * Every value here is kept as text, the jam_ fields and tanggal included, so no date or time
     * format is checked; any string, empty or null, is stored as given and left for callers to
     * interpret.
     */
    public String pid, nrp, tanggal, jam_release, jam_firing, jam_clearblocker, jam_clearblast;
    /**
     * The three path_ fields are plain strings; nothing in this class opens, checks or resolves
     * them.
     */
    public String gl_blasting, blaster, district, path_drillplan, path_blastdesign, path_lokasi, catatan, blastcode;
    /**
     * Boxed Integer rather than int, so it stays null until set instead of defaulting to 0, and an
     * unset value can be told apart from zero; callers that unbox it must handle null first or get
     * a NullPointerException.
     */
    public Integer luas_area;

    /**
     * Accessors add no logic: writing the public field directly or through its setter has the same
     * effect, so both paths can be mixed.
     */
    public String getBlastcode() {
        return blastcode;
    }

    public void setBlastcode(String blastcode) {
        this.blastcode = blastcode;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getJam_release() {
        return jam_release;
    }

    public void setJam_release(String jam_release) {
        this.jam_release = jam_release;
    }

    public String getJam_firing() {
        return jam_firing;
    }

    public void setJam_firing(String jam_firing) {
        this.jam_firing = jam_firing;
    }

    public String getJam_clearblocker() {
        return jam_clearblocker;
    }

    public void setJam_clearblocker(String jam_clearblocker) {
        this.jam_clearblocker = jam_clearblocker;
    }

    public String getJam_clearblast() {
        return jam_clearblast;
    }

    public void setJam_clearblast(String jam_clearblast) {
        this.jam_clearblast = jam_clearblast;
    }

    public String getGl_blasting() {
        return gl_blasting;
    }

    public void setGl_blasting(String gl_blasting) {
        this.gl_blasting = gl_blasting;
    }

    public String getBlaster() {
        return blaster;
    }

    public void setBlaster(String blaster) {
        this.blaster = blaster;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPath_drillplan() {
        return path_drillplan;
    }

    public void setPath_drillplan(String path_drillplan) {
        this.path_drillplan = path_drillplan;
    }

    public String getPath_blastdesign() {
        return path_blastdesign;
    }

    public void setPath_blastdesign(String path_blastdesign) {
        this.path_blastdesign = path_blastdesign;
    }

    public String getPath_lokasi() {
        return path_lokasi;
    }

    public void setPath_lokasi(String path_lokasi) {
        this.path_lokasi = path_lokasi;
    }

    public String getCatatan() {
        return catatan;
    }

    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }

    public Integer getLuas_area() {
        return luas_area;
    }

    public void setLuas_area(Integer luas_area) {
        this.luas_area = luas_area;
    }
}
