/*
 * A response model bundling a status, remarks and err with four lists: detail data, suppliers,
 * process methods and outstanding_sts entries, all read through getters. VendorActivity also
 * parses a standalone JSON list of SupplierData, so that inner type is used both inside this
 * response and on its own.
 */
package com.calnovik.general.jiep.transport.model;

import java.util.List;

public class ClsPriodicData {
    public String remarks;
    public String err;
    public boolean status;
    public List<ClsPriodicDetailData> data;
    public List<SupplierData> supplier;
    public List<PriodicMethod> method;
    public List<OutstadingData> outstanding_sts;

    public List<ClsPriodicDetailData> getData() {
        return data;
    }

    public String getErr() {
        return err;
    }

    public List<PriodicMethod> getMethod() {
        return method;
    }

    public List<OutstadingData> getOutstanding_sts() {
        return outstanding_sts;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<SupplierData> getSupplier() {
        return supplier;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * A non-static inner class; VendorActivity still has Gson build lists of it from a JSON
     * string.
     */
    public class SupplierData {
        public String supplier_id;
        public String nama_perusahaan;
        public String supplier_address;
        public String email_pic;
        public String nama_pic;
        public String account_login;

        public String getAccount_login() {
            return account_login;
        }

        public String getEmail_pic() {
            return email_pic;
        }

        public String getNama_perusahaan() {
            return nama_perusahaan;
        }

        public String getNama_pic() {
            return nama_pic;
        }

        public String getSupplier_address() {
            return supplier_address;
        }

        public String getSupplier_id() {
            return supplier_id;
        }
    }

    /**
     * Pairs an int outs_id with its outstanding text.
     */
    public class OutstadingData {
        public int outs_id;
        public String outstanding;

        public int getOuts_id() {
            return outs_id;
        }

        public String getOutstanding() {
            return outstanding;
        }
    }

    /**
     * Pairs a method_id with a description; unlike outs_id, method_id is a String.
     */
    public class PriodicMethod {
        public String method_id;
        public String method_desc;

        public String getMethod_desc() {
            return method_desc;
        }

        public String getMethod_id() {
            return method_id;
        }
    }
}
