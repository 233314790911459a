package com.calnovik.general.jiep.csr.model;

import java.util.List;

/**
 * List of CSR conduciveness records (task list, filter result, related issues).
 */
public class ClsCSRReturn {
    public boolean status;
    public String remarks;
    public List<ModelCsrDetail> data;

    /**
     * One conduciveness record as the list shows it and the forms prefill from it.
     */
    public static class ModelCsrDetail implements java.io.Serializable {
        public String pid_condusivity;
        public String no_issue;
        public String dstrct_code;
        public String nama_ring;
        public String nama_stakeholder;
        public String aktor_nama;
        public String jenis_issue;
        public String sub_jenis_issue;
        public boolean is_related_issue;
        public String related_issue_number;
        public String akar_permasalahan;
        public String start_issue_date;
        public String stakeholder_response;
        public String detail_response;
        public String alert_code;
        public String action_date;
        public boolean is_lost_time;
        public int jam_durasi_lost_time;
        public int menit_durasi_lost_time;
        public String plan_strategi_mitigasi;
        public String url_evidence;
        public String url_evidence_path;
        public int budget_support;
        public int status_doc;
        public String status_desc;
        public String created_date_log;
    }
}
