/*
 * Pairs an int maintenace_type_id with its description and creation data; unlike the other
 * reference types here, it has no is_active flag.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraRMaintenaceType {
    /**
     * Defaults to 0 when not set, since it is a primitive int.
     */
    public int maintenace_type_id;
    public String maintenace_type_desc,create_by;
    /**
     * Creation time as a Joda-Time DateTime, null until set.
     */
    public DateTime create_date;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public DateTime getCreate_date() {
        return create_date;
    }

    public void setCreate_date(DateTime create_date) {
        this.create_date = create_date;
    }

    public int getMaintenace_type_id() {
        return maintenace_type_id;
    }

    public void setMaintenace_type_id(int maintenace_type_id) {
        this.maintenace_type_id = maintenace_type_id;
    }

    public String getMaintenace_type_desc() {
        return maintenace_type_desc;
    }

    public void setMaintenace_type_desc(String maintenace_type_desc) {
        this.maintenace_type_desc = maintenace_type_desc;
    }
}
