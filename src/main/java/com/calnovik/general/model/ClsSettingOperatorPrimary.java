/*
 * Holds eight String values for one operator setting row, declared in a single public field list
 * and exposed through getters and setters that store and return them unchanged.
 */
package com.calnovik.general.model;

public class ClsSettingOperatorPrimary {

    public String pid, district, equipno, unit, operators, nama, operator_nrp, operator_nama;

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

    public String getEquipno() {
        return equipno;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * The accessor pair is named getOperator and setOperator while the field is operators, so
     * mapping by bean property sees operator and mapping by field sees operators; both touch the
     * same value.
     */
    public String getOperator() {
        return operators;
    }

    public void setOperator(String operator) {
        this.operators = operator;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getOperator_nrp() {
        return operator_nrp;
    }

    public void setOperator_nrp(String operator_nrp) {
        this.operator_nrp = operator_nrp;
    }

    public String getOperator_nama() {
        return operator_nama;
    }

    public void setOperator_nama(String operator_nama) {
        this.operator_nama = operator_nama;
    }
}
