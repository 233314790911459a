package com.calnovik.general.jiep.cps.model;

import java.util.List;

/**
 * The CPS units the user may report on.
 */
public class ClsUnitCps {
    public boolean status;
    public String remarks;
    public List<ClsUnitItem> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsUnitItem> getData() {
        return data;
    }

    /**
     * One unit: hull number, plate number, unit type and supplier.
     */
    public static class ClsUnitItem {
        public String nomor_lambung;
        public String nopol;
        public String jenis_unit;
        public String supplier;

        public String getNomor_lambung() {
            return nomor_lambung;
        }

        public String getNopol() {
            return nopol;
        }

        public String getJenis_unit() {
            return jenis_unit;
        }

        public String getSupplier() {
            return supplier;
        }
    }
}
