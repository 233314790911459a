/*
 * Models one submission as a Header, which names the registration and holds a summary text, plus a
 * list of Detail rows describing actions, their due dates and their benefits. No field has
 * @SerializedName, so with Gson's default naming the JSON keys are the lower-case field names,
 * such as pid_registrasi_pelatihan. ClsSubmitPengisianEEP, by contrast, pins upper-case keys such
 * as PID_REGISTRASI_PELATIHAN.
 */
package com.calnovik.general.jiep.moving.model;

import java.util.List;

public class ClsSubmitRisalahAction {
    public Header header;
    /**
     * The setter keeps the caller's list reference without a copy. A null list is left out of JSON
     * by default Gson settings.
     */
    public List<Detail> detail;

    public List<Detail> getDetail() {
        return detail;
    }

    public Header getHeader() {
        return header;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    /**
     * Each submission holds a single Header. Like Detail it is a non-static inner class, so code
     * creates it through an enclosing instance, e.g. action.new Header().
     */
    public class Header{
        public String pid_registrasi_pelatihan;
        public String rangkuman_materi_pelatihan;

        public String getPid_registrasi_pelatihan() {
            return pid_registrasi_pelatihan;
        }

        public String getRangkuman_materi_pelatihan() {
            return rangkuman_materi_pelatihan;
        }

        public void setPid_registrasi_pelatihan(String pid_registrasi_pelatihan) {
            this.pid_registrasi_pelatihan = pid_registrasi_pelatihan;
        }

        public void setRangkuman_materi_pelatihan(String rangkuman_materi_pelatihan) {
            this.rangkuman_materi_pelatihan = rangkuman_materi_pelatihan;
        }
    }

    /**
     * Each benefit appears as a plain field and an _actual field, such as benefit_tangible and
     * benefit_tangible_actual. Both are independent strings, so filling one never sets the other.
     * Because no annotation pins the keys, renaming any field here also changes its JSON key.
     */
    public class Detail{
        public String action_plan;
        public String benefit_tangible;
        public String benefit_tangible_actual;
        public String benefit_intangible;
        public String benefit_intangible_actual;
        /**
         * As elsewhere in these models, due_date is free text; no date format is parsed or
         * enforced here.
         */
        public String due_date;
        public String target_action_plan;

        public String getAction_plan() {
            return action_plan;
        }

        public String getBenefit_intangible() {
            return benefit_intangible;
        }

        public String getBenefit_intangible_actual() {
            return benefit_intangible_actual;
        }

        public String getBenefit_tangible() {
            return benefit_tangible;
        }

        public String getBenefit_tangible_actual() {
            return benefit_tangible_actual;
        }

        public String getDue_date() {
            return due_date;
        }

        public String getTarget_action_plan() {
            return target_action_plan;
        }

        public void setAction_plan(String action_plan) {
            this.action_plan = action_plan;
        }

        public void setBenefit_intangible(String benefit_intangible) {
            this.benefit_intangible = benefit_intangible;
        }

        public void setBenefit_intangible_actual(String benefit_intangible_actual) {
            this.benefit_intangible_actual = benefit_intangible_actual;
        }

        public void setBenefit_tangible(String benefit_tangible) {
            this.benefit_tangible = benefit_tangible;
        }

        public void setBenefit_tangible_actual(String benefit_tangible_actual) {
            this.benefit_tangible_actual = benefit_tangible_actual;
        }

        public void setDue_date(String due_date) {
            this.due_date = due_date;
        }

        public void setTarget_action_plan(String target_action_plan) {
            this.target_action_plan = target_action_plan;
        }
    }
}
