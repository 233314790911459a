package com.calnovik.opa.model;

import java.util.List;

/** The bracelet gateway's user lookup reply (list-user-aktif-gelang, list-user-pengganti-gelang). */
public class ClsUserGelang {
    public String msg;
    public int n_data;
    public List<User> data;

    public static class User {
        public String nama;
        public String nrp;
        public String departement;
        public String jabatan;
    }
}
