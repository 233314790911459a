package com.calnovik.general.jiep.srgs.model;

import java.util.List;

/**
 * The checklist of an index category for a period, its filling guide and the transaction number.
 */
public class ClsDetailCeklisIndex {
    public boolean status;
    public String remark;
    public String nomor_transaksi;
    public String panduan_pengisian;
    public List<ListDatum> list_data;

    public boolean isStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getNomor_transaksi() {
        return nomor_transaksi;
    }

    public String getPanduan_pengisian() {
        return panduan_pengisian;
    }

    public List<ListDatum> getList_data() {
        return list_data;
    }

    /**
     * One checklist item: its sub-category, the kind of answer (e.g. "Combo Box"), the choices and the
     * answer given.
     */
    public static class ListDatum {
        public String pid;
        public String subkategori;
        public String item;
        public String jenis_checklist;
        public String jawaban;
        public List<ListDatum.ListItemCb> list_item_cb;

        public String getPid() {
            return pid;
        }

        public String getSubkategori() {
            return subkategori;
        }

        public String getItem() {
            return item;
        }

        public String getJenis_checklist() {
            return jenis_checklist;
        }

        public String getJawaban() {
            return jawaban;
        }

        public void setJawaban(String jawaban) {
            this.jawaban = jawaban;
        }

        public List<ListDatum.ListItemCb> getList_item_cb() {
            return list_item_cb;
        }

        /**
         * One choice of a combo-box item.
         */
        public static class ListItemCb {
            public String pilihan;

            public String getPilihan() {
                return pilihan;
            }
        }
    }
}
