/*
 * Holds three public String fields with accessors. It also has an inner type, ClsClusterJalan,
 * that wraps one whole ClsClusterGraderSettingOmas object under the name jalan.
 */
package com.calnovik.omas.model;

public class ClsClusterGraderSettingOmas {
    public String area;
    public String jalan;
    public String pid;

    public String getArea() {
        return area;
    }

    public String getJalan() {
        return jalan;
    }

    public String getPid() {
        return pid;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setJalan(String jalan) {
        this.jalan = jalan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * This is a non-static inner class, so an instance needs an outer object, as in outer.new
     * ClsClusterJalan(). Its jalan field is an object, not the outer String jalan.
     */
    public class ClsClusterJalan{
        public ClsClusterGraderSettingOmas jalan;

        public ClsClusterGraderSettingOmas getJalan() {
            return jalan;
        }

        public void setJalan(ClsClusterGraderSettingOmas jalan) {
            this.jalan = jalan;
        }
    }
}
