/*
 * Holds one check-in row: seat_number, the transaction, transit and equipment ids, locations,
 * in_date and in_time strings, and nama, nrp and dept_code strings. Fields are public and there
 * are no setters, so values are changed by writing the fields directly.
 */
package com.calnovik.general.jiep.transport.model;

public class ClsRosterCheckin {
    public String seat_number;
    public String transaction_id;
    public String equip_no;
    public String locations;
    public String transit_id;
    public String in_time;
    public String in_date;
    public String nama;
    public String nrp;
    public String dept_code;

    public String getDept_code() {
        return dept_code;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getIn_date() {
        return in_date;
    }

    public String getIn_time() {
        return in_time;
    }

    public String getLocations() {
        return locations;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }


    public String getSeat_number() {
        return seat_number;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getTransit_id() {
        return transit_id;
    }

}
