/*
 * Sugar ORM record for a transaction header. It holds a text key, a subject person's identifier,
 * name and position, an observer identifier, an integer score, a date, an insert timestamp and a
 * sync status. Values are assigned through plain setters and stored by SugarRecord's save().
 * Nothing here computes the score or changes the sync status.
 */
package com.calnovik.onepama.table.evnetra;

import com.orm.SugarRecord;

public class tbl_t_evnetra_trans extends SugarRecord {

    /**
     * A text key separate from SugarRecord's numeric id, with no uniqueness check here.
     */
    public String PID;
    public String NRP_GL;
    public String NAMA_GL;
    public String POSISI_GL;
    public String NRP_OBSERVER;
    /**
     * Stored as given. A new instance holds 0 until setNILAI is called.
     */
    public int NILAI;
    /**
     * TANGGAL and DATETIME_INSERT are strings, so ordering on them is textual and depends on the
     * format written.
     */
    public String TANGGAL;
    /**
     * Defaults to 0 on a new instance. Its codes are assigned only by callers.
     */
    public int SYNCSTATUS;
    public String DATETIME_INSERT ;

    public String getDATETIME_INSERT() {
        return DATETIME_INSERT;
    }

    public String getNAMA_GL() {
        return NAMA_GL;
    }

    public int getNILAI() {
        return NILAI;
    }

    public String getNRP_GL() {
        return NRP_GL;
    }

    public String getNRP_OBSERVER() {
        return NRP_OBSERVER;
    }

    public String getPID() {
        return PID;
    }

    public String getPOSISI_GL() {
        return POSISI_GL;
    }

    public int getSYNCSTATUS() {
        return SYNCSTATUS;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public void setDATETIME_INSERT(String DATETIME_INSERT) {
        this.DATETIME_INSERT = DATETIME_INSERT;
    }

    public void setNAMA_GL(String NAMA_GL) {
        this.NAMA_GL = NAMA_GL;
    }

    public void setNILAI(int NILAI) {
        this.NILAI = NILAI;
    }

    public void setNRP_GL(String NRP_GL) {
        this.NRP_GL = NRP_GL;
    }

    public void setNRP_OBSERVER(String NRP_OBSERVER) {
        this.NRP_OBSERVER = NRP_OBSERVER;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setPOSISI_GL(String POSISI_GL) {
        this.POSISI_GL = POSISI_GL;
    }

    public void setSYNCSTATUS(int SYNCSTATUS) {
        this.SYNCSTATUS = SYNCSTATUS;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }
}
