/*
 * Holds one row of a Sugar ORM table as public fields: mostly text, plus int flags and double
 * measurements. Each declared field has one getter and one setter. Callers fill an instance
 * through the setters or by writing the fields directly, then store and read it through the
 * methods inherited from SugarRecord. No method here validates, converts or links values, so each
 * field holds exactly what was last assigned. Fields never assigned keep Java defaults: null for
 * text, 0 for int and 0.0 for double.
 */
package com.calnovik.onepama.table.occ;

import com.orm.SugarRecord;

/**
 * Sugar ORM derives the table from this class name and a column from each field. Renaming the
 * class or a field, or changing a field's type, therefore changes the stored schema and needs a
 * matching schema change for rows already stored. No constructor is declared, so Java's implicit
 * no-arg constructor remains, which Sugar needs to rebuild instances when reading rows; adding a
 * constructor with arguments must keep a no-arg one.
 */
public class tbl_occio extends SugarRecord {
    public String a;
    /**
     * Dates, times, codes and identifiers here are all kept as text with no parsing, so their
     * format is whatever the writer supplied, and comparing two of them compares strings: string
     * comparison puts "9" after "10". None of these keys is the inherited Sugar row id, which is a
     * separate Long managed by SugarRecord.
     */
    public String occfuelpid, id_ticket_sap, egi, loader, deptcode, dstrctcode, result,
            cnunit, picnrp, picname, oprnrp, flag_input, operatorname,
            source_data, pos_name, pid, adherance_mclaren, statusdata,
            hiveperiod, lastupdated, inspectiondate, location, locationname,
            remarks, photourl, localphotourl, datecreated, inputby, inputdate,

            temuan_tanggal, temuan_jam, temuan_lokasi_id, temuan_keterangan_lokasi, temuan_koordinat_gps,
            temuan_jenis, temuan_kode_bahaya, temuan_deskripsi, temuan_pelaku_nrp, temuan_pic_dept,
            temuan_kategori, is_perbaikan_sendiri, perbaikan_tanggal, perbaikan_jam, perbaikan_deskripsi;

    /**
     * These int fields start at 0 on a new instance, so an unset flag reads the same as an
     * explicit 0. No code here limits their range, so any int, negative values included, is stored
     * as given.
     */
    public int shiftno, totalshift, statuscuti, moveflag, isrecommendation, taskstatus, flowstatus, issubmitted;

    /**
     * Twenty-two fu text fields and three p2h text fields, numbered in sequence. Each is an
     * independent column with its own accessor pair, so adding one means a new field plus a getter
     * and setter, not a new slot in an array.
     */
    public String p2h01, p2h02, p2h03, fu00001, fu00002, fu00003, fu00004, fu00005, fu00006,
            fu00007, fu00008, fu00009, fu00010, fu00011, fu00012, fu00013, fu00014, fu00015, fu00016,
            fu00017, fu00018, fu00019, fu00020, fu00021, fu00022;
    /**
     * Kept separately from the text field temuan_koordinat_gps, and nothing here keeps the two in
     * step. Unset coordinates read as 0.0, the same as a real point at 0, 0, so callers cannot
     * tell a missing position from zero by value alone.
     */
    public double latitude, longitude;

    /**
     * Primitive doubles cannot hold null, so a measurement that was never assigned reads as 0.0
     * rather than as missing.
     */
    public double empty_stop_time_mean, speed_optimum, fuel_rate_mean, fuel_rate_baseline_mean,
            io_fuel_rate_per_payload_trim_mean, productivity_achievement;

    /**
     * problem_id and problem_desc are set independently; no code checks that the description
     * matches the id, and an unset id reads 0.
     */
    public int problem_id;
    public String problem_desc;


    /**
     * Getters and setters below are arranged alphabetically by field, not in declaration order.
     * Each returns or assigns the field with no checks, and the public fields can also be written
     * directly, bypassing the setters.
     */
    public String getA() {
        return a;
    }

    public String getAdherance_mclaren() {
        return adherance_mclaren;
    }

    public String getCnunit() {
        return cnunit;
    }

    public String getDatecreated() {
        return datecreated;
    }

    public String getDeptcode() {
        return deptcode;
    }

    public String getDstrctcode() {
        return dstrctcode;
    }

    public String getEgi() {
        return egi;
    }

    /**
     * Returns 0.0 for a record whose value was never set, as does every double getter here.
     */
    public double getEmpty_stop_time_mean() {
        return empty_stop_time_mean;
    }

    public String getFlag_input() {
        return flag_input;
    }

    public int getFlowstatus() {
        return flowstatus;
    }

