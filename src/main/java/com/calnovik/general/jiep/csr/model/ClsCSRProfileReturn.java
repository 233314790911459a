package com.calnovik.general.jiep.csr.model;

import java.util.List;

/**
 * Reply of the CSR profile list; CSRMainActivity keeps the first profile in FilterHelper.
 */
public class ClsCSRProfileReturn {
    public boolean status;
    public String remarks;
    public List<ModelProfile> data;

    /** The signed-in user's CSR profile: district, group id and position, which FilterHelper keeps. */
    public static class ModelProfile {
        public String dstrct_code;
        public String gp_id;
        public String position;
    }
}
