package com.calnovik.general.jiep.mds_ocr.model;

/**
 * One section head setting of a GL (ServiceZentaNor/getListSettingSectHead): the GL, his section head, area, cluster, shifts and period; status 0 is a setting not made yet. Written from SettingSectHead, SectHeadAdapter and SectHeadClickListener, which read these fields.
 */
public class ClsListMappingSectHead {
    public String dstrct_code;
    public String gl_fleet_nrp;
    public String gl_fleet_nama;
    public String gl_fleet_posid;
    public String gl_fleet_postitle;
    public String gl_superiorid;
    public String category_area;
    public String area_desc;
    public String area_pid;
    public String sh_fleet_nrp;
    public String sh_fleet_nama;
    public String sh_fleet_posid;
    public String sh_fleet_postitle;
    public String startdate;
    public String enddate;
    public int status;
    public String shift_gl;
    public String shift_sect;
    public String clusterkode;

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getGl_fleet_nrp() {
        return gl_fleet_nrp;
    }

    public String getGl_fleet_nama() {
        return gl_fleet_nama;
    }

    public String getGl_fleet_posid() {
        return gl_fleet_posid;
    }

    public String getGl_fleet_postitle() {
        return gl_fleet_postitle;
    }

    public String getGl_superiorid() {
        return gl_superiorid;
    }

    public String getCategory_area() {
        return category_area;
    }

    public String getArea_desc() {
        return area_desc;
    }

    public String getArea_pid() {
        return area_pid;
    }

    public String getSh_fleet_nrp() {
        return sh_fleet_nrp;
    }

    public String getSh_fleet_nama() {
        return sh_fleet_nama;
    }

    public String getSh_fleet_posid() {
        return sh_fleet_posid;
    }

    public String getSh_fleet_postitle() {
        return sh_fleet_postitle;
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

    public String getShift_gl() {
        return shift_gl;
    }

    public String getShift_sect() {
        return shift_sect;
    }

    public String getClusterkode() {
        return clusterkode;
    }
}
