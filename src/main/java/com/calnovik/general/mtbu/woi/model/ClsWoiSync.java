/*
 * Holds one flat, mutable record of several dozen text, numeric, flag, coordinate and photo-link
 * values, and does nothing beyond storing and returning them. Every field is public and also has a
 * getter and setter that read or write it directly, so callers may fill and read an instance
 * either way and in any order. Nothing is validated, derived or kept in step between fields. The
 * only import, java.util.Date, is used by the single Date-typed field.
 */
package com.calnovik.general.mtbu.woi.model;

import java.util.Date;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * as null. equals, hashCode and toString are not overridden, so two instances with identical
 * values compare unequal and hash apart, and a HashSet or map key de-duplicates only the same
 * object.
 */
public class ClsWoiSync {
  /**
   * Every numeric field uses a boxed type (Integer or Double), so an unset value is null rather
   * than 0, and unboxing it in arithmetic or comparison throws NullPointerException.
   */
  public Integer woclass;
  public Integer dangercode;
  public Integer urgency;
  /**
   * Held as Integer rather than Boolean, so any int value or null is accepted. Nothing here limits
   * it to two values.
   */
  public Integer is_perlambatan;
  public String roadid;
  public String docid;
  /**
   * Stored as plain String, so whatever text is assigned is kept as is, with no parsing or format
   * check.
   */
  public String tanggal;
  public String kodeaktivitas;
  public String activitydesc;


  public String sumber;
  public String trans;
  public String tujuan;
  public String shift;
  public String area;
  public String district;
  public String unit;
  public String equipclass;
  public String equipclassdesc;
  /**
   * kerusakan_pid and kerusakan_desc are set separately, and changing one never updates the other.
   * The same holds for equipclass and equipclassdesc, and for woclass and woclassdesc.
   */
  public String kerusakan_pid;
  public String kerusakan_desc;
  public Double roadindex;
  public String description;
  public String egi;
  public String matdesc;
  public Double matvolume;
  /**
   * matlat and matlon are unchecked Doubles, so out-of-range or swapped values are stored
   * unchanged.
   */
  public Double matlat;
  public Double matlon;

  /**
   * createddate, predicttime and modifieddate are Strings, while duedate is a java.util.Date, so
   * date handling differs by field. The String ones carry no enforced format.
   */
  public String createddate;
  public String predicttime;
  public String userNRP;
  public String remark;
  public String title;
  public String reason_desc;
  public String reason_detail_desc;

  /**
   * Nothing in this class increments counterupdate. It changes only when a caller assigns it.
   */
  public Integer counterupdate;
  /**
   * prevdocstatus is not filled automatically when docstatus is set. A caller that wants the prior
   * status kept must copy it before overwriting docstatus.
   */
  public Integer prevdocstatus;
  /**
   * Each shiftN value and its shiftNname partner are independent fields. This class never relates
   * them to each other or to shift.
   */
  public String  shift1;
  public String  shift1name;
  public String shift2;
  public String shift2name;
  public String shift3;
  public String shift3name;
  public String namaoperator;
  public String nrpoperator;
  /**
   * hmawal and hmakhir are unrelated to each other here, so no ordering or difference between them
   * is checked. The same holds for gradeawal and gradeakhir.
   */
  public Double hmawal;
  public Double hmakhir;
  public Double draratix;
  public Double gradeawal;
  public Double gradeakhir;

  public String outRemarks;
  /**
   * As a Boolean wrapper, outStatus has three states: true, false and null. Null is the state
   * until something assigns it.
   */
  public Boolean outStatus;
  /**
   * Integer rather than Boolean, so any int or null can be stored. No submitted or unsubmitted
   * rule is applied.
   */
  public Integer issubmitted;
  /**
   * latitude and longitude are separate from matlat and matlon, and setting one pair never changes
   * the other.
   */
  public Double latitude;
  public Double longitude;

  /**
   * Photo links occupy ten fixed slots rather than a collection. Unused slots stay null, and more
   * than ten needs new fields plus accessors.
   */
  public String photourl1;
  public String photourl2;
  public String photourl3;
  public String photourl4;
  public String photourl5;
  public String photourl6;
  public String photourl7;
  public String photourl8;
  public String photourl9;
  public String photourl10;
  public String modifieddate;
  public String sourcedata;
  public String action;

