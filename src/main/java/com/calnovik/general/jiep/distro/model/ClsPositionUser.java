/*
 * Holds one user record of five strings (nama, nrp, position, pid, district) and an int
 * activestatus, with a nested ClsPositionUserR wrapper that carries exactly one such record, not a
 * list, together with remarks and a status flag.
 */
package com.calnovik.general.jiep.distro.model;

public class ClsPositionUser {
    public String nama;
    public String nrp;
    public String position;
    public String pid;
    public String district;
    /**
     * activestatus is an int while the wrapper's status is a boolean; they are separate values and
     * nothing here links them.
     */
    public int activestatus;

    public int getActivestatus() {
        return activestatus;
    }

    public String getDistrict() {
        return district;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getPosition() {
        return position;
    }

    public void setActivestatus(int activestatus) {
        this.activestatus = activestatus;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Because this inner class is not static, an instance needs an outer ClsPositionUser, as in
     * user.new ClsPositionUserR(); its data field is a different object from that outer instance
     * unless it is set to it.
     */
    public class ClsPositionUserR{
        public ClsPositionUser data;
        public String remarks;
        public boolean status;

        public ClsPositionUser getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(ClsPositionUser data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }


}
