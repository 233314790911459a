/*
 * Holds one record as flat public String fields with matching getters and setters and no other
 * logic, for other code to fill and read. Direct field access and the accessors reach the same
 * storage, and neither path checks or converts anything. Every value is kept as a String, even
 * where the name suggests a date, coordinate or quantity, so the reader must parse and check
 * formats. A new instance starts with every field null, and there is no constructor, equals,
 * hashCode or toString beyond what Object gives.
 */
package com.calnovik.general.mtbu.wos.model;

/**
 * Only the implicit no-argument constructor exists, so callers create an empty object and assign
 * fields one by one, and reflection-based tools that need a default constructor can instantiate
 * it.
 */
public class ClsWosListAll {
    /**
     * The class defines no equals or hashCode, so two instances with the same nowo are still
     * distinct keys in a HashMap or HashSet; any de-duplication by this value has to compare the
     * field explicitly.
     */
    public String nowo;
    public String tanggal;
    public String duedate;
    public String plangl;
    public String priority;
    public String shift;
    public String estwh;
    public String estvolume;
    public String area;
    public String equipno;
    public String activity;
    public String activitydesc;
    public String material;
    public String sub;
    public String keterangan;
    public String status;
    /**
     * The approval fields form three numbered groups, approval1* to approval3*, each with by, at,
     * stat, desc and remark members. The declarations are interleaved with other fields, so a
     * change to one group should be matched in the other two by name rather than by position.
     */
    public String approval1by;
    public String approval1at;
    public String codestatus;
    public String subcontrating;
    public String updateat;
    /**
     * latunit and lonunit, like latwo and lonwo further down, are strings, so a value such as
     * "-3.5" reaches callers unparsed and an empty or malformed string is stored as is;
     * Double.parseDouble throws NumberFormatException on such text.
     */
    public String latunit;
    public String lonunit;
    public String updateby;
    public String approval1stat;
    public String approval1desc;
    public String approval1remark;
    public String approval2by;
    public String approval2at;
    public String approval2stat;
    public String approval2desc;
    public String approval2remark;
    public String approval3by;
    public String approval3at;
    public String approval3stat;
    public String approval3desc;
    public String approval3remark;
    /**
     * foto1 to foto6 are six separate fields rather than an array or list, so code that goes
     * through them must name each one, and adding a seventh means a new field plus its own getter
     * and setter.
     */
    public String foto1;
    public String foto2;
    public String foto3;
    public String foto4;
    public String foto5;
    public String foto6;
    public String fotolokasi;
    public String latwo;
    public String lonwo;
    /**
     * nama1 to nama3, and below them namagl1 to namagl3 and nrpgl1 to nrpgl3, use the same
     * three-slot numbering as the approval groups, but nothing in this class ties slot n of one
     * series to slot n of another.
     */
    public String nama1;
    public String nama2;
    public String nama3;
    public String pid;
    public String egi;
    /**
     * sync_date and sync_flag keep their underscores, so the accessors come out as getSync_date
     * and setSync_flag, and a JavaBeans introspector reports the properties as sync_date and
     * sync_flag.
     */
    public String sync_date;
    public String sync_flag;
    public String progressgl;
    public String namagl1;
    public String namagl2;
    public String namagl3;
    public String nrpgl1;
    public String nrpgl2;
    public String nrpgl3;
    public String closedgl;

    /**
     * Getters are ordered alphabetically by property name, not in declaration order, and each
     * returns the stored reference directly. A field never set yields null, so callers must check
     * before calling equals or trim on the result.
     */
    public String getActivity() {
        return activity;
    }

    public String getActivitydesc() {
        return activitydesc;
    }

    public String getApproval1at() {
        return approval1at;
    }

    public String getApproval1by() {
        return approval1by;
    }

    public String getApproval1desc() {
        return approval1desc;
    }

    public String getApproval1remark() {
        return approval1remark;
    }

    public String getApproval1stat() {
        return approval1stat;
    }

    public String getApproval2at() {
        return approval2at;
    }

    public String getApproval2by() {
        return approval2by;
    }

    public String getApproval2desc() {
        return approval2desc;
    }

    public String getApproval2remark() {
        return approval2remark;
    }

    public String getApproval2stat() {
        return approval2stat;
    }

    public String getApproval3at() {
        return approval3at;
    }

    public String getApproval3by() {
        return approval3by;
    }

    public String getApproval3desc() {
        return approval3desc;
    }

    public String getApproval3remark() {
        return approval3remark;
    }

    public String getApproval3stat() {
        return approval3stat;
    }

    public String getArea() {
        return area;
    }

    /**
     * getClosedgl sits between getArea and getCodestatus because of the alphabetical order, even
     * though closedgl is the last field declared.
     */
    public String getClosedgl() {
        return closedgl;
    }

