package com.calnovik.general.jiep.zaldara.model;

import java.io.Serializable;

/**
 * A sparepart a technician has taken (or used): its name, quantity and photo. Serializable, as the monitoring
 * screens hand the lists on in intent extras and fragment arguments.
 */
public class ClsZaldaraGetTakenSparepart implements Serializable {
    public String pid;
    public int sparepart_id;
    public String sparepart_name;
    public int quantity;
    public String photo_path;

    public String getPid() {
        return pid;
    }

    public int getSparepart_id() {
        return sparepart_id;
    }

    public String getSparepart_name() {
        return sparepart_name;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getPhoto_path() {
        return photo_path;
    }
}
