/*
 * Bundles the detail view of one ticket: the status/error/remarks header, a description part, a
 * repair part, two approval slots of one type and a list of comments. The parts are separate
 * objects set on their own, so any of them may be null while the others are filled.
 */
package com.calnovik.sap.models;

import java.util.List;

public class ResponseSAPDetail {
    public boolean status;
    public String error;
    public String remarks;
    /**
     * Each part has its own class and its own setter; nothing here requires both to be present.
     */
    public ClsSAPDeskripsi ticketDeskripsi;
    public ClsSAPPerbaikan ticketPerbaikan;
    /**
     * Both slots use ClsSAPPersetujuan, so the field, not the type, tells the two approvals apart.
     */
    public ClsSAPPersetujuan persetujuanAtasan;
    public ClsSAPPersetujuan persetujuanPIC;
    /**
     * Stored as given; an unset list is null, not empty.
     */
    public List<ClsSAPKomentar> listComment;

    public String getError() {
        return error;
    }

    public List<ClsSAPKomentar> getListComment() {
        return listComment;
    }

    public ClsSAPPersetujuan getPersetujuanAtasan() {
        return persetujuanAtasan;
    }

    public ClsSAPPersetujuan getPersetujuanPIC() {
        return persetujuanPIC;
    }

    public String getRemarks() {
        return remarks;
    }

    public ClsSAPDeskripsi getTicketDeskripsi() {
        return ticketDeskripsi;
    }

    public ClsSAPPerbaikan getTicketPerbaikan() {
        return ticketPerbaikan;
    }

    public boolean isStatus() {
        return status;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Keeps the caller's list reference and makes no copy.
     */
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

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTicketDeskripsi(ClsSAPDeskripsi ticketDeskripsi) {
        this.ticketDeskripsi = ticketDeskripsi;
    }

    public void setTicketPerbaikan(ClsSAPPerbaikan ticketPerbaikan) {
        this.ticketPerbaikan = ticketPerbaikan;
    }
}
