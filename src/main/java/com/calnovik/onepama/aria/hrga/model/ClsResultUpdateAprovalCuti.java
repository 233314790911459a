package com.calnovik.onepama.aria.hrga.model;

/**
 * A superior's decision on a leave letter (ServiceHRGA/aprovalUpdate): the letter number, the
 * approver's position step and nrp, 1 to approve or 0 to reject, the note and the district.
 */
public class ClsResultUpdateAprovalCuti {
    public String posisi, nost, nrp, catatan, distrik;
    public int persetujuan;

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public void setNost(String nost) {
        this.nost = nost;
    }

    public void setPersetujuan(int persetujuan) {
        this.persetujuan = persetujuan;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }
}
