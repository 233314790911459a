/*
 * Holds twenty-three public string fields for one record, each paired with a getter and setter
 * that read or assign it with no checks. Dates, durations and hour values such as date_plan,
 * durasi and plan_jam_penarikan are stored as text, so any parsing, ordering or arithmetic is left
 * to the caller. The accessors are sorted alphabetically rather than in field order, and two of
 * them map a lower-case property name onto an upper-case field.
 */
package com.calnovik.general.kpcs.galrania.model;

public class ClsGalraniaQAUnit {

    /**
     * All fields start as null. There is no constructor, so the implicit no-argument one creates
     * an empty record.
     */
    public String date_plan,hm,egi,nama_mekanik,nama_mekanik_2,nama_mekanik_3;
    /**
     * CN and PS_TYPE break the lower-case pattern of the other fields. Code that writes the public
     * fields directly must use these exact upper-case names, while code that uses accessors goes
     * through getCn and getPs_type.
     */
    public String id_egi, machine_sn,validate_forma_status
                ,machine_en,machine_eng_model
                ,validate_formb_status, validate_formc_status
                ,validate_qa_status, id, CN,status_ps
                ,id_trans,PS_TYPE, durasi, plan_jam_penarikan, result;
    /**
     * Declared on its own line but handled the same way as the fields above.
     */
    public String plan_bd;

    /**
     * The bean property cn maps to the field CN. For example, setCn("X") followed by getCn()
     * returns "X", and the same value is visible as the public field CN.
     */
    public String getCn() {
        return CN;
    }

    public String getDate_plan() {
        return date_plan;
    }

    public String getDurasi() {
        return durasi;
    }

    public String getEgi() {
        return egi;
    }

    public String getHm() {
        return hm;
    }

    public String getId() {
        return id;
    }

    public String getId_egi() {
        return id_egi;
    }

    public String getId_trans() {
        return id_trans;
    }

    public String getMachine_en() {
        return machine_en;
    }

    public String getMachine_eng_model() {
        return machine_eng_model;
    }

    public String getMachine_sn() {
        return machine_sn;
    }

    public String getNama_mekanik() {
        return nama_mekanik;
    }

    public String getNama_mekanik_2() {
        return nama_mekanik_2;
    }

    public String getNama_mekanik_3() {
        return nama_mekanik_3;
    }

    public String getPlan_bd() {
        return plan_bd;
    }

    public String getPlan_jam_penarikan() {
        return plan_jam_penarikan;
    }

    /**
     * Returns PS_TYPE. The bean property name is ps_type, so mapping by field name and mapping by
     * accessor name yield different keys for the same value.
     */
    public String getPs_type() {
        return PS_TYPE;
    }

    public String getResult() {
        return result;
    }

    public String getStatus_ps() {
        return status_ps;
    }

    /**
     * The four validate_*_status values are independent strings; nothing here links them or
     * derives one from another.
     */
    public String getValidate_forma_status() {
        return validate_forma_status;
    }

    public String getValidate_formb_status() {
        return validate_formb_status;
    }

    public String getValidate_formc_status() {
        return validate_formc_status;
    }

    public String getValidate_qa_status() {
        return validate_qa_status;
    }

    /**
     * Writes the upper-case field CN; the class has no separate cn field.
     */
    public void setCn(String cn) {
        this.CN = cn;
    }

    public void setDate_plan(String date_plan) {
        this.date_plan = date_plan;
    }

    public void setDurasi(String durasi) {
        this.durasi = durasi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setHm(String hm) {
        this.hm = hm;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_egi(String id_egi) {
        this.id_egi = id_egi;
    }

    public void setId_trans(String id_trans) {
        this.id_trans = id_trans;
    }

    public void setMachine_en(String machine_en) {
        this.machine_en = machine_en;
    }

    public void setMachine_eng_model(String machine_eng_model) {
        this.machine_eng_model = machine_eng_model;
    }

    public void setMachine_sn(String machine_sn) {
        this.machine_sn = machine_sn;
    }

    public void setNama_mekanik(String nama_mekanik) {
        this.nama_mekanik = nama_mekanik;
    }

    public void setNama_mekanik_2(String nama_mekanik_2) {
        this.nama_mekanik_2 = nama_mekanik_2;
    }

    public void setNama_mekanik_3(String nama_mekanik_3) {
        this.nama_mekanik_3 = nama_mekanik_3;
    }

    public void setPlan_bd(String plan_bd) {
        this.plan_bd = plan_bd;
    }

    public void setPlan_jam_penarikan(String plan_jam_penarikan) {
        this.plan_jam_penarikan = plan_jam_penarikan;
    }

    /**
     * The parameter has the same name as the field, so this.PS_TYPE is needed to reach the field
     * instead of reassigning the parameter.
     */
    public void setPs_type(String PS_TYPE) {
        this.PS_TYPE = PS_TYPE;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus_ps(String status_ps) {
        this.status_ps = status_ps;
    }

    public void setValidate_forma_status(String validate_forma_status) {
        this.validate_forma_status = validate_forma_status;
    }

    public void setValidate_formb_status(String validate_formb_status) {
        this.validate_formb_status = validate_formb_status;
    }

    public void setValidate_formc_status(String validate_formc_status) {
        this.validate_formc_status = validate_formc_status;
    }

    public void setValidate_qa_status(String validate_qa_status) {
        this.validate_qa_status = validate_qa_status;
    }


}
