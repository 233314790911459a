/*
 * Carries one tyre backlog record: photo file details, a condition, four Depth/Radial/Axial
 * measurement groups, backlog and work-request identifiers, dated workflow fields, tyre identity
 * and numeric tyre readings. Every field is public and also has a plain getter and setter with no
 * checks or conversions, so code can use either path. The class is Serializable, so whole
 * instances can go through Java object streams.
 */
package com.calnovik.tca.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and copies serialized earlier then fail to read back with
 * InvalidClassException.
 */
public class ClsTireBacklog  implements Serializable {

    /**
     * PhotoFileName and PhotoLocation are kept as two separate strings; nothing here joins them
     * into one path.
     */
    public String PhotoFileName;
    public String PhotoLocation;

    /**
     * Kondisi and Jenis_Luka are free strings; this class enforces no fixed set of values.
     */
    public String Kondisi;
    public String Jenis_Luka;

    /**
     * First of four Depth/Radial/Axial groups; the others repeat it with the suffixes 2, 3 and 4.
     * The values are Strings, so a reading such as 12.5 stays the text "12.5" and must be parsed
     * before any arithmetic. null and empty strings pass through unchanged.
     */
    public String Depth_Luka;
    public String Radial_Luka;
    public String Axial_Luka;

    /**
     * The groups are fixed slots, not a list. A fifth group would need new fields plus accessors,
     * and a group that is never set stays null.
     */
    public String Depth_Luka2;
    public String Radial_Luka2;
    public String Axial_Luka2;

    public String Depth_Luka3;
    public String Radial_Luka3;
    public String Axial_Luka3;

    public String Depth_Luka4;
    public String Radial_Luka4;
    public String Axial_Luka4;

    public String District;

    /**
     * ItemNo and Leadtime are ints, unlike the double readings further down; when unset, each
     * reads 0.
     */
    public int ItemNo;
    public String NoBacklog;
    public String Notes;

    public String Temuan;
    public int Leadtime;
    public String CPlan;
    public String Egi;
    /**
     * Every date field here (WR_Date, Date_Inspeksi, Tgl_Approved, Process_Date and the dates
     * below) is a String, so no format is enforced or parsed. Comparing them as text orders them
     * correctly only if every writer uses the same sortable format.
     */
    public String WR_Date;
    public String WRNo;
    public String Component;
    public String Repair;
    public String Part_Need;
    public String Date_Inspeksi;
    public String Tgl_Approved;
    public String Process_Date;

    public String Plan_Exec_Date;
    public String Exe_Date;
    public String Modify_Date;
    /**
     * Status and Approved are Strings, not booleans or enums, so any value is accepted and checks
     * against them must match the exact text stored.
     */
    public String Status;
    public String Approved_By;
    public String Modify_User;
    public String Exe_User;
    public String Approved;

    /**
     * Tyre_ID, Equip_No and Tyre_Serial_Number are independent strings; nothing here checks that
     * they agree with one another.
     */
    public String Tyre_ID;
    public String Equip_No;
    public String Position;
    public String Manufacture;
    public String Tyre_Serial_Number;
    public String Date_Last_Event;

    public String Tyre_Size;

    public String UserID;

    /**
     * These readings are primitive doubles that default to 0.0, so a missing value and a measured
     * zero look the same. HM_Inspeksi_First and Current_Tread_First are separate from HM_Inspeksi
     * and Current_Tread, and no code here copies one into the other.
     */
    public double Tyre_Life_Hours;
    public double Tyre_Life_Distance;
    public double Tyre_Otd;
    public double HM_Inspeksi;
    public double HM_Inspeksi_First;
    public double Current_Tread;
    public double Current_Tread_First;
    public double TUR;
    public double Last_Pressure;

    public String getPhotoFileName() {
        return PhotoFileName;
    }

    /**
     * When the parameter name differs from the field only in the case of its first letter, the
     * setter assigns without this., because the names do not clash.
     */
    public void setPhotoFileName(String photoFileName) {
        PhotoFileName = photoFileName;
    }

    public String getPhotoLocation() {
        return PhotoLocation;
    }

    public void setPhotoLocation(String photoLocation) {
        PhotoLocation = photoLocation;
    }

    public String getKondisi() {
        return Kondisi;
    }

    public void setKondisi(String kondisi) {
        Kondisi = kondisi;
    }

    public String getJenis_Luka() {
        return Jenis_Luka;
    }

    public void setJenis_Luka(String jenis_Luka) {
        Jenis_Luka = jenis_Luka;
    }

