package com.calnovik.general.jiep.zaldara.model;

import java.util.List;

/**
 * Log of sparepart transactions.
 */
public class ClsHistorySparepart {
    public List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One transaction: when, which sparepart and how many, what was done with it (taken, used in a repair) and by
     * which technician (HistorySparepartAdapter shows it).
     */
    public static class Datum {
        public String transaction_date;
        public String transaction_type;
        public String sparepart_name;
        public int quantity;
        public String technician_nrp;
        public String technician_name;
        public String pid_job_task;
    }
}
