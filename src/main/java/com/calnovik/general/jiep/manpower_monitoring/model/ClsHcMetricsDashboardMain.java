/*
 * Holds the typed payload of one metrics dashboard response. Return gathers a status flag, a
 * remarks string and one field per section, and each section is an instance or a list of the other
 * static nested classes. Every nested class is a mutable bean: public fields plus getters and
 * setters whose names repeat the field names, underscores included. No method here computes or
 * validates anything, so values such as ach, selisih or the persen fields are only stored and read
 * back as given. The nested types are static, so each can be built without an outer
 * ClsHcMetricsDashboardMain instance.
 */
package com.calnovik.general.jiep.manpower_monitoring.model;

import java.util.List;

/**
 * Serves only as a container for the nested static classes and declares no fields or methods of
 * its own, so callers refer to ClsHcMetricsDashboardMain.Return, ClsHcMetricsDashboardMain.MP and
 * so on.
 */
public class ClsHcMetricsDashboardMain {
    /**
     * One general_crew record, keyed by period, pid and dstrct_code and carrying four int counts;
     * Return holds a single instance of it, not a list.
     */
    public static class GeneralCrew{
        /**
         * Period is kept as a String here and in every other record, so sorting or comparing
         * periods is textual: "10" sorts before "9".
         */
        public String period;
        public String pid;
        public String dstrct_code;
        /**
         * The four counts are primitive ints that start at 0, so a count that was never set reads
         * the same as a real zero, with no null to mark it absent.
         */
        public int gc;
        public int to_be_gc;
        public int pkwtt;
        public int pkwt;

        /**
         * Getter names keep the field's underscores, as in getDstrct_code, so the bean property
         * name equals the field name; renaming a field without its accessors gives the two
         * different names.
         */
        public String getPeriod() {
            return period;
        }

        public String getPid() {
            return pid;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public int getGc() {
            return gc;
        }

        public int getTo_be_gc() {
            return to_be_gc;
        }

        public int getPkwtt() {
            return pkwtt;
        }

        public int getPkwt() {
            return pkwt;
        }

        /**
         * Setters assign without any check: null strings, negative counts and any ach value are
         * stored exactly as passed.
         */
        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setGc(int gc) {
            this.gc = gc;
        }

        public void setTo_be_gc(int to_be_gc) {
            this.to_be_gc = to_be_gc;
        }

        public void setPkwtt(int pkwtt) {
            this.pkwtt = pkwtt;
        }

        public void setPkwt(int pkwt) {
            this.pkwt = pkwt;
        }
    }

    /**
     * Turnover figures for one district and group: two int totals plus two percentages. The
     * percentages are stored as given, and setting jml_pama does not change persen_pama, so
     * callers must keep each pair in step themselves.
     */
    public static class TurnoverNew{
        public String dstrct_code;
        public String group_desc;
        public int jml_pama;
        public int jml_keystaff;
        public String period;
        public String pid;
        /**
         * These are doubles, so a percentage such as 12.5 keeps its fraction, while the jml counts
         * beside them are whole numbers.
         */
        public double persen_keystaff;
        public double persen_pama;

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getGroup_desc() {
            return group_desc;
        }

        public int getJml_pama() {
            return jml_pama;
        }

        public int getJml_keystaff() {
            return jml_keystaff;
        }

        public String getPeriod() {
            return period;
        }

        public String getPid() {
            return pid;
        }

        public double getPersen_keystaff() {
            return persen_keystaff;
        }

