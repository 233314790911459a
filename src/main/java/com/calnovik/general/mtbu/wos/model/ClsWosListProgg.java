/*
 * Holds one record as public fields with paired getters and setters and no behaviour of its own,
 * for other code to fill and read. Most values are Strings, but hmawal and hmakhir are boxed
 * Float, so the record mixes unparsed text with typed numbers. Accessors return and store
 * references directly without checks, and writing a public field has the same effect. A fresh
 * instance has every field null, including the two Float fields.
 */
package com.calnovik.general.mtbu.wos.model;

/**
 * There is no explicit constructor, so instances start empty and are filled field by field, and
 * without equals or hashCode instances compare by identity.
 */
public class ClsWosListProgg {
    public String pid;
    public String egi;
    public String nowo;
    public String plangl;
    public String tanggal;
    public String unitact;
    public String duedate;
    public String priority;
    public String shift;
    public String area;
    public String equipno;
    public String activity;
    public String activitydesc;
    public String material;
    public String namasub;
    public String sub;
    public String startat;
    public String stopat;
    public String status;
    public String keterangan;
    /**
     * hmawal and hmakhir are Float wrappers, not float, so they can be null. An expression such as
     * hmakhir - hmawal unboxes both and throws NullPointerException if either is unset. Float also
     * holds only 24 bits of mantissa, so whole numbers above 16777216 cannot all be stored
     * exactly.
     */
    public Float hmawal;
    public Float hmakhir;
    public String foto1;
    public String foto2;
    public String foto3;
    public String foto4;
    public String foto5;
    public String foto6;
    public String progressby;
    public String progressat;
    public String latwo;
    public String lonwo;
    public String latunit;
    public String lonunit;
    public String namaoperator;
    public String nrpoperator;
    public String nrpsection;
    public String namasection;
    public String stopby;
    /**
     * planpa, planua, estwh, estvolume and plan_wh_mtd are Strings, unlike the Float fields, so
     * arithmetic with them needs an explicit Float.parseFloat. That call throws
     * NumberFormatException on malformed text and NullPointerException on null.
     */
    public String planpa;
    public String planua;
    public String estwh;
    public String estvolume;
    public String plan_wh_mtd;
    public String subcontrating;
    public String nrpglsubcont;
    /**
     * The validasi_ fields and plan_wh_mtd keep their underscores, so their accessors are named
     * getValidasi_status, setPlan_wh_mtd and so on, and JavaBeans introspection keeps the
     * underscore in the property name.
     */
    public String validasi_status;
    public String validasi_remark;
    public String validasi_by;
    public String validasi_at;
    public String namagl;
    public String nrpgl;
    public String progressgl;
    public String closedgl;
    /**
     * actualwh, actualhm and actualvolum are text, unlike hmawal and hmakhir, and no field is
     * derived from another, so nothing here keeps an actual value consistent with the start and
     * end pair.
     */
    public String actualwh;
    public String actualhm;
    public String actualvolum;
    public String pendingremark;

    /**
     * Getters follow alphabetical order, not declaration order, and return the stored reference as
     * is, so a String field never set returns null rather than "".
     */
    public String getActivity() {
        return activity;
    }

    public String getActivitydesc() {
        return activitydesc;
    }

    public String getActualhm() {
        return actualhm;
    }

    public String getActualvolum() {
        return actualvolum;
    }

    public String getActualwh() {
        return actualwh;
    }

    public String getArea() {
        return area;
    }

    public String getClosedgl() {
        return closedgl;
    }

    public String getDuedate() {
        return duedate;
    }

    public String getEgi() {
        return egi;
    }

    public String getEquipno() {
        return equipno;
    }

    public String getEstvolume() {
        return estvolume;
    }

    public String getEstwh() {
        return estwh;
    }

    public String getFoto1() {
        return foto1;
    }

    public String getFoto2() {
        return foto2;
    }

    public String getFoto3() {
        return foto3;
    }

    public String getFoto4() {
        return foto4;
    }

    public String getFoto5() {
        return foto5;
    }

    public String getFoto6() {
        return foto6;
    }

    /**
     * getHmakhir returns the Float wrapper itself, and assigning the result to a float unboxes it
     * and throws NullPointerException when the field was never set, so callers should test for
     * null first.
     */
    public Float getHmakhir() {
        return hmakhir;
    }