  public String docstatusdesc;
  public String prevdocstatusdesc;
  /**
   * actualwh and estwh are stored independently, and neither is computed from the other.
   */
  public Double actualwh;
  public Double estwh;
  public String stepremarks;
  public String stepreasondesc;
  public String woid;
  public String wono;
  /**
   * docstatus and docstatusdesc are not synchronized. Setting the code leaves the description as
   * it was, so both must be assigned together to stay consistent. prevdocstatus and
   * prevdocstatusdesc work the same way.
   */
  public Integer docstatus;
  public String prosesdesc;
  public String woclassdesc;
  public String wosubclass;
  public String wosubclassdesc;
  /**
   * progress has no bounds, so any Integer, including negatives or values above 100, is stored.
   */
  public Integer progress;
  public String kodeproses;
  /**
   * The only field typed as a mutable object. The accessors store and return the same Date
   * reference, so changes made through it are seen by every holder.
   */
  public Date duedate;
  public Double actualvolume;
  public Double anomalyindex;


    /**
     * Each accessor below reads or assigns exactly one field with no null check or conversion.
     * Because the fields are public, direct assignment bypasses the setters, so no setter can be
     * relied on as the single point where a value changes.
     */
    public Double getHmawal() {
        return hmawal;
    }

    public void setHmawal(Double hmawal) {
        this.hmawal = hmawal;
    }


    public Double getGradeawal() {
        return gradeawal;
    }

    public void setGradeawal(Double gradeawal) {
        this.gradeawal = gradeawal;
    }

    public Double getGradeakhir() {
        return gradeakhir;
    }

    public void setGradeakhir(Double gradeakhir) {
        this.gradeakhir = gradeakhir;
    }

    public String getShift2() {
        return shift2;
    }

    public void setShift2(String shift2) {
        this.shift2 = shift2;
    }

    public String getShift2name() {
        return shift2name;
    }

    public void setShift2name(String shift2name) {
        this.shift2name = shift2name;
    }

    public String getShift3() {
        return shift3;
    }

    public void setShift3(String shift3) {
        this.shift3 = shift3;
    }

    public String getShift3name() {
        return shift3name;
    }

    public void setShift3name(String shift3name) {
        this.shift3name = shift3name;
    }

    public Double getDraratix() {
        return draratix;
    }

    public void setDraratix(Double draratix) {
        this.draratix = draratix;
    }

    public String getSumber() {
        return sumber;
    }

    public void setSumber(String sumber) {
        this.sumber = sumber;
    }

