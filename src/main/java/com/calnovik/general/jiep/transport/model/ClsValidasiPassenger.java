/*
 * Groups four static nested types under one outer class. ReturnData splits Data records into
 * finish and outstanding lists, with a status and remarks. ReturnItem carries a list of Item
 * result pairs with a total, an error text, remarks and a status. The outer class has no fields
 * and serves only as a namespace, so each nested type is created directly, as in
 * ClsValidasiPassenger.ReturnData.
 */
package com.calnovik.general.jiep.transport.model;

import java.util.List;

public class ClsValidasiPassenger {

    /**
     * finish and outstanding are two independent lists. Nothing here stops one Data entry from
     * appearing in both, or keeps either list non-null.
     */
    public static class ReturnData{
        /**
         * Data here resolves to the nested ClsValidasiPassenger.Data, not the top-level Data in
         * the same package, because a member type shadows a package type of the same name.
         */
        public List<Data> finish;
        public List<Data> outstanding;
        public String remarks;
        public boolean status;

        public List<Data> getFinish() {
            return finish;
        }

        public List<Data> getOutstanding() {
            return outstanding;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setFinish(List<Data> finish) {
            this.finish = finish;
        }

        public void setOutstanding(List<Data> outstanding) {
            this.outstanding = outstanding;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    public static class Data{
        public String dstrct_code;
        public String tanggal;
        public String pid;
        public String observer_name;
        /**
         * obsr_status is an int that defaults to 0, and no range of its values is checked here.
         */
        public int obsr_status;
        public String unit;
        public String driver_name;

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getTanggal() {
            return tanggal;
        }

        public String getPid() {
            return pid;
        }

        public String getObserver_name() {
            return observer_name;
        }

        public int getObsr_status() {
            return obsr_status;
        }

        public String getUnit() {
            return unit;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setTanggal(String tanggal) {
            this.tanggal = tanggal;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setObserver_name(String observer_name) {
            this.observer_name = observer_name;
        }

        public void setObsr_status(int obsr_status) {
            this.obsr_status = obsr_status;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }
    }

    /**
     * total is stored apart from data, so it need not equal data.size(), and a caller reading both
     * should not assume they match.
     */
    public static class ReturnItem{
        public List<Item> data;
        /**
         * error and remarks are separate texts, and status is a plain boolean with no link
         * enforced between them.
         */
        public String error;
        public String remarks;
        public boolean status;
        public int total;

        public List<Item> getData() {
            return data;
        }

        public String getError() {
            return error;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public int getTotal() {
            return total;
        }

        public void setData(List<Item> data) {
            this.data = data;
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Both item and result are free strings, kept exactly as set.
     */
    public static class Item{
        public String item;
        public String result;

        public String getItem() {
            return item;
        }

        public String getResult() {
            return result;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

}
