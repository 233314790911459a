/*
 * Holds a list reply: a status flag, remarks and err strings, a total count, and a list of Data
 * rows, each carrying driver_name, pid, nrp, company and dstrct. Every field on both levels has a
 * getter and a setter.
 */
package com.calnovik.general.jiep.transport.model;

import java.util.List;

public class ClsReturnFtw {
    public String err;
    public List<Data> data;
    public String remarks;
    /**
     * Set independently of data, so total need not equal data.size(); use the list itself when
     * iterating.
     */
    public int total;
    /**
     * Primitive, so it reads false until set.
     */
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

    public int getTotal() {
        return total;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setErr(String err) {
        this.err = err;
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

    /**
     * Non-static inner class, so building one in code needs an enclosing ClsReturnFtw instance, as
     * in reply.new Data(); all its values are strings.
     */
    public class Data{

        public String driver_name;
        public String pid;
        public String company;
        public String dstrct;
        public String nrp;

        public String getCompany() {
            return company;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public String getDstrct() {
            return dstrct;
        }

        public String getNrp() {
            return nrp;
        }

        public String getPid() {
            return pid;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public void setDstrct(String dstrct) {
            this.dstrct = dstrct;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
