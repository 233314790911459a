package com.calnovik.general.jiep.csr.model;

/**
 * Body of a CSR conduciveness submit: the issue, where and with whom it happened, the response and the
 * planned mitigation.
 */
public class ClsCondusivitySubmit {
    public boolean is_related_issue;
    public String related_issue_number;
    public String pid_stakeholder;
    public String dstrct_code;
    public String kode_ring;
    public String nama_stakeholder;
    public String aktor_nrp;
    public String aktor_nama;
    public String pid_sub_jenis_issue;
    public String kode_issue;
    public String jenis_issue;
    public String sub_jenis_issue;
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
    public String pamafile_url;
    public String url_evidence;
    public int status_doc;
    public String status_desc;
}
