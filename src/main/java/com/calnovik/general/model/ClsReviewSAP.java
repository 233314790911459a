package com.calnovik.general.model;

import com.calnovik.onepama.table.sap.tbl_sap_image;

import java.util.List;

/**
 * Pairs a ClsTicketSAP with its list of tbl_sap_image rows. The setters keep the passed references
 * rather than copies, and both fields stay null until set.
 */
public class ClsReviewSAP {
    public List<tbl_sap_image> listImage;
    public ClsTicketSAP sap;

    public List<tbl_sap_image> getListImage() {
        return listImage;
    }

    public void setListImage(List<tbl_sap_image> listImage) {
        this.listImage = listImage;
    }

    public ClsTicketSAP getSap() {
        return sap;
    }

    public void setSap(ClsTicketSAP sap) {
        this.sap = sap;
    }
}
