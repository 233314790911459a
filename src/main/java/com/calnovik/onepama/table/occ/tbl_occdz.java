/*
 * Defines one Sugar ORM record type whose public fields each become a column of a local SQLite
 * table, so one instance holds one stored row. Values come in through the setters or by direct
 * field writes, and persistence happens through the save, find and delete methods inherited from
 * SugarRecord. No method here checks, converts or relates values, so every rule about format or
 * allowed range lives in the callers. Renaming, retyping or removing a non-transient field changes
 * the table schema that Sugar ORM expects.
 */
package com.calnovik.onepama.table.occ;

import com.orm.SugarRecord;

/**
 * Sugar ORM builds this table from the class name and maps each field by its Java type: String to
 * TEXT, double to REAL and int to INTEGER. The row key is the id inherited from SugarRecord, not
 * any field declared here.
 */
public  class tbl_occdz extends SugarRecord {
    /**
     * A text identifier kept beside the inherited numeric id. Nothing in this class makes it
     * unique or ties it to that id, so two rows may carry the same value.
     */
    public String occdozerpid;
    public String pid;
    public String dstrctcode;
    public String deptcode;
    /**
     * Date values are held as plain text and never parsed. Whatever format a caller writes is
     * stored unchanged, and ordering or comparing them in a query is done on the text, not on
     * time.
     */
    public String datecreated;
    public String inputby;
    /**
     * Latitude and longitude are primitive doubles, so a row whose position was never set reads
     * back as 0.0, 0.0. A caller cannot tell that apart from a real reading at that point without
     * another field.
     */
    public double latitude;
    public double longitude;
    /**
     * Status-like values are plain ints with no enumeration behind them. An unset one reads as 0,
     * and any int a caller writes, including a negative one, is stored as given.
     */
    public int statuscuti;
    public String inspectiondate;
    public String statusdata;
    public String inputdate;
    public String lastupdated;
    /**
     * Flow and task status are two independent ints. This class neither moves one when the other
     * changes nor limits which values may appear together.
     */
    public int flowstatus;
    public int taskstatus;
    public String remarks;
    public String observerremarks;
    /**
     * The three area values are separate REAL columns. No total is derived from them and no
     * relation between them is checked, so a caller that needs a sum must add the three itself.
     */
    public double luasarea750900m;
    public double luasarea600750m;
    public double luasarea400600m;
    public String rippingresult;
    public String metoderipping;
    public String dozingspreadingresult;
    public String picnrp;
    public String picname;
    /**
     * Flag-like values are ints rather than booleans, which keeps them as INTEGER columns. Callers
     * must agree on the meaning of each value, because any int is accepted and an unsaved flag
     * starts at 0.
     */
    public int issubmitted;
    public int isrecommendation;
    public String location;
    public String loader;
    /**
     * Time values are stored as raw doubles with no unit conversion, so the unit is whatever the
     * writer used.
     */
    public double loadingtime;
    public double diggingtimeloader;
    public String operatorname;
    public String oprnrp;
    public String bebandozer;
    public String photourl;
    public String kondisiunit;
    public String areakerja;
    public String cnunit;
    /**
     * The three numeric columns here and the two further down are separate doubles defaulting to
     * 0.0. No method combines or compares them.
     */
    public double pc800;
    public double pc1250;
    public double pc2000;
    /**
     * The two shift values are stored side by side with no check that the first is at least 1 or
     * does not exceed the second. For example, shiftno 3 with totalshift 2 saves without error.
     */
    public int shiftno;
    public int totalshift;
    public String locationname;
    public double dz735;
    public double dz155;
    public double fpi;
    public double npass;
    public String result;
    /**
     * Twenty-two String columns follow in numbered order, each an independent nullable TEXT field.
     * Reading one that was never written returns null, not an empty string, so callers should
     * check for null before using it.
     */
    public String dz00001;
    public String dz00002;
    public String dz00003;
    public String dz00004;
    public String dz00005;
    public String dz00006;
    public String dz00007;
    public String dz00008;
    public String dz00009;
    public String dz00010;
    public String dz00011;
    public String dz00012;
    public String dz00013;
    public String dz00014;
    public String dz00015;
    public String dz00016;
    public String dz00017;
    public String dz00018;
    public String dz00019;
    public String dz00020;
    public String dz00021;
    public String dz00022;
    /**
     * The last five text columns keep the same pattern as the others: nullable, unvalidated, and
     * written exactly as supplied.
     */
    public String egi;
    public String hiveperiod;
    public String tipematerial;
    public String glpenilaian;
    public String glremarks;