    public String getTrans() {
        return trans;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getShift1() {
        return shift1;
    }

    public void setShift1(String shift1) {
        this.shift1 = shift1;
    }

    public String getShift1name() {
        return shift1name;
    }

    public void setShift1name(String shift1name) {
        this.shift1name = shift1name;
    }

    public Double getEstwh() {
        return estwh;
    }

    public void setEstwh(Double estwh) {
        this.estwh = estwh;
    }

    public Integer getWoclass() {
        return woclass;
    }

    public void setWoclass(Integer woclass) {
        this.woclass = woclass;
    }

    public Integer getDangercode() {
        return dangercode;
    }

    public void setDangercode(Integer dangercode) {
        this.dangercode = dangercode;
    }

    public Integer getUrgency() {
        return urgency;
    }

    public void setUrgency(Integer urgency) {
        this.urgency = urgency;
    }

    public Integer getIs_perlambatan() {
        return is_perlambatan;
    }

    public void setIs_perlambatan(Integer is_perlambatan) {
        this.is_perlambatan = is_perlambatan;
    }

    public String getRoadid() {
        return roadid;
    }

    public void setRoadid(String roadid) {
        this.roadid = roadid;
    }

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getKodeaktivitas() {
        return kodeaktivitas;
    }

    public void setKodeaktivitas(String kodeaktivitas) {
        this.kodeaktivitas = kodeaktivitas;
    }

    public String getActivitydesc() {
        return activitydesc;
    }

    public void setActivitydesc(String activitydesc) {
        this.activitydesc = activitydesc;
    }

    public String getNamaoperator() {
        return namaoperator;
    }

    public void setNamaoperator(String namaoperator) {
        this.namaoperator = namaoperator;
    }

    public String getNrpoperator() {
        return nrpoperator;
    }

    public void setNrpoperator(String nrpoperator) {
        this.nrpoperator = nrpoperator;
    }

    public Double getHmakhir() {
        return hmakhir;
    }

    public void setHmakhir(Double hmakhir) {
        this.hmakhir = hmakhir;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getEquipclass() {
        return equipclass;
    }

    public void setEquipclass(String equipclass) {
        this.equipclass = equipclass;
    }

    public String getEquipclassdesc() {
        return equipclassdesc;
    }

    public void setEquipclassdesc(String equipclassdesc) {
        this.equipclassdesc = equipclassdesc;
    }

    public String getKerusakan_pid() {
        return kerusakan_pid;
    }

    public void setKerusakan_pid(String kerusakan_pid) {
        this.kerusakan_pid = kerusakan_pid;
    }

    public String getKerusakan_desc() {
        return kerusakan_desc;
    }

    public void setKerusakan_desc(String kerusakan_desc) {
        this.kerusakan_desc = kerusakan_desc;
    }

    public Double getRoadindex() {
        return roadindex;
    }

    public void setRoadindex(Double roadindex) {
        this.roadindex = roadindex;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEgi() {
        return egi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public String getMatdesc() {
        return matdesc;
    }

    public void setMatdesc(String matdesc) {
        this.matdesc = matdesc;
    }

    public Double getMatvolume() {
        return matvolume;
    }

    public void setMatvolume(Double matvolume) {
        this.matvolume = matvolume;
    }

    public Double getMatlat() {
        return matlat;
    }

    public void setMatlat(Double matlat) {
        this.matlat = matlat;
    }

    public Double getMatlon() {
        return matlon;
    }

    public void setMatlon(Double matlon) {
        this.matlon = matlon;
    }

    public String getCreateddate() {
        return createddate;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public String getPredicttime() {
        return predicttime;
    }

    public void setPredicttime(String predicttime) {
        this.predicttime = predicttime;
    }


  public String getUserNRP() {
    return userNRP;
  }

  public void setUserNRP(String userNRP) {
    this.userNRP = userNRP;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public Integer getCounterupdate() {
    return counterupdate;
  }

  public void setCounterupdate(Integer counterupdate) {
    this.counterupdate = counterupdate;
  }

  public Integer getPrevdocstatus() {
    return prevdocstatus;
  }

  public void setPrevdocstatus(Integer prevdocstatus) {
    this.prevdocstatus = prevdocstatus;
  }

  public String getOutRemarks() {
    return outRemarks;
  }

  public void setOutRemarks(String outRemarks) {
    this.outRemarks = outRemarks;
  }

  /**
   * Returns the Boolean wrapper, which may be null. A condition written as if (getOutStatus())
   * throws NullPointerException when the value was never set.
   */
  public Boolean getOutStatus() {
    return outStatus;
  }

  public void setOutStatus(Boolean outStatus) {
    this.outStatus = outStatus;
  }

  public Integer getIssubmitted() {
    return issubmitted;
  }

  public void setIssubmitted(Integer issubmitted) {
    this.issubmitted = issubmitted;
  }

  public String getPhotourl1() {
    return photourl1;
  }

  public void setPhotourl1(String photourl1) {
    this.photourl1 = photourl1;
  }

  public String getPhotourl2() {
    return photourl2;
  }

  public void setPhotourl2(String photourl2) {
    this.photourl2 = photourl2;
  }

  public String getPhotourl3() {
    return photourl3;
  }

  public void setPhotourl3(String photourl3) {
    this.photourl3 = photourl3;
  }

  public String getPhotourl4() {
    return photourl4;
  }

  public void setPhotourl4(String photourl4) {
    this.photourl4 = photourl4;
  }

  public String getPhotourl5() {
    return photourl5;
  }

  public void setPhotourl5(String photourl5) {
    this.photourl5 = photourl5;
  }

  public String getPhotourl6() {
    return photourl6;
  }

  public void setPhotourl6(String photourl6) {
    this.photourl6 = photourl6;
  }

  public String getPhotourl7() {
    return photourl7;
  }

  public void setPhotourl7(String photourl7) {
    this.photourl7 = photourl7;
  }

  public String getPhotourl8() {
    return photourl8;
  }

  public void setPhotourl8(String photourl8) {
    this.photourl8 = photourl8;
  }

  public String getPhotourl9() {
    return photourl9;
  }

  public void setPhotourl9(String photourl9) {
    this.photourl9 = photourl9;
  }

  public String getPhotourl10() {
    return photourl10;
  }

  /**
   * The tenth and last photo slot. The setters do not fill the slots in order, so gaps between
   * slots are possible.
   */
  public void setPhotourl10(String photourl10) {
    this.photourl10 = photourl10;
  }

  public String getModifieddate() {
    return modifieddate;
  }

  public void setModifieddate(String modifieddate) {
    this.modifieddate = modifieddate;
  }

  public String getSourcedata() {
    return sourcedata;
  }

  public void setSourcedata(String sourcedata) {
    this.sourcedata = sourcedata;
  }

  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public Double getLatitude() {
    return latitude;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  public String getDocstatusdesc() {
    return docstatusdesc;
  }

  public void setDocstatusdesc(String docstatusdesc) {
    this.docstatusdesc = docstatusdesc;
  }

  public String getPrevdocstatusdesc() {
    return prevdocstatusdesc;
  }

  public void setPrevdocstatusdesc(String prevdocstatusdesc) {
    this.prevdocstatusdesc = prevdocstatusdesc;
  }

  public Double getActualwh() {
    return actualwh;
  }

  public void setActualwh(Double actualwh) {
    this.actualwh = actualwh;
  }

  public String getStepremarks() {
    return stepremarks;
  }

  public void setStepremarks(String stepremarks) {
    this.stepremarks = stepremarks;
  }

  public String getStepreasondesc() {
    return stepreasondesc;
  }

  public void setStepreasondesc(String stepreasondesc) {
    this.stepreasondesc = stepreasondesc;
  }

  public String getWoid() {
    return woid;
  }

  public void setWoid(String woid) {
    this.woid = woid;
  }

  public String getWono() {
    return wono;
  }

  public void setWono(String wono) {
    this.wono = wono;
  }

  public Integer getDocstatus() {
    return docstatus;
  }

  public void setDocstatus(Integer docstatus) {
    this.docstatus = docstatus;
  }

  public String getProsesdesc() {
    return prosesdesc;
  }

  public void setProsesdesc(String prosesdesc) {
    this.prosesdesc = prosesdesc;
  }

  public String getWoclassdesc() {
    return woclassdesc;
  }

  public void setWoclassdesc(String woclassdesc) {
    this.woclassdesc = woclassdesc;
  }

  public String getWosubclass() {
    return wosubclass;
  }

  public void setWosubclass(String wosubclass) {
    this.wosubclass = wosubclass;
  }

  public String getWosubclassdesc() {
    return wosubclassdesc;
  }

  public void setWosubclassdesc(String wosubclassdesc) {
    this.wosubclassdesc = wosubclassdesc;
  }

  /**
   * Returns whatever Integer was last assigned, null if none.
   */
  public Integer getProgress() {
    return progress;
  }

  public void setProgress(Integer progress) {
    this.progress = progress;
  }

  public String getKodeproses() {
    return kodeproses;
  }

  public void setKodeproses(String kodeproses) {
    this.kodeproses = kodeproses;
  }

  /**
   * Returns the stored Date itself, not a copy. A caller that modifies the returned object changes
   * this record's value too.
   */
  public Date getDuedate() {
    return duedate;
  }

  /**
   * Keeps the caller's Date reference, so later changes the caller makes to that Date object show
   * up here as well.
   */
  public void setDuedate(Date duedate) {
    this.duedate = duedate;
  }

  public Double getActualvolume() {
    return actualvolume;
  }

  public void setActualvolume(Double actualvolume) {
    this.actualvolume = actualvolume;
  }

  public Double getAnomalyindex() {
    return anomalyindex;
  }

  public void setAnomalyindex(Double anomalyindex) {
    this.anomalyindex = anomalyindex;
  }

  public String getReason_desc() {
    return reason_desc;
  }

  public void setReason_desc(String reason_desc) {
    this.reason_desc = reason_desc;
  }

  /**
   * reason_detail_desc is held separately from reason_desc, with no check that one is present when
   * the other is.
   */
  public String getReason_detail_desc() {
    return reason_detail_desc;
  }

  public void setReason_detail_desc(String reason_detail_desc) {
    this.reason_detail_desc = reason_detail_desc;
  }
}
