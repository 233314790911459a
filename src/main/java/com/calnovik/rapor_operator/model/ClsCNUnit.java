/*
 * Holds one record that links an operator, by nrp and name, to a unit by equipment number, with
 * district, period, id and last-sync text, all as strings with matching getters and setters. The
 * nested ClsCNUNitR is the body returned by getCNUnit: a status flag, a list of plain strings and
 * a remarks text. toString gives only equipno, so string concatenation or any view that renders
 * the object through toString shows just the equipment number, or "null" when it is unset.
 */
package com.calnovik.rapor_operator.model;

import java.util.List;

public class ClsCNUnit {

    public String pid,
    dstrct_code,
    hiveperiod,
    opr_nrp,
    opr_name,
    equipno,
    last_sync;

    /**
     * All seven parameters are Strings, so passing them in the wrong order still compiles; the
     * order is pid, district, period, nrp, name, equipment, last sync.
     */
    public ClsCNUnit(String pid, String dstrct_code, String hiveperiod, String opr_nrp, String opr_name, String equipno, String last_sync) {
        this.pid = pid;
        this.dstrct_code = dstrct_code;
        this.hiveperiod = hiveperiod;
        this.opr_nrp = opr_nrp;
        this.opr_name = opr_name;
        this.equipno = equipno;
        this.last_sync = last_sync;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEquipno() {
        return equipno;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public String getLast_sync() {
        return last_sync;
    }

    public String getOpr_name() {
        return opr_name;
    }

    public String getOpr_nrp() {
        return opr_nrp;
    }

    public String getPid() {
        return pid;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public void setLast_sync(String last_sync) {
        this.last_sync = last_sync;
    }

    public void setOpr_name(String opr_name) {
        this.opr_name = opr_name;
    }

    public void setOpr_nrp(String opr_nrp) {
        this.opr_nrp = opr_nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public String toString() {
        return equipno;
    }

    /**
     * Static, so it can be created without a ClsCNUnit instance; data holds plain strings rather
     * than ClsCNUnit objects.
     */
    public static class ClsCNUNitR{
        public boolean status;
        public List<String> data;
        public String remarks;

        public List<String> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(List<String> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
