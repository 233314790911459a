/*
 * Holds one row of tyre status values as a Sugar ORM record: the library turns each public
 * instance field into a column of a table named from the class, and saving, finding and deleting
 * come from SugarRecord. The getters and setters only read and write those same public fields and
 * do no checks, so either path gives the same stored value.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;

public class tbl_vw_mobile_tyre_list extends SugarRecord {
    /**
     * Primitive fields default to 0 until set, so a row saved with no tread reading stores 0,
     * which reads back the same as a measured zero.
     */
    public float Current_Tread;
    public float TUR;
    public String Current_location;
    public String Current_Position;
    public String Tyre_Serial_Number;
    public int Tyre_Life_Hours;
    public float Tyre_Life_Distance;
    /**
     * Dates are plain text, and nothing here parses or checks their format.
     */
    public String Date_Last_Event;
    public float Last_Pressure;
    public String Tyre_ID;
    public String Site_id;
    public float getCurrent_Tread() {return Current_Tread;}
    public float getTUR() {return TUR;}
    public String getCurrent_location() {return Current_location;}
    public String getCurrent_Position() {return Current_Position;}
    public String getTyre_Serial_Number() {return Tyre_Serial_Number;}
    public int getTyre_Life_Hours() {return Tyre_Life_Hours;}
    public float getTyre_Life_Distance() {return Tyre_Life_Distance;}
    public String getDate_Last_Event() {return Date_Last_Event;}
    public float getLast_Pressure() {return Last_Pressure;}
    public String getTyre_ID() {return Tyre_ID;}
    public String getSite_id() {return Site_id;}
    public void setCurrent_Tread(float current_Tread) {Current_Tread = current_Tread;}
    public void setTUR(float TUR) {this.TUR = TUR;}
    public void setCurrent_location(String current_location) {Current_location = current_location;}
    public void setCurrent_Position(String current_Position) {Current_Position = current_Position;}
    public void setTyre_Serial_Number(String tyre_Serial_Number) {Tyre_Serial_Number = tyre_Serial_Number;}
    public void setTyre_Life_Hours(int tyre_Life_Hours) {Tyre_Life_Hours = tyre_Life_Hours;}
    public void setTyre_Life_Distance(float tyre_Life_Distance) {Tyre_Life_Distance = tyre_Life_Distance;}
    public void setDate_Last_Event(String date_Last_Event) {Date_Last_Event = date_Last_Event;}
    public void setLast_Pressure(float last_Pressure) {Last_Pressure = last_Pressure;}
    public void setTyre_ID(String tyre_ID) {Tyre_ID = tyre_ID;}
    public void setSite_id(String site_id) {Site_id = site_id;}
}
