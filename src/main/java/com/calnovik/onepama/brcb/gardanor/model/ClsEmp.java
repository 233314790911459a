package com.calnovik.onepama.brcb.gardanor.model;

/**
 * The signed-in employee as getEmployeeGardanor answers (a list whose first row
 * InputPengajuanDeklarasi reads): NRP, name, department code and position, the fields that fill
 * the declaration's header. Written from its callers.
 */
public class ClsEmp {
    public String nrp;
    public String nama;
    public String dept_code;
    public String posisi_desc;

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

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public String getPosisi_desc() {
        return posisi_desc;
    }

    public void setPosisi_desc(String posisi_desc) {
        this.posisi_desc = posisi_desc;
    }
}
