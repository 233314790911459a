/*
 * Holds one requirement entry: identifying strings, creation and update stamps, file details, two
 * int codes and two boolean flags, all in public fields with plain accessors. It is the element
 * type of both lists in ClsGet_syarat_welnezaReturn, so that result's two groups share one shape.
 * The boolean getters add the is prefix to fields already named is_, which gives isIs_kompeten and
 * isIs_save.
 */
package com.calnovik.ocel_lsp.model;

public class ClsSyaratKompetensi {
    /**
     * create_date and update_date are strings, so their format is set by whoever fills them, and
     * no parsing or ordering happens here.
     */
    public String create_by, create_date, ekstensi, file_path, nrp_asesi, pid, pid_syarat, pid_usulan, syarat, update_by, update_date;
    /**
     * is_pdf is an int, not a boolean, so any int can be stored and code testing it must compare
     * against the values its producer uses. Both ints read 0 when unset.
     */
    public int is_pdf, kode_syarat;
    /**
     * Both booleans are primitives and start false, so an entry that was never set reads as not
     * saved and not kompeten.
     */
    public boolean is_kompeten, is_save;

    public String getCreate_by() {
        return create_by;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getEkstensi() {
        return ekstensi;
    }

    public String getFile_path() {
        return file_path;
    }

    public int getIs_pdf() {
        return is_pdf;
    }

    public int getKode_syarat() {
        return kode_syarat;
    }

    public String getNrp_asesi() {
        return nrp_asesi;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_syarat() {
        return pid_syarat;
    }

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getSyarat() {
        return syarat;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public boolean isIs_kompeten() {
        return is_kompeten;
    }

    public boolean isIs_save() {
        return is_save;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setEkstensi(String ekstensi) {
        this.ekstensi = ekstensi;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setIs_kompeten(boolean is_kompeten) {
        this.is_kompeten = is_kompeten;
    }

    public void setIs_pdf(int is_pdf) {
        this.is_pdf = is_pdf;
    }

    public void setIs_save(boolean is_save) {
        this.is_save = is_save;
    }

    public void setKode_syarat(int kode_syarat) {
        this.kode_syarat = kode_syarat;
    }

    public void setNrp_asesi(String nrp_asesi) {
        this.nrp_asesi = nrp_asesi;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_syarat(String pid_syarat) {
        this.pid_syarat = pid_syarat;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setSyarat(String syarat) {
        this.syarat = syarat;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }
}
