/*
 * Holds a periodic-record reply: a status flag with remarks and an err string, a list of
 * ClsPriodicDetailData rows, and two lookup lists, outs_action and outstanding_sts. The three
 * nested classes are non-static inner classes, so code that builds one directly needs an enclosing
 * instance, as in reply.new OutstadingData(). Only OutstadingData has setters; the other two are
 * filled only through their public fields.
 */
package com.calnovik.general.jiep.transport.model;

import java.util.List;

public class ClsPriodicDataPJo {
    public List<ClsPriodicDetailData> data;
    public String err;
    public List<PriodicMethod> outs_action;
    public List<OutstadingData> outstanding_sts;
    public String remarks;
    public boolean status;

    public List<ClsPriodicDetailData> getData() {
        return data;
    }

    public String getErr() {
        return err;
    }

    /**
     * Returns the outs_action list; the getter name differs from the field name, so search for
     * both when renaming either.
     */
    public List<ClsPriodicDataPJo.PriodicMethod> getMethod() {
        return outs_action;
    }

    public List<OutstadingData> getOutstanding_sts() {
        return outstanding_sts;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * One outstanding_sts entry pairing a numeric outs_id with its outstanding text.
     */
    public class OutstadingData{
        public int outs_id;
        public String outstanding;

        public int getOuts_id() {
            return outs_id;
        }

        public String getOutstanding() {
            return outstanding;
        }

        public void setOuts_id(int outs_id) {
            this.outs_id = outs_id;
        }

        public void setOutstanding(String outstanding) {
            this.outstanding = outstanding;
        }
    }

    public class PriodicMethod{
        public String action_id;
        public String action_desc;

        /**
         * Returns action_desc; the getter is named for a method description while the field is
         * named for an action.
         */
        public String getMethod_desc() {
            return action_desc;
        }

        public String getMethod_id() {
            return action_id;
        }
    }

    /**
     * Holds supplier identity and contact strings; it has no setters, so values arrive only
     * through its public fields.
     */
    public class SupplierData{
        public String supplier_id;
        public String supplier_address;
        public String nama_perusahaan;
        public String nama_pic;
        public String email_pic;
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
}
