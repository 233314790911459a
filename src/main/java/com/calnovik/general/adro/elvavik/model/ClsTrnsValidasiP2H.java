/*
 * A mutable holder with public fields, getters and setters and no other behaviour. The class
 * implements no parceling interface, so it is not written to a Parcel the way the roster class is.
 */
package com.calnovik.general.adro.elvavik.model;

public class ClsTrnsValidasiP2H {

    public String pid;
    public String district;
    public String tanggal;
    public String no_lambung;
    /**
     * Both flags default to false until set; their getters are named by putting "is" in front of
     * the field name, giving isIssarana and isIsdriver.
     */
    public boolean issarana;
    public boolean isdriver;
    public String nrp;
    public String catatan;

    public String getCatatan() { return catatan; }
    public String getDistrict() { return district; }
    public String getNo_lambung() { return no_lambung; }
    public String getNrp() { return nrp; }
    public String getPid() { return pid; }
    public String getTanggal() { return tanggal; }
    public boolean isIsdriver() { return isdriver; }
    public boolean isIssarana() { return issarana; }
    public void setCatatan(String catatan) { this.catatan = catatan; }
    public void setDistrict(String district) { this.district = district; }
    public void setIsdriver(boolean isdriver) { this.isdriver = isdriver; }
    public void setIssarana(boolean issarana) { this.issarana = issarana; }
    public void setNo_lambung(String no_lambung) { this.no_lambung = no_lambung; }
    public void setNrp(String nrp) { this.nrp = nrp; }
    public void setPid(String pid) { this.pid = pid; }
    public void setTanggal(String tanggal) { this.tanggal = tanggal; }

    public ClsTrnsValidasiP2H() {

    }
}
