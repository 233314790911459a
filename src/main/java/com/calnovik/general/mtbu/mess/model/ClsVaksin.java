/*
 * Mutable holder whose every field is a String, exposed directly and through Lombok accessors.
 */
package com.calnovik.general.mtbu.mess.model;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class ClsVaksin {

    public String pid;
    public String nrp;
    public String nama;
    public String company;
    public String departemen;
    public String lokasi;
    public String distrik;
    public String lokasidesc;
    public String tanggal;
    public String warna;
    public String vaksinat;
    public String vaksindesc;
    /**
     * Like actual and persentase, this is kept as text with no numeric check in this class.
     */
    public String plan;
    public String actual;
    public String persentase;
    public String keterangan;

    public String updateat;
    public String updateby;
}