        public double getPersen_pama() {
            return persen_pama;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setGroup_desc(String group_desc) {
            this.group_desc = group_desc;
        }

        public void setJml_pama(int jml_pama) {
            this.jml_pama = jml_pama;
        }

        public void setJml_keystaff(int jml_keystaff) {
            this.jml_keystaff = jml_keystaff;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPersen_keystaff(double persen_keystaff) {
            this.persen_keystaff = persen_keystaff;
        }

        public void setPersen_pama(double persen_pama) {
            this.persen_pama = persen_pama;
        }
    }

    /**
     * Totals for one emp_group: two int figures, final_ibs and final_aktual, and a double ach.
     * Return holds two instances of this same type, total_headcount_pama and
     * total_headcount_mikad, so only the Return field tells them apart.
     */
    public static class TotalHeadcount{
        public String dstrct_code;
        public String emp_group;
        public int final_ibs;
        public int final_aktual;
        /**
         * ach is set separately and never derived from final_ibs and final_aktual here: changing
         * final_aktual from 90 to 95 leaves ach at its old value.
         */
        public double ach;
        public String period;
        public String pid;

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getEmp_group() {
            return emp_group;
        }

        public int getFinal_ibs() {
            return final_ibs;
        }

        public int getFinal_aktual() {
            return final_aktual;
        }

        public double getAch() {
            return ach;
        }

        public String getPeriod() {
            return period;
        }

        public String getPid() {
            return pid;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setEmp_group(String emp_group) {
            this.emp_group = emp_group;
        }

        public void setFinal_ibs(int final_ibs) {
            this.final_ibs = final_ibs;
        }

        public void setFinal_aktual(int final_aktual) {
            this.final_aktual = final_aktual;
        }

        public void setAch(double ach) {
            this.ach = ach;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }

    /**
     * One table row per periode, with a period and a ytd value for each of salary, overtime and
     * allowance. Rows carry no pid or dstrct_code, so periode is their only key.
     */
    public static class TrendlineTable{
        public String periode;
        public double salary_ach_period;
        public double salary_ach_ytd;
        public double overtime_ach_period;
        public double overtime_ach_ytd;
        /**
         * Spelled allowance_ach_periode, unlike salary_ach_period and overtime_ach_period. The
         * getter and setter follow this spelling, so code that reads the property must use it
         * exactly.
         */
        public double allowance_ach_periode;
        public double allowance_ach_ytd;

        public String getPeriode() {
            return periode;
        }

        public double getSalary_ach_period() {
            return salary_ach_period;
        }

        public double getSalary_ach_ytd() {
            return salary_ach_ytd;
        }

        public double getOvertime_ach_period() {
            return overtime_ach_period;
        }

        public double getOvertime_ach_ytd() {
            return overtime_ach_ytd;
        }

        public double getAllowance_ach_periode() {
            return allowance_ach_periode;
        }

        public double getAllowance_ach_ytd() {
            return allowance_ach_ytd;
        }

        public void setPeriode(String periode) {
            this.periode = periode;
        }

        public void setSalary_ach_period(double salary_ach_period) {
            this.salary_ach_period = salary_ach_period;
        }

        public void setSalary_ach_ytd(double salary_ach_ytd) {
            this.salary_ach_ytd = salary_ach_ytd;
        }

        public void setOvertime_ach_period(double overtime_ach_period) {
            this.overtime_ach_period = overtime_ach_period;
        }

        public void setOvertime_ach_ytd(double overtime_ach_ytd) {
            this.overtime_ach_ytd = overtime_ach_ytd;
        }

        public void setAllowance_ach_periode(double allowance_ach_periode) {
            this.allowance_ach_periode = allowance_ach_periode;
        }

        public void setAllowance_ach_ytd(double allowance_ach_ytd) {
            this.allowance_ach_ytd = allowance_ach_ytd;
        }
    }

    /**
     * One chart point per periode with three double series. Return keeps these in
     * emco_trendline_chart, apart from the emco_trendline_table rows, and nothing links a chart
     * point to its table row except an equal periode string.
     */
    public static class TrendlineChart{
        /**
         * Every series value is a double that reads 0.0 until set, the same as a real zero.
         */
        public String periode;
        public double allowance;
        public double salary;
        public double overtime;

        public String getPeriode() {
            return periode;
        }

        public double getAllowance() {
            return allowance;
        }

        public double getSalary() {
            return salary;
        }

        public double getOvertime() {
            return overtime;
        }

        public void setPeriode(String periode) {
            this.periode = periode;
        }

        public void setAllowance(double allowance) {
            this.allowance = allowance;
        }

        public void setSalary(double salary) {
            this.salary = salary;
        }

        public void setOvertime(double overtime) {
            this.overtime = overtime;
        }
    }

    /**
     * Has the same fields as Proporsi except that gender replaces emp_type_desc. Rows are split by
     * period, pid, dstrct_code and group_desc, and each row carries an int actual and a double
     * ach.
     */
    public static class ProporsiGender{
        public String period;
        public String pid;
        public String dstrct_code;
        public String gender;
        public String group_desc;
        /**
         * actual is a whole-number count, while ach is a double stored beside it and not
         * recomputed when actual changes.
         */
        public int actual;
        public double ach;

        public String getPeriod() {
            return period;
        }

        public String getPid() {
            return pid;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getGender() {
            return gender;
        }

        public String getGroup_desc() {
            return group_desc;
        }

        public int getActual() {
            return actual;
        }

        public double getAch() {
            return ach;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGroup_desc(String group_desc) {
            this.group_desc = group_desc;
        }

        public void setActual(int actual) {
            this.actual = actual;
        }

        public void setAch(double ach) {
            this.ach = ach;
        }
    }

    /**
     * Return uses this one type for two lists, proporsi_karyawan and proporsi_contract, so a row
     * does not say which list it belongs to; the Return field does.
     */
    public static class Proporsi{
        public String period;
        public String pid;
        public String dstrct_code;
        /**
         * emp_type_desc is the only field that sets this type apart from ProporsiGender. Like
         * gender, it is a plain string, and no fixed set of values is enforced here.
         */
        public String emp_type_desc;
        public String group_desc;
        public int actual;
        public double ach;

        public String getPeriod() {
            return period;
        }

        public String getPid() {
            return pid;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getEmp_type_desc() {
            return emp_type_desc;
        }

        public String getGroup_desc() {
            return group_desc;
        }

        public int getActual() {
            return actual;
        }

        public double getAch() {
            return ach;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setEmp_type_desc(String emp_type_desc) {
            this.emp_type_desc = emp_type_desc;
        }

        public void setGroup_desc(String group_desc) {
            this.group_desc = group_desc;
        }

        public void setActual(int actual) {
            this.actual = actual;
        }

        public void setAch(double ach) {
            this.ach = ach;
        }
    }

    /**
     * Has exactly the fields of Production, yet it is a separate type. An Overtime value cannot be
     * assigned to a Production field or list, and converting one into the other needs a
     * field-by-field copy.
     */
    public static class Overtime{
        public String period;
        public String pid;
        public String dstrct_code;
        public String group_desc;
        /**
         * The ytd and period values are two independent doubles, and neither is computed from the
         * other.
         */
        public double ach_ytd;
        public double ach_period;

        public String getPeriod() {
            return period;
        }

        public String getPid() {
            return pid;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getGroup_desc() {
            return group_desc;
        }

        public double getAch_ytd() {
            return ach_ytd;
        }

        public double getAch_period() {
            return ach_period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setGroup_desc(String group_desc) {
            this.group_desc = group_desc;
        }

        public void setAch_ytd(double ach_ytd) {
            this.ach_ytd = ach_ytd;
        }

        public void setAch_period(double ach_period) {
            this.ach_period = ach_period;
        }
    }

    /**
     * A single ach per period, pid, dstrct_code and group_desc. Return uses this type for both
     * turnover and cuti_ontime, so the two sections share one shape.
     */
    public static class Turnover{
        public String period;
        public String pid;
        public String dstrct_code;
        public String group_desc;
        public double ach;

        public String getPeriod() {
            return period;
        }

        public String getPid() {
            return pid;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getGroup_desc() {
            return group_desc;
        }

        public double getAch() {
            return ach;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setGroup_desc(String group_desc) {
            this.group_desc = group_desc;
        }

        public void setAch(double ach) {
            this.ach = ach;
        }
    }

    /**
     * The most reused record in Return: production, emco_trendline and devplan are lists of it,
     * and emco_total is a single instance of it.
     */
    public static class Production{
        public String period;
        public String pid;
        public String dstrct_code;
        public String group_desc;
        public double ach_ytd;
        public double ach_period;

        public String getPeriod() {
            return period;
        }

        public String getPid() {
            return pid;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getGroup_desc() {
            return group_desc;
        }

        public double getAch_ytd() {
            return ach_ytd;
        }

        public double getAch_period() {
            return ach_period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setGroup_desc(String group_desc) {
            this.group_desc = group_desc;
        }

        public void setAch_ytd(double ach_ytd) {
            this.ach_ytd = ach_ytd;
        }

        public void setAch_period(double ach_period) {
            this.ach_period = ach_period;
        }
    }

    /**
     * Unlike Overtime and Production, it has only ach_period and no ytd value.
     */
    public static class Attendance{
        public String period;
        public String pid;
        public String dstrct_code;
        public String group_desc;
        public double ach_period;

        public String getPeriod() {
            return period;
        }

        public String getPid() {
            return pid;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getGroup_desc() {
            return group_desc;
        }

        public double getAch_period() {
            return ach_period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setGroup_desc(String group_desc) {
            this.group_desc = group_desc;
        }

        public void setAch_period(double ach_period) {
            this.ach_period = ach_period;
        }
    }

    /**
     * final_ibs and final_aktual are doubles here, while TotalHeadcount and MP store fields of the
     * same names as ints. Copying from this type into those needs a narrowing cast that drops the
     * fraction, so 12.7 becomes 12.
     */
    public static class Headcount{
        public String period;
        public String pid;
        public String dstrct_code;
        public double final_ibs;
        public double final_aktual;
        public double ach;

        public String getPeriod() {
            return period;
        }

        public String getPid() {
            return pid;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public double getFinal_ibs() {
            return final_ibs;
        }

        public double getFinal_aktual() {
            return final_aktual;
        }

        public double getAch() {
            return ach;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        /**
         * Because the parameter is a double, an int from MP or TotalHeadcount widens into it
         * without loss.
         */
        public void setFinal_ibs(double final_ibs) {
            this.final_ibs = final_ibs;
        }

        public void setFinal_aktual(double final_aktual) {
            this.final_aktual = final_aktual;
        }

        public void setAch(double ach) {
            this.ach = ach;
        }
    }

    /**
     * One ranked entry for the mp_worst and mp_best lists in Return. Nothing here sorts by rank_no
     * or checks it, so list order is whatever the code that fills the list chose.
     */
    public static class MP{
        public String period;
        public int rank_no;
        public String pid;
        public String dstrct_code;
        public int final_ibs;
        public int final_aktual;
        /**
         * selisih is stored, not computed: with final_ibs 100 and final_aktual 95, selisih stays 0
         * until it is set.
         */
        public int selisih;

        public String getPeriod() {
            return period;
        }

        public int getRank_no() {
            return rank_no;
        }

        public String getPid() {
            return pid;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public int getFinal_ibs() {
            return final_ibs;
        }

        public int getFinal_aktual() {
            return final_aktual;
        }

        public int getSelisih() {
            return selisih;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setRank_no(int rank_no) {
            this.rank_no = rank_no;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setFinal_ibs(int final_ibs) {
            this.final_ibs = final_ibs;
        }

        public void setFinal_aktual(int final_aktual) {
            this.final_aktual = final_aktual;
        }

        public void setSelisih(int selisih) {
            this.selisih = selisih;
        }
    }

    /**
     * Ranked entry for emco_worst and emco_best. Its two period amounts and ach_period are doubles
     * set independently, so ach_period is not updated when either amount changes.
     */
    public static class Emco{
        public String period;
        /**
         * rank_no is an int that defaults to 0, so an entry with no rank set reads as rank 0.
         */
        public int rank_no;
        public String pid;
        public String dstrct_code;
        /**
         * The amounts are doubles, so sums of many of them can carry floating-point rounding: 0.1
         * + 0.2 gives 0.30000000000000004.
         */
        public double amt_act_period;
        public double amt_plan_period;
        public double ach_period;

        public String getPeriod() {
            return period;
        }

        public int getRank_no() {
            return rank_no;
        }

        public String getPid() {
            return pid;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public double getAmt_act_period() {
            return amt_act_period;
        }

        public double getAmt_plan_period() {
            return amt_plan_period;
        }

        public double getAch_period() {
            return ach_period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setRank_no(int rank_no) {
            this.rank_no = rank_no;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setAmt_act_period(double amt_act_period) {
            this.amt_act_period = amt_act_period;
        }

        public void setAmt_plan_period(double amt_plan_period) {
            this.amt_plan_period = amt_plan_period;
        }

        public void setAch_period(double ach_period) {
            this.ach_period = ach_period;
        }
    }

    /**
     * Top-level envelope: a status flag, remarks text and one field per section, each field a
     * single record or a list of the nested types above.
     */
    public static class Return{
        /**
         * status is a primitive boolean, so it reads false until setStatus(true) is called.
         */
        public boolean status;
        public String remarks;
        /**
         * Object fields start as null, and a section that was never set stays null rather than
         * empty, so readers must null-check each list and record before using it.
         */
        public List<Production> production;
        public List<Production> emco_trendline;
        public Production emco_total;
        public List<TrendlineChart> emco_trendline_chart;
        public List<TrendlineTable> emco_trendline_table;
        public List<Production> devplan;
        /**
         * turnover_new, general_crew, the two total_headcount fields, headcount, attendance,
         * turnover, overtime_ratio, cuti_ontime and emco_total hold one record each; every other
         * section is a list.
         */
        public TurnoverNew turnover_new;
        public GeneralCrew general_crew;
        /**
         * mp_pdty is a list of Headcount, the same type as the single headcount field further
         * down.
         */
        public List<Headcount> mp_pdty;
        public List<MP> mp_worst;
        public List<MP> mp_best;
        public List<ProporsiGender> proporsi_gender;
        public List<Proporsi> proporsi_karyawan;
        public List<Proporsi> proporsi_contract;
        public TotalHeadcount total_headcount_pama;
        public TotalHeadcount total_headcount_mikad;
        public Headcount headcount;
        public Attendance attendance;
        public Turnover turnover;
        /**
         * overtime_ratio has type Overtime and cuti_ontime has type Turnover, so the field name,
         * not the type name, says which section a value belongs to.
         */
        public Overtime overtime_ratio;
        public Turnover cuti_ontime;
        public List<Emco> emco_worst;
        public List<Emco> emco_best;


        /**
         * The accessors are grouped out of declaration order, but each of the twenty-five fields
         * has exactly one getter and one setter.
         */
        public boolean isStatus() {
            return status;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * List getters return the stored list object itself, so a caller that adds or removes rows
         * changes what this Return holds.
         */
        public List<TrendlineTable> getEmco_trendline_table() {
            return emco_trendline_table;
        }

        public List<Production> getDevplan() {
            return devplan;
        }

        public List<Headcount> getMp_pdty() {
            return mp_pdty;
        }

        public TotalHeadcount getTotal_headcount_pama() {
            return total_headcount_pama;
        }

        public TotalHeadcount getTotal_headcount_mikad() {
            return total_headcount_mikad;
        }

        public TurnoverNew getTurnover_new() {
            return turnover_new;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * List setters keep the caller's list object as is, so later changes the caller makes to
         * that list show up through this Return.
         */
        public void setEmco_trendline_table(List<TrendlineTable> emco_trendline_table) {
            this.emco_trendline_table = emco_trendline_table;
        }

        public void setDevplan(List<Production> devplan) {
            this.devplan = devplan;
        }

        public void setMp_pdty(List<Headcount> mp_pdty) {
            this.mp_pdty = mp_pdty;
        }

        public void setTotal_headcount_pama(TotalHeadcount total_headcount_pama) {
            this.total_headcount_pama = total_headcount_pama;
        }

        public void setTotal_headcount_mikad(TotalHeadcount total_headcount_mikad) {
            this.total_headcount_mikad = total_headcount_mikad;
        }

        public void setTurnover_new(TurnoverNew turnover_new) {
            this.turnover_new = turnover_new;
        }

        public List<Production> getProduction() {
            return production;
        }

        public List<Production> getEmco_trendline() {
            return emco_trendline;
        }

        public Production getEmco_total() {
            return emco_total;
        }

        public List<TrendlineChart> getEmco_trendline_chart() {
            return emco_trendline_chart;
        }

        public GeneralCrew getGeneral_crew() {
            return general_crew;
        }

        public List<MP> getMp_worst() {
            return mp_worst;
        }

        public List<MP> getMp_best() {
            return mp_best;
        }

        public List<ProporsiGender> getProporsi_gender() {
            return proporsi_gender;
        }

        public List<Proporsi> getProporsi_karyawan() {
            return proporsi_karyawan;
        }

        public List<Proporsi> getProporsi_contract() {
            return proporsi_contract;
        }

        public Headcount getHeadcount() {
            return headcount;
        }

        public Attendance getAttendance() {
            return attendance;
        }

        public Turnover getTurnover() {
            return turnover;
        }

        public Overtime getOvertime_ratio() {
            return overtime_ratio;
        }

        public Turnover getCuti_ontime() {
            return cuti_ontime;
        }

        public List<Emco> getEmco_best() {
            return emco_best;
        }

        public List<Emco> getEmco_worst() {
            return emco_worst;
        }

        public void setProduction(List<Production> production) {
            this.production = production;
        }

        public void setEmco_trendline(List<Production> emco_trendline) {
            this.emco_trendline = emco_trendline;
        }

        /**
         * emco_total takes a single Production, while emco_trendline beside it takes a list of the
         * same type.
         */
        public void setEmco_total(Production emco_total) {
            this.emco_total = emco_total;
        }

        public void setEmco_trendline_chart(List<TrendlineChart> emco_trendline_chart) {
            this.emco_trendline_chart = emco_trendline_chart;
        }

        public void setGeneral_crew(GeneralCrew general_crew) {
            this.general_crew = general_crew;
        }

        /**
         * mp_worst and mp_best share the MP type and are set separately, and nothing here stops
         * one MP object from being placed in both lists.
         */
        public void setMp_worst(List<MP> mp_worst) {
            this.mp_worst = mp_worst;
        }

        public void setMp_best(List<MP> mp_best) {
            this.mp_best = mp_best;
        }

        public void setProporsi_gender(List<ProporsiGender> proporsi_gender) {
            this.proporsi_gender = proporsi_gender;
        }

        public void setProporsi_karyawan(List<Proporsi> proporsi_karyawan) {
            this.proporsi_karyawan = proporsi_karyawan;
        }

        public void setProporsi_contract(List<Proporsi> proporsi_contract) {
            this.proporsi_contract = proporsi_contract;
        }

        public void setHeadcount(Headcount headcount) {
            this.headcount = headcount;
        }

        public void setAttendance(Attendance attendance) {
            this.attendance = attendance;
        }

        public void setTurnover(Turnover turnover) {
            this.turnover = turnover;
        }

        public void setOvertime_ratio(Overtime overtime_ratio) {
            this.overtime_ratio = overtime_ratio;
        }

        public void setCuti_ontime(Turnover cuti_ontime) {
            this.cuti_ontime = cuti_ontime;
        }

        public void setEmco_worst(List<Emco> emco_worst) {
            this.emco_worst = emco_worst;
        }

        public void setEmco_best(List<Emco> emco_best) {
            this.emco_best = emco_best;
        }
    }
}
