package com.calnovik.general.jiep.csr.model;

import java.util.List;

/**
 * Choices of the CSR conduciveness form for one site: issues, area rings, stakeholders, issue kinds
 * and sub-kinds, stakeholder responses and alert codes.
 */
public class ClsDropdownData {
    public boolean status;
    public String remarks;
    public List<String> data_issue;
    public List<Area> data_area;
    public List<StakeHolder> data_stakeholder;
    public List<Issue> data_jenis_issue;
    public List<SubIssue> data_sub_issue;
    public List<String> data_stackholder_res;
    public List<String> data_alert;

    /**
     * One area ring.
     */
    public static class Area {
        public String kode_ring;
        public String nama_ring;
    }

    /**
     * One issue kind.
     */
    public static class Issue {
        public String kode_issue;
        public String jenis_issue;
    }

    /**
     * One stakeholder of an area ring.
     */
    public static class StakeHolder {
        public String pid_stakeholder;
        public String nama_stakeholder;
        public String nama_ring;
    }

    /**
     * One issue sub-kind; kode_jenis_issue names its kind.
     */
    public static class SubIssue {
        public String pid_sub_jenis_issue;
        public String kode_jenis_issue;
        public String sub_jenis_issue;
    }
}
