/*
 * A response shape with a status flag, remarks, an err string and a list of CountBadge entries,
 * each pairing a menu_id with a count; all are read through getters.
 */
package com.calnovik.general.jiep.transport.model;

import java.util.List;

public class ClsCountBadgeTrasman {
    public String remarks;
    public String err;
    public boolean status;
    public List<CountBadge> data;

    public List<CountBadge> getData() {
        return data;
    }

    public String getErr() {
        return err;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * A non-static inner class, so building one directly needs an instance of the outer class.
     */
    public class CountBadge {
        public int count;
        public int menu_id;

        public int getCount() {
            return count;
        }

        public int getMenu_id() {
            return menu_id;
        }
    }
}
