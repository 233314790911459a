/*
 * Pairs one ClsTicketSAP with a list of tbl_sap_image rows; both stay null until set, and the
 * getters return the stored references unchanged.
 */
package com.calnovik.sap.models;

import com.calnovik.onepama.table.sap.tbl_sap_image;

import java.util.List;

public class ClsReviewSAP {

    public ClsTicketSAP sap;
    public List<tbl_sap_image> listImage;

    public List<tbl_sap_image> getListImage() {
        return listImage;
    }

    public ClsTicketSAP getSap() {
        return sap;
    }

    public void setListImage(List<tbl_sap_image> listImage) {
        this.listImage = listImage;
    }

    public void setSap(ClsTicketSAP sap) {
        this.sap = sap;
    }
}
