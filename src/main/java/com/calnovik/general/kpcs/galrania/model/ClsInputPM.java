/*
 * Holds ten strings and a selection flag for one row, with plain getters and setters and no
 * validation. Every string starts as null and the flag starts false.
 */
package com.calnovik.general.kpcs.galrania.model;

public class ClsInputPM {
    public String reff_no, no_urut, std, item, activity, value, keterangan;
    public String form, deskripsi, pid;
    /**
     * The field is named like a getter. isSelected(), getSelected() and setSelected all go through
     * it, so the bean property is selected.
     */
    public boolean isSelected;

    public String getReff_no() {
        return reff_no;
    }

    public String getNo_urut() {
        return no_urut;
    }

    public String getItem() {
        return item;
    }

    public String getActivity() {
        return activity;
    }

    public String getValue() {
        return value;
    }

    public String getForm() {
        return form;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getPid() {
        return pid;
    }

    public String getStd() {
        return std;
    }

    public void setReff_no(String reff_no) {
        this.reff_no = reff_no;
    }

    public void setNo_urut(String no_urut) {
        this.no_urut = no_urut;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setForm(String form) {
        this.form = form;
    }

    /**
     * The parameter name is capitalised, so it differs in case from the field deskripsi and the
     * two cannot be confused.
     */
    public void setDeskripsi(String Deskripsi) {
        this.deskripsi = Deskripsi;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStd(String std) {
        this.std = std;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * No this prefix is needed because the parameter name selected differs from the field name
     * isSelected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    /**
     * Returns the same value as isSelected(), so callers can use either naming style.
     */
    public boolean getSelected() {
        return isSelected;
    }
}
