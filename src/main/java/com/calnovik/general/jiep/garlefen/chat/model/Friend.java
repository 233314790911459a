package com.calnovik.general.jiep.garlefen.chat.model;

import java.util.List;

/**
 * Chat partners (or categories) the user may talk to.
 */
public class Friend {
    public List<data> data;

    public List<data> getData() {
        return data;
    }

    /**
     * One chat partner: NRP, name and chat category.
     */
    public static class data {
        public String nrp;
        public String nama;
        public String kategori_chat;

        public String getNrp() {
            return nrp;
        }

        public String getNama() {
            return nama;
        }

        public String getKategori_chat() {
            return kategori_chat;
        }
    }
}
