/*
 * Defines a Sugar ORM record holding one row of a wide form in the app's local SQLite database.
 * The row is made of text fields, integer flags and counters, and double measurements, each a
 * public field with a getter and setter pair. Sugar ORM builds the table and its columns from the
 * class and its fields by reflection. The save, find and delete methods inherited from SugarRecord
 * move instances to and from that table. The accessors here only read or assign their field, so
 * any rule on a value's format or range is left to the callers.
 */
package com.calnovik.onepama.table.occ;

import com.orm.SugarRecord;

/**
 * Sugar ORM builds instances through a no-argument constructor when reading rows; Java's implicit
 * default constructor serves here, so adding a constructor with parameters would require declaring
 * an empty one beside it, and renaming the class points it at a different table.
 */
public class tbl_occhd extends SugarRecord {
    /**
     * Text columns: a new instance starts with each one null, and a null is what Sugar stores for
     * any left unset. Fields such as inspectiondate, inputdate, temuan_tanggal and perbaikan_jam
     * are plain strings, so their format is whatever the writer used, and sorting them compares
     * text. is_perbaikan_sendiri is text as well, so callers test it by string value.
     */
    public String recordKey,occhdpid,dstrctcode,location,deptcode,
            inspectiondate,egi,cn_loader,cnunit,operatorname,result,remarks,machinetype,
            picname,pid,loader,id_ticket_sap,source_data, photourl,localphotourl,
            apd01,apd02,apd03,temuan_pic_dept,
            inputdate, inputby, lastupdated,
            nama_gl_road, nrp_gl_road, nama_gl_front, nrp_gl_front, nama_gl_disposal, nrp_gl_disposal,
            temuan_tanggal,temuan_jam,temuan_lokasi_id,temuan_keterangan_lokasi,temuan_kategori,temuan_kode_bahaya,
            temuan_koordinat_gps,temuan_jenis,temuan_pelaku_nrp,temuan_deskripsi, operating_condition,
            statusdata,perbaikan_tanggal, perbaikan_jam, perbaikan_deskripsi, is_perbaikan_sendiri,
            datecreated, locationname, oprnrp, picnrp, problem_desc;
    /**
     * The one boxed integer: unlike the int fields below it starts as null, so it can hold "not
     * set" apart from zero, and unboxing it into an int while null throws NullPointerException.
     */
    public Integer pengamatanke;
    /**
     * Primitive ints default to 0 and cannot be null, so a row saved before one of these was set
     * stores 0, which reads back the same as an explicit 0; no range is checked, so any int,
     * negative included, is accepted and persisted.
     */
    public int statuscuti, shiftno, totalshift, issubmitted, moveflag, flowstatus,problem_id, isrecommendation,taskstatus;
    /**
     * Numbered text series: three p2h, three parkir, three naikturun, four saatoperasi, ten
     * hauling, seven dumping and five loading items, plus hiveperiod. Each item is its own column,
     * so adding one means adding a field with its accessors, and the derived table changes with
     * it.
     */
    public String p2h01,p2h02,p2h03,hiveperiod,parkir01,parkir02,parkir03,naikturun01,naikturun02,naikturun03,
            saatoperasi01, saatoperasi02, saatoperasi03, saatoperasi04
            ,hauling01,hauling02,hauling03,hauling04,hauling05,hauling06,hauling07,hauling08,hauling09,hauling10
            , dumping01, dumping02, dumping03, dumping04, dumping05, dumping06, dumping07
            , loading01, loading02, loading03, loading04, loading05;
    /**
     * Measurements as doubles, each starting at 0.0; nothing here relates them to one another, so
     * a value a caller computes from others must be set by that caller, and a 0.0 read back may be
     * a real zero or an unset value.
     */
    public double speed_muatan, speed_kosongan, jml_dt, travelspeed, cycle_time, loading_time, dumping_time, spotting_time
            , waktu_muatan,  waktu_kosongan, serving_time, jarak_pp;
    /**
     * Declared apart from the first text block but handled the same way, starting null and stored
     * as given.
     */
    public String cluster, pos_name, problem_front, problem_jalan;
    /**
     * Further doubles with no computation behind them in this class; a NaN or Infinity produced by
     * a caller's division is stored as given, since the setters do not check.
     */
    public double avg_speed, speed_optimum, fpi, efisiensi_hauler;
    /**
     * Coordinates default to 0.0, which is itself a valid position, so an unset pair cannot be
     * told from a reading there; temuan_koordinat_gps is a separate text field and nothing keeps
     * it in step with these two.
     */
    public double latitude, longitude;

