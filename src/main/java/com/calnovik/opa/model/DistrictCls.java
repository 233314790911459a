package com.calnovik.opa.model;

import java.util.List;

/** A district of the OPA service (ServiceNewOPA/GetAllDistrict); DistrictClsR is the reply holding them. */
public class DistrictCls {
    public String DSTRCT_CODE;

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public static class DistrictClsR {
        public boolean status;
        public List<DistrictCls> district;

        public boolean isStatus() {
            return status;
        }

        public List<DistrictCls> getDistrict() {
            return district;
        }
    }
}
