package com.calnovik.onepama.model;

import java.util.List;

/**
 * The PPM measurement service's reply: status and remarks, the EGI list (PPM/GetEGI), the form's
 * choices and the unit's open header (PPM/GetDataRef), the employees of a search
 * (PPM/GetEmployeeByDistrik), a measurement's groups with their fill counts (PPM/GetGroupActivity) and a
 * group's items (PPM/GetDetailActivity), the caller's measurements with the front axles and front axle
 * blades to check (PPM/GetDashboard, MeasurementMain).
 */
public class ClsResponseMeasurement {
    public boolean status;
    public String remarks;
    public List<ClsListEgi> egi;
    public List<String> jenis_ppm;
    public List<String> tipe_ppm;
    public List<String> cn_unit;
    public List<String> location;
    public List<String> plant_gl;
    public ClsHeaderMeasurement header;
    public List<ClsMeasurementMaster.ClsUser> employee;
    public List<ClsDetailMeasurement> group_activity;
    public List<ClsDetailItemMeasurement> detail_item;
    public List<ClsListMeasurement> measurement;
    public List<ClsDetailMeasurement> front_axle;
    public List<ClsDetailMeasurement> axle_blade;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsListEgi> getEgi() {
        return egi;
    }

    public List<String> getJenisPPM() {
        return jenis_ppm;
    }

    public List<String> getTipePPM() {
        return tipe_ppm;
    }

    public List<String> getCnUnit() {
        return cn_unit;
    }

    public List<String> getLocation() {
        return location;
    }

    public List<String> getPlantGL() {
        return plant_gl;
    }

    public ClsHeaderMeasurement getHeader() {
        return header;
    }

    public List<ClsMeasurementMaster.ClsUser> getEmployee() {
        return employee;
    }

    public List<ClsDetailMeasurement> getGroupActivity() {
        return group_activity;
    }

    public List<ClsDetailItemMeasurement> getDetailItem() {
        return detail_item;
    }

    public List<ClsListMeasurement> getMeasurement() {
        return measurement;
    }

    public List<ClsDetailMeasurement> getFrontAxle() {
        return front_axle;
    }

    public List<ClsDetailMeasurement> getAxleBlade() {
        return axle_blade;
    }
}
