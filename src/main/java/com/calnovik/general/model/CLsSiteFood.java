package com.calnovik.general.model;

/**
 * One site-food order row of the night-menu upload (MesioApi.insertMalem), one a picked kind, as
 * GoFoodSite builds it; the names are ClsGoFoodSite's, which lists the rows back.
 */
public class CLsSiteFood {
    public String nrp;
    public String nama;
    public String divisi;
    public String jenis_lembur;
    public String tanggal_req;
}
