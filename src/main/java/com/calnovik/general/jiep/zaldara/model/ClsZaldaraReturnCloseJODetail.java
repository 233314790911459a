package com.calnovik.general.jiep.zaldara.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of ZaldaraApi.getJobDetail (get_job_detail?pid_jobtask=): the detail of a closed job order that
 * CloseJODetailActivity shows (status false with the remarks when the server refuses it).
 */
public class ClsZaldaraReturnCloseJODetail {
    public boolean status;
    public String remarks;
    public Data data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public Data getData() {
        return data;
    }

    /** The closed job order: its unit and report, its executor, its dates and repair times, the parts replaced. */
    public static class Data {
        public String pid_job_task;
        public String breakdown_id;
        public String breakdown_unit;
        public String assets_number;
        public String breakdown_locations;
        public String keluhan;
        public String nama_pelapor;
        public String pelaksana;
        public String jabatan_pelaksana;
        public String breakdown_date_convert;
        public String breakdown_act_convert;
        public String start_maintenace;
        public String finish_maintenace;
        public List<ClsZaldaraRepairDetail> sparepart = new ArrayList<>();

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

        public String getNama_pelapor() {
            return nama_pelapor;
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

        public String getStart_maintenace() {
            return start_maintenace;
        }

        public String getFinish_maintenace() {
            return finish_maintenace;
        }

        public List<ClsZaldaraRepairDetail> getSparepart() {
            return sparepart;
        }
    }
}
