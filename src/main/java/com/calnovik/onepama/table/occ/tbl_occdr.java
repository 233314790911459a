package com.calnovik.onepama.table.occ;

import com.orm.SugarRecord;

/**
 * Carries one Sugar ORM row of mixed text, int and double columns; SugarRecord maps each public
 * field to a column and provides the row id and the save and find calls. The class is a plain data
 * holder. Each getter returns one field and each setter assigns one, with no validation, and no
 * value is derived from another; for example, pdtyactual is never computed from cycletime or
 * cycledepth. Primitive fields default to 0 or 0.0 and String fields to null, so an unset number
 * is saved as zero, while an unset text column is saved empty.
 */
public class tbl_occdr extends SugarRecord {
    /**
     * occdrillingpid and pid are two separate String columns, and neither is the numeric id that
     * SugarRecord keeps for the row.
     */
    public String occdrillingpid;

    public String pid;

    public String dstrctcode;

    /**
     * Names and their matching nrp fields (operatorname with oprnrp, picname with picnrp) are
     * stored independently; setting one never updates the other, so callers must set both.
     */
    public String operatorname;

    public String picname;

    public String cnunit;

    public String machine;

    public String environment;

    public String loader;

    /**
     * deptcode and dstrctcode are text codes that this class does not check against any other
     * table.
     */
    public String deptcode;

    public String hiveperiod;

    /**
     * inspectiondate, inputdate, datecreated and lastupdated are all Strings. Nothing here parses
     * them or keeps them in order, such as lastupdated not being earlier than datecreated.
     */
    public String inspectiondate;

    /**
     * shiftno is an int that is 0 when never set, and any integer is accepted.
     */
    public int shiftno;

    /**
     * pdtyplan and pdtyactual are separate doubles; no difference or ratio is kept, so comparing a
     * plan of 120.0 with an actual of 90.0 is left to the caller.
     */
    public double pdtyplan;

    public double pdtyactual;

    public String egi;

    public double fpi;

    public String material;

    public String location;

    public String locationname;

    /**
     * cycletime and cycledepth are stored exactly as given, with no unit conversion and no check
     * for negative values.
     */
    public double cycletime;

    public double cycledepth;

    /**
     * latitude and longitude are primitive doubles, so an unset position is saved as 0.0, 0.0,
     * which is a real coordinate; this class cannot mark a position as missing.
     */
    public double latitude;

    public double longitude;

    public String result;

    /**
     * statuscuti, isrecommendation, issubmitted, flowstatus and taskstatus are ints rather than
     * booleans or enums, so any integer is stored and this class defines no meaning for particular
     * values.
     */
    public int statuscuti;

    public String remarks;

    public String inputby;

    public String inputdate;

    public String datecreated;

    public int isrecommendation;

    public String statusdata;

    public String picnrp;

    public String lastupdated;

    public String oprnrp;

    public int issubmitted;

    public int flowstatus;

    /**
     * dr00001 through dr00011 are eleven String columns handled identically; nothing here fixes
     * what each one holds or requires any of them to be set.
     */
    public String dr00001;

    public String dr00002;

    public String dr00003;

    public String dr00004;

    public String dr00005;

    public String dr00006;

    public String dr00007;

    public String dr00008;

    public String dr00009;

    public String dr00010;

    public String dr00011;

    public int taskstatus;

    /**
     * photourl is stored only as text; nothing here fetches it or checks that it is well formed.
     */
    public String photourl;

    /**
     * totalshift is kept apart from shiftno, and nothing checks that shiftno stays within
     * totalshift.
     */
    public int totalshift;

    public String getCnunit() {
        return cnunit;
    }

    public double getCycledepth() {
        return cycledepth;
    }

    public double getCycletime() {
        return cycletime;
    }

    public String getDatecreated() {
        return datecreated;
    }

    public String getDeptcode() {
        return deptcode;
    }

    public String getDr00001() {
        return dr00001;
    }

    public String getDr00002() {
        return dr00002;
    }

    public String getDr00003() {
        return dr00003;
    }

    public String getDr00004() {
        return dr00004;
    }

    public String getDr00005() {
        return dr00005;
    }

    public String getDr00006() {
        return dr00006;
    }

    public String getDr00007() {
        return dr00007;
    }

