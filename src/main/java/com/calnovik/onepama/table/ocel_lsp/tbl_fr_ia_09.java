/*
 * Sugar ORM record with two text identifiers, tanggapan and note_asesor text, and the kompeten and
 * cek_dokumen flags. Accessors only read or assign the public fields.
 */
package com.calnovik.onepama.table.ocel_lsp;

import com.orm.SugarRecord;

public class tbl_fr_ia_09 extends SugarRecord {
    public String pid;

    public String pid_usulan;

    public String tanggapan;

    public String note_asesor;

    public boolean kompeten;

    /**
     * The field is named cek_dokumen, but its accessors are isCekDokumen and setCekDokumen. The
     * stored column follows the field name, not the accessor name.
     */
    public boolean cek_dokumen;

    public String getNote_asesor() {
        return note_asesor;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getTanggapan() {
        return tanggapan;
    }

    public boolean isCekDokumen() {
        return cek_dokumen;
    }

    public boolean isKompeten() {
        return kompeten;
    }

    public void setCekDokumen(boolean cek_dokumen) {
        this.cek_dokumen = cek_dokumen;
    }

    public void setKompeten(boolean kompeten) {
        this.kompeten = kompeten;
    }

    public void setNote_asesor(String note_asesor) {
        this.note_asesor = note_asesor;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setTanggapan(String tanggapan) {
        this.tanggapan = tanggapan;
    }
}
