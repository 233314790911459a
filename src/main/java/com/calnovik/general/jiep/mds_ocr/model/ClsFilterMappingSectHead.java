package com.calnovik.general.jiep.mds_ocr.model;

import java.util.List;

/**
 * The districts a user may set section heads in (ServiceZentaNor/getFilterSettingSectHead). Written from SettingSectHead, which reads the list.
 */
public class ClsFilterMappingSectHead {
    public List<String> district;

    public List<String> getDistrict() {
        return district;
    }
}