    /**
     * The fu getters run from 00001 to 00022 in order; each returns null until its setter or field
     * is assigned.
     */
    public String getFu00001() {
        return fu00001;
    }

    public String getFu00002() {
        return fu00002;
    }

    public String getFu00003() {
        return fu00003;
    }

    public String getFu00004() {
        return fu00004;
    }

    public String getFu00005() {
        return fu00005;
    }

    public String getFu00006() {
        return fu00006;
    }

    public String getFu00007() {
        return fu00007;
    }

    public String getFu00008() {
        return fu00008;
    }

    public String getFu00009() {
        return fu00009;
    }

    public String getFu00010() {
        return fu00010;
    }

    public String getFu00011() {
        return fu00011;
    }

    public String getFu00012() {
        return fu00012;
    }

    public String getFu00013() {
        return fu00013;
    }

    public String getFu00014() {
        return fu00014;
    }

    public String getFu00015() {
        return fu00015;
    }

    public String getFu00016() {
        return fu00016;
    }

    public String getFu00017() {
        return fu00017;
    }

    public String getFu00018() {
        return fu00018;
    }

    public String getFu00019() {
        return fu00019;
    }

    public String getFu00020() {
        return fu00020;
    }

    public String getFu00021() {
        return fu00021;
    }

    public String getFu00022() {
        return fu00022;
    }

    public double getFuel_rate_baseline_mean() {
        return fuel_rate_baseline_mean;
    }

