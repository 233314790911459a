package com.calnovik.syvoro.model;

import java.util.List;

/**
 * The pack meal service's answer about the caller (getDataKaryawanAmodi): the canteens and the work
 * locations of the caller's district, which the report offers as its locations.
 */
public class ClsUserSyvoro extends BaseReturn {
    public List<String> data_kantin_teko;
    public List<String> data_work_location;

    public List<String> getData_kantin_teko() {
        return data_kantin_teko;
    }

    public List<String> getData_work_location() {
        return data_work_location;
    }
}
