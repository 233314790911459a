package com.calnovik.general.jiep.csr.model;

import java.util.List;

/**
 * Choices of the CSR list filter: districts, rings, alert codes, statuses and issue kinds.
 */
public class ClsFilterReturn {
    public boolean status;
    public String remarks;
    public List<String> data_distrik;
    public List<ModelRing> data_ring;
    public List<String> data_code;
    public List<ModelStatus> data_status;
    public List<ModelIssue> data_issue;

    /**
     * One area ring.
     */
    public static class ModelRing {
        public String nama_ring;
    }

    /**
     * One document status.
     */
    public static class ModelStatus {
        public String status_desc;
    }

    /**
     * One issue kind.
     */
    public static class ModelIssue {
        public String jenis_issue;
    }
}
