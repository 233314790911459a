/*
 * Mutable record of fifteen String fields: identifiers, three photo links, a score, grouping
 * values such as departemen, periode and week, and created/updated audit text. Each field has a
 * plain getter and setter that neither validates nor converts. Any rule on format or range must
 * therefore be enforced by whoever fills or reads the object.
 */
package com.calnovik.melvarix.model;

public class ClsMelvarixSafetyGrading {
    /**
     * score is text, so comparing two scores as strings orders them by characters, not by value:
     * "10".compareTo("9") is negative. Numeric sorting or totals need Integer.parseInt or similar
     * first, which throws NumberFormatException on non-numeric text.
     */
    public String pid, link_foto, link_foto_absensi, link_foto_hira, score, nrp, departemen, periode, week, akses, modul;
    /**
     * Nothing here fills created_at or updated_at automatically. These audit fields stay null
     * unless a caller supplies them through the setters or by direct assignment.
     */
    public String created_at, created_by, updated_at, updated_by;

    public String getAkses() {
        return akses;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getDepartemen() {
        return departemen;
    }

    public String getLink_foto() {
        return link_foto;
    }

    public String getLink_foto_absensi() {
        return link_foto_absensi;
    }

    public String getLink_foto_hira() {
        return link_foto_hira;
    }

    public String getModul() {
        return modul;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPid() {
        return pid;
    }

    public String getScore() {
        return score;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public String getWeek() {
        return week;
    }

    public void setAkses(String akses) {
        this.akses = akses;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setLink_foto(String link_foto) {
        this.link_foto = link_foto;
    }

    public void setLink_foto_absensi(String link_foto_absensi) {
        this.link_foto_absensi = link_foto_absensi;
    }

    public void setLink_foto_hira(String link_foto_hira) {
        this.link_foto_hira = link_foto_hira;
    }

    public void setModul(String modul) {
        this.modul = modul;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
