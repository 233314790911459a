package com.calnovik.general.mtbu.quarotix.model;

/**
 * Redo figures of a mechanic: service, redo and not-redo counts and the index (si), with the
 * mechanic's position and section (read by DashboardRedo's DetailAdapter rows).
 */
public class ClsDashboardRedo {
    public String nrp;
    public String nama;
    public String si;
    public String qty_ps;
    public String qty_redo;
    public String wty_not_redo;
    public String posisi;
    public String sect;

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getSi() {
        return si;
    }

    public String getQty_ps() {
        return qty_ps;
    }

    public String getQty_redo() {
        return qty_redo;
    }

    public String getWty_not_redo() {
        return wty_not_redo;
    }

    public String getPosisi() {
        return posisi;
    }

    public String getSect() {
        return sect;
    }
}