    public double getFuel_rate_mean() {
        return fuel_rate_mean;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public String getId_ticket_sap() {
        return id_ticket_sap;
    }

    public String getInputby() {
        return inputby;
    }

    public String getInputdate() {
        return inputdate;
    }

    public String getInspectiondate() {
        return inspectiondate;
    }

    public double getIo_fuel_rate_per_payload_trim_mean() {
        return io_fuel_rate_per_payload_trim_mean;
    }

    /**
     * Unlike the int flags, this value is a String, so callers compare it with equals rather than
     * ==, and it may be null.
     */
    public String getIs_perbaikan_sendiri() {
        return is_perbaikan_sendiri;
    }

    public int getIsrecommendation() {
        return isrecommendation;
    }

    public int getIssubmitted() {
        return issubmitted;
    }

    public String getLastupdated() {
        return lastupdated;
    }

    /**
     * Example: new tbl_occio().getLatitude() returns 0.0 before any assignment.
     */
    public double getLatitude() {
        return latitude;
    }

    public String getLoader() {
        return loader;
    }

    /**
     * localphotourl and photourl are separate fields; setting one leaves the other unchanged.
     */
    public String getLocalphotourl() {
        return localphotourl;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationname() {
        return locationname;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getMoveflag() {
        return moveflag;
    }

    public String getOccfuelpid() {
        return occfuelpid;
    }

    public String getOperatorname() {
        return operatorname;
    }

    public String getOprnrp() {
        return oprnrp;
    }

    public String getP2h01() {
        return p2h01;
    }

    public String getP2h02() {
        return p2h02;
    }

    public String getP2h03() {
        return p2h03;
    }

    public String getPerbaikan_deskripsi() {
        return perbaikan_deskripsi;
    }

    public String getPerbaikan_jam() {
        return perbaikan_jam;
    }

    public String getPerbaikan_tanggal() {
        return perbaikan_tanggal;
    }

    public String getPhotourl() {
        return photourl;
    }

    public String getPicname() {
        return picname;
    }

    public String getPicnrp() {
        return picnrp;
    }

    public String getPid() {
        return pid;
    }

    public String getPos_name() {
        return pos_name;
    }

    public String getProblem_desc() {
        return problem_desc;
    }

    public int getProblem_id() {
        return problem_id;
    }

    public double getProductivity_achievement() {
        return productivity_achievement;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getResult() {
        return result;
    }

    public int getShiftno() {
        return shiftno;
    }

    public String getSource_data() {
        return source_data;
    }

    public double getSpeed_optimum() {
        return speed_optimum;
    }

    public int getStatuscuti() {
        return statuscuti;
    }

    public String getStatusdata() {
        return statusdata;
    }

    public int getTaskstatus() {
        return taskstatus;
    }

    public String getTemuan_deskripsi() {
        return temuan_deskripsi;
    }

    public String getTemuan_jam() {
        return temuan_jam;
    }

    public String getTemuan_jenis() {
        return temuan_jenis;
    }

    public String getTemuan_kategori() {
        return temuan_kategori;
    }

    public String getTemuan_keterangan_lokasi() {
        return temuan_keterangan_lokasi;
    }

    public String getTemuan_kode_bahaya() {
        return temuan_kode_bahaya;
    }

    public String getTemuan_koordinat_gps() {
        return temuan_koordinat_gps;
    }

    public String getTemuan_lokasi_id() {
        return temuan_lokasi_id;
    }

    public String getTemuan_pelaku_nrp() {
        return temuan_pelaku_nrp;
    }

    public String getTemuan_pic_dept() {
        return temuan_pic_dept;
    }

    public String getTemuan_tanggal() {
        return temuan_tanggal;
    }

    public int getTotalshift() {
        return totalshift;
    }

    /**
     * Setters assign the argument as given, so a null String clears the field. Setters write
     * nothing to storage; the record is stored only through the inherited SugarRecord methods.
     */
    public void setA(String a) {
        this.a = a;
    }

    public void setAdherance_mclaren(String adherance_mclaren) {
        this.adherance_mclaren = adherance_mclaren;
    }

    public void setCnunit(String cnunit) {
        this.cnunit = cnunit;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public void setDeptcode(String deptcode) {
        this.deptcode = deptcode;
    }

    public void setDstrctcode(String dstrctcode) {
        this.dstrctcode = dstrctcode;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    /**
     * Accepts any double, including negatives and NaN, since the setter performs no range check.
     */
    public void setEmpty_stop_time_mean(double empty_stop_time_mean) {
        this.empty_stop_time_mean = empty_stop_time_mean;
    }

    public void setFlag_input(String flag_input) {
        this.flag_input = flag_input;
    }

    public void setFlowstatus(int flowstatus) {
        this.flowstatus = flowstatus;
    }

    /**
     * Each fu setter writes only its own field; for example setFu00001("x") leaves fu00002 through
     * fu00022 as they were.
     */
    public void setFu00001(String fu00001) {
        this.fu00001 = fu00001;
    }

    public void setFu00002(String fu00002) {
        this.fu00002 = fu00002;
    }

    public void setFu00003(String fu00003) {
        this.fu00003 = fu00003;
    }

    public void setFu00004(String fu00004) {
        this.fu00004 = fu00004;
    }

    public void setFu00005(String fu00005) {
        this.fu00005 = fu00005;
    }

    public void setFu00006(String fu00006) {
        this.fu00006 = fu00006;
    }

    public void setFu00007(String fu00007) {
        this.fu00007 = fu00007;
    }

    public void setFu00008(String fu00008) {
        this.fu00008 = fu00008;
    }

    public void setFu00009(String fu00009) {
        this.fu00009 = fu00009;
    }

    public void setFu00010(String fu00010) {
        this.fu00010 = fu00010;
    }

    public void setFu00011(String fu00011) {
        this.fu00011 = fu00011;
    }

    public void setFu00012(String fu00012) {
        this.fu00012 = fu00012;
    }

    public void setFu00013(String fu00013) {
        this.fu00013 = fu00013;
    }

    public void setFu00014(String fu00014) {
        this.fu00014 = fu00014;
    }

    public void setFu00015(String fu00015) {
        this.fu00015 = fu00015;
    }

    public void setFu00016(String fu00016) {
        this.fu00016 = fu00016;
    }

    public void setFu00017(String fu00017) {
        this.fu00017 = fu00017;
    }

    public void setFu00018(String fu00018) {
        this.fu00018 = fu00018;
    }

    public void setFu00019(String fu00019) {
        this.fu00019 = fu00019;
    }

    public void setFu00020(String fu00020) {
        this.fu00020 = fu00020;
    }

    public void setFu00021(String fu00021) {
        this.fu00021 = fu00021;
    }

    public void setFu00022(String fu00022) {
        this.fu00022 = fu00022;
    }

    public void setFuel_rate_baseline_mean(double fuel_rate_baseline_mean) {
        this.fuel_rate_baseline_mean = fuel_rate_baseline_mean;
    }

    public void setFuel_rate_mean(double fuel_rate_mean) {
        this.fuel_rate_mean = fuel_rate_mean;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public void setId_ticket_sap(String id_ticket_sap) {
        this.id_ticket_sap = id_ticket_sap;
    }

    public void setInputby(String inputby) {
        this.inputby = inputby;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
    }

    public void setInspectiondate(String inspectiondate) {
        this.inspectiondate = inspectiondate;
    }

    public void setIo_fuel_rate_per_payload_trim_mean(double io_fuel_rate_per_payload_trim_mean) {
        this.io_fuel_rate_per_payload_trim_mean = io_fuel_rate_per_payload_trim_mean;
    }

    public void setIs_perbaikan_sendiri(String is_perbaikan_sendiri) {
        this.is_perbaikan_sendiri = is_perbaikan_sendiri;
    }

    public void setIsrecommendation(int isrecommendation) {
        this.isrecommendation = isrecommendation;
    }

    public void setIssubmitted(int issubmitted) {
        this.issubmitted = issubmitted;
    }

    public void setLastupdated(String lastupdated) {
        this.lastupdated = lastupdated;
    }

    /**
     * Latitude and longitude have separate setters, so updating a position needs both calls;
     * setting only one leaves the other at its previous value.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLoader(String loader) {
        this.loader = loader;
    }

    public void setLocalphotourl(String localphotourl) {
        this.localphotourl = localphotourl;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationname(String locationname) {
        this.locationname = locationname;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMoveflag(int moveflag) {
        this.moveflag = moveflag;
    }

    public void setOccfuelpid(String occfuelpid) {
        this.occfuelpid = occfuelpid;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    public void setOprnrp(String oprnrp) {
        this.oprnrp = oprnrp;
    }

    public void setP2h01(String p2h01) {
        this.p2h01 = p2h01;
    }

    public void setP2h02(String p2h02) {
        this.p2h02 = p2h02;
    }

    public void setP2h03(String p2h03) {
        this.p2h03 = p2h03;
    }

    public void setPerbaikan_deskripsi(String perbaikan_deskripsi) {
        this.perbaikan_deskripsi = perbaikan_deskripsi;
    }

    public void setPerbaikan_jam(String perbaikan_jam) {
        this.perbaikan_jam = perbaikan_jam;
    }

    public void setPerbaikan_tanggal(String perbaikan_tanggal) {
        this.perbaikan_tanggal = perbaikan_tanggal;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }

    public void setPicnrp(String picnrp) {
        this.picnrp = picnrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPos_name(String pos_name) {
        this.pos_name = pos_name;
    }

    public void setProblem_desc(String problem_desc) {
        this.problem_desc = problem_desc;
    }

    /**
     * Changing the id does not touch problem_desc, so moving a record to another problem takes
     * both setters.
     */
    public void setProblem_id(int problem_id) {
        this.problem_id = problem_id;
    }

    public void setProductivity_achievement(double productivity_achievement) {
        this.productivity_achievement = productivity_achievement;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * shiftno and totalshift are stored independently; nothing here checks that shiftno stays
     * within totalshift, so for example shiftno 3 with totalshift 2 is kept as given.
     */
    public void setShiftno(int shiftno) {
        this.shiftno = shiftno;
    }

    public void setSource_data(String source_data) {
        this.source_data = source_data;
    }

    public void setSpeed_optimum(double speed_optimum) {
        this.speed_optimum = speed_optimum;
    }

    public void setStatuscuti(int statuscuti) {
        this.statuscuti = statuscuti;
    }

    public void setStatusdata(String statusdata) {
        this.statusdata = statusdata;
    }

    public void setTaskstatus(int taskstatus) {
        this.taskstatus = taskstatus;
    }

    public void setTemuan_deskripsi(String temuan_deskripsi) {
        this.temuan_deskripsi = temuan_deskripsi;
    }

    public void setTemuan_jam(String temuan_jam) {
        this.temuan_jam = temuan_jam;
    }

    public void setTemuan_jenis(String temuan_jenis) {
        this.temuan_jenis = temuan_jenis;
    }

    public void setTemuan_kategori(String temuan_kategori) {
        this.temuan_kategori = temuan_kategori;
    }

    public void setTemuan_keterangan_lokasi(String temuan_keterangan_lokasi) {
        this.temuan_keterangan_lokasi = temuan_keterangan_lokasi;
    }

    public void setTemuan_kode_bahaya(String temuan_kode_bahaya) {
        this.temuan_kode_bahaya = temuan_kode_bahaya;
    }

    public void setTemuan_koordinat_gps(String temuan_koordinat_gps) {
        this.temuan_koordinat_gps = temuan_koordinat_gps;
    }

    public void setTemuan_lokasi_id(String temuan_lokasi_id) {
        this.temuan_lokasi_id = temuan_lokasi_id;
    }

    public void setTemuan_pelaku_nrp(String temuan_pelaku_nrp) {
        this.temuan_pelaku_nrp = temuan_pelaku_nrp;
    }

    public void setTemuan_pic_dept(String temuan_pic_dept) {
        this.temuan_pic_dept = temuan_pic_dept;
    }

    public void setTemuan_tanggal(String temuan_tanggal) {
        this.temuan_tanggal = temuan_tanggal;
    }

    /**
     * Like every int setter here, this accepts any value, so a stored 0 cannot be told apart from
     * a total that was never set.
     */
    public void setTotalshift(int totalshift) {
        this.totalshift = totalshift;
    }
}
