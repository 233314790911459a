/*
 * Holds a response made of a status flag, remark text and a list of rows that each carry one TAHUN
 * string.
 */
package com.calnovik.general.jiep.tsmi.model;

import java.util.List;

public class ClsTSMITahunHistory {
    public boolean status;
    public String remarks;
    public List<ClsTahun> data;

    public class ClsTahun {
        public String TAHUN;

        public String getTAHUN() {
            return TAHUN;
        }
    }

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsTahun> getData() {
        return data;
    }
}
