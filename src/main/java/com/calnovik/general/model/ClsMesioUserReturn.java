package com.calnovik.general.model;

/**
 * The mess access profile of the user (ClsMesioUser.profile_akses): kode_akses is the access
 * level the attendance screens check (1, 2 or 3).
 */
public class ClsMesioUserReturn {
    public int kode_akses;
}