    /**
     * Sugar ORM creates instances through this no-argument constructor when it loads rows, then
     * fills the fields from the columns. Removing it, or adding only constructors that take
     * arguments, stops find and listAll from building objects.
     */
    public tbl_occdz() {
    }



    /**
     * Each accessor pair only reads or writes its field. The fields are also public, so code that
     * writes a field directly skips the setter, and any check added later inside a setter would
     * not cover those writes.
     */
    public String getOccdozerpid() {
        return occdozerpid;
    }

    /**
     * Changing this value on a loaded instance affects the stored row only after save is called. A
     * save on an instance that already has an id updates that row rather than inserting a new one.
     */
    public void setOccdozerpid(String occdozerpid) {
        this.occdozerpid = occdozerpid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDstrctcode() {
        return dstrctcode;
    }

    public void setDstrctcode(String dstrctcode) {
        this.dstrctcode = dstrctcode;
    }

    public String getDeptcode() {
        return deptcode;
    }

    public void setDeptcode(String deptcode) {
        this.deptcode = deptcode;
    }

    public String getDatecreated() {
        return datecreated;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public String getInputby() {
        return inputby;
    }

    public void setInputby(String inputby) {
        this.inputby = inputby;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * No range check is made. A value outside minus ninety to ninety is stored exactly as passed.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getStatuscuti() {
        return statuscuti;
    }

    public void setStatuscuti(int statuscuti) {
        this.statuscuti = statuscuti;
    }

    public String getInspectiondate() {
        return inspectiondate;
    }

    public void setInspectiondate(String inspectiondate) {
        this.inspectiondate = inspectiondate;
    }

    public String getStatusdata() {
        return statusdata;
    }

    public void setStatusdata(String statusdata) {
        this.statusdata = statusdata;
    }

    public String getInputdate() {
        return inputdate;
    }

    public void setInputdate(String inputdate) {
        this.inputdate = inputdate;
    }

    public String getLastupdated() {
        return lastupdated;
    }

    public void setLastupdated(String lastupdated) {
        this.lastupdated = lastupdated;
    }

    public int getFlowstatus() {
        return flowstatus;
    }

    /**
     * Accepts any int. Moving a record between workflow states is entirely up to the caller; this
     * setter enforces no order.
     */
    public void setFlowstatus(int flowstatus) {
        this.flowstatus = flowstatus;
    }

    public int getTaskstatus() {
        return taskstatus;
    }

    public void setTaskstatus(int taskstatus) {
        this.taskstatus = taskstatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getObserverremarks() {
        return observerremarks;
    }

    public void setObserverremarks(String observerremarks) {
        this.observerremarks = observerremarks;
    }

    public double getLuasarea750900m() {
        return luasarea750900m;
    }

    public void setLuasarea750900m(double luasarea750900m) {
        this.luasarea750900m = luasarea750900m;
    }

    public double getLuasarea600750m() {
        return luasarea600750m;
    }

    public void setLuasarea600750m(double luasarea600750m) {
        this.luasarea600750m = luasarea600750m;
    }

    public double getLuasarea400600m() {
        return luasarea400600m;
    }

    public void setLuasarea400600m(double luasarea400600m) {
        this.luasarea400600m = luasarea400600m;
    }

    public String getRippingresult() {
        return rippingresult;
    }

    public void setRippingresult(String rippingresult) {
        this.rippingresult = rippingresult;
    }

    public String getMetoderipping() {
        return metoderipping;
    }

    public void setMetoderipping(String metoderipping) {
        this.metoderipping = metoderipping;
    }

    public String getDozingspreadingresult() {
        return dozingspreadingresult;
    }

    public void setDozingspreadingresult(String dozingspreadingresult) {
        this.dozingspreadingresult = dozingspreadingresult;
    }

    public String getPicnrp() {
        return picnrp;
    }

    public void setPicnrp(String picnrp) {
        this.picnrp = picnrp;
    }

    public String getPicname() {
        return picname;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }

    public int getIssubmitted() {
        return issubmitted;
    }

    /**
     * Writing 1 here does not send or lock anything. It only changes the in-memory field until
     * save runs, after which the stored column holds the new value.
     */
    public void setIssubmitted(int issubmitted) {
        this.issubmitted = issubmitted;
    }

    public int getIsrecommendation() {
        return isrecommendation;
    }

    public void setIsrecommendation(int isrecommendation) {
        this.isrecommendation = isrecommendation;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLoader() {
        return loader;
    }

    public void setLoader(String loader) {
        this.loader = loader;
    }

    public double getLoadingtime() {
        return loadingtime;
    }

    public void setLoadingtime(double loadingtime) {
        this.loadingtime = loadingtime;
    }

    public double getDiggingtimeloader() {
        return diggingtimeloader;
    }

    public void setDiggingtimeloader(double diggingtimeloader) {
        this.diggingtimeloader = diggingtimeloader;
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

    public String getBebandozer() {
        return bebandozer;
    }

    public void setBebandozer(String bebandozer) {
        this.bebandozer = bebandozer;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getKondisiunit() {
        return kondisiunit;
    }

    public void setKondisiunit(String kondisiunit) {
        this.kondisiunit = kondisiunit;
    }

    public String getAreakerja() {
        return areakerja;
    }

    public void setAreakerja(String areakerja) {
        this.areakerja = areakerja;
    }

    public String getCnunit() {
        return cnunit;
    }

    public void setCnunit(String cnunit) {
        this.cnunit = cnunit;
    }

    public double getPc800() {
        return pc800;
    }

    public void setPc800(double pc800) {
        this.pc800 = pc800;
    }

    public double getPc1250() {
        return pc1250;
    }

    public void setPc1250(double pc1250) {
        this.pc1250 = pc1250;
    }

    public double getPc2000() {
        return pc2000;
    }

    public void setPc2000(double pc2000) {
        this.pc2000 = pc2000;
    }

    public int getShiftno() {
        return shiftno;
    }

    /**
     * Stored as given with no comparison against totalshift, so keeping the two consistent is the
     * caller's job.
     */
    public void setShiftno(int shiftno) {
        this.shiftno = shiftno;
    }

    public int getTotalshift() {
        return totalshift;
    }

    public void setTotalshift(int totalshift) {
        this.totalshift = totalshift;
    }

    public String getLocationname() {
        return locationname;
    }

    public void setLocationname(String locationname) {
        this.locationname = locationname;
    }

    public double getDz735() {
        return dz735;
    }

    public void setDz735(double dz735) {
        this.dz735 = dz735;
    }

    public double getDz155() {
        return dz155;
    }

    public void setDz155(double dz155) {
        this.dz155 = dz155;
    }

    public double getFpi() {
        return fpi;
    }

    public void setFpi(double fpi) {
        this.fpi = fpi;
    }

    public double getNpass() {
        return npass;
    }

    public void setNpass(double npass) {
        this.npass = npass;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDz00001() {
        return dz00001;
    }

    /**
     * Passing null clears the column on the next save, because Sugar ORM writes the field value as
     * is.
     */
    public void setDz00001(String dz00001) {
        this.dz00001 = dz00001;
    }

    public String getDz00002() {
        return dz00002;
    }

    public void setDz00002(String dz00002) {
        this.dz00002 = dz00002;
    }

    public String getDz00003() {
        return dz00003;
    }

    public void setDz00003(String dz00003) {
        this.dz00003 = dz00003;
    }

    public String getDz00004() {
        return dz00004;
    }

    public void setDz00004(String dz00004) {
        this.dz00004 = dz00004;
    }

    public String getDz00005() {
        return dz00005;
    }

    public void setDz00005(String dz00005) {
        this.dz00005 = dz00005;
    }

    public String getDz00006() {
        return dz00006;
    }

    public void setDz00006(String dz00006) {
        this.dz00006 = dz00006;
    }

    public String getDz00007() {
        return dz00007;
    }

    public void setDz00007(String dz00007) {
        this.dz00007 = dz00007;
    }

    public String getDz00008() {
        return dz00008;
    }

    public void setDz00008(String dz00008) {
        this.dz00008 = dz00008;
    }

    public String getDz00009() {
        return dz00009;
    }

    public void setDz00009(String dz00009) {
        this.dz00009 = dz00009;
    }

    public String getDz00010() {
        return dz00010;
    }

    public void setDz00010(String dz00010) {
        this.dz00010 = dz00010;
    }

    public String getDz00011() {
        return dz00011;
    }

    public void setDz00011(String dz00011) {
        this.dz00011 = dz00011;
    }

    public String getDz00012() {
        return dz00012;
    }

    public void setDz00012(String dz00012) {
        this.dz00012 = dz00012;
    }

    public String getDz00013() {
        return dz00013;
    }

    public void setDz00013(String dz00013) {
        this.dz00013 = dz00013;
    }

    public String getDz00014() {
        return dz00014;
    }

    public void setDz00014(String dz00014) {
        this.dz00014 = dz00014;
    }

    public String getDz00015() {
        return dz00015;
    }

    public void setDz00015(String dz00015) {
        this.dz00015 = dz00015;
    }

    public String getDz00016() {
        return dz00016;
    }

    public void setDz00016(String dz00016) {
        this.dz00016 = dz00016;
    }

    public String getDz00017() {
        return dz00017;
    }

    public void setDz00017(String dz00017) {
        this.dz00017 = dz00017;
    }

    public String getDz00018() {
        return dz00018;
    }

    public void setDz00018(String dz00018) {
        this.dz00018 = dz00018;
    }

    public String getDz00019() {
        return dz00019;
    }

    public void setDz00019(String dz00019) {
        this.dz00019 = dz00019;
    }

    public String getDz00020() {
        return dz00020;
    }

    public void setDz00020(String dz00020) {
        this.dz00020 = dz00020;
    }

    public String getDz00021() {
        return dz00021;
    }

    public void setDz00021(String dz00021) {
        this.dz00021 = dz00021;
    }

    public String getDz00022() {
        return dz00022;
    }

    /**
     * The last of the twenty-two numbered text setters, which behaves like the others with no link
     * to its neighbours.
     */
    public void setDz00022(String dz00022) {
        this.dz00022 = dz00022;
    }

    public String getEgi() {
        return egi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public String getTipematerial() {
        return tipematerial;
    }

    public void setTipematerial(String tipematerial) {
        this.tipematerial = tipematerial;
    }

    public String getGlpenilaian() {
        return glpenilaian;
    }

    public void setGlpenilaian(String glpenilaian) {
        this.glpenilaian = glpenilaian;
    }

    public String getGlremarks() {
        return glremarks;
    }

    /**
     * Like every setter in the class, this only assigns the field. Nothing is written to the
     * database until save is called on the instance.
     */
    public void setGlremarks(String glremarks) {
        this.glremarks = glremarks;
    }
}
