/*
 * Holds one record of twenty-three string fields, among them machine identifiers, three mechanic
 * names, a result, four validate status fields and plan values, each public and mirrored by a
 * getter and setter. Two accessor pairs use names that differ from their fields,
 * getPs_type/setPs_type for PS_TYPE and getCn/setCn for CN, so code that uses the field name and
 * code that uses the accessors reach the same storage under different names.
 */
package com.calnovik.general.model;

public class ClsGalraniaQAUnit {
    /**
     * Every field is a String that starts as null, durasi, hm and date_plan included, so sorting
     * them compares text rather than numbers or dates: "100" sorts before "99", and arithmetic
     * needs parsing first.
     */
    public String PS_TYPE,durasi,plan_bd,id,egi,id_egi,machine_sn,machine_en,machine_eng_model,status_ps,hm,nama_mekanik,nama_mekanik_2,nama_mekanik_3,
           result,validate_forma_status,validate_formb_status,validate_formc_status,validate_qa_status,date_plan,id_trans,plan_jam_penarikan,CN;

    public String getId_trans() {
        return id_trans;
    }

    public void setId_trans(String id_trans) {
        this.id_trans = id_trans;
    }

    public String getDurasi() {
        return durasi;
    }

    public void setDurasi(String durasi) {
        this.durasi = durasi;
    }

    public String getDate_plan() {
        return date_plan;
    }

    public void setDate_plan(String date_plan) {
        this.date_plan = date_plan;
    }

    /**
     * Reads the upper-case PS_TYPE field; JavaBeans introspection sees this pair as the property
     * ps_type, while a tool that reads public fields sees PS_TYPE, so the same value can appear
     * under both names.
     */
    public String getPs_type() {
        return PS_TYPE;
    }

    public void setPs_type(String PS_TYPE) {
        this.PS_TYPE = PS_TYPE;
    }

    public String getId_egi() {
        return id_egi;
    }

    public void setId_egi(String id_egi) {
        this.id_egi = id_egi;
    }

    public String getPlan_bd() {
        return plan_bd;
    }

    public void setPlan_bd(String plan_bd) {
        this.plan_bd = plan_bd;
    }

    public String getPlan_jam_penarikan() {
        return plan_jam_penarikan;
    }

    public void setPlan_jam_penarikan(String plan_jam_penarikan) {
        this.plan_jam_penarikan = plan_jam_penarikan;
    }

    /**
     * Same split as PS_TYPE: the bean property is named cn, while the field is CN.
     */
    public String getCn() {
        return CN;
    }

    /**
     * Assigns CN without this. because the lower-case parameter cn does not shadow the upper-case
     * field.
     */
    public void setCn(String cn) {
        CN = cn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEgi() {
        return egi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public String getMachine_sn() {
        return machine_sn;
    }

    public void setMachine_sn(String machine_sn) {
        this.machine_sn = machine_sn;
    }

    public String getMachine_en() {
        return machine_en;
    }

    public void setMachine_en(String machine_en) {
        this.machine_en = machine_en;
    }

    public String getMachine_eng_model() {
        return machine_eng_model;
    }

    public void setMachine_eng_model(String machine_eng_model) {
        this.machine_eng_model = machine_eng_model;
    }

    public String getStatus_ps() {
        return status_ps;
    }

    public void setStatus_ps(String status_ps) {
        this.status_ps = status_ps;
    }

    public String getHm() {
        return hm;
    }

    public void setHm(String hm) {
        this.hm = hm;
    }

    public String getNama_mekanik() {
        return nama_mekanik;
    }

    public void setNama_mekanik(String nama_mekanik) {
        this.nama_mekanik = nama_mekanik;
    }

    /**
     * nama_mekanik_2 and nama_mekanik_3 are separate slots, so either can hold a name while
     * nama_mekanik stays null.
     */
    public String getNama_mekanik_2() {
        return nama_mekanik_2;
    }

    public void setNama_mekanik_2(String nama_mekanik_2) {
        this.nama_mekanik_2 = nama_mekanik_2;
    }

    public String getNama_mekanik_3() {
        return nama_mekanik_3;
    }

    public void setNama_mekanik_3(String nama_mekanik_3) {
        this.nama_mekanik_3 = nama_mekanik_3;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * The four validate status accessors are independent, so setting one never changes another.
     */
    public String getValidate_forma_status() {
        return validate_forma_status;
    }

    public void setValidate_forma_status(String validate_forma_status) {
        this.validate_forma_status = validate_forma_status;
    }

    public String getValidate_formb_status() {
        return validate_formb_status;
    }

    public void setValidate_formb_status(String validate_formb_status) {
        this.validate_formb_status = validate_formb_status;
    }

    public String getValidate_formc_status() {
        return validate_formc_status;
    }

    public void setValidate_formc_status(String validate_formc_status) {
        this.validate_formc_status = validate_formc_status;
    }

    public String getValidate_qa_status() {
        return validate_qa_status;
    }

    public void setValidate_qa_status(String validate_qa_status) {
        this.validate_qa_status = validate_qa_status;
    }
}