    /**
     * Returns the field as stored, null if unset; the getters and the public fields share the same
     * storage, so a direct field write is seen by the getter at once.
     */
    public String getRecordKey() {
        return recordKey;
    }

    /**
     * Assigns the reference given, null included; nothing reaches the database until save() is
     * called on the record.
     */
    public void setRecordKey(String recordKey) {
        this.recordKey = recordKey;
    }

    /**
     * apd01 to apd03 form a three-item text series; each getter returns null until its setter or a
     * row load fills it.
     */
    public String getApd01() {
        return apd01;
    }

    public void setApd01(String apd01) {
        this.apd01 = apd01;
    }

    public String getApd02() {
        return apd02;
    }

    public void setApd02(String apd02) {
        this.apd02 = apd02;
    }

    public String getApd03() {
        return apd03;
    }

    public void setApd03(String apd03) {
        this.apd03 = apd03;
    }

    /**
     * Returns 0.0 for a new instance; avg_speed is not derived from the other speed fields here.
     */
    public double getAvg_speed() {
        return avg_speed;
    }

    public void setAvg_speed(double avg_speed) {
        this.avg_speed = avg_speed;
    }

    public String getCluster() {
        return cluster;
    }

    public void setCluster(String cluster) {
        this.cluster = cluster;
    }

    public String getCn_loader() {
        return cn_loader;
    }

    public void setCn_loader(String cn_loader) {
        this.cn_loader = cn_loader;
    }

    public String getCnunit() {
        return cnunit;
    }

    public void setCnunit(String cnunit) {
        this.cnunit = cnunit;
    }

    /**
     * Returns only what was last set; cycle_time is not summed from loading_time, dumping_time,
     * spotting_time or any other time field by this class.
     */
    public double getCycle_time() {
        return cycle_time;
    }

    public void setCycle_time(double cycle_time) {
        this.cycle_time = cycle_time;
    }

