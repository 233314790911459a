/*
 * Holds two response shapes as inner classes of an outer class that has no fields. ResponseSubmit
 * carries texts, an int and a status flag; ResponseMaster adds flags, String lists and a list of
 * ClsAttCenterpoint. Both are non-static inner classes, so each needs an enclosing ClsMonitoring
 * and is built as outer.new ResponseSubmit() or outer.new ResponseMaster(). The accessors read and
 * write the public fields directly with no checks, so unset Strings and lists stay null.
 */
package com.calnovik.attendance_recording.model;

import java.util.List;

public class ClsMonitoring {
    public class ResponseSubmit{
        public String err;
        public String header;
        /**
         * An int rather than a boolean, so it can hold any int value; a fresh instance reports 0.
         */
        public int ismeal;
        public String remarks;
        public boolean status;
        /**
         * Plain text; nothing here checks that it is a well-formed URL.
         */
        public String wfoURL;

        public String getErr() {
            return err;
        }

        public String getHeader() {
            return header;
        }

        public int getIsmeal() {
            return ismeal;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getWfoURL() {
            return wfoURL;
        }

        /**
         * Returns the primitive field, so it gives false when status was never set; err and
         * remarks may still be null at the same time.
         */
        public boolean isStatus() {
            return status;
        }

        public void setErr(String err) {
            this.err = err;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public void setIsmeal(int ismeal) {
            this.ismeal = ismeal;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setWfoURL(String wfoURL) {
            this.wfoURL = wfoURL;
        }
    }
    public class ResponseMaster{

        public String caption_button;
        public boolean hidden;
        public String info;
        /**
         * An int like ismeal in ResponseSubmit, defaulting to 0 rather than to a boolean false.
         */
        public int is_isi_domisili;
        /**
         * The list getters return these same list objects, not copies, so adding to a list
         * obtained from getKondisi, getLocation or getSpare changes this response.
         */
        public List<String> kondisi;
        public List<ClsAttCenterpoint> location;
        public String perusahaan;
        public String remarks;
        public List<String> spare;
        public boolean status;
        public String urls;
        /**
         * yesterdayOutDate and yesterdayOutTransport are Strings with no parsing, so their format
         * is whatever the code that fills them supplied.
         */
        public String yesterdayOutDate;
        public String yesterdayOutTransport;

        public String getCaption_button() {
            return caption_button;
        }

        public String getInfo() {
            return info;
        }

        public int getIs_isi_domisili() {
            return is_isi_domisili;
        }

        public List<String> getKondisi() {
            return kondisi;
        }

        public List<ClsAttCenterpoint> getLocation() {
            return location;
        }

        public String getPerusahaan() {
            return perusahaan;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<String> getSpare() {
            return spare;
        }

        public String getUrls() {
            return urls;
        }

        public String getYesterdayOutDate() {
            return yesterdayOutDate;
        }

        public String getYesterdayOutTransport() {
            return yesterdayOutTransport;
        }

        /**
         * The boolean getters follow the same pattern as the others: they return the primitive
         * field, which is false when it was never set.
         */
        public boolean isHidden() {
            return hidden;
        }

        public boolean isStatus() {
            return status;
        }

        public void setCaption_button(String caption_button) {
            this.caption_button = caption_button;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setIs_isi_domisili(int is_isi_domisili) {
            this.is_isi_domisili = is_isi_domisili;
        }

        public void setKondisi(List<String> kondisi) {
            this.kondisi = kondisi;
        }

        public void setLocation(List<ClsAttCenterpoint> location) {
            this.location = location;
        }

        public void setPerusahaan(String perusahaan) {
            this.perusahaan = perusahaan;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSpare(List<String> spare) {
            this.spare = spare;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setUrls(String urls) {
            this.urls = urls;
        }

        public void setYesterdayOutDate(String yesterdayOutDate) {
            this.yesterdayOutDate = yesterdayOutDate;
        }

        public void setYesterdayOutTransport(String yesterdayOutTransport) {
            this.yesterdayOutTransport = yesterdayOutTransport;
        }
    }
}
