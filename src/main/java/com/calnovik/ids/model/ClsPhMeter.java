/*
 * Groups the Gson-mapped types of the pH meter API. ResponsePhMeter is the envelope every
 * InterfaceIDSPH call returns; it holds location lists, district strings, daily pH series as
 * GrafikDaily and a ClsInfo summary. Gson reads and writes the public fields by their exact names,
 * not through the getters and setters, so renaming a field breaks the JSON mapping. The types are
 * inner, not static, classes, so Java code that builds one directly needs an enclosing ClsPhMeter
 * instance, as in outer.new GrafikDaily().
 */
package com.calnovik.ids.model;

import com.calnovik.onepama.table.ids.tbl_lokasi_ph;

import java.util.List;

public class ClsPhMeter {
    /**
     * Fields not present in a response stay at their defaults: null for lists, arrays and info,
     * and false for status and remark. A false status therefore cannot by itself be told apart
     * from a missing one.
     */
    public class ResponsePhMeter {
        public List<tbl_lokasi_ph> listLokasi;
        public boolean status;
        /**
         * remark is a boolean, unlike the String remarks of ClsCloseLoopDetail; Gson turns a
         * string under this key into true only if it reads "true" in any letter case, and into
         * false otherwise.
         */
        public boolean remark;
        public List<GrafikDaily> listData;

        public List<GrafikDaily> getInletDaily() {
            return inletDaily;
        }

        public List<GrafikDaily> getOutletDaily() {
            return outletDaily;
        }

        public void setInletDaily(List<GrafikDaily> inletDaily) {
            this.inletDaily = inletDaily;
        }

        public void setOutletDaily(List<GrafikDaily> outletDaily) {
            this.outletDaily = outletDaily;
        }

        public List<GrafikDaily> inletDaily;
        public List<GrafikDaily> outletDaily;

        public String[] getListDistrik() {
            return listDistrik;
        }

        public void setListDistrik(String[] listDistrik) {
            this.listDistrik = listDistrik;
        }

        /**
         * Holds plain strings, one per element of the JSON array under this key.
         */
        public String[] listDistrik;

        public boolean isStatus() {
            return status;
        }

        public boolean isRemark() {
            return remark;
        }

        public void setRemark(boolean remark) {
            this.remark = remark;
        }

        public List<GrafikDaily> getListData() {
            return listData;
        }

        public void setListData(List<GrafikDaily> listData) {
            this.listData = listData;
        }


        public ClsInfo getInfo() {
            return info;
        }

        public void setInfo(ClsInfo info) {
            this.info = info;
        }

        public ClsInfo info;

        public List<tbl_lokasi_ph> getListLokasi() {
            return listLokasi;
        }


        public void setStatus(boolean status) {
            this.status = status;
        }


        public void setListLokasi(List<tbl_lokasi_ph> listSales) {
            this.listLokasi = listSales;
        }


    }

    public class GrafikDaily{
        /**
         * nilai_ph is a float, so it keeps about seven significant digits. A missing value reads
         * as 0.0, which is itself a possible pH reading. waktu and tgl_jam stay as the server's
         * text and are not parsed here.
         */
        public float nilai_ph;
        public String waktu;
        public String tgl_jam;

        public String getWaktu() {
            return waktu;
        }

        public void setWaktu(String waktu) {
            this.waktu = waktu;
        }



        public String getTgl_jam() {
            return tgl_jam;
        }

        public void setTgl_jam(String tgl_jam) {
            this.tgl_jam = tgl_jam;
        }

        public float getNilai_ph() {
            return nilai_ph;
        }

        public void setNilai_ph(float nilai_ph) {
            this.nilai_ph = nilai_ph;
        }
    }

    /**
     * ClsLokasi and ClsDistrik pair district text with a location or with a code; ResponsePhMeter
     * does not hold either of them and uses tbl_lokasi_ph and String[] instead.
     */
    public class ClsLokasi {

        public String distrik;

        public String getDistrik() {
            return distrik;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }

        public String getLokasi() {
            return lokasi;
        }

        public void setLokasi(String lokasi) {
            this.lokasi = lokasi;
        }

        public String lokasi;
    }
    public class ClsDistrik {

        public String distrik_code;

        public String getDistrik() {
            return distrik;
        }

        public String getDistrik_code() {
            return distrik_code;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }

        public void setDistrik_code(String distrik_code) {
            this.distrik_code = distrik_code;
        }

        public String distrik;
    }

    /**
     * The capitalised field names must match the JSON keys exactly, because the default Gson
     * instance uses no naming policy. The treatment start, end and duration stay strings, and
     * PHInlet and PHOutlet read as 0.0 when absent.
     */
    public class ClsInfo {
        public String DurasiTreatment;
        public String AwalTreatment;
        public String AkhirTreatment;
        public double PHInlet;
        public double PHOutlet;

        public String getDurasiTreatment() {
            return DurasiTreatment;
        }

        public String getAwalTreatment() {
            return AwalTreatment;
        }

        public String getAkhirTreatment() {
            return AkhirTreatment;
        }

        public double getPHInlet() {
            return PHInlet;
        }

        public double getPHOutlet() {
            return PHOutlet;
        }

        public void setDurasiTreatment(String durasiTreatment) {
            DurasiTreatment = durasiTreatment;
        }

        public void setAwalTreatment(String awalTreatment) {
            AwalTreatment = awalTreatment;
        }

        public void setAkhirTreatment(String akhirTreatment) {
            AkhirTreatment = akhirTreatment;
        }

        public void setPHInlet(double PHInlet) {
            this.PHInlet = PHInlet;
        }

        public void setPHOutlet(double PHOutlet) {
            this.PHOutlet = PHOutlet;
        }
    }

}
