package com.calnovik.general.jiep.transport.model;

import java.util.List;

/**
 * Fuel monitoring tasks.
 */
public class ClsReturnPostFuelMonitoring {
    public List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One fuel monitoring task, passed to the follow-up screens as Gson JSON.
     */
    public static class Datum {
        public String dstrct_code;
        public String equipment_number;
        public String equip_type;
        public String supplier;
        public double odometer;
        public double new_odometer;
        public double fuel_ratio;
        public String reset_evidence;
        public String bulk_mat_usage_sht_id;
        public String pica_problem;
        public String pica_action;

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getEquipment_number() {
            return equipment_number;
        }

        public String getEquip_type() {
            return equip_type;
        }

        public String getSupplier() {
            return supplier;
        }

        public double getOdometer() {
            return odometer;
        }

        public double getNew_odometer() {
            return new_odometer;
        }

        public double getFuel_ratio() {
            return fuel_ratio;
        }

        public String getReset_evidence() {
            return reset_evidence;
        }

        public String getBulk_mat_usage_sht_id() {
            return bulk_mat_usage_sht_id;
        }

        public String getPica_problem() {
            return pica_problem;
        }

        public String getPica_action() {
            return pica_action;
        }
    }
}
