/*
 * Groups two ClsTransportTrans records, the seat list and ClsVwTransportListBis item paired by
 * name with each, and one unpaired list of ClsVwTransportListBis. It only stores references: each
 * setter keeps the exact object or list passed in, and each getter returns that same instance. A
 * caller that adds to a returned list therefore changes this booking too. Nothing links the paired
 * fields, so each is set on its own and any of them may stay null.
 */
package com.calnovik.general.mtbu.bis.model;

import java.util.List;

public class ClsTransportBooking {
    public ClsTransportTrans pidBerangkat;
    public ClsTransportTrans pidPulang;
    /**
     * Paired by name with pidBerangkat, as itemSeatPulang is with pidPulang. The class enforces no
     * tie between a trans record and its seat list.
     */
    public List<ClsVwTransportListSeat> itemSeatBerangkat;
    public List<ClsVwTransportListSeat> itemSeatPulang;
    /**
     * This is the one list with no Berangkat or Pulang counterpart.
     */
    public List<ClsVwTransportListBis> listBis;
    public ClsVwTransportListBis itemKapasitasBisPulang;
    public ClsVwTransportListBis itemKapasitasBisBerangkat;


    public ClsVwTransportListBis getItemKapasitasBisBerangkat() {
        return itemKapasitasBisBerangkat;
    }

    public ClsVwTransportListBis getItemKapasitasBisPulang() {
        return itemKapasitasBisPulang;
    }

    public List<ClsVwTransportListSeat> getItemSeatBerangkat() {
        return itemSeatBerangkat;
    }

    public List<ClsVwTransportListSeat> getItemSeatPulang() {
        return itemSeatPulang;
    }

    public List<ClsVwTransportListBis> getListBis() {
        return listBis;
    }

    public ClsTransportTrans getPidBerangkat() {
        return pidBerangkat;
    }

    public ClsTransportTrans getPidPulang() {
        return pidPulang;
    }

    public void setItemKapasitasBisBerangkat(ClsVwTransportListBis itemKapasitasBisBerangkat) {
        this.itemKapasitasBisBerangkat = itemKapasitasBisBerangkat;
    }

    public void setItemKapasitasBisPulang(ClsVwTransportListBis itemKapasitasBisPulang) {
        this.itemKapasitasBisPulang = itemKapasitasBisPulang;
    }

    public void setItemSeatBerangkat(List<ClsVwTransportListSeat> itemSeatBerangkat) {
        this.itemSeatBerangkat = itemSeatBerangkat;
    }

    public void setItemSeatPulang(List<ClsVwTransportListSeat> itemSeatPulang) {
        this.itemSeatPulang = itemSeatPulang;
    }

    public void setListBis(List<ClsVwTransportListBis> listBis) {
        this.listBis = listBis;
    }

    public void setPidBerangkat(ClsTransportTrans pidBerangkat) {
        this.pidBerangkat = pidBerangkat;
    }

    public void setPidPulang(ClsTransportTrans pidPulang) {
        this.pidPulang = pidPulang;
    }
}