    public String getCodestatus() {
        return codestatus;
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

    public String getFotolokasi() {
        return fotolokasi;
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

    public String getNama1() {
        return nama1;
    }

    public String getNama2() {
        return nama2;
    }

    public String getNama3() {
        return nama3;
    }

    public String getNamagl1() {
        return namagl1;
    }

    public String getNamagl2() {
        return namagl2;
    }

    public String getNamagl3() {
        return namagl3;
    }

    public String getNowo() {
        return nowo;
    }

    public String getNrpgl1() {
        return nrpgl1;
    }

    public String getNrpgl2() {
        return nrpgl2;
    }

    public String getNrpgl3() {
        return nrpgl3;
    }

    public String getPid() {
        return pid;
    }

    public String getPlangl() {
        return plangl;
    }

    public String getPriority() {
        return priority;
    }

    public String getProgressgl() {
        return progressgl;
    }

    public String getShift() {
        return shift;
    }

    public String getStatus() {
        return status;
    }

    public String getSub() {
        return sub;
    }

    public String getSubcontrating() {
        return subcontrating;
    }

    /**
     * By JavaBeans naming, getSync_date maps to the property sync_date, so renaming the field
     * without renaming this method, or the reverse, leaves field-based and accessor-based readers
     * using different property names.
     */
    public String getSync_date() {
        return sync_date;
    }

    public String getSync_flag() {
        return sync_flag;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUpdateat() {
        return updateat;
    }

    public String getUpdateby() {
        return updateby;
    }

    /**
     * Setters store the argument unchanged with no null, blank or format check, so passing null
     * clears a field and passing "" stores an empty string that is distinct from null.
     */
    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivitydesc(String activitydesc) {
        this.activitydesc = activitydesc;
    }

    public void setApproval1at(String approval1at) {
        this.approval1at = approval1at;
    }

    public void setApproval1by(String approval1by) {
        this.approval1by = approval1by;
    }

    public void setApproval1desc(String approval1desc) {
        this.approval1desc = approval1desc;
    }

    public void setApproval1remark(String approval1remark) {
        this.approval1remark = approval1remark;
    }

    public void setApproval1stat(String approval1stat) {
        this.approval1stat = approval1stat;
    }

    public void setApproval2at(String approval2at) {
        this.approval2at = approval2at;
    }

    public void setApproval2by(String approval2by) {
        this.approval2by = approval2by;
    }

    public void setApproval2desc(String approval2desc) {
        this.approval2desc = approval2desc;
    }

    public void setApproval2remark(String approval2remark) {
        this.approval2remark = approval2remark;
    }

    public void setApproval2stat(String approval2stat) {
        this.approval2stat = approval2stat;
    }

    public void setApproval3at(String approval3at) {
        this.approval3at = approval3at;
    }

    public void setApproval3by(String approval3by) {
        this.approval3by = approval3by;
    }

    public void setApproval3desc(String approval3desc) {
        this.approval3desc = approval3desc;
    }

    public void setApproval3remark(String approval3remark) {
        this.approval3remark = approval3remark;
    }

    public void setApproval3stat(String approval3stat) {
        this.approval3stat = approval3stat;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Like every setter here, setClosedgl overwrites without looking at the old value, so two
     * calls keep only the second argument, and no change is tracked or announced.
     */
    public void setClosedgl(String closedgl) {
        this.closedgl = closedgl;
    }

    public void setCodestatus(String codestatus) {
        this.codestatus = codestatus;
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

    public void setFotolokasi(String fotolokasi) {
        this.fotolokasi = fotolokasi;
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

    public void setNama1(String nama1) {
        this.nama1 = nama1;
    }

    public void setNama2(String nama2) {
        this.nama2 = nama2;
    }

    public void setNama3(String nama3) {
        this.nama3 = nama3;
    }

    public void setNamagl1(String namagl1) {
        this.namagl1 = namagl1;
    }

    public void setNamagl2(String namagl2) {
        this.namagl2 = namagl2;
    }

    public void setNamagl3(String namagl3) {
        this.namagl3 = namagl3;
    }

    public void setNowo(String nowo) {
        this.nowo = nowo;
    }

    public void setNrpgl1(String nrpgl1) {
        this.nrpgl1 = nrpgl1;
    }

    public void setNrpgl2(String nrpgl2) {
        this.nrpgl2 = nrpgl2;
    }

    public void setNrpgl3(String nrpgl3) {
        this.nrpgl3 = nrpgl3;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlangl(String plangl) {
        this.plangl = plangl;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setProgressgl(String progressgl) {
        this.progressgl = progressgl;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public void setSubcontrating(String subcontrating) {
        this.subcontrating = subcontrating;
    }

    /**
     * setSync_date and setSync_flag are independent, so setting one leaves the other as it was,
     * and callers that treat them as a pair must set both.
     */
    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(String sync_flag) {
        this.sync_flag = sync_flag;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdateat(String updateat) {
        this.updateat = updateat;
    }

    /**
     * setUpdateby is the last accessor, and a new field follows the class's convention only if its
     * getter and setter are placed by name among the others.
     */
    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }
}
