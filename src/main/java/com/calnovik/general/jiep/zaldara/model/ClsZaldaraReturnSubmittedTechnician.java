package com.calnovik.general.jiep.zaldara.model;

import java.util.List;

/**
 * Reply listing technicians' submitted spareparts.
 */
public class ClsZaldaraReturnSubmittedTechnician {
    public boolean status;
    public List<ClsZaldaraSubmittedTechnician> data;

    public boolean isStatus() {
        return status;
    }

    public List<ClsZaldaraSubmittedTechnician> getData() {
        return data;
    }
}
