package com.calnovik.general.jiep.zaldara.model;

/**
 * A sparepart requested by a technician: how many, the most that may be asked, its name and photo.
 */
public class ClsZaldaraGetRequestedSparepart {
    public int sparepart_id;
    public String sparepart_name;
    public int quantity;
    public int max_request;
    public String photo_path;
    public String technician_nrp;

    public String getSparepart_name() {
        return sparepart_name;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getMax_request() {
        return max_request;
    }

    public void setTechnician_nrp(String technician_nrp) {
        this.technician_nrp = technician_nrp;
    }

    public String getPhoto_path() {
        return photo_path;
    }
}
