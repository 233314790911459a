/*
 * Holds a set of access flags for one record identified by pid, nrp and district. The flags are
 * Boolean wrappers with plain getters and setters, so each flag has three states: true, false, and
 * null when never set. Because every field is public, the accessors are not the only way values
 * can change.
 */
package com.calnovik.general.mtbu.wos.model;

public class ClsWOSPrevilage {
    public String pid;
    public String nrp;
    public String district;
    /**
     * These are Boolean objects, so code such as if (p.getWocreate()) throws NullPointerException
     * on unboxing when the flag was never set. Boolean.TRUE.equals(...) treats null as false
     * instead.
     */
    public Boolean validasidh;
    public Boolean approvaldepthead;
    public Boolean subcontkoor;
    public Boolean wocreate;
    public Boolean mappingwosubcont;
    public Boolean operatorassign;
    public Boolean traceunit;
    public Boolean listallwo;
    /**
     * m2 to m5 are stored and exposed exactly like the named flags.
     */
    public Boolean m2;
    public Boolean m3;
    public Boolean m4;
    public Boolean m5;

    /**
     * Returns the wrapper itself, possibly null, rather than defaulting to false.
     */
    public Boolean getApprovaldepthead() {
        return approvaldepthead;
    }

    public String getDistrict() {
        return district;
    }

    public Boolean getListallwo() {
        return listallwo;
    }

    public Boolean getM2() {
        return m2;
    }

    public Boolean getM3() {
        return m3;
    }

    public Boolean getM4() {
        return m4;
    }

    public Boolean getM5() {
        return m5;
    }

    public Boolean getMappingwosubcont() {
        return mappingwosubcont;
    }

    public String getNrp() {
        return nrp;
    }

    public Boolean getOperatorassign() {
        return operatorassign;
    }

    public String getPid() {
        return pid;
    }

    public Boolean getSubcontkoor() {
        return subcontkoor;
    }

    public Boolean getTraceunit() {
        return traceunit;
    }

    public Boolean getValidasidh() {
        return validasidh;
    }

    public Boolean getWocreate() {
        return wocreate;
    }

    /**
     * Setters take Boolean, so writing null resets a flag to the unset state.
     */
    public void setApprovaldepthead(Boolean approvaldepthead) {
        this.approvaldepthead = approvaldepthead;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setListallwo(Boolean listallwo) {
        this.listallwo = listallwo;
    }

    public void setM2(Boolean m2) {
        this.m2 = m2;
    }

    public void setM3(Boolean m3) {
        this.m3 = m3;
    }

    public void setM4(Boolean m4) {
        this.m4 = m4;
    }

    public void setM5(Boolean m5) {
        this.m5 = m5;
    }

    public void setMappingwosubcont(Boolean mappingwosubcont) {
        this.mappingwosubcont = mappingwosubcont;
    }

    /**
     * The String setters for pid, nrp and district do no trimming or format check either.
     */
    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setOperatorassign(Boolean operatorassign) {
        this.operatorassign = operatorassign;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSubcontkoor(Boolean subcontkoor) {
        this.subcontkoor = subcontkoor;
    }

    public void setTraceunit(Boolean traceunit) {
        this.traceunit = traceunit;
    }

    public void setValidasidh(Boolean validasidh) {
        this.validasidh = validasidh;
    }

    public void setWocreate(Boolean wocreate) {
        this.wocreate = wocreate;
    }

}
