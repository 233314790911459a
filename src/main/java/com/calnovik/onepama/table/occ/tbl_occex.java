/*
 * Defines one row type for a local SQLite table kept by the Sugar ORM library. Extending
 * SugarRecord lets Sugar map the fields of this class to columns and gives each instance the
 * inherited save, delete and query helpers, plus a generated Long id. The class holds data only.
 * Its fields are public and each getter and setter below reads or writes its field directly, with
 * no checks, conversion or derived values. Callers fill the fields by either route and then
 * persist through the inherited methods; rows loaded back through Sugar come with these fields
 * filled from their columns.
 */
package com.calnovik.onepama.table.occ;

import com.orm.SugarRecord;

/**
 * Sugar derives the table name from the class name and the column names from the field names.
 * Renaming the class or any field therefore changes the SQL name Sugar looks for, and data already
 * stored under the old name no longer lines up with the code.
 */
public class tbl_occex extends SugarRecord {
    /**
     * This is an ordinary String column, separate from the Long id that SugarRecord generates.
     * Nothing here marks it unique or non-null, so two rows can share a value, and a new instance
     * holds null until a caller sets it.
     */
    public String occexpid;
    public String result;
    public String egi;
    public String operatorname;
    public String materialtype;
    /**
     * Start and end times are kept as text rather than as a date type. Any duration must be parsed
     * from them elsewhere, and sorting on these columns in SQL is lexical, which matches time
     * order only if every writer uses one fixed-width format.
     */
    public String starttime;
    public String endtime;
    public String locationname;
    public String picname;
    public String picnrp;
    public String nrp_gl_front;
    public String nama_gl_front;
    public String remarks;
    public String photourl;
    public String inputby;
    public String inputdate;
    public String dstrctcode;
    public String deptcode;
    public String cluster;
    /**
     * Latitude and longitude are primitive doubles, so an unset position reads as 0.0, 0.0 and
     * cannot be told apart from a real reading at that point.
     */
    public double latitude;
    public String localphotourl;
    public double longitude;
    /**
     * These flags are ints rather than booleans. A new instance starts at 0, and the setters
     * accept any int, so the meaning of each value is fixed only by the code that writes and reads
     * it.
     */
    public int isrecommendation;
    public int issubmitted;
    /**
     * These timing and efficiency figures are plain stored numbers. The class does not derive
     * cycletime or efisiensi_loader from the timing fields, so whoever sets one must keep the
     * others consistent; updating loading_time alone leaves cycletime unchanged.
     */
    public double loading_time;
    public double loading_time_optimum;
    public double serving_time;
    public double spotting_time;
    public double cycletime;
    public double efisiensi_loader;
    public String hiveperiod;
    public String pid;
    /**
     * This is the only boxed Integer field. It stays null until set and is then stored as SQL
     * NULL, whereas the int fields store 0. Code that unboxes it, as in int n = getPengamatanke(),
     * throws NullPointerException while it is null.
     */
    public Integer pengamatanke;
    public String cnunit;
    public double payload;
    public String inspectiondate;
    /**
     * Each numbered group here and below (sp, se, d, c, l) is ten separate double columns rather
     * than an array, because Sugar maps fields, not collections. Every slot starts at 0.0, so an
     * unused slot reads as 0.0 rather than missing. Averaging all ten would count those zeros:
     * readings 30, 32 and 34 plus seven empty slots give 96 / 10 = 9.6, not 32.
     */
    public double sp1;
    public double sp2;
    public double sp3;
    public double sp4;
    public double sp5;
    public double sp6;
    public double sp7;
    public double sp8;
    public double sp9;
    public double sp10;
    /**
     * This group follows the same ten-slot, default-0.0 pattern as the sp group above.
     */
    public double se1;
    public double se2;
    public double se3;
    public double se4;
    public double se5;
    public double se6;
    public double se7;
    public double se8;
    public double se9;
    public double se10;
    public double d1;
    public double d2;
    public double d3;
    public double d4;
    public double d5;
    public double d6;
    public double d7;
    public double d8;
    public double d9;
    public double d10;
    public double c1;
    public double c2;
    public double c3;
    public double c4;
    public double c5;
    public double c6;
    public double c7;
    public double c8;
    public double c9;
    public double c10;
    /**
     * act_loadingtime is stored apart from loading_time and loading_time_optimum. No code here
     * ties them together, so each must be set on its own.
     */
    public double act_loadingtime;
    public double fpi;
    public String arahpenggalian;
    public double diggingtime;
    public double secondcycle;
    public String tinggijenjang;
    public String sudutswing;
    public double l1;
    public double l2;
    public double l3;
    public double l4;
    public double l5;
    public double l6;
    public double l7;
    public double l8;
    public double l9;
    public double l10;
    /**
     * These descriptive values are free text. Nothing restricts them to a fixed set of choices, so
     * comparisons against expected values must allow for case and spacing differences.
     */
    public String diggingsequence;
    public String over25m;
    public String oprnrp;
    public String key_man;
    public String key_machine;
    public String key_methode;
    public String key_material;
    public String key_enviro;
    public String heaped;
    /**
     * volume_bucket is text while payload and jml_passing are doubles. Any arithmetic with it must
     * parse it first, and that parsing can fail on null, empty or non-numeric input.
     */
    public String volume_bucket;
    public String positioning;
    public String metode_antri;
    public String sudut_passing;
    public double jml_passing;
    public String operating_condition;
    public String kerapianfront;
    public String loader;
    public String methodetype;
    public String materialspesifik;
    public String machinetype;
    public String location;
    public String source_data;
    /**
     * These ints start at 0 on a new instance, so a row that was never given a status cannot be
     * told apart from one explicitly set to 0.
     */
    public int flowstatus;
    public int moveflag;
    public String id_ticket_sap;
    public String posisi_track;
    public String datecreated;
    /**
     * problem_id is a primitive int, so a row with no linked problem and a row linked to problem 0
     * both store 0.
     */
    public int statuscuti;
    public int problem_id;
    /**
     * The finding fields keep their own GPS text in temuan_koordinat_gps, separate from the
     * latitude and longitude doubles. Neither is updated from the other, so the two can disagree.
     */
    public String temuan_deskripsi;
    public String temuan_jenis;
    public String temuan_kategori;
    public String temuan_kode_bahaya;
    public String temuan_lokasi_id;
    public String temuan_keterangan_lokasi;
    public String temuan_koordinat_gps;
    /**
     * Date and time of the finding are split into two String fields. A caller that needs one
     * timestamp must join and parse them itself.
     */
    public String temuan_tanggal;
    public String temuan_jam;
    public String temuan_pelaku_nrp;
    public String temuan_pic_dept;
    /**
     * The repair fields mirror the finding fields, with separate description, date and time text
     * and no link checked between them.
     */
    public String perbaikan_deskripsi;
    public String perbaikan_tanggal;
    public String perbaikan_jam;
    public String problem_desc;
    public String lastupdated;
    /**
     * shiftno and totalshift are independent ints. Nothing here checks that shiftno lies between 1
     * and totalshift, or that totalshift is positive.
     */
    public int shiftno;
    public int totalshift;
    /**
     * Status is held twice in different types, statusdata as text and taskstatus as an int. They
     * are not kept in step by this class.
     */
    public String statusdata;
    public int taskstatus;
    /**
     * This yes/no-style value is a String, not a boolean or int like the other flags. It can hold
     * null, empty or any text, so readers should compare it carefully.
     */
    public String is_perbaikan_sendiri;
    public double payload_optimum;

