/*
 * Holds one record with text fields loc, module_id and tgl_prod, a double rainday and an int
 * total_hujan, exposed through getters and setters that do no checks.
 */
package com.calnovik.reids.model;

public class ClsDataAWSHujan {
    public String loc;
    public String module_id;
    public double rainday;
    public String tgl_prod;
    /**
     * An int, so a fractional JSON value makes Gson reject the response, while an absent key reads
     * as 0.
     */
    public int total_hujan;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public double getRainday() {
        return rainday;
    }

    public void setRainday(double rainday) {
        this.rainday = rainday;
    }

    public String getTgl_prod() {
        return tgl_prod;
    }

    public void setTgl_prod(String tgl_prod) {
        this.tgl_prod = tgl_prod;
    }

    public int getTotal_hujan() {
        return total_hujan;
    }

    public void setTotal_hujan(int total_hujan) {
        this.total_hujan = total_hujan;
    }
}
