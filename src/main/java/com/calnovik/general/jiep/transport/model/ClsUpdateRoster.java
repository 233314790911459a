package com.calnovik.general.jiep.transport.model;

import java.util.List;

/**
 * A page of the unit rosters.
 */
public class ClsUpdateRoster {
    public List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One roster day of a unit, passed to the update screen as Gson JSON.
     */
    public static class Datum {
        public String roster_id;
        public String nama;
        public String h_roster_id;
        public String request_id;
        public String trx_date;
        public String unit;
        public String working_day;
        public String status_working;

        public String getNama() {
            return nama;
        }

        public String getRoster_id() {
            return roster_id;
        }

        public String getH_roster_id() {
            return h_roster_id;
        }

        public String getRequest_id() {
            return request_id;
        }

        public String getTrx_date() {
            return trx_date;
        }

        public String getUnit() {
            return unit;
        }

        public String getWorking_day() {
            return working_day;
        }

        public String getStatus_working() {
            return status_working;
        }
    }
}
