package com.calnovik.tca.model;

/**
 * An open tyre backlog of ServiceTCA/getOpenBacklog.
 */
public class ClsOpenBacklog {
    public String NoBacklog;
    public String Tyre_Id;
    public String Equip_No;
    public String Kondisi;
    public String Status;

    public String getNoBacklog() {
        return NoBacklog;
    }

    public void setNoBacklog(String NoBacklog) {
        this.NoBacklog = NoBacklog;
    }

    public String getTyre_Id() {
        return Tyre_Id;
    }

    public void setTyre_Id(String Tyre_Id) {
        this.Tyre_Id = Tyre_Id;
    }

    public String getEquip_No() {
        return Equip_No;
    }

    public void setEquip_No(String Equip_No) {
        this.Equip_No = Equip_No;
    }

    public String getKondisi() {
        return Kondisi;
    }

    public void setKondisi(String Kondisi) {
        this.Kondisi = Kondisi;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
