/*
 * Holds a reply that bundles the employee record in data_emp, an attendance list, and the numbers
 * and codes of a claim. It puts a status flag and remarks in the same object as the payload
 * instead of a separate wrapper. Fields are public, with matching getters and setters and no
 * checks.
 */
package com.calnovik.general.jiep.garsato.model;

import java.util.List;

public class ClsGarsatoDataClaim {
    /**
     * A nested ClsGarsatoDataEmp object; it stays null until set, so getData_emp can return null.
     */
    public ClsGarsatoDataEmp data_emp;
    public String remarks;
    public int hari_kerja;
    public int max_claim;
    public String periode_waktu;
    /**
     * The int fields hari_kerja, max_claim, nilai_klaim, pascabayar and prabayar read 0 when
     * unset. Nothing here relates them to each other.
     */
    public int nilai_klaim;
    public String periode_attendance;
    public List<ClsGarsatoAttendance> list_attendance;
    public boolean status;
    /**
     * Three separate code strings are kept: kode_klaim, kode_klaim_prabayar and
     * kode_klaim_pascabayar. This class does not choose between them.
     */
    public String kode_klaim;
    public String kode_klaim_prabayar;
    public String kode_klaim_pascabayar;
    /**
     * periode_waktu and periode_attendance are strings, but periode_klaim is a boolean, so its
     * getter is isPeriode_klaim.
     */
    public boolean periode_klaim;
    /**
     * pascabayar and prabayar are ints here, while ClsGarsatoApprovalDetail and ClsGarsatoReClaim
     * carry is_pascabayar as a boolean.
     */
    public int pascabayar;
    public int prabayar;

    public ClsGarsatoDataEmp getData_emp() {
        return data_emp;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getHari_kerja() {
        return hari_kerja;
    }

    public int getMax_claim() {
        return max_claim;
    }

    public String getPeriode_waktu() {
        return periode_waktu;
    }

    public int getNilai_klaim() {
        return nilai_klaim;
    }

    public String getPeriode_attendance() {
        return periode_attendance;
    }

    public List<ClsGarsatoAttendance> getList_attendance() {
        return list_attendance;
    }

    public boolean isStatus() {
        return status;
    }

    public String getKode_klaim() {
        return kode_klaim;
    }

    public String getKode_klaim_prabayar() {
        return kode_klaim_prabayar;
    }

    public String getKode_klaim_pascabayar() {
        return kode_klaim_pascabayar;
    }

    public boolean isPeriode_klaim() {
        return periode_klaim;
    }

    public int getPascabayar() {
        return pascabayar;
    }

    public int getPrabayar() {
        return prabayar;
    }

    public void setData_emp(ClsGarsatoDataEmp data_emp) {
        this.data_emp = data_emp;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setHari_kerja(int hari_kerja) {
        this.hari_kerja = hari_kerja;
    }

    public void setMax_claim(int max_claim) {
        this.max_claim = max_claim;
    }

    public void setPeriode_waktu(String periode_waktu) {
        this.periode_waktu = periode_waktu;
    }

    public void setNilai_klaim(int nilai_klaim) {
        this.nilai_klaim = nilai_klaim;
    }

    public void setPeriode_attendance(String periode_attendance) {
        this.periode_attendance = periode_attendance;
    }

    public void setList_attendance(List<ClsGarsatoAttendance> list_attendance) {
        this.list_attendance = list_attendance;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setKode_klaim(String kode_klaim) {
        this.kode_klaim = kode_klaim;
    }

    public void setKode_klaim_prabayar(String kode_klaim_prabayar) {
        this.kode_klaim_prabayar = kode_klaim_prabayar;
    }

    public void setKode_klaim_pascabayar(String kode_klaim_pascabayar) {
        this.kode_klaim_pascabayar = kode_klaim_pascabayar;
    }

    public void setPeriode_klaim(boolean periode_klaim) {
        this.periode_klaim = periode_klaim;
    }

    public void setPascabayar(int pascabayar) {
        this.pascabayar = pascabayar;
    }

    public void setPrabayar(int prabayar) {
        this.prabayar = prabayar;
    }
}