    /**
     * The accessors are ordered alphabetically by field name, not in declaration order. Each
     * getter returns the field as is, and each setter overwrites it in memory only; the change
     * reaches the database only after the inherited save() is called.
     */
    public double getAct_loadingtime() {
        return act_loadingtime;
    }

    public void setAct_loadingtime(double act_loadingtime) {
        this.act_loadingtime = act_loadingtime;
    }

    public String getArahpenggalian() {
        return arahpenggalian;
    }

    public void setArahpenggalian(String arahpenggalian) {
        this.arahpenggalian = arahpenggalian;
    }

    public double getC1() {
        return c1;
    }

    public void setC1(double c1) {
        this.c1 = c1;
    }

    /**
     * c10 sits between c1 and c2 because the ordering is by text, where "c10" sorts before "c2".
     * The same holds for the d, l, se and sp groups.
     */
    public double getC10() {
        return c10;
    }

    public void setC10(double c10) {
        this.c10 = c10;
    }

    public double getC2() {
        return c2;
    }

    public void setC2(double c2) {
        this.c2 = c2;
    }

    public double getC3() {
        return c3;
    }

    public void setC3(double c3) {
        this.c3 = c3;
    }

    public double getC4() {
        return c4;
    }

    public void setC4(double c4) {
        this.c4 = c4;
    }

