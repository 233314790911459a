/*
 * Models a nested result. The top level holds status, remarks, err and a list of Data; each Data
 * holds a pengumpulan string and a list of Paket; each Paket holds three strings. Reaching a Paket
 * takes two list steps, getData().get(i).getPaket().get(j). Either list is null if it was never
 * set, so callers must check each level.
 */
package com.calnovik.ocel_lsp.model;

import java.util.List;

public class ClsSkemaPaket {
    /**
     * Paket and Data are non-static inner classes, so constructing either in Java code needs an
     * enclosing ClsSkemaPaket instance.
     */
    public class Paket {
        public String attacement, paket_code, paket_desc;

        public String getAttacement() {
            return attacement;
        }

        public String getPaket_code() {
            return paket_code;
        }

        public String getPaket_desc() {
            return paket_desc;
        }

        public void setAttacement(String attacement) {
            this.attacement = attacement;
        }

        public void setPaket_code(String paket_code) {
            this.paket_code = paket_code;
        }

        public void setPaket_desc(String paket_desc) {
            this.paket_desc = paket_desc;
        }
    }

    public class Data {
        public List<Paket> paket;
        public String pengumpulan;

        public List<Paket> getPaket() {
            return paket;
        }

        public String getPengumpulan() {
            return pengumpulan;
        }

        public void setPaket(List<Paket> paket) {
            this.paket = paket;
        }

        public void setPengumpulan(String pengumpulan) {
            this.pengumpulan = pengumpulan;
        }
    }

    public String err, remarks;
    public List<Data> data;
    public boolean status;

    public List<Data> getData() {
        return data;
    }

    public String getErr() {
        return err;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
