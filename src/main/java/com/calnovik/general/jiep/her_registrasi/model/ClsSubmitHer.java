/*
 * Bundles one submission: a ClsHerRegistration in submitDataKaryawan, a list of ClsDataKeluarga
 * and a list of attachment strings, all stored by reference, so later changes to the passed
 * objects show here.
 */
package com.calnovik.general.jiep.her_registrasi.model;

import java.util.List;

public class ClsSubmitHer {
    public ClsHerRegistration submitDataKaryawan;
    public List<ClsDataKeluarga> submitDataKeluarga;
    /**
     * Independent of the attachment list inside submitDataKaryawan; setting one never fills the
     * other.
     */
    public List<String> attachment;

    public ClsHerRegistration getSubmitDataKaryawan() {
        return submitDataKaryawan;
    }

    public List<ClsDataKeluarga> getSubmitDataKeluarga() {
        return submitDataKeluarga;
    }

    public List<String> getAttachment() {
        return attachment;
    }

    public void setSubmitDataKaryawan(ClsHerRegistration submitDataKaryawan) {
        this.submitDataKaryawan = submitDataKaryawan;
    }

    public void setSubmitDataKeluarga(List<ClsDataKeluarga> submitDataKeluarga) {
        this.submitDataKeluarga = submitDataKeluarga;
    }

    public void setAttachment(List<String> attachment) {
        this.attachment = attachment;
    }
}
