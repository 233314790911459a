/*
 * Holds the Gson models for the blasting summary screens. GetData wraps one Summary returned by
 * GetBlastingSummary, and GetListData wraps the eng and opr lists of ListData rows returned by
 * GetBlastingActualEng and GetBlastingActualOpr. Field names are the JSON keys, so renaming a
 * field leaves it unset after parsing without any error. Each wrapper pairs its payload with a
 * status flag and a remarks string.
 */
package com.calnovik.blastmob.model;

import java.util.List;

public class ClsBlastingSummary {

    /**
     * One blasting location row for a period and district. The same class fills both the eng and
     * the opr lists, and every row carries both actual counts whichever list it sits in.
     */
    public static class ListData{

        /**
         * String fields stay null when the JSON omits their key or sends null.
         */
        public String bheader_pid;
        public String periode;
        public String dstrct_code;
        public String location_id;
        public String location_ket;
        public String mppitkode;
        public String mppitketerangan;
        /**
         * Primitive ints default to 0 when the JSON omits the key, so a missing location_order,
         * actual_opr or actual_eng reads as 0 rather than failing the parse.
         */
        public int location_order;
        public String location_id_galrito;
        public String trans_date;
        public int actual_opr;
        public String blasting_status;
        public int actual_eng;

        public int getActual_eng() {
            return actual_eng;
        }

        public int getActual_opr() {
            return actual_opr;
        }

        public String getBheader_pid() {
            return bheader_pid;
        }

        public String getBlasting_status() {
            return blasting_status;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getLocation_id() {
            return location_id;
        }

        public String getLocation_id_galrito() {
            return location_id_galrito;
        }

        public String getLocation_ket() {
            return location_ket;
        }

        public int getLocation_order() {
            return location_order;
        }

        public String getMppitketerangan() {
            return mppitketerangan;
        }

        public String getMppitkode() {
            return mppitkode;
        }

        public String getPeriode() {
            return periode;
        }

        public String getTrans_date() {
            return trans_date;
        }

        public void setActual_eng(int actual_eng) {
            this.actual_eng = actual_eng;
        }

        public void setActual_opr(int actual_opr) {
            this.actual_opr = actual_opr;
        }

        public void setBheader_pid(String bheader_pid) {
            this.bheader_pid = bheader_pid;
        }

        public void setBlasting_status(String blasting_status) {
            this.blasting_status = blasting_status;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setLocation_id(String location_id) {
            this.location_id = location_id;
        }

        public void setLocation_id_galrito(String location_id_galrito) {
            this.location_id_galrito = location_id_galrito;
        }

        public void setLocation_ket(String location_ket) {
            this.location_ket = location_ket;
        }

        public void setLocation_order(int location_order) {
            this.location_order = location_order;
        }

        public void setMppitketerangan(String mppitketerangan) {
            this.mppitketerangan = mppitketerangan;
        }

        public void setMppitkode(String mppitkode) {
            this.mppitkode = mppitkode;
        }

        public void setPeriode(String periode) {
            this.periode = periode;
        }

        public void setTrans_date(String trans_date) {
            this.trans_date = trans_date;
        }
    }

    /**
     * Aggregate counts and cost for one period and district, delivered as a single object rather
     * than a list.
     */
    public static class Summary {
        public String pid;
        public String periode;
        public String dstrct_code;
        /**
         * The plan total and the four done and not-yet counts are separate JSON values; nothing
         * here derives one from another or checks that they add up.
         */
        public int total_plan;
        public int actual_eng_done;
        public int actual_eng_notyet;
        public int actual_opr_done;
        public int actual_opr_notyet;
        /**
         * A double, so fractional cost values survive parsing; a JSON string here would make Gson
         * fail the whole response.
         */
        public double total_cost;
        /**
         * is_executed and is_cancelled are ints, so the JSON must send numbers; Gson rejects a
         * true or false value for an int field with a parse error.
         */
        public int is_executed;
        public int is_cancelled;

        public int getActual_eng_done() {
            return actual_eng_done;
        }

        public int getActual_eng_notyet() {
            return actual_eng_notyet;
        }

        public int getActual_opr_done() {
            return actual_opr_done;
        }

        public int getActual_opr_notyet() {
            return actual_opr_notyet;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public int getIs_cancelled() {
            return is_cancelled;
        }

        public int getIs_executed() {
            return is_executed;
        }

        public String getPeriode() {
            return periode;
        }

        public String getPid() {
            return pid;
        }

        public double getTotal_cost() {
            return total_cost;
        }

        public int getTotal_plan() {
            return total_plan;
        }

        public void setActual_eng_done(int actual_eng_done) {
            this.actual_eng_done = actual_eng_done;
        }

        public void setActual_eng_notyet(int actual_eng_notyet) {
            this.actual_eng_notyet = actual_eng_notyet;
        }

        public void setActual_opr_done(int actual_opr_done) {
            this.actual_opr_done = actual_opr_done;
        }

        public void setActual_opr_notyet(int actual_opr_notyet) {
            this.actual_opr_notyet = actual_opr_notyet;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setIs_cancelled(int is_cancelled) {
            this.is_cancelled = is_cancelled;
        }

        public void setIs_executed(int is_executed) {
            this.is_executed = is_executed;
        }

        public void setPeriode(String periode) {
            this.periode = periode;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setTotal_cost(double total_cost) {
            this.total_cost = total_cost;
        }

        public void setTotal_plan(int total_plan) {
            this.total_plan = total_plan;
        }
    }


    /**
     * summary stays null when the JSON carries no summary object, so callers need a null check
     * before reading any counts from it.
     */
    public static class GetData{
        public String remarks;
        public Summary summary;
        public boolean status;


        public String getRemarks() {
            return remarks;
        }

        public Summary getSummary() {
            return summary;
        }

        public boolean isStatus() {
            return status;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setSummary(Summary summary) {
            this.summary = summary;
        }
    }

    /**
     * eng and opr are parsed independently; either one stays null, not empty, when its key is
     * missing, while the other may still be filled.
     */
    public static class GetListData {

        public List<ListData> eng;
        public List<ListData>  opr;
        public String  remarks;
        public boolean status;

        public List<ListData> getEng() {
            return eng;
        }

        public List<ListData> getOpr() {
            return opr;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setEng(List<ListData> eng) {
            this.eng = eng;
        }

        public void setOpr(List<ListData> opr) {
            this.opr = opr;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
