/*
 * Carries one user's nrp, nama, position, district, activestatus and pid as strings, with getters
 * and setters over the public fields. The nested ClsPositionUserR wraps one such user together
 * with a status flag, remarks and four int badge counters, so a single object delivers both the
 * user and the counts.
 */
package com.calnovik.onepama.jiep.distro.model;

public class ClsPositionUser {

    /**
     * All six are plain text with no validation. activestatus is a String, so any comparison
     * against it is textual.
     */
    public String nrp, nama, position, district, activestatus, pid;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getActivestatus() {
        return activestatus;
    }

    public void setActivestatus(String activestatus) {
        this.activestatus = activestatus;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing ClsPositionUser instance, as
     * outer.new ClsPositionUserR(). data is a separate ClsPositionUser reference and need not be
     * that enclosing instance.
     */
    public class ClsPositionUserR{
        public boolean status;
        public String remarks;
        public ClsPositionUser data;
        /**
         * The four badge counters default to 0 and accept any int, including negatives. They are
         * independent fields, and nothing ties them to data.
         */
        public int badge_approve;
        public int badge_receive;
        public int badge_progress;
        public int badge_waybill;

        public int getBadge_progress() {
            return badge_progress;
        }

        public void setBadge_progress(int badge_progress) {
            this.badge_progress = badge_progress;
        }

        public int getBadge_receive() {
            return badge_receive;
        }

        public void setBadge_receive(int badge_receive) {
            this.badge_receive = badge_receive;
        }

        public int getBadge_approve() {
            return badge_approve;
        }

        public void setBadge_approve(int badge_approve) {
            this.badge_approve = badge_approve;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public ClsPositionUser getData() {
            return data;
        }

        public void setData(ClsPositionUser data) {
            this.data = data;
        }

        public int getBadge_waybill() {
            return badge_waybill;
        }

        public void setBadge_waybill(int badge_waybill) {
            this.badge_waybill = badge_waybill;
        }
    }

}
