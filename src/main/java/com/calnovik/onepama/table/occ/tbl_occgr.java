/*
 * Holds one persisted record as public fields that Sugar ORM maps to table columns through the
 * SugarRecord superclass, which supplies the id and the save, query and delete calls. Each field
 * has a plain getter and setter that reads or overwrites it with no checks, conversion or derived
 * logic. Because the fields are public, callers can skip the accessors with the same effect.
 * Values can be set in any order and reach the database only when the inherited save is called.
 * Dates, codes and results are Strings, counts and flags are ints, and scores, distances, speeds
 * and coordinates are doubles.
 */
package com.calnovik.onepama.table.occ;

import com.orm.SugarRecord;

/**
 * Sugar ORM rebuilds rows into instances through a no-argument constructor. The implicit default
 * constructor supplies it because none is declared here, so adding a constructor with arguments
 * also needs an explicit empty one.
 */
public class tbl_occgr extends SugarRecord {
    /**
     * Text columns. A new instance holds null in each of these until it is set, so readers must
     * handle null. The date-like values are plain strings that are never parsed or format-checked,
     * so any ordering on them is by text, not by time. Renaming or retyping a field changes the
     * column Sugar ORM maps it to, so stored rows and any query strings that name the column must
     * change with it.
     */
    public String
            occgrpid,
            inspectiondate,
            hiveperiod,
            picnrp,
            picname,
            inputby,
            inputdate,
            supportwt,
            trafficdensity,
            curahhujan,
            category,
            designjalan,
            kondisimaterial,
            rippingm,
            rippingn,
            rippingo,
            rippingp,
            rippingq,
            rippingr,
            rippings,
            rippingt,
            rippingu,
            rippingv,
            egi,
            gradingspreadinga,
            gradingspreadingb,
            gradingspreadingc,
            gradingspreadingd,
            gradingspreadinge,
            gradingspreadingf,
            gradingspreadingg,
            gradingspreadingh,
            gradingspreadingi,
            gradingspreadingj,
            gradingspreadingk,
            gradingspreadingl,
            genanganair,
            rippingresult,
            gradingspreadingresult,
            competenciesresult,
            dstrctcode,
            deptcode,
            statusdata,
            lastupdated,
            operatorname,
            pid,
            oprnrp;
    /**
     * Integer columns. As primitives they default to 0 and cannot be null, so a row whose value
     * was never set cannot be told apart from one set to 0. The is-prefixed fields and moveflag
     * are flags stored as int rather than boolean, and this class gives their values no meaning.
     */
    public int
            shiftno,
            totalshift,
            roadassesment01,
            roadassesment02,
            roadassesment03,
            roadassesment04,
            roadassesment05,
            issubmitted,
            isrecommendation,
            moveflag;
    /**
     * roadassesmentavg is stored on its own, and nothing in this class computes it from the five
     * roadassesment ints. For scores 3, 4, 4, 5 and 4 it reads 4.0 only if the caller stores 20 /
     * 5. Latitude and longitude default to 0.0, so a record saved before a position is set carries
     * the coordinates 0, 0, which look like a real location.
     */
    public double
            roadassesmentavg,
            latitude,
            longitude;
    /**
     * A second group of text columns. Grouping the declarations has no effect on persistence,
     * because Sugar ORM maps each field by its own name and type. This class keeps no link between
     * photourl and localphotourl.
     */
    public String
            photourl,
            kondisiunit,
            cnunit,
            loader,
            remarks,
            localphotourl,
            locationname,
            location;
    /**
     * More integer columns with the same zero default. top and top1 are separate fields with
     * separate accessors, and nothing here keeps them in step.
     */
    public int
            top,
            total_wo,
            lead_time,
            statuscuti,
            taskstatus,
            flowstatus,
            top1;

    /**
     * wo_closed is a double while total_wo is an int, so a ratio between them is computed in
     * floating point. For example, 7.0 closed out of 10 gives 0.7 rather than an integer-truncated
     * 0.
     */
    public double
            wo_closed;

    public double
            total_distance;

    /**
     * avg_distance is not derived from total_distance. For a total of 120.0 over 4 items it reads
     * 30.0 only if the caller computes that value and sets it.
     */
    public double
            avg_distance;

    /**
     * Like every double here, this defaults to 0.0, so a zero length cannot be told apart from one
     * that was never set.
     */
    public double
            panjangjalan;

    /**
     * No range check is applied, so any double, including a negative value or NaN, is accepted and
     * saved.
     */
    public double
            quality_score;

