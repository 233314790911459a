/*
 * Plain record of one progress step, holding the description, date, position and user as strings
 * and the status as an integer, each with a getter and setter.
 */
package com.calnovik.general.mtbu.woi.model;

public class ClsPRMLogProgress {
    public String step_desc;
    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    public String step_date;
    public String step_position;
    public String step_user;
    /**
     * Primitive int, so an unset status reads 0 rather than null.
     */
    public int step_status;

    public String getStep_desc() {
        return step_desc;
    }

    public void setStep_desc(String step_desc) {
        this.step_desc = step_desc;
    }

    public String getStep_date() {
        return step_date;
    }

    public void setStep_date(String step_date) {
        this.step_date = step_date;
    }

    public String getStep_position() {
        return step_position;
    }

    public void setStep_position(String step_position) {
        this.step_position = step_position;
    }

    public String getStep_user() {
        return step_user;
    }

    public void setStep_user(String step_user) {
        this.step_user = step_user;
    }

    public int getStep_status() {
        return step_status;
    }

    public void setStep_status(int step_status) {
        this.step_status = step_status;
    }
}
