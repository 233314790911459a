/*
 * Has no fields or methods of its own and serves only as the enclosing type for two response
 * shapes. ResponseMaster holds info, remarks, perusahaan, yesterdayOutDate and
 * yesterdayOutTransport, status and hidden flags, and two string lists. ResponseSubmit holds err,
 * header, wfoURL, remarks and status. Both are non-static inner classes, so creating either needs
 * a ClsMonitoring instance first.
 */
package com.calnovik.general.jiep.attendance_recording.model;

import java.util.List;

public class ClsMonitoring {

    /**
     * Build it through an outer object, as new ClsMonitoring().new ResponseMaster(). The booleans
     * start false, and every string and list starts null.
     */
    public class ResponseMaster{

        public String info;
        public String yesterdayOutTransport;
        public String yesterdayOutDate;
        public String perusahaan;
        public String remarks;
        public boolean status;
        public boolean hidden;
        /**
         * Both lists are stored by reference through their setters, so changes the caller makes
         * after setting them are visible here.
         */
        public List<String> kondisi;
        public List<String> spare;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getYesterdayOutTransport() {
            return yesterdayOutTransport;
        }

        public void setYesterdayOutTransport(String yesterdayOutTransport) {
            this.yesterdayOutTransport = yesterdayOutTransport;
        }

        public String getYesterdayOutDate() {
            return yesterdayOutDate;
        }

        public void setYesterdayOutDate(String yesterdayOutDate) {
            this.yesterdayOutDate = yesterdayOutDate;
        }

        public String getPerusahaan() {
            return perusahaan;
        }

        public void setPerusahaan(String perusahaan) {
            this.perusahaan = perusahaan;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public boolean isHidden() {
            return hidden;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public List<String> getKondisi() {
            return kondisi;
        }

        public void setKondisi(List<String> kondisi) {
            this.kondisi = kondisi;
        }

        public List<String> getSpare() {
            return spare;
        }

        public void setSpare(List<String> spare) {
            this.spare = spare;
        }
    }

    /**
     * Like ResponseMaster, it needs an enclosing ClsMonitoring. err and remarks are separate
     * fields, and status is not derived from either.
     */
    public class ResponseSubmit{

        public String err;
        public String header;
        /**
         * Kept as an opaque string; nothing checks that it is a well-formed URL.
         */
        public String wfoURL;
        public String remarks;
        public boolean status;

        public String getErr() {
            return err;
        }

        public void setErr(String err) {
            this.err = err;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public String getWfoURL() {
            return wfoURL;
        }

        public void setWfoURL(String wfoURL) {
            this.wfoURL = wfoURL;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

}
