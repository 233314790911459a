/*
 * Carries one response as public fields with plain accessors: a Data block, info and remarks
 * texts, and a status flag. Data is a static nested class, so unlike the inner classes elsewhere
 * in this package it can be created alone with new ClsFtwMapping.Data() and needs no enclosing
 * instance.
 */
package com.calnovik.attendance_recording.model;

public class ClsFtwMapping {

    /**
     * Null until set, and nothing links it to status, so check it before reading any Data field.
     */
    public Data data;
    public String info;
    public String remarks;
    public boolean status;

    public Data getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public static class Data {

        public String appl_name;
        public String class_name_ng;
        public String company;
        public String distrik;
        /**
         * ftw_first and isftw are primitive ints, so a freshly built Data reports 0 for both;
         * reading 0 cannot tell an unset value from one set to 0.
         */
        public int ftw_first;
        public int isftw;
        /**
         * Kept as raw text; this class does no parsing or format check on it.
         */
        public String last_ftw;
        public String nrp;
        /**
         * Like the other String fields in Data, username stays null unless a setter or a direct
         * field write fills it.
         */
        public String username;

        public String getAppl_name() {
            return appl_name;
        }

        public String getClass_name_ng() {
            return class_name_ng;
        }

        public String getCompany() {
            return company;
        }

        public String getDistrik() {
            return distrik;
        }

        public int getFtw_first() {
            return ftw_first;
        }

        public int getIsftw() {
            return isftw;
        }

        public String getLast_ftw() {
            return last_ftw;
        }

        public String getNrp() {
            return nrp;
        }

        public String getUsername() {
            return username;
        }

        public void setAppl_name(String appl_name) {
            this.appl_name = appl_name;
        }

        public void setClass_name_ng(String class_name_ng) {
            this.class_name_ng = class_name_ng;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }

        public void setFtw_first(int ftw_first) {
            this.ftw_first = ftw_first;
        }

        public void setIsftw(int isftw) {
            this.isftw = isftw;
        }

        public void setLast_ftw(String last_ftw) {
            this.last_ftw = last_ftw;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
