/*
 * Groups several plain record classes for achievement and outstanding figures; the outer class has
 * no fields of its own. ClsWoAchievementR sits at the top, holding lists of ClsWoAchievementData,
 * ClsGraderOutstanding and ClsWoOutstanding plus a status flag and remarks. Each
 * ClsWoAchievementData in turn holds a list of ClsWoAchievementDetail. None of the nested classes
 * is static, so creating one directly in Java needs an enclosing instance, as in new
 * ClsWoAchievement().new ClsWoAchievementR(). Every member is a public field with a matching
 * getter and setter and no logic.
 */
package com.calnovik.general.mtbu.woi.model;

import java.util.List;

public class ClsWoAchievement {

    /**
     * Inner rather than static, so each instance keeps a reference to the ClsWoAchievement that
     * created it.
     */
    public class ClsWoOutstanding{
        public String pid;
        public String district;
        /**
         * periode is plain text; nothing here parses it.
         */
        public String periode;
        public String shift1;
        public String shift1name;
        public String shift1nrpname;
        /**
         * Stored as a primitive int, so an unset count reads 0.
         */
        public int jml_outstanding;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getPeriode() {
            return periode;
        }

        public void setPeriode(String periode) {
            this.periode = periode;
        }

        public String getShift1() {
            return shift1;
        }

        public void setShift1(String shift1) {
            this.shift1 = shift1;
        }

        public String getShift1name() {
            return shift1name;
        }

        public void setShift1name(String shift1name) {
            this.shift1name = shift1name;
        }

        public String getShift1nrpname() {
            return shift1nrpname;
        }

        public void setShift1nrpname(String shift1nrpname) {
            this.shift1nrpname = shift1nrpname;
        }

        public int getJml_outstanding() {
            return jml_outstanding;
        }

        public void setJml_outstanding(int jml_outstanding) {
            this.jml_outstanding = jml_outstanding;
        }
    }

    /**
     * Every field is a String, including createddate, which is kept unparsed.
     */
    public class ClsGraderOutstanding{
        public String docid;
        public String title;
        public String shift1name;
        public String woclassdesc;
        public String unit_grader;
        public String createddate;

        public String getDocid() {
            return docid;
        }

        public void setDocid(String docid) {
            this.docid = docid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShift1name() {
            return shift1name;
        }

        public void setShift1name(String shift1name) {
            this.shift1name = shift1name;
        }

        public String getWoclassdesc() {
            return woclassdesc;
        }

        public void setWoclassdesc(String woclassdesc) {
            this.woclassdesc = woclassdesc;
        }

        public String getUnit_grader() {
            return unit_grader;
        }

        public void setUnit_grader(String unit_grader) {
            this.unit_grader = unit_grader;
        }

        public String getCreateddate() {
            return createddate;
        }

        public void setCreateddate(String createddate) {
            this.createddate = createddate;
        }
    }

    /**
     * Holds totals for one class description, but nothing checks that jml_rejected, jml_completed
     * and jml_onprogress add up to jml_all. For example, 10 in all with 2, 5 and 2 is accepted as
     * it is.
     */
    public class ClsWoAchievementData{
        public String woclassdesc;
        public int jml_all;
        public int jml_rejected;
        public int jml_completed;
        public int jml_onprogress;
        /**
         * Each detail carries its own woclassdesc, and nothing enforces that it matches the
         * parent's woclassdesc.
         */
        public List<ClsWoAchievementDetail> detail;

        public String getWoclassdesc() {
            return woclassdesc;
        }

        public void setWoclassdesc(String woclassdesc) {
            this.woclassdesc = woclassdesc;
        }

        public int getJml_all() {
            return jml_all;
        }

        public void setJml_all(int jml_all) {
            this.jml_all = jml_all;
        }

        public int getJml_rejected() {
            return jml_rejected;
        }

        public void setJml_rejected(int jml_rejected) {
            this.jml_rejected = jml_rejected;
        }

        public int getJml_completed() {
            return jml_completed;
        }

        public void setJml_completed(int jml_completed) {
            this.jml_completed = jml_completed;
        }

        public int getJml_onprogress() {
            return jml_onprogress;
        }

        public void setJml_onprogress(int jml_onprogress) {
            this.jml_onprogress = jml_onprogress;
        }

        public List<ClsWoAchievementDetail> getDetail() {
            return detail;
        }

        public void setDetail(List<ClsWoAchievementDetail> detail) {
            this.detail = detail;
        }
    }

    /**
     * Leaf of the structure, holding no nested lists.
     */
    public class ClsWoAchievementDetail{
        public String pid;
        /**
         * Separate from the parent's jml_all; nothing sums detail counts into the parent.
         */
        public int jml_all;
        public String woclassdesc;
        public String outstanding_position;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public int getJml_all() {
            return jml_all;
        }

        public void setJml_all(int jml_all) {
            this.jml_all = jml_all;
        }

        public String getWoclassdesc() {
            return woclassdesc;
        }

        public void setWoclassdesc(String woclassdesc) {
            this.woclassdesc = woclassdesc;
        }

        public String getOutstanding_position() {
            return outstanding_position;
        }

        public void setOutstanding_position(String outstanding_position) {
            this.outstanding_position = outstanding_position;
        }
    }

    /**
     * Top-level result: status is false until set, and any of the three lists is null when never
     * assigned.
     */
    public class ClsWoAchievementR{
        public List<ClsWoAchievementData> data;
        public List<ClsGraderOutstanding> grader_outstanding;
        public List<ClsWoOutstanding> outstanding_wo;
        public boolean status;
        public String remarks;

        /**
         * Returns the stored list itself, so changes made through it show in this object.
         */
        public List<ClsWoAchievementData> getData() {
            return data;
        }

        public void setData(List<ClsWoAchievementData> data) {
            this.data = data;
        }

        public List<ClsGraderOutstanding> getGrader_outstanding() {
            return grader_outstanding;
        }

        public void setGrader_outstanding(List<ClsGraderOutstanding> grader_outstanding) {
            this.grader_outstanding = grader_outstanding;
        }

        public List<ClsWoOutstanding> getOutstanding_wo() {
            return outstanding_wo;
        }

        public void setOutstanding_wo(List<ClsWoOutstanding> outstanding_wo) {
            this.outstanding_wo = outstanding_wo;
        }

        /**
         * Boolean getter with the "is" prefix, so its bean property name is status.
         */
        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
