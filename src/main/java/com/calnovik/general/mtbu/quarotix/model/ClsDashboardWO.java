/*
 * Carries one record of four String fields and two Double values, all filled at once by the only
 * constructor and afterwards readable or changeable through the public fields or the accessor
 * pairs.
 */
package com.calnovik.general.mtbu.quarotix.model;

public class ClsDashboardWO {

     /**
      * Declaring this constructor removes Java's implicit no-argument one, so every instance must
      * be built with all six values in this order; any of them may be null, since nothing here
      * checks them.
      */
     public ClsDashboardWO(String pid, String periode, String gl_dstrct_code, String gl_dept_code, Double percentage_done, Double percentage_notyet) {
        this.pid = pid;
        this.periode = periode;
        this.gl_dstrct_code = gl_dstrct_code;
        this.gl_dept_code = gl_dept_code;
        this.percentage_done = percentage_done;
        this.percentage_notyet = percentage_notyet;
    }

    public String pid;
    public String periode;
    public String gl_dstrct_code;
    public String gl_dept_code;
    /**
     * These are boxed Double rather than double, so a null passed in stays null, and unboxing it
     * into a primitive throws a NullPointerException.
     */
    public Double percentage_done;
    public Double percentage_notyet;

    public String getGl_dept_code() {
        return gl_dept_code;
    }

    public String getGl_dstrct_code() {
        return gl_dstrct_code;
    }

    public Double getPercentage_done() {
        return percentage_done;
    }

    public Double getPercentage_notyet() {
        return percentage_notyet;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPid() {
        return pid;
    }

    public void setGl_dept_code(String gl_dept_code) {
        this.gl_dept_code = gl_dept_code;
    }

    public void setGl_dstrct_code(String gl_dstrct_code) {
        this.gl_dstrct_code = gl_dstrct_code;
    }

    public void setPercentage_done(Double percentage_done) {
        this.percentage_done = percentage_done;
    }

    public void setPercentage_notyet(Double percentage_notyet) {
        this.percentage_notyet = percentage_notyet;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
