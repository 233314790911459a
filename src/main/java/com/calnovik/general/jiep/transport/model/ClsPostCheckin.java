/*
 * A write-only request body for a check-in: equipment number, check-in date, shift and seat
 * number. Values are set through the setters and read from the public fields.
 */
package com.calnovik.general.jiep.transport.model;

public class ClsPostCheckin {
    public String equip_no;
    public String check_in_date;
    /**
     * An int, so it is 0 unless setShift was called.
     */
    public int shift;
    public String seat_number;

    public void setCheck_in_date(String check_in_date) {
        this.check_in_date = check_in_date;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setSeat_number(String seat_number) {
        this.seat_number = seat_number;
    }

    public void setShift(int shift) {
        this.shift = shift;
    }
}
