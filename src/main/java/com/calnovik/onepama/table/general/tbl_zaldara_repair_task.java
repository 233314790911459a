/*
 * Defines a Sugar ORM record for one repair job row. It holds text ids, the nrpp of a gl and a
 * technician, breakdown and asset details, zone and location text, and a result name. It also
 * holds several int progress values, start and finish strings, travel state, position strings and
 * mobile ids. Getters and setters only pass values to and from the public fields. The class is
 * Serializable as well as persistable, so one instance can be both saved through Sugar and written
 * to a Java object stream.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or changing members alters that value, and streams written before the change then fail to
 * deserialize. Every field declared here is a String or an int, so all of them serialize as they
 * are.
 */
public class tbl_zaldara_repair_task extends SugarRecord implements Serializable {

    public String getBreakdown_id() {
        return breakdown_id;
    }

    public void setBreakdown_id(String breakdown_id) {
        this.breakdown_id = breakdown_id;
    }

    /**
     * breakdown_id and pid_job_task are plain String columns. Sugar's own numeric id remains the
     * row key.
     */
    public String breakdown_id;

    public String getPid_job_task() {
        return pid_job_task;
    }

    public void setPid_job_task(String pid_job_task) {
        this.pid_job_task = pid_job_task;
    }

    public String pid_job_task;

    public String getGl_nrpp() {
        return gl_nrpp;
    }

    public void setGl_nrpp(String gl_nrpp) {
        this.gl_nrpp = gl_nrpp;
    }

    /**
     * gl_nrpp and technician_nrpp are separate strings. Nothing here requires them to differ or to
     * be non-null.
     */
    public String gl_nrpp;

    public String getTechnician_nrpp() {
        return technician_nrpp;
    }

    public void setTechnician_nrpp(String technician_nrpp) {
        this.technician_nrpp = technician_nrpp;
    }

    public String technician_nrpp;

    public String getBreakdown_date() {
        return breakdown_date;
    }

    public void setBreakdown_date(String breakdown_date) {
        this.breakdown_date = breakdown_date;
    }

    public String breakdown_date;

    public String getAssets_number() {
        return assets_number;
    }

    public void setAssets_number(String assets_number) {
        this.assets_number = assets_number;
    }

    public String assets_number;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String unit;

    public String getZone_location() {
        return zone_location;
    }

    public void setZone_location(String zone_location) {
        this.zone_location = zone_location;
    }

    public String zone_location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String location;

    public String getKeluhan() {
        return keluhan;
    }

    public void setKeluhan(String keluhan) {
        this.keluhan = keluhan;
    }

    public String keluhan;

    public String getResult_name() {
        return result_name;
    }

    public void setResult_name(String result_name) {
        this.result_name = result_name;
    }

    public String result_name;

    public int getIndx() {
        return indx;
    }

    public void setIndx(int indx) {
        this.indx = indx;
    }

    /**
     * A primitive int that defaults to 0. Any ordering or meaning is left to callers.
     */
    public int indx;

    public int getProcess_status() {
        return process_status;
    }

    public void setProcess_status(int process_status) {
        this.process_status = process_status;
    }

    /**
     * process_status is an int, while current_status below is a String. The two are independent
     * columns, and nothing here keeps them in step.
     */
    public int process_status;

    public String getStart_maintenace() {
        return start_maintenace;
    }

    public void setStart_maintenace(String start_maintenace) {
        this.start_maintenace = start_maintenace;
    }

    public String getFinish_maintenace() {
        return finish_maintenace;
    }

    public void setFinish_maintenace(String finish_maintenace) {
        this.finish_maintenace = finish_maintenace;
    }

    /**
     * The spellings start_maintenace and finish_maintenace are the actual field names, so they are
     * also the column names. Correcting them would change the columns Sugar uses. Both hold text
     * and are never parsed.
     */
    public String start_maintenace;
    public String finish_maintenace;

    public int getAlready_departed() {
        return already_departed;
    }

    public void setAlready_departed(int already_departed) {
        this.already_departed = already_departed;
    }

    public String getOn_the_way() {
        return on_the_way;
    }

    public void setOn_the_way(String on_the_way) {
        this.on_the_way = on_the_way;
    }

    /**
     * already_departed is an int defaulting to 0, while on_the_way beside it is a String that
     * stays null until set.
     */
    public int already_departed;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String on_the_way;

    public String getGl_mob_id() {
        return gl_mob_id;
    }

    public void setGl_mob_id(String gl_mob_id) {
        this.gl_mob_id = gl_mob_id;
    }

    public String getTechnician_mob_id() {
        return technician_mob_id;
    }

    public void setTechnician_mob_id(String technician_mob_id) {
        this.technician_mob_id = technician_mob_id;
    }

    /**
     * The two mobile ids are independent strings with no format check.
     */
    public String gl_mob_id;
    public String technician_mob_id;

    public String getCurrent_status() {
        return current_status;
    }

    public void setCurrent_status(String current_status) {
        this.current_status = current_status;
    }

    public String getLatlong_position() {
        return latlong_position;
    }

    public void setLatlong_position(String latlong_position) {
        this.latlong_position = latlong_position;
    }

    public int getBreakdown_resut_status() {
        return breakdown_resut_status;
    }

    public void setBreakdown_resut_status(int breakdown_resut_status) {
        this.breakdown_resut_status = breakdown_resut_status;
    }

    public String current_status;
    /**
     * latlong_position is stored alongside separate latitude and longitude strings. Setting one
     * does not update the others, and none of them is parsed as a number.
     */
    public String latlong_position;
    public String latitude;
    public String longitude;
    /**
     * The spelling breakdown_resut_status is the actual field name, and therefore the column name.
     * It is an int that defaults to 0.
     */
    public int breakdown_resut_status;

    public int getStart_enable() {
        return start_enable;
    }

    public void setStart_enable(int start_enable) {
        this.start_enable = start_enable;
    }

    /**
     * An int that defaults to 0 on a new instance. Nothing here limits it to particular values.
     */
    public int start_enable;
}
