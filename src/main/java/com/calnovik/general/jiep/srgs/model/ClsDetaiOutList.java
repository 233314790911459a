package com.calnovik.general.jiep.srgs.model;

import java.util.List;

/**
 * An index with open items: the index (id and filling guide) and its open item rows.
 */
public class ClsDetaiOutList {
    public boolean status;
    public String remark;
    public List<Datum> data;
    public List<ClsDetailOutClose.Datum> data_detail;

    public boolean isStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public List<Datum> getData() {
        return data;
    }

    public List<ClsDetailOutClose.Datum> getData_detail() {
        return data_detail;
    }

    /**
     * The index: its id and filling-guide address.
     */
    public static class Datum {
        public String pid_index;
        public String panduan_pengisian;

        public String getPid_index() {
            return pid_index;
        }

        public String getPanduan_pengisian() {
            return panduan_pengisian;
        }
    }
}
