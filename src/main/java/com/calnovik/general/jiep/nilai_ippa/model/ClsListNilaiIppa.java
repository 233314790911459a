/*
 * Holds one row of a list: seven text fields (pid_ippa, district, nrp, emp_name, pid_user,
 * position_desc, predikat_akhir) and a numeric score_akhir. It only stores values, and each getter
 * and setter maps straight onto its public field.
 */
package com.calnovik.general.jiep.nilai_ippa.model;

public class ClsListNilaiIppa {
    public String pid_ippa, district, nrp, emp_name,pid_user,position_desc,predikat_akhir;
    /**
     * score_akhir is a float here, unlike the String score_akhir in ClsNilaiIppa and ClsSummary,
     * so code moving a score between these types must convert it. An unset value reads as 0.0f.
     */
    public float score_akhir;

    public String getDistrict() {
        return district;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid_ippa() {
        return pid_ippa;
    }

    public String getPid_user() {
        return pid_user;
    }

    public String getPosition_desc() {
        return position_desc;
    }

    public float getScore_akhir() {
        return score_akhir;
    }

    public String getPredikat_akhir() {
        return predikat_akhir;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public void setPid_ippa(String pid_ippa) {
        this.pid_ippa = pid_ippa;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public void setPosition_desc(String position_desc) {
        this.position_desc = position_desc;
    }

    public void setScore_akhir(float score_akhir) {
        this.score_akhir = score_akhir;
    }

    public void setPredikat_akhir(String predikat_akhir) {
        this.predikat_akhir = predikat_akhir;
    }
}