    /**
     * speed_before and speed_after are independent columns. Setting one leaves the other and
     * speed_increase untouched.
     */
    public double
            speed_before;

    public double
            speed_after;

    /**
     * This is a stored value, not a computed one. With speed_before 20.0 and speed_after 30.0 it
     * reads 10.0 only if the caller sets it, and it goes stale if either input later changes
     * without a matching set.
     */
    public double
            speed_increase;

    public double
            surface_index_before;

    public double
            surface_index_after;

    /**
     * This follows the same rule as speed_increase. For a before value of 2.5 and an after value
     * of 4.0 it holds 1.5 only when the caller stores it, and it is never recomputed when
     * surface_index_before or surface_index_after changes.
     */
    public double
            surface_index_increase;

    /**
     * Every accessor below follows one pattern: the getter returns the field as it is, and the
     * setter overwrites it with no validation or side effect. A change reaches the database only
     * when the inherited save runs.
     */
    public String getOccgrpid() {
        return occgrpid;
    }

    public void setOccgrpid(String occgrpid) {
        this.occgrpid = occgrpid;
    }

    public int getShiftno() {
        return shiftno;
    }

    public void setShiftno(int shiftno) {
        this.shiftno = shiftno;
    }

    public int getTotalshift() {
        return totalshift;
    }

    public void setTotalshift(int totalshift) {
        this.totalshift = totalshift;
    }

    /**
     * Returns the raw stored string, or null on an instance where it was never set. No date
     * parsing happens here.
     */
    public String getInspectiondate() {
        return inspectiondate;
    }

