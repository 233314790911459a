/*
 * Holds one work-order list entry as ten String values, each in a public field paired with a
 * getter and setter that pass the value through unchanged.
 */
package com.calnovik.general.mtbu.pac.model;

/**
 * Only the implicit no-argument constructor exists, so every field starts null and callers fill it
 * through the setters or the fields.
 */
public class ClsPACListWo {

    /**
     * createdat is kept as a String like every other field, so no date parsing or format check
     * happens in this class.
     */
    public String createdat, detailproblem, lokasi, nounit, nowo, pic, pid, problem, status, category;

    /**
     * Getters return the stored reference as is, so a field that was never set yields null.
     */
    public String getCategory() {
        return category;
    }

    public String getCreatedat() {
        return createdat;
    }

    public String getDetailproblem() {
        return detailproblem;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getNounit() {
        return nounit;
    }

    public String getNowo() {
        return nowo;
    }

    public String getPic() {
        return pic;
    }

    public String getPid() {
        return pid;
    }

    public String getProblem() {
        return problem;
    }

    public String getStatus() {
        return status;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreatedat(String createdat) {
        this.createdat = createdat;
    }

    public void setDetailproblem(String detailproblem) {
        this.detailproblem = detailproblem;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setNounit(String nounit) {
        this.nounit = nounit;
    }

    public void setNowo(String nowo) {
        this.nowo = nowo;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
