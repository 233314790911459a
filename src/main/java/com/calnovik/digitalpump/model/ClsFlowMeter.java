/*
 * Models a flow-meter record that travels both ways: GetFlowMeter returns lists of them inside
 * ClsFlowMeterReturn, and InsertFlowMeter posts a single one as the request body. Gson binds the
 * public fields to JSON keys by name, so renaming a field changes the wire format in both
 * directions. Every value, including the debit, plan and shift figures, is held as a String. Gson
 * stores a JSON number in such a field as its text, so parsing and validation fall to the code
 * that uses the values.
 */
package com.calnovik.digitalpump.model;

import java.util.ArrayList;

/**
 * When this is posted through InsertFlowMeter, fields left null are omitted from the JSON body,
 * because default Gson does not serialize nulls; the server then sees a missing key rather than an
 * explicit null.
 */
public class ClsFlowMeter {
    public String cn_unit;
    public String debit_1;
    public String debit_2;
    public String district;
    public String equipment_id;
    public String flow_meter_pid;
    /**
     * The fields with 1 and 2 in their names are separate keys; nothing here keeps them in step,
     * so setting one leaves the others untouched.
     */
    public String inputan1_updated_at;
    public String inputan1_updated_by;
    public String inputan2_updated_at;
    public String inputan2_updated_by;
    public String lokasi_pit;
    public String nama_sump;
    public String pid;
    public String plan_debit;
    public String plan_pa;
    public String plan_ua;
    public String sg_1;
    public String sg_2;
    /**
     * Stored as a String, while GetFlowMeter and the other shift queries take an int, so a value
     * read here must be parsed before it is used as a query argument.
     */
    public String shift;
    public String tanggal;

    public String getCn_unit() {
        return cn_unit;
    }

    public String getDebit_1() {
        return debit_1;
    }

    public String getDebit_2() {
        return debit_2;
    }

    public String getDistrict() {
        return district;
    }

    public String getEquipment_id() {
        return equipment_id;
    }

    public String getFlow_meter_pid() {
        return flow_meter_pid;
    }

    public String getInputan1_updated_at() {
        return inputan1_updated_at;
    }

    public String getInputan1_updated_by() {
        return inputan1_updated_by;
    }

    public String getInputan2_updated_at() {
        return inputan2_updated_at;
    }

    public String getInputan2_updated_by() {
        return inputan2_updated_by;
    }

    public String getLokasi_pit() {
        return lokasi_pit;
    }

    public String getNama_sump() {
        return nama_sump;
    }

    public String getPid() {
        return pid;
    }

    public String getPlan_debit() {
        return plan_debit;
    }

    public String getPlan_pa() {
        return plan_pa;
    }

    public String getPlan_ua() {
        return plan_ua;
    }

    public String getSg_1() {
        return sg_1;
    }

    public String getSg_2() {
        return sg_2;
    }

    public String getShift() {
        return shift;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setCn_unit(String cn_unit) {
        this.cn_unit = cn_unit;
    }

    public void setDebit_1(String debit_1) {
        this.debit_1 = debit_1;
    }

    public void setDebit_2(String debit_2) {
        this.debit_2 = debit_2;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEquipment_id(String equipment_id) {
        this.equipment_id = equipment_id;
    }

    public void setFlow_meter_pid(String flow_meter_pid) {
        this.flow_meter_pid = flow_meter_pid;
    }

    public void setInputan1_updated_at(String inputan1_updated_at) {
        this.inputan1_updated_at = inputan1_updated_at;
    }

    public void setInputan1_updated_by(String inputan1_updated_by) {
        this.inputan1_updated_by = inputan1_updated_by;
    }

    public void setInputan2_updated_at(String inputan2_updated_at) {
        this.inputan2_updated_at = inputan2_updated_at;
    }

    public void setInputan2_updated_by(String inputan2_updated_by) {
        this.inputan2_updated_by = inputan2_updated_by;
    }

    public void setLokasi_pit(String lokasi_pit) {
        this.lokasi_pit = lokasi_pit;
    }

    public void setNama_sump(String nama_sump) {
        this.nama_sump = nama_sump;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlan_debit(String plan_debit) {
        this.plan_debit = plan_debit;
    }

    public void setPlan_pa(String plan_pa) {
        this.plan_pa = plan_pa;
    }

    public void setPlan_ua(String plan_ua) {
        this.plan_ua = plan_ua;
    }

    public void setSg_1(String sg_1) {
        this.sg_1 = sg_1;
    }

    public void setSg_2(String sg_2) {
        this.sg_2 = sg_2;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    /**
     * Wrapper for GetFlowMeter replies. status is a primitive boolean, so a reply without a status
     * key reads as false, the same as an explicit false, and data stays null if its key is absent.
     */
    public class ClsFlowMeterReturn{
        public boolean status;
        public String remarks;
        public ArrayList<ClsFlowMeter> data;

        public ArrayList<ClsFlowMeter> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(ArrayList<ClsFlowMeter> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