    public String getDepth_Luka() {
        return Depth_Luka;
    }

    public void setDepth_Luka(String depth_Luka) {
        Depth_Luka = depth_Luka;
    }

    public String getRadial_Luka() {
        return Radial_Luka;
    }

    public void setRadial_Luka(String radial_Luka) {
        Radial_Luka = radial_Luka;
    }

    public String getAxial_Luka() {
        return Axial_Luka;
    }

    public void setAxial_Luka(String axial_Luka) {
        Axial_Luka = axial_Luka;
    }

    public String getDepth_Luka2() {
        return Depth_Luka2;
    }

    public void setDepth_Luka2(String depth_Luka2) {
        Depth_Luka2 = depth_Luka2;
    }

    public String getRadial_Luka2() {
        return Radial_Luka2;
    }

    public void setRadial_Luka2(String radial_Luka2) {
        Radial_Luka2 = radial_Luka2;
    }

    public String getAxial_Luka2() {
        return Axial_Luka2;
    }

    public void setAxial_Luka2(String axial_Luka2) {
        Axial_Luka2 = axial_Luka2;
    }

    public String getDepth_Luka3() {
        return Depth_Luka3;
    }

    public void setDepth_Luka3(String depth_Luka3) {
        Depth_Luka3 = depth_Luka3;
    }

    public String getRadial_Luka3() {
        return Radial_Luka3;
    }

    public void setRadial_Luka3(String radial_Luka3) {
        Radial_Luka3 = radial_Luka3;
    }

    public String getAxial_Luka3() {
        return Axial_Luka3;
    }

    public void setAxial_Luka3(String axial_Luka3) {
        Axial_Luka3 = axial_Luka3;
    }

    public String getDepth_Luka4() {
        return Depth_Luka4;
    }

    public void setDepth_Luka4(String depth_Luka4) {
        Depth_Luka4 = depth_Luka4;
    }

    public String getRadial_Luka4() {
        return Radial_Luka4;
    }

    public void setRadial_Luka4(String radial_Luka4) {
        Radial_Luka4 = radial_Luka4;
    }

    public String getAxial_Luka4() {
        return Axial_Luka4;
    }

