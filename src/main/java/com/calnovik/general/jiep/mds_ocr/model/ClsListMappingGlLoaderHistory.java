package com.calnovik.general.jiep.mds_ocr.model;

/**
 * One earlier GL of a loader and shift (ServiceZentaNor/getHistoryGlLoader), as LoaderHistoryAdapter shows it.
 */
public class ClsListMappingGlLoaderHistory {
    public String gl_fleet_nrp;
    public String gl_fleet_name;
    public String startdate;
    public String enddate;

    public String getGl_fleet_nrp() {
        return gl_fleet_nrp;
    }

    public String getGl_fleet_name() {
        return gl_fleet_name;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }
}
