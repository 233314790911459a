package com.calnovik.general.jiep.mds_ocr.model;

/**
 * One loader and its GL for a shift (ServiceZentaNor/getListMappingGlLoader); status 0 is a loader without a GL yet. Written from MappingGlLoader, MappingGlLoaderAdapter, LoaderOpenListener and UnitListFilter, which read these fields.
 */
public class ClsListMappingGlLoader {
    public String pid;
    public String dstrct_code;
    public String shift;
    public String cn_loader;
    public String gl_fleet_nrp;
    public String gl_fleet_nama;
    public String startdate;
    public String enddate;
    public int status;

    public String getPid() {
        return pid;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getShift() {
        return shift;
    }

    public String getCn_loader() {
        return cn_loader;
    }

    public String getGl_fleet_nrp() {
        return gl_fleet_nrp;
    }

    public String getGl_fleet_nama() {
        return gl_fleet_nama;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public int getStatus() {
        return status;
    }
}