    public double getC5() {
        return c5;
    }

    public void setC5(double c5) {
        this.c5 = c5;
    }

    public double getC6() {
        return c6;
    }

    public void setC6(double c6) {
        this.c6 = c6;
    }

    public double getC7() {
        return c7;
    }

    public void setC7(double c7) {
        this.c7 = c7;
    }

    public double getC8() {
        return c8;
    }

    public void setC8(double c8) {
        this.c8 = c8;
    }

    public double getC9() {
        return c9;
    }

    public void setC9(double c9) {
        this.c9 = c9;
    }

    public String getCluster() {
        return cluster;
    }

    public void setCluster(String cluster) {
        this.cluster = cluster;
    }

    public String getCnunit() {
        return cnunit;
    }

    public void setCnunit(String cnunit) {
        this.cnunit = cnunit;
    }

    /**
     * Returns only what was last stored. It is not recomputed from the loading, serving or
     * spotting times or from any numbered slots.
     */
    public double getCycletime() {
        return cycletime;
    }

    public void setCycletime(double cycletime) {
        this.cycletime = cycletime;
    }

    public double getD1() {
        return d1;
    }

    public void setD1(double d1) {
        this.d1 = d1;
    }

    public double getD10() {
        return d10;
    }

    public void setD10(double d10) {
        this.d10 = d10;
    }

    public double getD2() {
        return d2;
    }

    public void setD2(double d2) {
        this.d2 = d2;
    }

    public double getD3() {
        return d3;
    }

    public void setD3(double d3) {
        this.d3 = d3;
    }

    public double getD4() {
        return d4;
    }

    public void setD4(double d4) {
        this.d4 = d4;
    }

    public double getD5() {
        return d5;
    }

    public void setD5(double d5) {
        this.d5 = d5;
    }

    public double getD6() {
        return d6;
    }

    public void setD6(double d6) {
        this.d6 = d6;
    }

    public double getD7() {
        return d7;
    }

    public void setD7(double d7) {
        this.d7 = d7;
    }

    public double getD8() {
        return d8;
    }

    public void setD8(double d8) {
        this.d8 = d8;
    }

    public double getD9() {
        return d9;
    }

    public void setD9(double d9) {
        this.d9 = d9;
    }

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

    public String getDiggingsequence() {
        return diggingsequence;
    }

    public void setDiggingsequence(String diggingsequence) {
        this.diggingsequence = diggingsequence;
    }

    public double getDiggingtime() {
        return diggingtime;
    }

    public void setDiggingtime(double diggingtime) {
        this.diggingtime = diggingtime;
    }

    public String getDstrctcode() {
        return dstrctcode;
    }

    public void setDstrctcode(String dstrctcode) {
        this.dstrctcode = dstrctcode;
    }

    /**
     * Like cycletime, this efficiency value is returned as stored, with no calculation in this
     * class.
     */
    public double getEfisiensi_loader() {
        return efisiensi_loader;
    }

    public void setEfisiensi_loader(double efisiensi_loader) {
        this.efisiensi_loader = efisiensi_loader;
    }

