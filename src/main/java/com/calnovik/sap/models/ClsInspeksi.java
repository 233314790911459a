/*
 * Groups the response and row types exchanged for inspection and observation data. ClsResponse is
 * the top-level envelope: a status flag and remarks, plus optional single objects (ClsInspeksiSAP,
 * ClsDetailPlan) and lists of ClsInspeksiList, ClsInspeksiDash, ClsMember, ClsDwhEmployee and
 * tbl_ins_obs_pemeriksaan rows. The other inner types are flat records of public fields with
 * pass-through getters and setters. Nothing links the fields of a response, so the code filling
 * one decides which parts are set, and the rest stay null or false.
 */
package com.calnovik.sap.models;

import com.calnovik.onepama.table.sap.tbl_ins_obs_pemeriksaan;

import java.io.Serializable;
import java.util.List;

/**
 * Groups the inspection result types. All of them are non-static inner classes, so each needs an
 * enclosing ClsInspeksi instance to be created. Of the inner types, only ClsInspeksiSAP declares
 * Serializable; ClsInspeksi itself is Serializable so that its enclosing reference can be written.
 */
public class ClsInspeksi implements Serializable {

    /**
     * status defaults to false and every reference field to null, so consumers must null-check
     * each list and object rather than expect empty lists.
     */
    public class ClsResponse{
        public ClsInspeksiSAP dataSAP;
        /**
         * detailPlan and dataSAP are single objects of inner classes, so creating them needs a
         * ClsInspeksi instance, as in outer.new ClsDetailPlan().
         */
        public ClsDetailPlan detailPlan;
        public boolean status;
        public String remarks;
        /**
         * The getter returns the same list reference that was set, so changes made through it are
         * shared with whoever passed the list in.
         */
        public List<ClsInspeksiList> listInsObs;

        /**
         * The element type comes from another package, and this class only stores the list
         * reference.
         */
        public List<tbl_ins_obs_pemeriksaan> listParameter;

        /**
         * achIns and achObs are Strings, while each ClsInspeksiDash holds its ach as a double, so
         * moving a value between them needs explicit parsing or formatting by the caller.
         */
        public String achIns,achObs;
        /**
         * Both dashboard lists share the ClsInspeksiDash element type. The code filling the
         * response decides which list a row goes into, since no field on the row marks it.
         */
        public List<ClsInspeksiDash> listDashInspeksi, listDashObservasi;
        /**
         * listEmployee reuses ClsDwhEmployee from the same package, which is a top-level class and
         * needs no enclosing instance.
         */
        public List<ClsDwhEmployee> listEmployee;
        /**
         * pidActual and pidActualOver are independent Strings, and neither is derived from
         * listInsObs or from the other.
         */
        public String pidActual;
        public String pidActualOver;

        /**
         * The field and its getter share the name isPM, which Java allows because fields and
         * methods have separate namespaces. setPM writes this field.
         */
        public boolean isPM;

        public String getAchIns() {
            return achIns;
        }

        public String getAchObs() {
            return achObs;
        }

        public List<tbl_ins_obs_pemeriksaan> getListParameter() {
            return listParameter;
        }

        public void setAchIns(String achIns) {
            this.achIns = achIns;
        }

        public void setAchObs(String achObs) {
            this.achObs = achObs;
        }

        public void setListParameter(List<tbl_ins_obs_pemeriksaan> listParameter) {
            this.listParameter = listParameter;
        }

        public ClsInspeksiSAP getDataSAP() {
            return dataSAP;
        }

