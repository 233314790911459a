/*
 * Body returned by getVHMS: a status flag plus two lists of groups, one for haulers and one for
 * loaders, each group carrying an opr and a unitCN string and its own list of ClsHauler or
 * ClsLoader rows.
 */
package com.calnovik.rapor_operator.model;

import java.util.List;

public class ClsGetVHMS {
    public boolean status;

    /**
     * Gson leaves a list null when its key is absent from the JSON, so check before iterating.
     */
    public List<ClsDataHauler> data_hauler;
    public List<ClsDataLoader> data_loader;

    public List<ClsDataHauler> getData_hauler() {
        return data_hauler;
    }

    public List<ClsDataLoader> getData_loader() {
        return data_loader;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData_hauler(List<ClsDataHauler> data_hauler) {
        this.data_hauler = data_hauler;
    }

    public void setData_loader(List<ClsDataLoader> data_loader) {
        this.data_loader = data_loader;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * ClsDataLoader and ClsDataHauler are inner, non-static classes, so each instance is tied to
     * an enclosing ClsGetVHMS, and code outside must create one with outer.new ClsDataLoader().
     */
    public class ClsDataLoader {
        public String opr;
        public String unitCN;
        public List<ClsLoader> data;

        public List<ClsLoader> getData() {
            return data;
        }

        public String getOpr() {
            return opr;
        }

        public String getUnitCN() {
            return unitCN;
        }

        public void setData(List<ClsLoader> data) {
            this.data = data;
        }

        public void setOpr(String opr) {
            this.opr = opr;
        }

        public void setUnitCN(String unitCN) {
            this.unitCN = unitCN;
        }
    }

    public class ClsDataHauler {
        public String opr;
        public String unitCN;
        public List<ClsHauler> data;

        public List<ClsHauler> getData() {
            return data;
        }

        public String getOpr() {
            return opr;
        }

        public String getUnitCN() {
            return unitCN;
        }

        public void setData(List<ClsHauler> data) {
            this.data = data;
        }

        public void setOpr(String opr) {
            this.opr = opr;
        }

        public void setUnitCN(String unitCN) {
            this.unitCN = unitCN;
        }
    }
}
