/*
 * Mutable record for one breakdown entry. It holds identifiers for the breakdown, the operator and
 * the asset, location text, latitude and longitude as strings, a maintenance type and a process
 * status as ints, and create and update audit fields. Each getter and setter touches only its own
 * public field, so the class keeps no consistency between related fields such as latitude,
 * longitude and latlong_position.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraBreakdownPrevMaintenace {
    public String breakdown_id;
    public String operator_id;
    public String dstrct_code;
    public String breakdown_unit;
    public String assets_number;
    public String breakdown_locations;
    /**
     * Coordinates are held as strings, not numbers, so no range or format check happens here, and
     * callers that compute with them have to parse the text and handle bad values themselves.
     */
    public String latitude;
    public String longitude;
    /**
     * This is separate from latitude and longitude, and nothing in this class keeps it in step
     * with them, so calling the setter for one leaves the others unchanged.
     */
    public String latlong_position;
    /**
     * Primitive int fields default to 0 on a new instance, so a 0 is indistinguishable from a
     * value that was never set.
     */
    public int maintenace_type_id;
    public String operator_nrp;
    /**
     * Any int is accepted, and this class defines no allowed values for the status.
     */
    public int breakdown_process_status;
    public String create_by;
    /**
     * Joda-Time DateTime values are stored by reference, but DateTime is immutable, so sharing one
     * instance between records cannot let one record change another's timestamp.
     */
    public DateTime create_date;
    public DateTime update_date;
    public String update_by;

    public String getAssets_number() {
        return assets_number;
    }

    public String getBreakdown_id() {
        return breakdown_id;
    }

    public String getBreakdown_locations() {
        return breakdown_locations;
    }

    public int getBreakdown_process_status() {
        return breakdown_process_status;
    }

    public String getBreakdown_unit() {
        return breakdown_unit;
    }

    public String getCreate_by() {
        return create_by;
    }

    public DateTime getCreate_date() {
        return create_date;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLatlong_position() {
        return latlong_position;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getMaintenace_type_id() {
        return maintenace_type_id;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public String getOperator_nrp() {
        return operator_nrp;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public DateTime getUpdate_date() {
        return update_date;
    }

    public void setAssets_number(String assets_number) {
        this.assets_number = assets_number;
    }

    public void setBreakdown_id(String breakdown_id) {
        this.breakdown_id = breakdown_id;
    }

    public void setBreakdown_locations(String breakdown_locations) {
        this.breakdown_locations = breakdown_locations;
    }

    public void setBreakdown_process_status(int breakdown_process_status) {
        this.breakdown_process_status = breakdown_process_status;
    }

    public void setBreakdown_unit(String breakdown_unit) {
        this.breakdown_unit = breakdown_unit;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setCreate_date(DateTime create_date) {
        this.create_date = create_date;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLatlong_position(String latlong_position) {
        this.latlong_position = latlong_position;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMaintenace_type_id(int maintenace_type_id) {
        this.maintenace_type_id = maintenace_type_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public void setOperator_nrp(String operator_nrp) {
        this.operator_nrp = operator_nrp;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public void setUpdate_date(DateTime update_date) {
        this.update_date = update_date;
    }
}