    public String getEgi() {
        return egi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getFlowstatus() {
        return flowstatus;
    }

    public void setFlowstatus(int flowstatus) {
        this.flowstatus = flowstatus;
    }

    public double getFpi() {
        return fpi;
    }

    public void setFpi(double fpi) {
        this.fpi = fpi;
    }

    public String getHeaped() {
        return heaped;
    }

    public void setHeaped(String heaped) {
        this.heaped = heaped;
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

    public String getIs_perbaikan_sendiri() {
        return is_perbaikan_sendiri;
    }

    public void setIs_perbaikan_sendiri(String is_perbaikan_sendiri) {
        this.is_perbaikan_sendiri = is_perbaikan_sendiri;
    }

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
     * Accepts any int, including negatives. No transition between values is enforced, so resetting
     * a submitted row to 0 is allowed here.
     */
    public void setIssubmitted(int issubmitted) {
        this.issubmitted = issubmitted;
    }

    public double getJml_passing() {
        return jml_passing;
    }

    public void setJml_passing(double jml_passing) {
        this.jml_passing = jml_passing;
    }

    public String getKerapianfront() {
        return kerapianfront;
    }

    public void setKerapianfront(String kerapianfront) {
        this.kerapianfront = kerapianfront;
    }

    public String getKey_enviro() {
        return key_enviro;
    }

    public void setKey_enviro(String key_enviro) {
        this.key_enviro = key_enviro;
    }

    public String getKey_machine() {
        return key_machine;
    }

    public void setKey_machine(String key_machine) {
        this.key_machine = key_machine;
    }

    public String getKey_man() {
        return key_man;
    }

    public void setKey_man(String key_man) {
        this.key_man = key_man;
    }

    public String getKey_material() {
        return key_material;
    }

    public void setKey_material(String key_material) {
        this.key_material = key_material;
    }

    public String getKey_methode() {
        return key_methode;
    }

    public void setKey_methode(String key_methode) {
        this.key_methode = key_methode;
    }

    public double getL1() {
        return l1;
    }

    public void setL1(double l1) {
        this.l1 = l1;
    }

    public double getL10() {
        return l10;
    }

    public void setL10(double l10) {
        this.l10 = l10;
    }

    public double getL2() {
        return l2;
    }

    public void setL2(double l2) {
        this.l2 = l2;
    }

    public double getL3() {
        return l3;
    }

    public void setL3(double l3) {
        this.l3 = l3;
    }

    public double getL4() {
        return l4;
    }

    public void setL4(double l4) {
        this.l4 = l4;
    }

    public double getL5() {
        return l5;
    }

    public void setL5(double l5) {
        this.l5 = l5;
    }

    public double getL6() {
        return l6;
    }

    public void setL6(double l6) {
        this.l6 = l6;
    }

    public double getL7() {
        return l7;
    }

    public void setL7(double l7) {
        this.l7 = l7;
    }

    public double getL8() {
        return l8;
    }

    public void setL8(double l8) {
        this.l8 = l8;
    }

    public double getL9() {
        return l9;
    }

    public void setL9(double l9) {
        this.l9 = l9;
    }

    public String getLastupdated() {
        return lastupdated;
    }

    public void setLastupdated(String lastupdated) {
        this.lastupdated = lastupdated;
    }

    /**
     * Returns 0.0 for a record whose position was never set, which callers may need to treat as
     * unknown.
     */
    public double getLatitude() {
        return latitude;
    }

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
     * Setting the loading time does not touch cycletime, efisiensi_loader or loading_time_optimum.
     */
    public double getLoading_time() {
        return loading_time;
    }

    public void setLoading_time(double loading_time) {
        this.loading_time = loading_time;
    }

    public double getLoading_time_optimum() {
        return loading_time_optimum;
    }

    public void setLoading_time_optimum(double loading_time_optimum) {
        this.loading_time_optimum = loading_time_optimum;
    }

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

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getMachinetype() {
        return machinetype;
    }

    public void setMachinetype(String machinetype) {
        this.machinetype = machinetype;
    }

    public String getMaterialspesifik() {
        return materialspesifik;
    }

    public void setMaterialspesifik(String materialspesifik) {
        this.materialspesifik = materialspesifik;
    }

    public String getMaterialtype() {
        return materialtype;
    }

    public void setMaterialtype(String materialtype) {
        this.materialtype = materialtype;
    }

    public String getMethodetype() {
        return methodetype;
    }

    public void setMethodetype(String methodetype) {
        this.methodetype = methodetype;
    }

    public String getMetode_antri() {
        return metode_antri;
    }

    public void setMetode_antri(String metode_antri) {
        this.metode_antri = metode_antri;
    }

    /**
     * Overwrites the flag with any int. Other code reading moveflag sees the new value only after
     * this object is saved and reloaded, or if it holds this same instance.
     */
    public int getMoveflag() {
        return moveflag;
    }

    public void setMoveflag(int moveflag) {
        this.moveflag = moveflag;
    }

    public String getNama_gl_front() {
        return nama_gl_front;
    }

    public void setNama_gl_front(String nama_gl_front) {
        this.nama_gl_front = nama_gl_front;
    }

    public String getNrp_gl_front() {
        return nrp_gl_front;
    }

    public void setNrp_gl_front(String nrp_gl_front) {
        this.nrp_gl_front = nrp_gl_front;
    }

    /**
     * May return null for a record built in code but not yet given an identifier. This is not the
     * same as the Sugar id returned by the inherited getId().
     */
    public String getOccexpid() {
        return occexpid;
    }

    public void setOccexpid(String occexpid) {
        this.occexpid = occexpid;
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

    public String getOver25m() {
        return over25m;
    }

    public void setOver25m(String over25m) {
        this.over25m = over25m;
    }

    /**
     * Returns the stored payload as a double, 0.0 if never set. It is not compared with
     * payload_optimum here.
     */
    public double getPayload() {
        return payload;
    }

    public void setPayload(double payload) {
        this.payload = payload;
    }

    public double getPayload_optimum() {
        return payload_optimum;
    }

    public void setPayload_optimum(double payload_optimum) {
        this.payload_optimum = payload_optimum;
    }

    /**
     * Returns the boxed value and can return null. Check for null before any arithmetic or
     * comparison with ==, since two equal Integer objects outside the small cached range are not
     * == to each other.
     */
    public Integer getPengamatanke() {
        return pengamatanke;
    }

    /**
     * Passing null is allowed and clears the stored value to SQL NULL on the next save.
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

    public String getPosisi_track() {
        return posisi_track;
    }

    public void setPosisi_track(String posisi_track) {
        this.posisi_track = posisi_track;
    }

    public String getPositioning() {
        return positioning;
    }

    public void setPositioning(String positioning) {
        this.positioning = positioning;
    }

    public String getProblem_desc() {
        return problem_desc;
    }

    public void setProblem_desc(String problem_desc) {
        this.problem_desc = problem_desc;
    }

    /**
     * A return of 0 may mean either no linked problem or problem 0; this class cannot tell them
     * apart.
     */
    public int getProblem_id() {
        return problem_id;
    }

    public void setProblem_id(int problem_id) {
        this.problem_id = problem_id;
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

    public double getSe1() {
        return se1;
    }

    public void setSe1(double se1) {
        this.se1 = se1;
    }

    public double getSe10() {
        return se10;
    }

    public void setSe10(double se10) {
        this.se10 = se10;
    }

    public double getSe2() {
        return se2;
    }

    public void setSe2(double se2) {
        this.se2 = se2;
    }

    public double getSe3() {
        return se3;
    }

    public void setSe3(double se3) {
        this.se3 = se3;
    }

    public double getSe4() {
        return se4;
    }

    public void setSe4(double se4) {
        this.se4 = se4;
    }

    public double getSe5() {
        return se5;
    }

    public void setSe5(double se5) {
        this.se5 = se5;
    }

    public double getSe6() {
        return se6;
    }

    public void setSe6(double se6) {
        this.se6 = se6;
    }

    public double getSe7() {
        return se7;
    }

    public void setSe7(double se7) {
        this.se7 = se7;
    }

    public double getSe8() {
        return se8;
    }

    public void setSe8(double se8) {
        this.se8 = se8;
    }

    public double getSe9() {
        return se9;
    }

    public void setSe9(double se9) {
        this.se9 = se9;
    }

    public double getSecondcycle() {
        return secondcycle;
    }

    public void setSecondcycle(double secondcycle) {
        this.secondcycle = secondcycle;
    }

    public double getServing_time() {
        return serving_time;
    }

    public void setServing_time(double serving_time) {
        this.serving_time = serving_time;
    }

    /**
     * Returns the stored shift number without checking it against totalshift.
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

    public double getSp1() {
        return sp1;
    }

    public void setSp1(double sp1) {
        this.sp1 = sp1;
    }

    public double getSp10() {
        return sp10;
    }

    public void setSp10(double sp10) {
        this.sp10 = sp10;
    }

    public double getSp2() {
        return sp2;
    }

    public void setSp2(double sp2) {
        this.sp2 = sp2;
    }

    public double getSp3() {
        return sp3;
    }

    public void setSp3(double sp3) {
        this.sp3 = sp3;
    }

    public double getSp4() {
        return sp4;
    }

    public void setSp4(double sp4) {
        this.sp4 = sp4;
    }

    public double getSp5() {
        return sp5;
    }

    public void setSp5(double sp5) {
        this.sp5 = sp5;
    }

    public double getSp6() {
        return sp6;
    }

    public void setSp6(double sp6) {
        this.sp6 = sp6;
    }

    public double getSp7() {
        return sp7;
    }

    public void setSp7(double sp7) {
        this.sp7 = sp7;
    }

    public double getSp8() {
        return sp8;
    }

    public void setSp8(double sp8) {
        this.sp8 = sp8;
    }

    public double getSp9() {
        return sp9;
    }

    public void setSp9(double sp9) {
        this.sp9 = sp9;
    }

    public double getSpotting_time() {
        return spotting_time;
    }

    public void setSpotting_time(double spotting_time) {
        this.spotting_time = spotting_time;
    }

    /**
     * Returns the raw text exactly as stored; callers that compare times must parse it first.
     */
    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    /**
     * Returns 0 for any record where this status was never set.
     */
    public int getStatuscuti() {
        return statuscuti;
    }

    public void setStatuscuti(int statuscuti) {
        this.statuscuti = statuscuti;
    }

    public String getStatusdata() {
        return statusdata;
    }

    public void setStatusdata(String statusdata) {
        this.statusdata = statusdata;
    }

    public String getSudut_passing() {
        return sudut_passing;
    }

    public void setSudut_passing(String sudut_passing) {
        this.sudut_passing = sudut_passing;
    }

    public String getSudutswing() {
        return sudutswing;
    }

    public void setSudutswing(String sudutswing) {
        this.sudutswing = sudutswing;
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
     * Returns the finding's coordinate text, which is independent of getLatitude and getLongitude.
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

    public String getTinggijenjang() {
        return tinggijenjang;
    }

    public void setTinggijenjang(String tinggijenjang) {
        this.tinggijenjang = tinggijenjang;
    }

    public int getTotalshift() {
        return totalshift;
    }

    public void setTotalshift(int totalshift) {
        this.totalshift = totalshift;
    }

    /**
     * Returns the stored text unchanged, or null if never set. Callers wanting a number must parse
     * it and handle a failed parse.
     */
    public String getVolume_bucket() {
        return volume_bucket;
    }

    /**
     * Stores the given text exactly, without trimming or numeric validation, so an empty or padded
     * string is saved as is.
     */
    public void setVolume_bucket(String volume_bucket) {
        this.volume_bucket = volume_bucket;
    }
}
