package com.calnovik.onepama.model;

/**
 * One measurement of the PPM list (MeasurementAdapter): its name, the unit's picture kind ("grader",
 * "dozer"), unit model, hour meter, id and whether all its items are filled.
 */
public class ClsListMeasurement {
    public String pid_ppm, name_measurement, image, unit_model, hm_unit;
    public boolean is_checked;

    public String getPid_ppm() {
        return pid_ppm;
    }

    public String getName_measurement() {
        return name_measurement;
    }

    public String getImage() {
        return image;
    }

    public String getUnit_model() {
        return unit_model;
    }

    public String getHm_unit() {
        return hm_unit;
    }

    public boolean isIs_checked() {
        return is_checked;
    }
}
