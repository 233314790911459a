/*
 * Groups reply shapes as inner classes of one outer class. ResponsePhMeter carries a status flag,
 * a remark flag, one ClsInfo summary, three lists of GrafikDaily points, a list of tbl_lokasi_ph
 * rows and a string array. GrafikDaily is one float reading with two text time values, ClsInfo
 * holds two double values and three text treatment values, and ClsLokasi and ClsDistrik are
 * two-string pairs. None of the inner classes is static, so each instance needs an enclosing
 * ClsPhMeter, as in new ClsPhMeter().new GrafikDaily().
 */
package com.calnovik.general.model;

import com.calnovik.onepama.table.ids.tbl_lokasi_ph;

import java.util.List;

public class ClsPhMeter {

    /**
     * The setters store its lists and array by reference, so changes the caller makes to them
     * afterwards show through the getters.
     */
    public class ResponsePhMeter{
        public boolean status,remark;
        public ClsInfo info;
        /**
         * All three lists share the GrafikDaily element type, so one point shape serves every
         * series, and each list is null until set.
         */
        public List<GrafikDaily> inletDaily,outletDaily,listData;
        public List<tbl_lokasi_ph> listLokasi;
        public String[] listDistrik;

        public ClsInfo getInfo() {
            return info;
        }

        public List<GrafikDaily> getInletDaily() {
            return inletDaily;
        }

        public List<GrafikDaily> getListData() {
            return listData;
        }

        public String[] getListDistrik() {
            return listDistrik;
        }

        public List<tbl_lokasi_ph> getListLokasi() {
            return listLokasi;
        }

        public List<GrafikDaily> getOutletDaily() {
            return outletDaily;
        }

        public boolean isRemark() {
            return remark;
        }

        public boolean isStatus() {
            return status;
        }

        public void setInfo(ClsInfo info) {
            this.info = info;
        }

        public void setInletDaily(List<GrafikDaily> inletDaily) {
            this.inletDaily = inletDaily;
        }

        public void setListData(List<GrafikDaily> listData) {
            this.listData = listData;
        }

        public void setListDistrik(String[] listDistrik) {
            this.listDistrik = listDistrik;
        }

        public void setListLokasi(List<tbl_lokasi_ph> listLokasi) {
            this.listLokasi = listLokasi;
        }

        public void setOutletDaily(List<GrafikDaily> outletDaily) {
            this.outletDaily = outletDaily;
        }

        public void setRemark(boolean remark) {
            this.remark = remark;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    public class GrafikDaily{
        public String tgl_jam,waktu;
        /**
         * Stored as float, with roughly seven significant digits, while ClsInfo keeps its two
         * values as double. A float widened to double keeps its binary value, so 7.1f compares
         * unequal to 7.1.
         */
        public float nilai_ph;

        public float getNilai_ph() {
            return nilai_ph;
        }

        public String getTgl_jam() {
            return tgl_jam;
        }

        public String getWaktu() {
            return waktu;
        }

        public void setNilai_ph(float nilai_ph) {
            this.nilai_ph = nilai_ph;
        }

        public void setTgl_jam(String tgl_jam) {
            this.tgl_jam = tgl_jam;
        }

        public void setWaktu(String waktu) {
            this.waktu = waktu;
        }
    }

    public class ClsInfo{
        /**
         * Introspection keeps these capitalised names: decapitalize leaves PHInlet unchanged
         * because its first two letters are both upper case.
         */
        public double PHInlet,PHOutlet;
        public String AwalTreatment,AkhirTreatment,DurasiTreatment;

        public String getAkhirTreatment() {
            return AkhirTreatment;
        }

        public String getAwalTreatment() {
            return AwalTreatment;
        }

        public String getDurasiTreatment() {
            return DurasiTreatment;
        }

        public double getPHInlet() {
            return PHInlet;
        }

        public double getPHOutlet() {
            return PHOutlet;
        }

        /**
         * The parameter differs from the field only in case, and Java names are case sensitive, so
         * the unqualified assignment reaches the field without this.
         */
        public void setAkhirTreatment(String akhirTreatment) {
            AkhirTreatment = akhirTreatment;
        }

        public void setAwalTreatment(String awalTreatment) {
            AwalTreatment = awalTreatment;
        }

        public void setDurasiTreatment(String durasiTreatment) {
            DurasiTreatment = durasiTreatment;
        }

        public void setPHInlet(double PHInlet) {
            this.PHInlet = PHInlet;
        }

        public void setPHOutlet(double PHOutlet) {
            this.PHOutlet = PHOutlet;
        }
    }

    public class ClsLokasi{
        public String lokasi,distrik;

        public String getDistrik() {
            return distrik;
        }

        public String getLokasi() {
            return lokasi;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }

        public void setLokasi(String lokasi) {
            this.lokasi = lokasi;
        }
    }

    public class ClsDistrik{
        public String distrik,distrik_code;

        public String getDistrik_code() {
            return distrik_code;
        }

        public void setDistrik_code(String distrik_code) {
            this.distrik_code = distrik_code;
        }

        public String getDistrik() {
            return distrik;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }
    }
}
