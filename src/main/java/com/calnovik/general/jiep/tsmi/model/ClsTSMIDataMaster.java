package com.calnovik.general.jiep.tsmi.model;

import com.calnovik.onepama.table.general.tbl_m_area;
import com.calnovik.onepama.table.general.tsmi_tbl_m_lokasi;
import java.util.List;

/**
 * TSMI master data: the user, areas, locations, checks, repair PICs and risk codes.
 */
public class ClsTSMIDataMaster {
    public boolean status;
    public String remarks;
    public String user;
    public List<tbl_m_area> area;
    public List<tsmi_tbl_m_lokasi> lokasi;
    public List<ClsPemeriksaan> pemeriksaan;
    public List<String> picPerbaikan;
    public List<String> kodeResiko;

    public String getRemarks() {
        return remarks;
    }

    public String getUser() {
        return user;
    }
}