    public void setAxial_Luka4(String axial_Luka4) {
        Axial_Luka4 = axial_Luka4;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public int getItemNo() {
        return ItemNo;
    }

    public void setItemNo(int itemNo) {
        ItemNo = itemNo;
    }

    public String getNoBacklog() {
        return NoBacklog;
    }

    public void setNoBacklog(String noBacklog) {
        NoBacklog = noBacklog;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getTemuan() {
        return Temuan;
    }

    public void setTemuan(String temuan) {
        Temuan = temuan;
    }

    /**
     * Leadtime holds whole numbers only, so a caller with a fractional value must round it before
     * calling setLeadtime.
     */
    public int getLeadtime() {
        return Leadtime;
    }

    public void setLeadtime(int leadtime) {
        Leadtime = leadtime;
    }

    public String getCPlan() {
        return CPlan;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is required; without it the
     * parameter would be assigned to itself and CPlan would stay unchanged. setWR_Date, setWRNo,
     * setHM_Inspeksi, setHM_Inspeksi_First and setTUR follow the same rule.
     */
    public void setCPlan(String CPlan) {
        this.CPlan = CPlan;
    }

    public String getEgi() {
        return Egi;
    }

    public void setEgi(String egi) {
        Egi = egi;
    }

    public String getWR_Date() {
        return WR_Date;
    }

    public void setWR_Date(String WR_Date) {
        this.WR_Date = WR_Date;
    }

    public String getWRNo() {
        return WRNo;
    }

    public void setWRNo(String WRNo) {
        this.WRNo = WRNo;
    }

    public String getComponent() {
        return Component;
    }

    public void setComponent(String component) {
        Component = component;
    }

    public String getRepair() {
        return Repair;
    }

    public void setRepair(String repair) {
        Repair = repair;
    }

    public String getPart_Need() {
        return Part_Need;
    }

    public void setPart_Need(String part_Need) {
        Part_Need = part_Need;
    }

    public String getDate_Inspeksi() {
        return Date_Inspeksi;
    }

    public void setDate_Inspeksi(String date_Inspeksi) {
        Date_Inspeksi = date_Inspeksi;
    }

    public String getTgl_Approved() {
        return Tgl_Approved;
    }

    public void setTgl_Approved(String tgl_Approved) {
        Tgl_Approved = tgl_Approved;
    }

    public String getProcess_Date() {
        return Process_Date;
    }

    public void setProcess_Date(String process_Date) {
        Process_Date = process_Date;
    }

    public String getPlan_Exec_Date() {
        return Plan_Exec_Date;
    }

    public void setPlan_Exec_Date(String plan_Exec_Date) {
        Plan_Exec_Date = plan_Exec_Date;
    }

    public String getExe_Date() {
        return Exe_Date;
    }

    public void setExe_Date(String exe_Date) {
        Exe_Date = exe_Date;
    }

    public String getModify_Date() {
        return Modify_Date;
    }

    public void setModify_Date(String modify_Date) {
        Modify_Date = modify_Date;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getApproved_By() {
        return Approved_By;
    }

    public void setApproved_By(String approved_By) {
        Approved_By = approved_By;
    }

    public String getModify_User() {
        return Modify_User;
    }

    public void setModify_User(String modify_User) {
        Modify_User = modify_User;
    }

    public String getExe_User() {
        return Exe_User;
    }

    public void setExe_User(String exe_User) {
        Exe_User = exe_User;
    }

    public String getApproved() {
        return Approved;
    }

    public void setApproved(String approved) {
        Approved = approved;
    }

    public String getTyre_ID() {
        return Tyre_ID;
    }

    public void setTyre_ID(String tyre_ID) {
        Tyre_ID = tyre_ID;
    }

    public String getEquip_No() {
        return Equip_No;
    }

    public void setEquip_No(String equip_No) {
        Equip_No = equip_No;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getManufacture() {
        return Manufacture;
    }

    public void setManufacture(String manufacture) {
        Manufacture = manufacture;
    }

    public String getTyre_Serial_Number() {
        return Tyre_Serial_Number;
    }

    public void setTyre_Serial_Number(String tyre_Serial_Number) {
        Tyre_Serial_Number = tyre_Serial_Number;
    }

    public String getDate_Last_Event() {
        return Date_Last_Event;
    }

    public void setDate_Last_Event(String date_Last_Event) {
        Date_Last_Event = date_Last_Event;
    }

    /**
     * The double getters return the stored value with no rounding or unit conversion.
     */
    public double getTyre_Life_Hours() {
        return Tyre_Life_Hours;
    }

    public void setTyre_Life_Hours(double tyre_Life_Hours) {
        Tyre_Life_Hours = tyre_Life_Hours;
    }

    public double getTyre_Life_Distance() {
        return Tyre_Life_Distance;
    }

    public void setTyre_Life_Distance(double tyre_Life_Distance) {
        Tyre_Life_Distance = tyre_Life_Distance;
    }

    public double getTyre_Otd() {
        return Tyre_Otd;
    }

    public void setTyre_Otd(double tyre_Otd) {
        Tyre_Otd = tyre_Otd;
    }

    public double getHM_Inspeksi() {
        return HM_Inspeksi;
    }

    public void setHM_Inspeksi(double HM_Inspeksi) {
        this.HM_Inspeksi = HM_Inspeksi;
    }

    public double getHM_Inspeksi_First() {
        return HM_Inspeksi_First;
    }

    public void setHM_Inspeksi_First(double HM_Inspeksi_First) {
        this.HM_Inspeksi_First = HM_Inspeksi_First;
    }

    public double getCurrent_Tread() {
        return Current_Tread;
    }

    public void setCurrent_Tread(double current_Tread) {
        Current_Tread = current_Tread;
    }

    public double getCurrent_Tread_First() {
        return Current_Tread_First;
    }

    public void setCurrent_Tread_First(double current_Tread_First) {
        Current_Tread_First = current_Tread_First;
    }

    public double getTUR() {
        return TUR;
    }

    public void setTUR(double TUR) {
        this.TUR = TUR;
    }

    public double getLast_Pressure() {
        return Last_Pressure;
    }

    /**
     * Like every setter in this class, this accepts any double, including negative values and NaN.
     */
    public void setLast_Pressure(double last_Pressure) {
        Last_Pressure = last_Pressure;
    }

    /**
     * UserID and Tyre_Size are declared among the other fields, but their accessors come last.
     * Reordering declarations changes neither the computed serialVersionUID nor the serialized
     * stream, because both sort fields by name.
     */
    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getTyre_Size() {
        return Tyre_Size;
    }

    public void setTyre_Size(String tyre_Size) {
        Tyre_Size = tyre_Size;
    }
}