    /**
     * For hmawal = 100.5f and hmakhir = 108.0f, getHmakhir() - getHmawal() gives 7.5f, but with
     * hmawal still null the same subtraction throws before any result is produced.
     */
    public Float getHmawal() {
        return hmawal;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getLatunit() {
        return latunit;
    }

    public String getLatwo() {
        return latwo;
    }

    public String getLonunit() {
        return lonunit;
    }

    public String getLonwo() {
        return lonwo;
    }

    public String getMaterial() {
        return material;
    }

    public String getNamagl() {
        return namagl;
    }

    public String getNamaoperator() {
        return namaoperator;
    }

    public String getNamasection() {
        return namasection;
    }

    public String getNamasub() {
        return namasub;
    }

    public String getNowo() {
        return nowo;
    }

    public String getNrpgl() {
        return nrpgl;
    }

    public String getNrpglsubcont() {
        return nrpglsubcont;
    }

    public String getNrpoperator() {
        return nrpoperator;
    }

    public String getNrpsection() {
        return nrpsection;
    }

    public String getPendingremark() {
        return pendingremark;
    }

    public String getPid() {
        return pid;
    }

    /**
     * getPlan_wh_mtd keeps the field's underscore, so tools that derive names from accessors see
     * the property plan_wh_mtd, the same name as the field.
     */
    public String getPlan_wh_mtd() {
        return plan_wh_mtd;
    }

    public String getPlangl() {
        return plangl;
    }

    public String getPlanpa() {
        return planpa;
    }

    public String getPlanua() {
        return planua;
    }

    public String getPriority() {
        return priority;
    }

    public String getProgressat() {
        return progressat;
    }

    public String getProgressby() {
        return progressby;
    }

    public String getProgressgl() {
        return progressgl;
    }

    public String getShift() {
        return shift;
    }

    public String getStartat() {
        return startat;
    }

    public String getStatus() {
        return status;
    }

    public String getStopat() {
        return stopat;
    }

    public String getStopby() {
        return stopby;
    }

    public String getSub() {
        return sub;
    }

    public String getSubcontrating() {
        return subcontrating;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUnitact() {
        return unitact;
    }

    public String getValidasi_at() {
        return validasi_at;
    }

    public String getValidasi_by() {
        return validasi_by;
    }

    public String getValidasi_remark() {
        return validasi_remark;
    }

    public String getValidasi_status() {
        return validasi_status;
    }

    /**
     * Setters assign the argument without validation, so null clears a field and "" is stored as
     * an empty value distinct from null.
     */
    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivitydesc(String activitydesc) {
        this.activitydesc = activitydesc;
    }

    public void setActualhm(String actualhm) {
        this.actualhm = actualhm;
    }

    public void setActualvolum(String actualvolum) {
        this.actualvolum = actualvolum;
    }

    public void setActualwh(String actualwh) {
        this.actualwh = actualwh;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setClosedgl(String closedgl) {
        this.closedgl = closedgl;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setEstvolume(String estvolume) {
        this.estvolume = estvolume;
    }

    public void setEstwh(String estwh) {
        this.estwh = estwh;
    }

    public void setFoto1(String foto1) {
        this.foto1 = foto1;
    }

    public void setFoto2(String foto2) {
        this.foto2 = foto2;
    }

    public void setFoto3(String foto3) {
        this.foto3 = foto3;
    }

    public void setFoto4(String foto4) {
        this.foto4 = foto4;
    }

    public void setFoto5(String foto5) {
        this.foto5 = foto5;
    }

    public void setFoto6(String foto6) {
        this.foto6 = foto6;
    }

    /**
     * setHmakhir accepts null and does not compare its argument with hmawal, so a value smaller
     * than hmawal is stored without complaint.
     */
    public void setHmakhir(Float hmakhir) {
        this.hmakhir = hmakhir;
    }

    public void setHmawal(Float hmawal) {
        this.hmawal = hmawal;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setLatunit(String latunit) {
        this.latunit = latunit;
    }

    public void setLatwo(String latwo) {
        this.latwo = latwo;
    }

    public void setLonunit(String lonunit) {
        this.lonunit = lonunit;
    }

    public void setLonwo(String lonwo) {
        this.lonwo = lonwo;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setNamagl(String namagl) {
        this.namagl = namagl;
    }

    public void setNamaoperator(String namaoperator) {
        this.namaoperator = namaoperator;
    }

    public void setNamasection(String namasection) {
        this.namasection = namasection;
    }

    public void setNamasub(String namasub) {
        this.namasub = namasub;
    }

    public void setNowo(String nowo) {
        this.nowo = nowo;
    }

    public void setNrpgl(String nrpgl) {
        this.nrpgl = nrpgl;
    }

    public void setNrpglsubcont(String nrpglsubcont) {
        this.nrpglsubcont = nrpglsubcont;
    }

    public void setNrpoperator(String nrpoperator) {
        this.nrpoperator = nrpoperator;
    }

    public void setNrpsection(String nrpsection) {
        this.nrpsection = nrpsection;
    }

    public void setPendingremark(String pendingremark) {
        this.pendingremark = pendingremark;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * A write through this setter cannot be told apart from a direct write to the public field,
     * since neither records that a change happened.
     */
    public void setPlan_wh_mtd(String plan_wh_mtd) {
        this.plan_wh_mtd = plan_wh_mtd;
    }

    public void setPlangl(String plangl) {
        this.plangl = plangl;
    }

    public void setPlanpa(String planpa) {
        this.planpa = planpa;
    }

    public void setPlanua(String planua) {
        this.planua = planua;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setProgressat(String progressat) {
        this.progressat = progressat;
    }

    public void setProgressby(String progressby) {
        this.progressby = progressby;
    }

    public void setProgressgl(String progressgl) {
        this.progressgl = progressgl;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStartat(String startat) {
        this.startat = startat;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStopat(String stopat) {
        this.stopat = stopat;
    }

    public void setStopby(String stopby) {
        this.stopby = stopby;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public void setSubcontrating(String subcontrating) {
        this.subcontrating = subcontrating;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUnitact(String unitact) {
        this.unitact = unitact;
    }

    public void setValidasi_at(String validasi_at) {
        this.validasi_at = validasi_at;
    }

    public void setValidasi_by(String validasi_by) {
        this.validasi_by = validasi_by;
    }

    public void setValidasi_remark(String validasi_remark) {
        this.validasi_remark = validasi_remark;
    }

    /**
     * setValidasi_status leaves validasi_by, validasi_at and validasi_remark unchanged, so a
     * caller that updates one of the four must set the others itself.
     */
    public void setValidasi_status(String validasi_status) {
        this.validasi_status = validasi_status;
    }
}
