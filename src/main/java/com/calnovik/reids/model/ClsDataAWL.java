/*
 * Holds one record of the listed fields as public fields with matching getters and setters that do
 * no validation or conversion.
 */
package com.calnovik.reids.model;

public class ClsDataAWL {
    public String connection;
    public String district;
    /**
     * The only numeric field; an absent key leaves 0.0.
     */
    public double elevation;
    /**
     * The field, its getter and its setter are all spelled eqipment_ip, and under default Gson
     * binding the JSON key must use that same spelling. Renaming the field would stop it being
     * filled.
     */
    public String eqipment_ip;
    public String equipment_id;
    /**
     * A String here, unlike the int quality in ClsDataAFM, so any text the server sends is kept as
     * is.
     */
    public String fixquality;
    public String last_data;
    public String pid;
    public String pit_location;
    public String sump_name;

    public String getConnection() {
        return connection;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getElevation() {
        return elevation;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public String getEqipment_ip() {
        return eqipment_ip;
    }

    public void setEqipment_ip(String eqipment_ip) {
        this.eqipment_ip = eqipment_ip;
    }

    public String getEquipment_id() {
        return equipment_id;
    }

    public void setEquipment_id(String equipment_id) {
        this.equipment_id = equipment_id;
    }

    public String getFixquality() {
        return fixquality;
    }

    public void setFixquality(String fixquality) {
        this.fixquality = fixquality;
    }

    public String getLast_data() {
        return last_data;
    }

    public void setLast_data(String last_data) {
        this.last_data = last_data;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPit_location() {
        return pit_location;
    }

    public void setPit_location(String pit_location) {
        this.pit_location = pit_location;
    }

    public String getSump_name() {
        return sump_name;
    }

    public void setSump_name(String sump_name) {
        this.sump_name = sump_name;
    }
}
