/*
 * Holds one agenda entry: two int codes, a description and an int checkbox value, each reached
 * through a direct getter and setter over a public field.
 */
package com.calnovik.general.jiep.presensi_mobile.model;

public class ClsAgenda {
    public int getAgenda_code() {
        return agenda_code;
    }

    public void setAgenda_code(int agenda_code) {
        this.agenda_code = agenda_code;
    }

    public String getAgenda_desc() {
        return agenda_desc;
    }

    public void setAgenda_desc(String agenda_desc) {
        this.agenda_desc = agenda_desc;
    }

    public int getIs_chekbox() {
        return is_chekbox;
    }

    public void setIs_chekbox(int is_chekbox) {
        this.is_chekbox = is_chekbox;
    }

    public int getSub_kategory_code() {
        return sub_kategory_code;
    }

    public void setSub_kategory_code(int sub_kategory_code) {
        this.sub_kategory_code = sub_kategory_code;
    }

    public int agenda_code;
    public String agenda_desc;
    /**
     * An int rather than a boolean, so values other than 0 and 1 can be stored, and it reads 0
     * until set.
     */
    public int is_chekbox;
    public int sub_kategory_code;
}
