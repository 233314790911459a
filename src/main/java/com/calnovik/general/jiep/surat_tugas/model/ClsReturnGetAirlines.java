package com.calnovik.general.jiep.surat_tugas.model;

import java.util.List;

/**
 * Reply of the airline list (ServiceZalveVia/GetAirlines): a status and the airlines the company
 * books (airlines_pama), which the airline picker lists.
 */
public class ClsReturnGetAirlines {
    public boolean status;
    public String remarks;
    public List<ClsPilihMaskapai> airlines_pama;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsPilihMaskapai> getAirlines_pama() {
        return airlines_pama;
    }
}
