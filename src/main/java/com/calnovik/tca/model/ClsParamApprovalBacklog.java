package com.calnovik.tca.model;

/**
 * The body of ServiceTCA/postApprovedBacklog and postRejectedBacklog: the backlog item approved or rejected and by whom.
 */
public class ClsParamApprovalBacklog {
    public String NoBacklog;
    public String ItemNo;
    public String District;
    public String Equip_No;
    public String Tyre_Id;
    public String Position;
    public String Component;
    public String Temuan;
    public String Kondisi;
    public String Date_Inspeksi;
    public String HM_Inspeksi;
    public String Notes;
    public String UserID;

    public String getNoBacklog() {
        return NoBacklog;
    }

    public void setNoBacklog(String NoBacklog) {
        this.NoBacklog = NoBacklog;
    }

    public String getItemNo() {
        return ItemNo;
    }

    public void setItemNo(String ItemNo) {
        this.ItemNo = ItemNo;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String District) {
        this.District = District;
    }

    public String getEquip_No() {
        return Equip_No;
    }

    public void setEquip_No(String Equip_No) {
        this.Equip_No = Equip_No;
    }

    public String getTyre_Id() {
        return Tyre_Id;
    }

    public void setTyre_Id(String Tyre_Id) {
        this.Tyre_Id = Tyre_Id;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public String getComponent() {
        return Component;
    }

    public void setComponent(String Component) {
        this.Component = Component;
    }

    public String getTemuan() {
        return Temuan;
    }

    public void setTemuan(String Temuan) {
        this.Temuan = Temuan;
    }

    public String getKondisi() {
        return Kondisi;
    }

    public void setKondisi(String Kondisi) {
        this.Kondisi = Kondisi;
    }

    public String getDate_Inspeksi() {
        return Date_Inspeksi;
    }

    public void setDate_Inspeksi(String Date_Inspeksi) {
        this.Date_Inspeksi = Date_Inspeksi;
    }

    public String getHM_Inspeksi() {
        return HM_Inspeksi;
    }

    public void setHM_Inspeksi(String HM_Inspeksi) {
        this.HM_Inspeksi = HM_Inspeksi;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }
}