    /**
     * Text, not a date type, so no parsing happens and a malformed value comes back unchanged.
     */
    public String getDatecreated() {
        return datecreated;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public String getDeptcode() {
        return deptcode;
    }

    public void setDeptcode(String deptcode) {
        this.deptcode = deptcode;
    }

    public String getDstrctcode() {
        return dstrctcode;
    }

    public void setDstrctcode(String dstrctcode) {
        this.dstrctcode = dstrctcode;
    }

    /**
     * First of the seven dumping items; each has its own getter and setter, and the class offers
     * no indexed access to the series.
     */
    public String getDumping01() {
        return dumping01;
    }

    public void setDumping01(String dumping01) {
        this.dumping01 = dumping01;
    }

    public String getDumping02() {
        return dumping02;
    }

    public void setDumping02(String dumping02) {
        this.dumping02 = dumping02;
    }

    public String getDumping03() {
        return dumping03;
    }

    public void setDumping03(String dumping03) {
        this.dumping03 = dumping03;
    }

    public String getDumping04() {
        return dumping04;
    }

    public void setDumping04(String dumping04) {
        this.dumping04 = dumping04;
    }

    public String getDumping05() {
        return dumping05;
    }

    public void setDumping05(String dumping05) {
        this.dumping05 = dumping05;
    }

    public String getDumping06() {
        return dumping06;
    }

    public void setDumping06(String dumping06) {
        this.dumping06 = dumping06;
    }

    public String getDumping07() {
        return dumping07;
    }

    public void setDumping07(String dumping07) {
        this.dumping07 = dumping07;
    }

    public double getDumping_time() {
        return dumping_time;
    }

    public void setDumping_time(double dumping_time) {
        this.dumping_time = dumping_time;
    }

    public double getEfisiensi_hauler() {
        return efisiensi_hauler;
    }

    public void setEfisiensi_hauler(double efisiensi_hauler) {
        this.efisiensi_hauler = efisiensi_hauler;
    }

    public String getEgi() {
        return egi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    /**
     * Returns 0 for a row whose value was not set, since the field is a primitive int.
     */
    public int getFlowstatus() {
        return flowstatus;
    }

    /**
     * Accepts any int; no set of allowed values is checked here.
     */
    public void setFlowstatus(int flowstatus) {
        this.flowstatus = flowstatus;
    }

    public double getFpi() {
        return fpi;
    }

    public void setFpi(double fpi) {
        this.fpi = fpi;
    }

    /**
     * First of the ten hauling items, hauling01 to hauling10, each kept in its own column.
     */
    public String getHauling01() {
        return hauling01;
    }

    public void setHauling01(String hauling01) {
        this.hauling01 = hauling01;
    }

    public String getHauling02() {
        return hauling02;
    }

    public void setHauling02(String hauling02) {
        this.hauling02 = hauling02;
    }

    public String getHauling03() {
        return hauling03;
    }

    public void setHauling03(String hauling03) {
        this.hauling03 = hauling03;
    }

    public String getHauling04() {
        return hauling04;
    }

    public void setHauling04(String hauling04) {
        this.hauling04 = hauling04;
    }

    public String getHauling05() {
        return hauling05;
    }

    public void setHauling05(String hauling05) {
        this.hauling05 = hauling05;
    }

    public String getHauling06() {
        return hauling06;
    }

    public void setHauling06(String hauling06) {
        this.hauling06 = hauling06;
    }

    public String getHauling07() {
        return hauling07;
    }

    public void setHauling07(String hauling07) {
        this.hauling07 = hauling07;
    }

    public String getHauling08() {
        return hauling08;
    }

    public void setHauling08(String hauling08) {
        this.hauling08 = hauling08;
    }

    public String getHauling09() {
        return hauling09;
    }

    public void setHauling09(String hauling09) {
        this.hauling09 = hauling09;
    }

    public String getHauling10() {
        return hauling10;
    }

    public void setHauling10(String hauling10) {
        this.hauling10 = hauling10;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public String getId_ticket_sap() {
        return id_ticket_sap;
    }

    public void setId_ticket_sap(String id_ticket_sap) {
        this.id_ticket_sap = id_ticket_sap;
    }

    public String getInputby() {
        return inputby;
    }

    public void setInputby(String inputby) {
        this.inputby = inputby;
    }

    public String getInputdate() {
        return inputdate;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
    }

    public String getInspectiondate() {
        return inspectiondate;
    }

    public void setInspectiondate(String inspectiondate) {
        this.inspectiondate = inspectiondate;
    }

    /**
     * Returns text, so a check must compare strings and handle null rather than read a boolean.
     */
    public String getIs_perbaikan_sendiri() {
        return is_perbaikan_sendiri;
    }

    public void setIs_perbaikan_sendiri(String is_perbaikan_sendiri) {
        this.is_perbaikan_sendiri = is_perbaikan_sendiri;
    }

    /**
     * An int flag; 0 comes back both for an explicit 0 and for a value not set.
     */
    public int getIsrecommendation() {
        return isrecommendation;
    }

    public void setIsrecommendation(int isrecommendation) {
        this.isrecommendation = isrecommendation;
    }

    public int getIssubmitted() {
        return issubmitted;
    }

    /**
     * No check ties this value to flowstatus, taskstatus or moveflag; each int is set on its own.
     */
    public void setIssubmitted(int issubmitted) {
        this.issubmitted = issubmitted;
    }

    /**
     * A double starting at 0.0; nothing here links it to the speed or time fields.
     */
    public double getJarak_pp() {
        return jarak_pp;
    }

    public void setJarak_pp(double jarak_pp) {
        this.jarak_pp = jarak_pp;
    }

    public double getJml_dt() {
        return jml_dt;
    }

    public void setJml_dt(double jml_dt) {
        this.jml_dt = jml_dt;
    }

    public String getLastupdated() {
        return lastupdated;
    }

    public void setLastupdated(String lastupdated) {
        this.lastupdated = lastupdated;
    }

    /**
     * Returns 0.0 when unset, a value inside the normal latitude range, so callers cannot use it
     * alone to detect a missing position.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Stores any double, including values outside -90 to 90, as no range check is made.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLoader() {
        return loader;
    }

    public void setLoader(String loader) {
        this.loader = loader;
    }

    /**
     * First of the five loading items, each in its own column.
     */
    public String getLoading01() {
        return loading01;
    }

    public void setLoading01(String loading01) {
        this.loading01 = loading01;
    }

    public String getLoading02() {
        return loading02;
    }

    public void setLoading02(String loading02) {
        this.loading02 = loading02;
    }

    public String getLoading03() {
        return loading03;
    }

    public void setLoading03(String loading03) {
        this.loading03 = loading03;
    }

    public String getLoading04() {
        return loading04;
    }

    public void setLoading04(String loading04) {
        this.loading04 = loading04;
    }

    public String getLoading05() {
        return loading05;
    }

    public void setLoading05(String loading05) {
        this.loading05 = loading05;
    }

    public double getLoading_time() {
        return loading_time;
    }

    public void setLoading_time(double loading_time) {
        this.loading_time = loading_time;
    }

    /**
     * localphotourl and photourl are separate text fields; setting one leaves the other unchanged.
     */
    public String getLocalphotourl() {
        return localphotourl;
    }

    public void setLocalphotourl(String localphotourl) {
        this.localphotourl = localphotourl;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationname() {
        return locationname;
    }

    public void setLocationname(String locationname) {
        this.locationname = locationname;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Stores any double, including values outside -180 to 180, with no range check.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getMachinetype() {
        return machinetype;
    }

    public void setMachinetype(String machinetype) {
        this.machinetype = machinetype;
    }

    public int getMoveflag() {
        return moveflag;
    }

    public void setMoveflag(int moveflag) {
        this.moveflag = moveflag;
    }

    /**
     * First of the three naikturun items.
     */
    public String getNaikturun01() {
        return naikturun01;
    }

    public void setNaikturun01(String naikturun01) {
        this.naikturun01 = naikturun01;
    }

    public String getNaikturun02() {
        return naikturun02;
    }

    public void setNaikturun02(String naikturun02) {
        this.naikturun02 = naikturun02;
    }

    public String getNaikturun03() {
        return naikturun03;
    }

    public void setNaikturun03(String naikturun03) {
        this.naikturun03 = naikturun03;
    }

    public String getNama_gl_disposal() {
        return nama_gl_disposal;
    }

    public void setNama_gl_disposal(String nama_gl_disposal) {
        this.nama_gl_disposal = nama_gl_disposal;
    }

    public String getNama_gl_front() {
        return nama_gl_front;
    }

    public void setNama_gl_front(String nama_gl_front) {
        this.nama_gl_front = nama_gl_front;
    }

    public String getNama_gl_road() {
        return nama_gl_road;
    }

    public void setNama_gl_road(String nama_gl_road) {
        this.nama_gl_road = nama_gl_road;
    }

    public String getNrp_gl_disposal() {
        return nrp_gl_disposal;
    }

    public void setNrp_gl_disposal(String nrp_gl_disposal) {
        this.nrp_gl_disposal = nrp_gl_disposal;
    }

    public String getNrp_gl_front() {
        return nrp_gl_front;
    }

    public void setNrp_gl_front(String nrp_gl_front) {
        this.nrp_gl_front = nrp_gl_front;
    }

    public String getNrp_gl_road() {
        return nrp_gl_road;
    }

    public void setNrp_gl_road(String nrp_gl_road) {
        this.nrp_gl_road = nrp_gl_road;
    }

    public String getOcchdpid() {
        return occhdpid;
    }

    public void setOcchdpid(String occhdpid) {
        this.occhdpid = occhdpid;
    }

    public String getOperating_condition() {
        return operating_condition;
    }

    public void setOperating_condition(String operating_condition) {
        this.operating_condition = operating_condition;
    }

    public String getOperatorname() {
        return operatorname;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    public String getOprnrp() {
        return oprnrp;
    }

    public void setOprnrp(String oprnrp) {
        this.oprnrp = oprnrp;
    }

    /**
     * First of the three p2h items.
     */
    public String getP2h01() {
        return p2h01;
    }

    public void setP2h01(String p2h01) {
        this.p2h01 = p2h01;
    }

    public String getP2h02() {
        return p2h02;
    }

    public void setP2h02(String p2h02) {
        this.p2h02 = p2h02;
    }

    public String getP2h03() {
        return p2h03;
    }

    public void setP2h03(String p2h03) {
        this.p2h03 = p2h03;
    }

    /**
     * First of the three parkir items.
     */
    public String getParkir01() {
        return parkir01;
    }

    public void setParkir01(String parkir01) {
        this.parkir01 = parkir01;
    }

    public String getParkir02() {
        return parkir02;
    }

    public void setParkir02(String parkir02) {
        this.parkir02 = parkir02;
    }

    public String getParkir03() {
        return parkir03;
    }

    public void setParkir03(String parkir03) {
        this.parkir03 = parkir03;
    }

    /**
     * Returns the boxed value, possibly null; assigning the result to an int unboxes it and throws
     * NullPointerException when null.
     */
    public Integer getPengamatanke() {
        return pengamatanke;
    }

    /**
     * Accepts null, which clears the value; an int argument is boxed automatically.
     */
    public void setPengamatanke(Integer pengamatanke) {
        this.pengamatanke = pengamatanke;
    }

    public String getPerbaikan_deskripsi() {
        return perbaikan_deskripsi;
    }

    public void setPerbaikan_deskripsi(String perbaikan_deskripsi) {
        this.perbaikan_deskripsi = perbaikan_deskripsi;
    }

    public String getPerbaikan_jam() {
        return perbaikan_jam;
    }

    public void setPerbaikan_jam(String perbaikan_jam) {
        this.perbaikan_jam = perbaikan_jam;
    }

    public String getPerbaikan_tanggal() {
        return perbaikan_tanggal;
    }

    public void setPerbaikan_tanggal(String perbaikan_tanggal) {
        this.perbaikan_tanggal = perbaikan_tanggal;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getPicname() {
        return picname;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }

    public String getPicnrp() {
        return picnrp;
    }

    public void setPicnrp(String picnrp) {
        this.picnrp = picnrp;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPos_name() {
        return pos_name;
    }

    public void setPos_name(String pos_name) {
        this.pos_name = pos_name;
    }

    public String getProblem_desc() {
        return problem_desc;
    }

    public void setProblem_desc(String problem_desc) {
        this.problem_desc = problem_desc;
    }

    public String getProblem_front() {
        return problem_front;
    }

    public void setProblem_front(String problem_front) {
        this.problem_front = problem_front;
    }

    /**
     * Returns 0 when unset; problem_desc, problem_front and problem_jalan are separate text fields
     * that this class does not keep consistent with it.
     */
    public int getProblem_id() {
        return problem_id;
    }

    public void setProblem_id(int problem_id) {
        this.problem_id = problem_id;
    }

    public String getProblem_jalan() {
        return problem_jalan;
    }

    public void setProblem_jalan(String problem_jalan) {
        this.problem_jalan = problem_jalan;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * First of the four saatoperasi items.
     */
    public String getSaatoperasi01() {
        return saatoperasi01;
    }

    public void setSaatoperasi01(String saatoperasi01) {
        this.saatoperasi01 = saatoperasi01;
    }

    public String getSaatoperasi02() {
        return saatoperasi02;
    }

    public void setSaatoperasi02(String saatoperasi02) {
        this.saatoperasi02 = saatoperasi02;
    }

    public String getSaatoperasi03() {
        return saatoperasi03;
    }

    public void setSaatoperasi03(String saatoperasi03) {
        this.saatoperasi03 = saatoperasi03;
    }

    public String getSaatoperasi04() {
        return saatoperasi04;
    }

    public void setSaatoperasi04(String saatoperasi04) {
        this.saatoperasi04 = saatoperasi04;
    }

    public double getServing_time() {
        return serving_time;
    }

    public void setServing_time(double serving_time) {
        this.serving_time = serving_time;
    }

    /**
     * No check keeps shiftno within totalshift; each is set on its own and each defaults to 0.
     */
    public int getShiftno() {
        return shiftno;
    }

    public void setShiftno(int shiftno) {
        this.shiftno = shiftno;
    }

    public String getSource_data() {
        return source_data;
    }

    public void setSource_data(String source_data) {
        this.source_data = source_data;
    }

    public double getSpeed_kosongan() {
        return speed_kosongan;
    }

    public void setSpeed_kosongan(double speed_kosongan) {
        this.speed_kosongan = speed_kosongan;
    }

    public double getSpeed_muatan() {
        return speed_muatan;
    }

    public void setSpeed_muatan(double speed_muatan) {
        this.speed_muatan = speed_muatan;
    }

    /**
     * speed_optimum is not compared with avg_speed or travelspeed here; each holds only what its
     * setter stored.
     */
    public double getSpeed_optimum() {
        return speed_optimum;
    }

    public void setSpeed_optimum(double speed_optimum) {
        this.speed_optimum = speed_optimum;
    }

    public double getSpotting_time() {
        return spotting_time;
    }

    public void setSpotting_time(double spotting_time) {
        this.spotting_time = spotting_time;
    }

    public int getStatuscuti() {
        return statuscuti;
    }

    public void setStatuscuti(int statuscuti) {
        this.statuscuti = statuscuti;
    }

    /**
     * A text status, unlike the int status fields, so it starts null rather than 0.
     */
    public String getStatusdata() {
        return statusdata;
    }

    public void setStatusdata(String statusdata) {
        this.statusdata = statusdata;
    }

    public int getTaskstatus() {
        return taskstatus;
    }

    public void setTaskstatus(int taskstatus) {
        this.taskstatus = taskstatus;
    }

    public String getTemuan_deskripsi() {
        return temuan_deskripsi;
    }

    public void setTemuan_deskripsi(String temuan_deskripsi) {
        this.temuan_deskripsi = temuan_deskripsi;
    }

    public String getTemuan_jam() {
        return temuan_jam;
    }

    public void setTemuan_jam(String temuan_jam) {
        this.temuan_jam = temuan_jam;
    }

    public String getTemuan_jenis() {
        return temuan_jenis;
    }

    public void setTemuan_jenis(String temuan_jenis) {
        this.temuan_jenis = temuan_jenis;
    }

    public String getTemuan_kategori() {
        return temuan_kategori;
    }

    public void setTemuan_kategori(String temuan_kategori) {
        this.temuan_kategori = temuan_kategori;
    }

    public String getTemuan_keterangan_lokasi() {
        return temuan_keterangan_lokasi;
    }

    public void setTemuan_keterangan_lokasi(String temuan_keterangan_lokasi) {
        this.temuan_keterangan_lokasi = temuan_keterangan_lokasi;
    }

    public String getTemuan_kode_bahaya() {
        return temuan_kode_bahaya;
    }

    public void setTemuan_kode_bahaya(String temuan_kode_bahaya) {
        this.temuan_kode_bahaya = temuan_kode_bahaya;
    }

    /**
     * Coordinates held as one string; nothing parses it or keeps it in step with latitude and
     * longitude.
     */
    public String getTemuan_koordinat_gps() {
        return temuan_koordinat_gps;
    }

    public void setTemuan_koordinat_gps(String temuan_koordinat_gps) {
        this.temuan_koordinat_gps = temuan_koordinat_gps;
    }

    public String getTemuan_lokasi_id() {
        return temuan_lokasi_id;
    }

    public void setTemuan_lokasi_id(String temuan_lokasi_id) {
        this.temuan_lokasi_id = temuan_lokasi_id;
    }

    public String getTemuan_pelaku_nrp() {
        return temuan_pelaku_nrp;
    }

    public void setTemuan_pelaku_nrp(String temuan_pelaku_nrp) {
        this.temuan_pelaku_nrp = temuan_pelaku_nrp;
    }

    public String getTemuan_pic_dept() {
        return temuan_pic_dept;
    }

    public void setTemuan_pic_dept(String temuan_pic_dept) {
        this.temuan_pic_dept = temuan_pic_dept;
    }

    public String getTemuan_tanggal() {
        return temuan_tanggal;
    }

    public void setTemuan_tanggal(String temuan_tanggal) {
        this.temuan_tanggal = temuan_tanggal;
    }

    /**
     * Returns 0 when unset, so a division by this value elsewhere needs its own zero check.
     */
    public int getTotalshift() {
        return totalshift;
    }

    public void setTotalshift(int totalshift) {
        this.totalshift = totalshift;
    }

    public double getTravelspeed() {
        return travelspeed;
    }

    public void setTravelspeed(double travelspeed) {
        this.travelspeed = travelspeed;
    }

    public double getWaktu_kosongan() {
        return waktu_kosongan;
    }

    public void setWaktu_kosongan(double waktu_kosongan) {
        this.waktu_kosongan = waktu_kosongan;
    }

    public double getWaktu_muatan() {
        return waktu_muatan;
    }

    /**
     * Stores any double as given; waktu_kosongan is set separately and neither is derived from a
     * speed and a distance here.
     */
    public void setWaktu_muatan(double waktu_muatan) {
        this.waktu_muatan = waktu_muatan;
    }
}
