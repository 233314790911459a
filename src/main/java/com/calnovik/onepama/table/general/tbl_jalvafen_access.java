package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * The user's Jalvafen access rights as received from the server; access_group chooses the task list.
 */
public class tbl_jalvafen_access extends SugarRecord {
    public String nrp;
    public String nama;
    public String jabatan;
    public String district;
    public String company;
    public String access_group;

    public tbl_jalvafen_access() {
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAccess_group() {
        return access_group;
    }

    public void setAccess_group(String access_group) {
        this.access_group = access_group;
    }
}