        public boolean isStatus() {
            return status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setDataSAP(ClsInspeksiSAP dataSAP) {
            this.dataSAP = dataSAP;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public List<ClsInspeksiList> getListInsObs() {
            return listInsObs;
        }

        public void setListInsObs(List<ClsInspeksiList> listInsObs) {
            this.listInsObs = listInsObs;
        }

        public ClsDetailPlan getDetailPlan() {
            return detailPlan;
        }

        public void setDetailPlan(ClsDetailPlan detailPlan) {
            this.detailPlan = detailPlan;
        }

        public List<ClsInspeksiDash> getListDashInspeksi() {
            return listDashInspeksi;
        }

        public List<ClsInspeksiDash> getListDashObservasi() {
            return listDashObservasi;
        }

        public List<ClsDwhEmployee> getListEmployee() {
            return listEmployee;
        }

        public String getPidActual() {
            return pidActual;
        }

        public String getPidActualOver() {
            return pidActualOver;
        }

        public void setListDashInspeksi(List<ClsInspeksiDash> listDashInspeksi) {
            this.listDashInspeksi = listDashInspeksi;
        }

        public void setListDashObservasi(List<ClsInspeksiDash> listDashObservasi) {
            this.listDashObservasi = listDashObservasi;
        }

        public void setListEmployee(List<ClsDwhEmployee> listEmployee) {
            this.listEmployee = listEmployee;
        }

        public void setPidActual(String pidActual) {
            this.pidActual = pidActual;
        }

        public void setPidActualOver(String pidActualOver) {
            this.pidActualOver = pidActualOver;
        }

        public boolean isPM() {
            return isPM;
        }

        /**
         * The parameter is named PM and is assigned to isPM, so the names differ and no this
         * qualifier is needed.
         */
        public void setPM(boolean PM) {
            isPM = PM;
        }

        /**
         * listMember is declared at the end of the class, below these accessors. Java resolves
         * field references regardless of declaration order, so the placement has no effect.
         */
        public List<ClsMember> getListMember() {
            return listMember;
        }

        public void setListMember(List<ClsMember> listMember) {
            this.listMember = listMember;
        }

        public List<ClsMember> listMember;


    }

    /**
     * Every field, including status and id, is a String, so ids and status codes come back as
     * stored text and comparisons must use equals.
     */
    public class ClsInspeksiList{
        public String pid_actual, status, tgl, inspector,over_inspeksi,kode_bahaya,id;

        public String getId() {
            return id;
        }

        public String getInspector() {
            return inspector;
        }

        public String getKode_bahaya() {
            return kode_bahaya;
        }

        public String getOver_inspeksi() {
            return over_inspeksi;
        }

        public String getPid_actual() {
            return pid_actual;
        }

        public String getStatus() {
            return status;
        }

        public String getTgl() {
            return tgl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInspector(String inspector) {
            this.inspector = inspector;
        }

        public void setKode_bahaya(String kode_bahaya) {
            this.kode_bahaya = kode_bahaya;
        }

        public void setOver_inspeksi(String over_inspeksi) {
            this.over_inspeksi = over_inspeksi;
        }

        public void setPid_actual(String pid_actual) {
            this.pid_actual = pid_actual;
        }

        /**
         * Stores status as given, with nothing restricting it to a fixed set of values.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public void setTgl(String tgl) {
            this.tgl = tgl;
        }
    }

    /**
     * This is the only inner type marked Serializable. Serialising it by default also writes the
     * enclosing ClsInspeksi, which implements Serializable and holds no fields of its own.
     */
    public class ClsInspeksiSAP implements Serializable{
        /**
         * All seven fields are Strings, which are themselves Serializable, so default
         * serialization writes each one. No serialVersionUID is declared, so Java derives one from
         * the class shape, and adding or removing a field changes it.
         */
        public String kategori, aktifitas, temuan_jenis, temuan_keterangan_lokasi, temuan_deskripsi, temuan_kode_bahaya, temuan_pic_dept;

        public String getAktifitas() {
            return aktifitas;
        }

        public String getKategori() {
            return kategori;
        }

        public String getTemuan_deskripsi() {
            return temuan_deskripsi;
        }

        public String getTemuan_jenis() {
            return temuan_jenis;
        }

        public String getTemuan_keterangan_lokasi() {
            return temuan_keterangan_lokasi;
        }

        public String getTemuan_kode_bahaya() {
            return temuan_kode_bahaya;
        }

        public String getTemuan_pic_dept() {
            return temuan_pic_dept;
        }

        public void setAktifitas(String aktifitas) {
            this.aktifitas = aktifitas;
        }

        public void setKategori(String kategori) {
            this.kategori = kategori;
        }

        public void setTemuan_deskripsi(String temuan_deskripsi) {
            this.temuan_deskripsi = temuan_deskripsi;
        }

        public void setTemuan_jenis(String temuan_jenis) {
            this.temuan_jenis = temuan_jenis;
        }

        public void setTemuan_keterangan_lokasi(String temuan_keterangan_lokasi) {
            this.temuan_keterangan_lokasi = temuan_keterangan_lokasi;
        }

        public void setTemuan_kode_bahaya(String temuan_kode_bahaya) {
            this.temuan_kode_bahaya = temuan_kode_bahaya;
        }

        public void setTemuan_pic_dept(String temuan_pic_dept) {
            this.temuan_pic_dept = temuan_pic_dept;
        }
    }

    /**
     * Holds one dashboard row of text attributes plus the double ach. color is stored as text
     * exactly as supplied.
     */
    public class ClsInspeksiDash{
        /**
         * startdate and enddate are unparsed Strings, and nothing checks that enddate follows
         * startdate.
         */
        public String pid,prioritas,deskripsi,kategori,color,startdate,enddate;
        /**
         * ach is a primitive double, so an unset row reads as 0.0 rather than null, and a missing
         * value cannot be told apart from a real zero.
         */
        public double ach;

        public double getAch() {
            return ach;
        }

        public String getColor() {
            return color;
        }

        public String getDeskripsi() {
            return deskripsi;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getKategori() {
            return kategori;
        }

        public String getPid() {
            return pid;
        }

        public String getPrioritas() {
            return prioritas;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setAch(double ach) {
            this.ach = ach;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDeskripsi(String deskripsi) {
            this.deskripsi = deskripsi;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public void setKategori(String kategori) {
            this.kategori = kategori;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPrioritas(String prioritas) {
            this.prioritas = prioritas;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }
    }

    /**
     * Describes one plan with eight String fields. All start null, and each setter stores its
     * argument unchanged.
     */
    public class ClsDetailPlan{
        /**
         * periode is plain text, so its format is whatever the code filling it supplies.
         */
        public String pid, jenis, dstrct_code, dept_code, kategori, detail_jenis, periode, lokasi;

        public String getDept_code() {
            return dept_code;
        }

        public String getDetail_jenis() {
            return detail_jenis;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getJenis() {
            return jenis;
        }

        public String getKategori() {
            return kategori;
        }

        public String getLokasi() {
            return lokasi;
        }

        public String getPeriode() {
            return periode;
        }

        public String getPid() {
            return pid;
        }

        public void setDept_code(String dept_code) {
            this.dept_code = dept_code;
        }

        public void setDetail_jenis(String detail_jenis) {
            this.detail_jenis = detail_jenis;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setJenis(String jenis) {
            this.jenis = jenis;
        }

        public void setKategori(String kategori) {
            this.kategori = kategori;
        }

        public void setLokasi(String lokasi) {
            this.lokasi = lokasi;
        }

        public void setPeriode(String periode) {
            this.periode = periode;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }

    /**
     * Holds one member row with three separate identifier Strings, pid, pid_actual and
     * pid_planning. They are set independently, and no code here derives one from another.
     */
    public class ClsMember{
        /**
         * The member_ fields have counterparts in ClsDwhEmployee under different names, such as
         * member_nama for NAME and member_pos_id for POSITION_ID. The two classes are not linked,
         * so building a member from an employee means copying each value across.
         */
        public String pid,kategori_planning, member_dept_code, member_dept_desc , member_dstrct_code,member_nama,member_nrp;
        public String  member_pos_id, member_pos_title,pid_actual,pid_planning;

        public String getKategori_planning() {
            return kategori_planning;
        }

        public String getMember_dept_code() {
            return member_dept_code;
        }

        public String getMember_dept_desc() {
            return member_dept_desc;
        }

        public String getMember_dstrct_code() {
            return member_dstrct_code;
        }

        public String getMember_nama() {
            return member_nama;
        }

        public String getMember_nrp() {
            return member_nrp;
        }

        public String getMember_pos_id() {
            return member_pos_id;
        }

        public String getMember_pos_title() {
            return member_pos_title;
        }

        public String getPid() {
            return pid;
        }

        public String getPid_actual() {
            return pid_actual;
        }

        public String getPid_planning() {
            return pid_planning;
        }

        public void setKategori_planning(String kategori_planning) {
            this.kategori_planning = kategori_planning;
        }

        public void setMember_dept_code(String member_dept_code) {
            this.member_dept_code = member_dept_code;
        }

        public void setMember_dept_desc(String member_dept_desc) {
            this.member_dept_desc = member_dept_desc;
        }

        public void setMember_dstrct_code(String member_dstrct_code) {
            this.member_dstrct_code = member_dstrct_code;
        }

        public void setMember_nama(String member_nama) {
            this.member_nama = member_nama;
        }

        public void setMember_nrp(String member_nrp) {
            this.member_nrp = member_nrp;
        }

        public void setMember_pos_id(String member_pos_id) {
            this.member_pos_id = member_pos_id;
        }

        public void setMember_pos_title(String member_pos_title) {
            this.member_pos_title = member_pos_title;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPid_actual(String pid_actual) {
            this.pid_actual = pid_actual;
        }

        public void setPid_planning(String pid_planning) {
            this.pid_planning = pid_planning;
        }
    }

}
