/*
 * Holds a count, a remarks text, a status flag and a list of ClsListKaryawan entries, each made of
 * six text fields. Values sit in public fields and are read through getters, with no setters.
 */
package com.calnovik.general.jiep.transport.model;

import java.util.List;

public class ClsTransKaryawan {

    /**
     * count is a separate int that defaults to 0, and nothing here ties it to the size of data.
     */
    public int count;
    public String remarks;
    public boolean status;
    public List<ClsListKaryawan> data;

    public int getCount() {
        return count;
    }



    public String getRemarks() {
        return remarks;
    }



    public boolean isStatus() {
        return status;
    }

    public List<ClsListKaryawan> getData() {
        return data;
    }

    /**
     * This is a non-static inner class, so Java code can only create one through an enclosing
     * ClsTransKaryawan instance.
     */
    public class ClsListKaryawan {
        public String c_in;
        public String dept;
        public String location;
        public String nama;
        public String nrp;
        public String seat;

        public String getC_in() {
            return c_in;
        }

        public String getDept() {
            return dept;
        }

        public String getLocation() {
            return location;
        }

        public String getNama() {
            return nama;
        }

        public String getNrp() {
            return nrp;
        }

        public String getSeat() {
            return seat;
        }
    }
}