    public String getDr00008() {
        return dr00008;
    }

    public String getDr00009() {
        return dr00009;
    }

    public String getDr00010() {
        return dr00010;
    }

    public String getDr00011() {
        return dr00011;
    }

    public String getDstrctcode() {
        return dstrctcode;
    }

    public String getEgi() {
        return egi;
    }

    public String getEnvironment() {
        return environment;
    }

    public int getFlowstatus() {
        return flowstatus;
    }

    public double getFpi() {
        return fpi;
    }

    public String getHiveperiod() {
        return hiveperiod;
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
     * Returns 0.0 both for an unset latitude and for one explicitly set to zero.
     */
    public double getLatitude() {
        return latitude;
    }

    public String getLoader() {
        return loader;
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

    public String getMachine() {
        return machine;
    }

    public String getMaterial() {
        return material;
    }

    public String getOccdrillingpid() {
        return occdrillingpid;
    }

    public String getOperatorname() {
        return operatorname;
    }

    public String getOprnrp() {
        return oprnrp;
    }

    public double getPdtyactual() {
        return pdtyactual;
    }

    public double getPdtyplan() {
        return pdtyplan;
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

    public String getRemarks() {
        return remarks;
    }

    public String getResult() {
        return result;
    }

    public int getShiftno() {
        return shiftno;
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

    public int getTotalshift() {
        return totalshift;
    }

    /**
     * Like every setter in this class, it only assigns the field; the row changes in storage only
     * when save() is called.
     */
    public void setCnunit(String cnunit) {
        this.cnunit = cnunit;
    }

    public void setCycledepth(double cycledepth) {
        this.cycledepth = cycledepth;
    }

    public void setCycletime(double cycletime) {
        this.cycletime = cycletime;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public void setDeptcode(String deptcode) {
        this.deptcode = deptcode;
    }

    public void setDr00001(String dr00001) {
        this.dr00001 = dr00001;
    }

    public void setDr00002(String dr00002) {
        this.dr00002 = dr00002;
    }

    public void setDr00003(String dr00003) {
        this.dr00003 = dr00003;
    }

    public void setDr00004(String dr00004) {
        this.dr00004 = dr00004;
    }

    public void setDr00005(String dr00005) {
        this.dr00005 = dr00005;
    }

    public void setDr00006(String dr00006) {
        this.dr00006 = dr00006;
    }

    public void setDr00007(String dr00007) {
        this.dr00007 = dr00007;
    }

    public void setDr00008(String dr00008) {
        this.dr00008 = dr00008;
    }

    public void setDr00009(String dr00009) {
        this.dr00009 = dr00009;
    }

    public void setDr00010(String dr00010) {
        this.dr00010 = dr00010;
    }

    public void setDr00011(String dr00011) {
        this.dr00011 = dr00011;
    }

    public void setDstrctcode(String dstrctcode) {
        this.dstrctcode = dstrctcode;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setFlowstatus(int flowstatus) {
        this.flowstatus = flowstatus;
    }

    public void setFpi(double fpi) {
        this.fpi = fpi;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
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
     * Any double is accepted, including values beyond the valid latitude range and NaN; no bounds
     * check is made.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLoader(String loader) {
        this.loader = loader;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationname(String locationname) {
        this.locationname = locationname;
    }

    /**
     * Like setLatitude, it applies no range check, so longitude values outside the valid
     * coordinate range are stored unchanged.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMachine(String machine) {
        this.machine = machine;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setOccdrillingpid(String occdrillingpid) {
        this.occdrillingpid = occdrillingpid;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    public void setOprnrp(String oprnrp) {
        this.oprnrp = oprnrp;
    }

    public void setPdtyactual(double pdtyactual) {
        this.pdtyactual = pdtyactual;
    }

    public void setPdtyplan(double pdtyplan) {
        this.pdtyplan = pdtyplan;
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

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Any int is accepted, so shiftno may be 0, negative or larger than totalshift.
     */
    public void setShiftno(int shiftno) {
        this.shiftno = shiftno;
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

    /**
     * Sets only totalshift; shiftno is left unchanged even if it now exceeds the new total.
     */
    public void setTotalshift(int totalshift) {
        this.totalshift = totalshift;
    }
}
