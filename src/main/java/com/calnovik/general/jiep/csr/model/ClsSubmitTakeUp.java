package com.calnovik.general.jiep.csr.model;

/**
 * Body of a CSR take-up: who takes the issue up, the support needed, the resolution and the budget.
 */
public class ClsSubmitTakeUp {
    public String pid_condusivity;
    public String no_issue;
    public int status_doc;
    public String status_desc;
    public String take_up_by;
    public String need_support;
    public String end_issue_date;
    public String tindakan_penyelesaian;
    public Integer budget_nominal;
    public Integer budget_support;
    public String url_evidence_close;
}
