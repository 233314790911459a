/*
 * Holds one division policy approval record as read from the detail response, with every value
 * kept as a String.
 */
package com.calnovik.onepama.jiep.kpi_divisi.model;

/**
 * Under Gson's default naming each public field name is also its JSON key, so renaming a field
 * leaves it null after decoding. Any key missing from the response also stays null.
 */
public class ClsGetDetailApprovalDivisionPolicy {
    /**
     * The name matches the no_dokumen query parameter of the service calls, but nothing in this
     * class ties the two together.
     */
    public String no_dokumen;
    public String approval_nama;
    public String judul;
    /**
     * Kept as the raw String from the server; any parsing or formatting is left to whoever
     * displays it.
     */
    public String created_date;
    public String created_by;
    public String content;
    public String kota;
    public String status_approval;
    public String created_by_name;
    public String dstrct_code;
    /**
     * div_code is the only field here that ClsGetDetailApprovalPMLetter lacks; the other ten
     * fields match between the two classes.
     */
    public String div_code;

    /**
     * The getters and setters below only read and write the public fields and add no checks, so
     * callers may use either the fields or the accessors.
     */
    public String getApproval_nama() {
        return approval_nama;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_by_name() {
        return created_by_name;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDiv_code() {
        return div_code;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getJudul() {
        return judul;
    }

    public String getKota() {
        return kota;
    }

    public String getNo_dokumen() {
        return no_dokumen;
    }

    public String getStatus_approval() {
        return status_approval;
    }

    public void setApproval_nama(String approval_nama) {
        this.approval_nama = approval_nama;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_by_name(String created_by_name) {
        this.created_by_name = created_by_name;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public void setKota(String kota) {
        this.kota = kota;
    }

    public void setNo_dokumen(String no_dokumen) {
        this.no_dokumen = no_dokumen;
    }

    public void setStatus_approval(String status_approval) {
        this.status_approval = status_approval;
    }
}
