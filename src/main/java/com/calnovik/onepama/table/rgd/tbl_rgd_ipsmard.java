/*
 * Stores one equipment network entry per row as a Sugar ORM record. The eight text columns and the
 * int active flag can be filled through the full constructor or through setters on an empty
 * instance. Values pass through unchanged, with no validation of the address, district or date
 * strings.
 */
package com.calnovik.onepama.table.rgd;

import com.orm.SugarRecord;

public class tbl_rgd_ipsmard extends SugarRecord {
    public String pid,egi,type,equip_no,ip_address,broker,district,insert_date;
    public int active;

    /**
     * active is a primitive int, so this getter boxes it into an Integer and never returns null.
     */
    public Integer getActive() {
        return active;
    }

    public String getBroker() {
        return broker;
    }

    public String getDistrict() {
        return district;
    }

    public String getEgi() {
        return egi;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getInsert_date() {
        return insert_date;
    }

    public String getIp_address() {
        return ip_address;
    }

    public String getPid() {
        return pid;
    }

    public String getType() {
        return type;
    }

    /**
     * The Integer is unboxed into the int field, so passing null throws NullPointerException. A
     * caller holding a nullable value must substitute a number first.
     */
    public void setActive(Integer active) {
        this.active = active;
    }

    public void setBroker(String broker) {
        this.broker = broker;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setInsert_date(String insert_date) {
        this.insert_date = insert_date;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sugar ORM uses this empty constructor to instantiate rows when loading.
     */
    public tbl_rgd_ipsmard() {
    }

    /**
     * Parameters follow the field declaration order: pid, egi, type, equip_no, ip_address, broker,
     * district, insert_date, then active. The eight Strings are interchangeable to the compiler,
     * so misordered arguments compile and land in the wrong columns.
     */
    public tbl_rgd_ipsmard(String pid, String egi, String type, String equip_no, String ip_address, String broker, String district, String insert_date, int active) {
        this.pid = pid;
        this.egi = egi;
        this.type = type;
        this.equip_no = equip_no;
        this.ip_address = ip_address;
        this.broker = broker;
        this.district = district;
        this.insert_date = insert_date;
        this.active = active;
    }
}
