/*
 * Carries a reply with status, remarks and err plus a finish_info block holding the final start
 * and finish strings, a zone_location, and a duration given both as text and as hour and minute
 * numbers.
 */
package com.calnovik.general.jiep.transport.model;

public class ClsRetrunPriodic {
    public String err;
    public Info finish_info;
    public String remarks;
    public boolean status;

    public String getErr() {
        return err;
    }

    public Info getFinish_info() {
        return finish_info;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public class Info{
        public String zone_location;
        public String duration_result;

        public String final_start_maintenance;
        public String final_finish_mainteannce;

        public double duration_in_hour;
        public double duration_in_minute;

        /**
         * Returns a double despite the is prefix; JavaBeans introspection accepts is-getters only
         * for boolean, so tools relying on it will not list this value.
         */
        public double isDuration_in_minute() {
            return duration_in_minute;
        }

        public double isDuration_in_hour() {
            return duration_in_hour;
        }

        public String getDuration_result() {
            return duration_result;
        }

        public String getFinal_finish_mainteannce() {
            return final_finish_mainteannce;
        }

        public String getFinal_start_maintenance() {
            return final_start_maintenance;
        }

        public String getZone_location() {
            return zone_location;
        }
    }
}
