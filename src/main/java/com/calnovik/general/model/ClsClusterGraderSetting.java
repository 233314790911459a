/*
 * Holds three String fields with plain accessors and nests ClsClusterJalan, whose single field is
 * another ClsClusterGraderSetting.
 */
package com.calnovik.general.model;

public class ClsClusterGraderSetting {
    public String pid;
    public String area;
    public String jalan;

    public ClsClusterGraderSetting() {
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getJalan() {
        return jalan;
    }

    public void setJalan(String jalan) {
        this.jalan = jalan;
    }

    /**
     * Not static, so each instance is tied to an enclosing ClsClusterGraderSetting and must be
     * created as outer.new ClsClusterJalan(). Its jalan field is an object, separate from the
     * outer class's String jalan.
     */
    public class ClsClusterJalan{
        public ClsClusterGraderSetting jalan;

        public ClsClusterJalan() {
        }

        public ClsClusterGraderSetting getJalan() {
            return jalan;
        }

        public void setJalan(ClsClusterGraderSetting jalan) {
            this.jalan = jalan;
        }
    }
}
