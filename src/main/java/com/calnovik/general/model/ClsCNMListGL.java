package com.calnovik.general.model;

/**
 * One group leader's row of the CNC summary: the GL, the district, department and period, and how many
 * of all checks are done.
 */
public class ClsCNMListGL {
    public String gl_superior_nrp;
    public String gl_superior_name;
    public String gl_dstrct_code;
    public String gl_dept_code;
    public String periode;
    public int jml_done;
    public int jml_all;

    public String getGl_superior_nrp() {
        return gl_superior_nrp;
    }

    public String getGl_superior_name() {
        return gl_superior_name;
    }

    public String getGl_dstrct_code() {
        return gl_dstrct_code;
    }

    public String getGl_dept_code() {
        return gl_dept_code;
    }

    public String getPeriode() {
        return periode;
    }

    public int getJml_done() {
        return jml_done;
    }

    public int getJml_all() {
        return jml_all;
    }
}
