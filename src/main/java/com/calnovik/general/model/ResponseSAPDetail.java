/*
 * Holds one detailed record split into parts: two approval values of the same type, a comment
 * list, a description part and a repair part, plus remarks, error and a status flag. Each accessor
 * touches exactly one public field with no checks. Unset parts read as null and status reads
 * false.
 */
package com.calnovik.general.model;

import java.util.List;

public class ResponseSAPDetail {
    /**
     * persetujuanAtasan and persetujuanPIC share the type ClsSAPPersetujuan but are independent
     * fields. If the same object is assigned to both, edits through either getter affect both.
     */
    public ClsSAPPersetujuan persetujuanAtasan, persetujuanPIC;
    public List<ClsSAPKomentar> listComment;
    public ClsSAPDeskripsi ticketDeskripsi;
    public ClsSAPPerbaikan ticketPerbaikan;

    public String remarks, error;
    public boolean status;

    public ClsSAPPersetujuan getPersetujuanAtasan() {
        return persetujuanAtasan;
    }

    public ClsSAPPersetujuan getPersetujuanPIC() {
        return persetujuanPIC;
    }

    public List<ClsSAPKomentar> getListComment() {
        return listComment;
    }

    public ClsSAPDeskripsi getTicketDeskripsi() {
        return ticketDeskripsi;
    }

    public ClsSAPPerbaikan getTicketPerbaikan() {
        return ticketPerbaikan;
    }

    public String getError() {
        return error;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setListComment(List<ClsSAPKomentar> listComment) {
        this.listComment = listComment;
    }

    public void setPersetujuanAtasan(ClsSAPPersetujuan persetujuanAtasan) {
        this.persetujuanAtasan = persetujuanAtasan;
    }

    public void setPersetujuanPIC(ClsSAPPersetujuan persetujuanPIC) {
        this.persetujuanPIC = persetujuanPIC;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTicketDeskripsi(ClsSAPDeskripsi ticketDeskripsi) {
        this.ticketDeskripsi = ticketDeskripsi;
    }

    public void setTicketPerbaikan(ClsSAPPerbaikan ticketPerbaikan) {
        this.ticketPerbaikan = ticketPerbaikan;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
