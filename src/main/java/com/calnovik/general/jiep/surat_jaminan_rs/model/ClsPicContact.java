/*
 * Holds four String values, contact_name, contact_mail, contact_phone and contact_ext, in public
 * fields with plain getters and setters; all start null.
 */
package com.calnovik.general.jiep.surat_jaminan_rs.model;

public class ClsPicContact {
    public String contact_name;
    public String contact_mail;
    public String contact_phone;
    public String contact_ext;

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_mail() {
        return contact_mail;
    }

    public void setContact_mail(String contact_mail) {
        this.contact_mail = contact_mail;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    /**
     * contact_ext is its own field; nothing here joins it with contact_phone, so any combined form
     * has to be built by the caller.
     */
    public String getContact_ext() {
        return contact_ext;
    }

    public void setContact_ext(String contact_ext) {
        this.contact_ext = contact_ext;
    }
}
