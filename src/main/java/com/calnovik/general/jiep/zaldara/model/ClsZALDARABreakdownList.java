package com.calnovik.general.jiep.zaldara.model;

import java.io.Serializable;

/**
 * One breakdown job of the ZALDARA lists (breakdown, assignment, a technician's job orders): the unit and asset, where, the
 * complaint, who reported it and who carries it out, its plan and actual dates as shown, and the icon and colour of its
 * status. Serializable, as the screens hand the lists on in intent extras.
 */
public class ClsZALDARABreakdownList implements Serializable {
    public String pid_job_task;
    public String breakdown_id;
    public String breakdown_unit;
    public String assets_number;
    public String breakdown_locations;
    public String keluhan;
    public String nrp_pelapor;
    public String nama_pelapor;
    public String jabatan_pelapor;
    public String dstrct_code;
    public String technician_nrpp;
    public String pelaksana;
    public String jabatan_pelaksana;
    public String breakdown_date_convert;
    public String breakdown_act_convert;
    public String trans_icon;
    public String trans_bgcolor;

    public String getPid_job_task() {
        return pid_job_task;
    }

    public String getBreakdown_id() {
        return breakdown_id;
    }

    public String getBreakdown_unit() {
        return breakdown_unit;
    }

    public String getAssets_number() {
        return assets_number;
    }

    public String getBreakdown_locations() {
        return breakdown_locations;
    }

    public String getKeluhan() {
        return keluhan;
    }

    public String getNrp_pelapor() {
        return nrp_pelapor;
    }

    public String getNama_pelapor() {
        return nama_pelapor;
    }

    public String getJabatan_pelapor() {
        return jabatan_pelapor;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getTechnician_nrpp() {
        return technician_nrpp;
    }

    public String getPelaksana() {
        return pelaksana;
    }

    public String getJabatan_pelaksana() {
        return jabatan_pelaksana;
    }

    public String getBreakdown_date_convert() {
        return breakdown_date_convert;
    }

    public String getBreakdown_act_convert() {
        return breakdown_act_convert;
    }

    public String getTrans_icon() {
        return trans_icon;
    }

    public String getTrans_bgcolor() {
        return trans_bgcolor;
    }
}