    public void setInspectiondate(String inspectiondate) {
        this.inspectiondate = inspectiondate;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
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

    public String getSupportwt() {
        return supportwt;
    }

    public void setSupportwt(String supportwt) {
        this.supportwt = supportwt;
    }

    public String getTrafficdensity() {
        return trafficdensity;
    }

    public void setTrafficdensity(String trafficdensity) {
        this.trafficdensity = trafficdensity;
    }

    public String getCurahhujan() {
        return curahhujan;
    }

    public void setCurahhujan(String curahhujan) {
        this.curahhujan = curahhujan;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDesignjalan() {
        return designjalan;
    }

    public void setDesignjalan(String designjalan) {
        this.designjalan = designjalan;
    }

    public String getKondisimaterial() {
        return kondisimaterial;
    }

    public void setKondisimaterial(String kondisimaterial) {
        this.kondisimaterial = kondisimaterial;
    }

    public String getRippingm() {
        return rippingm;
    }

    public void setRippingm(String rippingm) {
        this.rippingm = rippingm;
    }

    public String getRippingn() {
        return rippingn;
    }

    public void setRippingn(String rippingn) {
        this.rippingn = rippingn;
    }

    public String getRippingo() {
        return rippingo;
    }

    public void setRippingo(String rippingo) {
        this.rippingo = rippingo;
    }

    public String getRippingp() {
        return rippingp;
    }

    public void setRippingp(String rippingp) {
        this.rippingp = rippingp;
    }

    public String getRippingq() {
        return rippingq;
    }

    public void setRippingq(String rippingq) {
        this.rippingq = rippingq;
    }

    public String getRippingr() {
        return rippingr;
    }

    public void setRippingr(String rippingr) {
        this.rippingr = rippingr;
    }

    public String getRippings() {
        return rippings;
    }

    public void setRippings(String rippings) {
        this.rippings = rippings;
    }

    public String getRippingt() {
        return rippingt;
    }

    public void setRippingt(String rippingt) {
        this.rippingt = rippingt;
    }

    public String getRippingu() {
        return rippingu;
    }

    public void setRippingu(String rippingu) {
        this.rippingu = rippingu;
    }

    public String getRippingv() {
        return rippingv;
    }

    public void setRippingv(String rippingv) {
        this.rippingv = rippingv;
    }

    public String getEgi() {
        return egi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public String getGradingspreadinga() {
        return gradingspreadinga;
    }

    public void setGradingspreadinga(String gradingspreadinga) {
        this.gradingspreadinga = gradingspreadinga;
    }

    public String getGradingspreadingb() {
        return gradingspreadingb;
    }

    public void setGradingspreadingb(String gradingspreadingb) {
        this.gradingspreadingb = gradingspreadingb;
    }

    public String getGradingspreadingc() {
        return gradingspreadingc;
    }

    public void setGradingspreadingc(String gradingspreadingc) {
        this.gradingspreadingc = gradingspreadingc;
    }

    public String getGradingspreadingd() {
        return gradingspreadingd;
    }

    public void setGradingspreadingd(String gradingspreadingd) {
        this.gradingspreadingd = gradingspreadingd;
    }

    public String getGradingspreadinge() {
        return gradingspreadinge;
    }

    public void setGradingspreadinge(String gradingspreadinge) {
        this.gradingspreadinge = gradingspreadinge;
    }

    public String getGradingspreadingf() {
        return gradingspreadingf;
    }

    public void setGradingspreadingf(String gradingspreadingf) {
        this.gradingspreadingf = gradingspreadingf;
    }

    public String getGradingspreadingg() {
        return gradingspreadingg;
    }

    public void setGradingspreadingg(String gradingspreadingg) {
        this.gradingspreadingg = gradingspreadingg;
    }

    public String getGradingspreadingh() {
        return gradingspreadingh;
    }

    public void setGradingspreadingh(String gradingspreadingh) {
        this.gradingspreadingh = gradingspreadingh;
    }

    public String getGradingspreadingi() {
        return gradingspreadingi;
    }

    public void setGradingspreadingi(String gradingspreadingi) {
        this.gradingspreadingi = gradingspreadingi;
    }

    public String getGradingspreadingj() {
        return gradingspreadingj;
    }

    public void setGradingspreadingj(String gradingspreadingj) {
        this.gradingspreadingj = gradingspreadingj;
    }

    public String getGradingspreadingk() {
        return gradingspreadingk;
    }

    public void setGradingspreadingk(String gradingspreadingk) {
        this.gradingspreadingk = gradingspreadingk;
    }

    public String getGradingspreadingl() {
        return gradingspreadingl;
    }

    public void setGradingspreadingl(String gradingspreadingl) {
        this.gradingspreadingl = gradingspreadingl;
    }

    public String getGenanganair() {
        return genanganair;
    }

    public void setGenanganair(String genanganair) {
        this.genanganair = genanganair;
    }

    public String getRippingresult() {
        return rippingresult;
    }

    public void setRippingresult(String rippingresult) {
        this.rippingresult = rippingresult;
    }

    public String getGradingspreadingresult() {
        return gradingspreadingresult;
    }

    public void setGradingspreadingresult(String gradingspreadingresult) {
        this.gradingspreadingresult = gradingspreadingresult;
    }

    public String getCompetenciesresult() {
        return competenciesresult;
    }

    public void setCompetenciesresult(String competenciesresult) {
        this.competenciesresult = competenciesresult;
    }

    /**
     * Each of the five score setters changes only its own field. After a score changes,
     * roadassesmentavg keeps its old value until setRoadassesmentavg is called.
     */
    public int getRoadassesment01() {
        return roadassesment01;
    }

    public void setRoadassesment01(int roadassesment01) {
        this.roadassesment01 = roadassesment01;
    }

    public int getRoadassesment02() {
        return roadassesment02;
    }

    public void setRoadassesment02(int roadassesment02) {
        this.roadassesment02 = roadassesment02;
    }

    public int getRoadassesment03() {
        return roadassesment03;
    }

    public void setRoadassesment03(int roadassesment03) {
        this.roadassesment03 = roadassesment03;
    }

    public int getRoadassesment04() {
        return roadassesment04;
    }

    public void setRoadassesment04(int roadassesment04) {
        this.roadassesment04 = roadassesment04;
    }

    public int getRoadassesment05() {
        return roadassesment05;
    }

    public void setRoadassesment05(int roadassesment05) {
        this.roadassesment05 = roadassesment05;
    }

    /**
     * Any int is accepted, because this class does not restrict the flag to 0 and 1.
     */
    public int getIssubmitted() {
        return issubmitted;
    }

    public void setIssubmitted(int issubmitted) {
        this.issubmitted = issubmitted;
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

    public double getRoadassesmentavg() {
        return roadassesmentavg;
    }

    /**
     * Stores the given value with no check against the five score fields, so the average and the
     * scores can disagree.
     */
    public void setRoadassesmentavg(double roadassesmentavg) {
        this.roadassesmentavg = roadassesmentavg;
    }

    public String getStatusdata() {
        return statusdata;
    }

    public void setStatusdata(String statusdata) {
        this.statusdata = statusdata;
    }

    public int getIsrecommendation() {
        return isrecommendation;
    }

    public void setIsrecommendation(int isrecommendation) {
        this.isrecommendation = isrecommendation;
    }

    public String getLastupdated() {
        return lastupdated;
    }

    public void setLastupdated(String lastupdated) {
        this.lastupdated = lastupdated;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    /**
     * Returns 0.0, the primitive default, when no coordinate was ever set.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getOperatorname() {
        return operatorname;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    public String getKondisiunit() {
        return kondisiunit;
    }

    public void setKondisiunit(String kondisiunit) {
        this.kondisiunit = kondisiunit;
    }

    public String getCnunit() {
        return cnunit;
    }

    public void setCnunit(String cnunit) {
        this.cnunit = cnunit;
    }

    /**
     * Reads 0 for a record where the flag was never set, just as for one explicitly cleared.
     */
    public int getMoveflag() {
        return moveflag;
    }

    public void setMoveflag(int moveflag) {
        this.moveflag = moveflag;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getLoader() {
        return loader;
    }

    public void setLoader(String loader) {
        this.loader = loader;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getLocalphotourl() {
        return localphotourl;
    }

    public void setLocalphotourl(String localphotourl) {
        this.localphotourl = localphotourl;
    }

    public String getLocationname() {
        return locationname;
    }

    public void setLocationname(String locationname) {
        this.locationname = locationname;
    }

    public String getOprnrp() {
        return oprnrp;
    }

    public void setOprnrp(String oprnrp) {
        this.oprnrp = oprnrp;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getTotal_wo() {
        return total_wo;
    }

    public void setTotal_wo(int total_wo) {
        this.total_wo = total_wo;
    }

    /**
     * Returns a double even though the matching count, total_wo, is an int.
     */
    public double getWo_closed() {
        return wo_closed;
    }

    public void setWo_closed(double wo_closed) {
        this.wo_closed = wo_closed;
    }

    public int getLead_time() {
        return lead_time;
    }

    public void setLead_time(int lead_time) {
        this.lead_time = lead_time;
    }

    public int getStatuscuti() {
        return statuscuti;
    }

    public void setStatuscuti(int statuscuti) {
        this.statuscuti = statuscuti;
    }

    public double getTotal_distance() {
        return total_distance;
    }

    /**
     * Does not touch avg_distance, which keeps whatever value was last set.
     */
    public void setTotal_distance(double total_distance) {
        this.total_distance = total_distance;
    }

    public double getAvg_distance() {
        return avg_distance;
    }

    public void setAvg_distance(double avg_distance) {
        this.avg_distance = avg_distance;
    }

    public int getTaskstatus() {
        return taskstatus;
    }

    public void setTaskstatus(int taskstatus) {
        this.taskstatus = taskstatus;
    }

    public int getFlowstatus() {
        return flowstatus;
    }

    public void setFlowstatus(int flowstatus) {
        this.flowstatus = flowstatus;
    }

    public double getPanjangjalan() {
        return panjangjalan;
    }

    public void setPanjangjalan(double panjangjalan) {
        this.panjangjalan = panjangjalan;
    }

    public int getTop1() {
        return top1;
    }

    public void setTop1(int top1) {
        this.top1 = top1;
    }

    public double getQuality_score() {
        return quality_score;
    }

    /**
     * Stores the score exactly as passed, with no clamping or rounding.
     */
    public void setQuality_score(double quality_score) {
        this.quality_score = quality_score;
    }

    public double getSpeed_before() {
        return speed_before;
    }

    public void setSpeed_before(double speed_before) {
        this.speed_before = speed_before;
    }

    public double getSpeed_after() {
        return speed_after;
    }

    public void setSpeed_after(double speed_after) {
        this.speed_after = speed_after;
    }

    public double getSpeed_increase() {
        return speed_increase;
    }

    /**
     * Overwrites the stored increase without checking it against speed_after minus speed_before.
     */
    public void setSpeed_increase(double speed_increase) {
        this.speed_increase = speed_increase;
    }

    public double getSurface_index_before() {
        return surface_index_before;
    }

    public void setSurface_index_before(double surface_index_before) {
        this.surface_index_before = surface_index_before;
    }

    public double getSurface_index_after() {
        return surface_index_after;
    }

    public void setSurface_index_after(double surface_index_after) {
        this.surface_index_after = surface_index_after;
    }

    public double getSurface_index_increase() {
        return surface_index_increase;
    }

    /**
     * Overwrites the stored increase without checking it against surface_index_after minus
     * surface_index_before. Like every setter here, it changes only this one field.
     */
    public void setSurface_index_increase(double surface_index_increase) {
        this.surface_index_increase = surface_index_increase;
    }
}
