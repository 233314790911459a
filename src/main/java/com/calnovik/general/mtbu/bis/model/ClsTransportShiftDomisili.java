/*
 * Pairs two independent lists, one of ClsTransportShift and one of ClsTransportLokasi. The setters
 * keep the given list objects and the getters return them, so changes made to a returned list show
 * here.
 */
package com.calnovik.general.mtbu.bis.model;

import java.util.List;

public class ClsTransportShiftDomisili {
    public List<ClsTransportShift> shift;
    public List<ClsTransportLokasi> lokasi;

    public List<ClsTransportLokasi> getLokasi() {
        return lokasi;
    }

    public List<ClsTransportShift> getShift() {
        return shift;
    }

    public void setLokasi(List<ClsTransportLokasi> lokasi) {
        this.lokasi = lokasi;
    }

    public void setShift(List<ClsTransportShift> shift) {
        this.shift = shift;
    }
}
