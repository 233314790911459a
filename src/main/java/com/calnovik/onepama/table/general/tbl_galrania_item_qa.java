/*
 * Holds one item row as a Sugar ORM entity, built either empty or through a constructor that fills
 * most fields in one call.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_galrania_item_qa extends SugarRecord {
    public String id;
    public String id_trans;
    public String id_ps;
    public int id_kategori;
    public String item;
    public String desc;
    public String qa1;
    public String qa7;
    public int status;
    public String remark;
    public String flag_remark;

    /**
     * Java drops the implicit no-argument constructor once another is declared. Removing this one
     * breaks every new tbl_galrania_item_qa() call.
     */
    public tbl_galrania_item_qa(){

    }

    /**
     * Parameter order differs from field order, with status before qa1, qa7, remark and
     * flag_remark; id_trans and id_ps are not parameters and stay null until set.
     */
    public tbl_galrania_item_qa(String id, int id_kategori, String item, String desc, int status, String qa1, String qa7, String remark, String flag_remark) {
        this.id = id;
        this.id_kategori = id_kategori;
        this.item = item;
        this.desc = desc;
        this.qa1 = qa1;
        this.qa7 = qa7;
        this.status = status;
        this.remark = remark;
        this.flag_remark = flag_remark;
    }

}
