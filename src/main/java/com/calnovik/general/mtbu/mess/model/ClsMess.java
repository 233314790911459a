/*
 * Plain mutable holder of one record as public fields, with Lombok generating a getter and setter
 * for each, so callers may use either the field or its accessor.
 */
package com.calnovik.general.mtbu.mess.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ClsMess {


    public String pid;
    public String nama;
    public String nrp;
    public String jabatan;
    public String gedung;
    public String kamar;
    public Integer jumlah;
    public String menu;
    public String kantin;
    public Integer order_time;
    public String updateat;
    public String WORK_LOCATION;
    public String lokasi;
    public String shift_kerja;

    public String dept;
    public String div;
    public String div_code;
    public String district;
    public String distrik;

    public String sesi;

    public String kode_shift;
    public String pos_title;
    public String name;

    public String tanggal;
    public Integer status_torritia;

    public String mess_status;

    public String warna;
    public String warna_posisi;

    /**
     * Boxed Boolean, as are the two below and ismanual, so Lombok names the getter get… rather
     * than is…, and null stays distinct from false.
     */
    public Boolean menu_order_manual;
    public Boolean menu_review_order;
    public Boolean menu_rubah_menu;

    public Boolean ismanual;
    public String lantai;


}
