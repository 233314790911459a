/*
 * Groups the classes for the GetWOAchievement response. ClsWoAchievementR is the body: a status
 * flag, remarks, and three lists whose elements are ClsGraderOutstanding, ClsWoOutstanding and
 * ClsWoAchievementData. Each ClsWoAchievementData row holds a list of ClsWoAchievementDetail. The
 * outer class has no fields and only serves as a container. Gson fills every field from the JSON
 * key of the same name, and the getters and setters just read and replace fields.
 */
package com.calnovik.road_maintenance.model;

import java.util.List;

public class ClsWoAchievement {

    /**
     * This is an inner class, not a static one, like the others here. Java code that builds one
     * directly therefore needs an outer instance, as in new ClsWoAchievement().new
     * ClsWoAchievementR().
     */
    public class ClsWoAchievementR{
        /**
         * A missing key gives false, which looks the same as a false the server sent.
         */
        public boolean status;
        public String remarks;
        /**
         * Each of the three lists is null, not empty, when its key is absent, so callers must
         * null-check before iterating.
         */
        public List<ClsGraderOutstanding> grader_outstanding;
        public List<ClsWoOutstanding> outstanding_wo;
        public List<ClsWoAchievementData> data;

        public List<ClsWoAchievementData> getData() {
            return data;
        }

        public List<ClsGraderOutstanding> getGrader_outstanding() {
            return grader_outstanding;
        }

        public List<ClsWoOutstanding> getOutstanding_wo() {
            return outstanding_wo;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(List<ClsWoAchievementData> data) {
            this.data = data;
        }

        public void setGrader_outstanding(List<ClsGraderOutstanding> grader_outstanding) {
            this.grader_outstanding = grader_outstanding;
        }

        public void setOutstanding_wo(List<ClsWoOutstanding> outstanding_wo) {
            this.outstanding_wo = outstanding_wo;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
    /**
     * The counts come straight from the server. Nothing here computes jml_all from the other three
     * counts or checks that they add up.
     */
    public class ClsWoAchievementData{
        /**
         * Ints default to 0 when a key is missing, so a missing count and a real zero look the
         * same.
         */
        public int jml_completed;
        public int jml_onprogress;
        public int jml_rejected;
        public int jml_all;
        public String woclassdesc;
        /**
         * Nested rows for this woclassdesc entry, linked only by nesting in the JSON. The detail
         * rows also carry their own woclassdesc, which nothing here compares.
         */
        public List<ClsWoAchievementDetail> detail;

        public int getJml_all() {
            return jml_all;
        }

        public int getJml_completed() {
            return jml_completed;
        }

        public int getJml_onprogress() {
            return jml_onprogress;
        }

        public int getJml_rejected() {
            return jml_rejected;
        }

        public List<ClsWoAchievementDetail> getDetail() {
            return detail;
        }

        public String getWoclassdesc() {
            return woclassdesc;
        }

        public void setDetail(List<ClsWoAchievementDetail> detail) {
            this.detail = detail;
        }

        public void setJml_all(int jml_all) {
            this.jml_all = jml_all;
        }

        public void setJml_completed(int jml_completed) {
            this.jml_completed = jml_completed;
        }

        public void setJml_onprogress(int jml_onprogress) {
            this.jml_onprogress = jml_onprogress;
        }

        public void setJml_rejected(int jml_rejected) {
            this.jml_rejected = jml_rejected;
        }

        public void setWoclassdesc(String woclassdesc) {
            this.woclassdesc = woclassdesc;
        }
    }
    /**
     * Uses the same jml_all and woclassdesc names as ClsWoAchievementData but is a separate type,
     * which Gson fills from its own JSON object.
     */
    public class ClsWoAchievementDetail{
        public int jml_all;
        public String pid;
        public String woclassdesc;
        /**
         * Kept as the server gives it, with no lookup against the position list in ClsDataMaster.
         */
        public String outstanding_position;

        public int getJml_all() {
            return jml_all;
        }

        public String getOutstanding_position() {
            return outstanding_position;
        }

        public String getPid() {
            return pid;
        }

        public String getWoclassdesc() {
            return woclassdesc;
        }

        public void setJml_all(int jml_all) {
            this.jml_all = jml_all;
        }

        public void setOutstanding_position(String outstanding_position) {
            this.outstanding_position = outstanding_position;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setWoclassdesc(String woclassdesc) {
            this.woclassdesc = woclassdesc;
        }
    }
    /**
     * The shift and name fields are plain strings with no parsing. district and periode are read
     * from each row's JSON, not filled in from the request's query values.
     */
    public class ClsWoOutstanding{
        public String shift1, shift1name,shift1nrpname,pid;
        /**
         * This is an int, so a missing count reads as 0.
         */
        public int jml_outstanding;
        public String district,periode;

        public String getDistrict() {
            return district;
        }

        public int getJml_outstanding() {
            return jml_outstanding;
        }

        public String getPeriode() {
            return periode;
        }

        public String getPid() {
            return pid;
        }

        public String getShift1() {
            return shift1;
        }

        public String getShift1name() {
            return shift1name;
        }

        public String getShift1nrpname() {
            return shift1nrpname;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setJml_outstanding(int jml_outstanding) {
            this.jml_outstanding = jml_outstanding;
        }

        public void setPeriode(String periode) {
            this.periode = periode;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setShift1(String shift1) {
            this.shift1 = shift1;
        }

        public void setShift1name(String shift1name) {
            this.shift1name = shift1name;
        }

        public void setShift1nrpname(String shift1nrpname) {
            this.shift1nrpname = shift1nrpname;
        }
    }
    /**
     * All six fields are strings, and createddate is not parsed into a date, so any sorting or
     * comparing by it works on the text.
     */
    public class ClsGraderOutstanding{
        public String docid;
        public String title;
        public String woclassdesc;
        public String createddate;
        public String unit_grader,shift1name;

        public String getCreateddate() {
            return createddate;
        }

        public String getDocid() {
            return docid;
        }

        public String getShift1name() {
            return shift1name;
        }

        public String getTitle() {
            return title;
        }

        public String getUnit_grader() {
            return unit_grader;
        }

        public String getWoclassdesc() {
            return woclassdesc;
        }

        public void setCreateddate(String createddate) {
            this.createddate = createddate;
        }

        public void setDocid(String docid) {
            this.docid = docid;
        }

        public void setShift1name(String shift1name) {
            this.shift1name = shift1name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnit_grader(String unit_grader) {
            this.unit_grader = unit_grader;
        }

        public void setWoclassdesc(String woclassdesc) {
            this.woclassdesc = woclassdesc;
        }
    }
}
