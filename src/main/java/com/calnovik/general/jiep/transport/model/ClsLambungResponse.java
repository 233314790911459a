/*
 * A response wrapper with status, remarks and a list of Data rows, each describing a unit by
 * nomor_lambung, nopol, jenis_unit and supplier.
 */
package com.calnovik.general.jiep.transport.model;

import java.util.List;

public class ClsLambungResponse {
    public String remarks;
    public boolean status;
    public List<Data> data;

    public List<Data> getData() {
        return data;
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

    /**
     * A non-static inner class, so building one directly needs a ClsLambungResponse instance.
     */
    public class Data{
        public String nomor_lambung;
        public String nopol;
        public String jenis_unit;
        public String supplier;

        public String getJenis_unit() {
            return jenis_unit;
        }

        /**
         * The accessors are spelled getNomer_lambung and setNomer_lambung, but they read and write
         * the field nomor_lambung. Code that maps by field uses nomor_lambung, while code that
         * looks up bean properties sees nomer_lambung.
         */
        public String getNomer_lambung() {
            return nomor_lambung;
        }

        public String getNopol() {
            return nopol;
        }

        public String getSupplier() {
            return supplier;
        }

        public void setJenis_unit(String jenis_unit) {
            this.jenis_unit = jenis_unit;
        }

        public void setNomer_lambung(String nomer_lambung) {
            this.nomor_lambung = nomer_lambung;
        }

        public void setNopol(String nopol) {
            this.nopol = nopol;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }
    }
}
