/*
 * Bundles one ClsTransportTrans with three lists and a single ClsVwTransportListBis, all exposed
 * as public fields and through getters and setters. These store and return the same references
 * without copying, so a change to a returned list is seen here.
 */
package com.calnovik.general.mtbu.bis.model;

import java.util.List;

public class ClsTransportBookingBerangkat {
    public ClsTransportTrans pid;
    /**
     * jamberangkat and list share one element type, so the type alone does not tell them apart.
     */
    public List<ClsVwTransportListBis> jamberangkat;
    public List<ClsVwTransportListBis> list;
    public List<ClsVwTransportListSeat> seat;
    /**
     * A single item, not a list, though it has the same type as the elements of the lists above.
     */
    public ClsVwTransportListBis kapasitas;

    public List<ClsVwTransportListBis> getJamberangkat() {
        return jamberangkat;
    }

    public ClsVwTransportListBis getKapasitas() {
        return kapasitas;
    }

    public List<ClsVwTransportListBis> getList() {
        return list;
    }

    public ClsTransportTrans getPid() {
        return pid;
    }

    public List<ClsVwTransportListSeat> getSeat() {
        return seat;
    }

    public void setJamberangkat(List<ClsVwTransportListBis> jamberangkat) {
        this.jamberangkat = jamberangkat;
    }

    public void setKapasitas(ClsVwTransportListBis kapasitas) {
        this.kapasitas = kapasitas;
    }

    public void setList(List<ClsVwTransportListBis> list) {
        this.list = list;
    }

    public void setPid(ClsTransportTrans pid) {
        this.pid = pid;
    }

    public void setSeat(List<ClsVwTransportListSeat> seat) {
        this.seat = seat;
    }
}
