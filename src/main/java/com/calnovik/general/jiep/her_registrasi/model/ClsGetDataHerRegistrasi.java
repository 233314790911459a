package com.calnovik.general.jiep.her_registrasi.model;

import java.util.List;

/**
 * The HER registration data of the employee: the stored registration, the family, the option
 * lists of the form, the photo note and the page shown in the web view. The education (jurusan)
 * entries are passed on to the form as they came; nothing reads their fields.
 */
public class ClsGetDataHerRegistrasi {
    public String ket_foto;
    public String link_webview;
    public String header_webview;
    public ClsHerRegistration data_employee;
    public List<ClsDataKeluarga> data_keluarga;
    public List<ClsBloodType> blood_type;
    public List<ClsMaritalStatus> marital_status;
    public List<ClsAgama> agama;
    public List<ClsNationality> nationality;
    public List<ClsSukuBangsa> suku_bangsa;
    public List<ClsPendidikanTerakhir> last_edu;
    public List<ClsInstitute> institute;
    public List<Object> education;
    public List<ClsBank> bank;
    public List<ClsRelation> relation;
    public List<ClsDeathReason> death_reason;
    public List<ClsProvinsi> province;

    public String getKet_foto() {
        return ket_foto;
    }

    public String getLink_webview() {
        return link_webview;
    }

    public String getHeader_webview() {
        return header_webview;
    }

    public ClsHerRegistration getData_employee() {
        return data_employee;
    }

    public List<ClsDataKeluarga> getData_keluarga() {
        return data_keluarga;
    }

    public List<ClsBloodType> getBlood_type() {
        return blood_type;
    }

    public List<ClsMaritalStatus> getMarital_status() {
        return marital_status;
    }

    public List<ClsAgama> getAgama() {
        return agama;
    }

    public List<ClsNationality> getNationality() {
        return nationality;
    }

    public List<ClsSukuBangsa> getSuku_bangsa() {
        return suku_bangsa;
    }

    public List<ClsPendidikanTerakhir> getLast_edu() {
        return last_edu;
    }

    public List<ClsInstitute> getInstitute() {
        return institute;
    }

    public List<Object> getEducation() {
        return education;
    }

    public List<ClsBank> getBank() {
        return bank;
    }

    public List<ClsRelation> getRelation() {
        return relation;
    }

    public List<ClsDeathReason> getDeath_reason() {
        return death_reason;
    }

    public List<ClsProvinsi> getProvince() {
        return province;
    }
}
