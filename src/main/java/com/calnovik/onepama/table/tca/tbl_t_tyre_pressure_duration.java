/*
 * Records a job start, stop and duration for a unit and district as a Sugar ORM record, with all
 * three times stored as text. Besides the accessors, it offers a lookup that returns the first
 * stored row for a unit number and a delete that removes every row for one. Both call
 * SugarRecord's static query methods, so they use no state of the instance they are called on.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;

public class tbl_t_tyre_pressure_duration extends SugarRecord {
    
    public String unit_number;
    public String dstrct_code;
    /**
     * Start, stop and duration are Strings, so nothing here computes the duration from start and
     * stop or checks that the three agree.
     */
    public String ref_job_start;
    public String ref_job_stop;
    public String ref_job_duration;
    
    public tbl_t_tyre_pressure_duration() {}

    public tbl_t_tyre_pressure_duration(String unit_number, String dstrct_code, String ref_job_start, String ref_job_stop, String ref_job_duration) {
        this.unit_number = unit_number;
        this.dstrct_code = dstrct_code;
        this.ref_job_start = ref_job_start;
        this.ref_job_stop = ref_job_stop;
        this.ref_job_duration = ref_job_duration;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    /**
     * Runs find with the where clause "unitnumber = ?" bound to the argument and returns the first
     * element. When nothing matches, get(0) throws IndexOutOfBoundsException instead of returning
     * null, so callers must be sure a row exists or catch that exception.
     */
    public tbl_t_tyre_pressure_duration getDurationByUnitNumber (String unit_number) {
        return find(tbl_t_tyre_pressure_duration.class, "unitnumber = ?", unit_number).get(0);
    }

    public String getRef_job_duration() {
        return ref_job_duration;
    }

    public String getRef_job_start() {
        return ref_job_start;
    }

    public String getRef_job_stop() {
        return ref_job_stop;
    }

    public String getUnit_number() {
        return unit_number;
    }

    /**
     * Deletes every row that the where clause "unitnumber = ?" matches for the argument. When
     * nothing matches, no rows change and nothing is thrown by this method.
     */
    public void removeDurationByUnitNumber(String unit_number) {
        deleteAll(tbl_t_tyre_pressure_duration.class, "unitnumber = ?", unit_number);
    }
    
   
    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setRef_job_duration(String ref_job_duration) {
        this.ref_job_duration = ref_job_duration;
    }

    public void setRef_job_start(String ref_job_start) {
        this.ref_job_start = ref_job_start;
    }

    public void setRef_job_stop(String ref_job_stop) {
        this.ref_job_stop = ref_job_stop;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }

    
}
