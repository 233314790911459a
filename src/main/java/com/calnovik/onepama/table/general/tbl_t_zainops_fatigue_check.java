/*
 * Defines a Sugar ORM record made of String fields, two boolean answers and an int sync_status,
 * each stored as a column of one SQLite table. The getters and setters only read or assign their
 * field. Persistence and the row id come from the inherited SugarRecord methods.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_t_zainops_fatigue_check extends SugarRecord {
    /**
     * tanggal is free text, so its format is set by the caller and not checked here.
     */
    public String tanggal; public String getTanggal() { return tanggal; } public void setTanggal(String tanggal) { this.tanggal = tanggal; }
    /**
     * nrp_gl and nrp_opt are separate columns. Setting one leaves the other untouched, and nothing
     * links either to another table.
     */
    public String nrp_gl; public String getNrp_gl() { return nrp_gl; } public void setNrp_gl(String nrp_gl) { this.nrp_gl = nrp_gl; }
    public String district; public String getDistrict() { return district; } public void setDistrict(String district) { this.district = district; }
    public String lokasi; public String getLokasi() { return lokasi; } public void setLokasi(String lokasi) { this.lokasi = lokasi; }
    public String loader; public String getLoader() { return loader; } public void setLoader(String loader) { this.loader = loader; }
    public String hauler; public String getHauler() { return hauler; } public void setHauler(String hauler) { this.hauler = hauler; }
    public String disposal; public String getDisposal() { return disposal; } public void setDisposal(String disposal) { this.disposal = disposal; }
    public String changeshift; public String getChangeshift() { return changeshift; } public void setChangeshift(String changeshift) { this.changeshift = changeshift; }
    public String pid; public String getPid() { return pid; } public void setPid(String pid) { this.pid = pid; }
    public String nrp_opt; public String getNrp_opt() { return nrp_opt; } public void setNrp_opt(String nrp_opt) { this.nrp_opt = nrp_opt; }
    /**
     * Both boolean fields default to false on a new instance. A record saved before these are set
     * reads the same as one where false was chosen.
     */
    public boolean punya_problem; public boolean isPunya_problem() { return punya_problem; } public void setPunya_problem(boolean punya_problem) { this.punya_problem = punya_problem; }
    public boolean minum_obat; public boolean isMinum_obat() { return minum_obat; } public void setMinum_obat(boolean minum_obat) { this.minum_obat = minum_obat; }
    /**
     * jam_fatigue and kriteria_fatigue are kept as strings, so any time or category parsing is
     * left to the caller.
     */
    public String jam_fatigue; public String getJam_fatigue() { return jam_fatigue; } public void setJam_fatigue(String jam_fatigue) { this.jam_fatigue = jam_fatigue; }
    public String kriteria_fatigue; public String getKriteria_fatigue() { return kriteria_fatigue; } public void setKriteria_fatigue(String kriteria_fatigue) { this.kriteria_fatigue = kriteria_fatigue; }
    public String keterangan; public String getKeterangan() { return keterangan; } public void setKeterangan(String keterangan) { this.keterangan = keterangan; }
    public String status_opt; public String getStatus_opt() { return status_opt; } public void setStatus_opt(String status_opt) { this.status_opt = status_opt; }

    /**
     * sync_status is a primitive int that starts at 0 and cannot be null.
     */
    public int   sync_status;             public  void setSync_status(int sync_status)        {this.sync_status = sync_status;        } public int getSync_status() { return sync_status; }
}
