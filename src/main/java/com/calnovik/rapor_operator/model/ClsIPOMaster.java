/*
 * Body returned by getListIPOMaster: the district list, the operator list, the chart category list
 * and the akses object, each as sent by the server and null when its key is absent.
 */
package com.calnovik.rapor_operator.model;

import java.io.Serializable;
import java.util.List;

public class ClsIPOMaster {
    public List<String> district;
    public List<ClsIPOOperator> opr;
    public List<DataChart> chart;
    public ClsIPOUser akses;

    public ClsIPOUser getAkses() {
        return akses;
    }

    public List<DataChart> getChart() {
        return chart;
    }

    public List<String> getDistrict() {
        return district;
    }

    public List<ClsIPOOperator> getOpr() {
        return opr;
    }

    public void setAkses(ClsIPOUser akses) {
        this.akses = akses;
    }

    public void setChart(List<DataChart> chart) {
        this.chart = chart;
    }

    public void setDistrict(List<String> district) {
        this.district = district;
    }

    public void setOpr(List<ClsIPOOperator> opr) {
        this.opr = opr;
    }

    /**
     * Static nested and Serializable, so it can be built without a ClsIPOMaster and passed through
     * Java serialization; pid is a primitive int and reads 0 when missing.
     */
    public static class DataChart implements Serializable {
        public String kategori_desc;
        public int pid;

        public String getKategori_desc() {
            return kategori_desc;
        }

        public int getPid() {
            return pid;
        }

        public void setKategori_desc(String kategori_desc) {
            this.kategori_desc = kategori_desc;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }
    }
}
