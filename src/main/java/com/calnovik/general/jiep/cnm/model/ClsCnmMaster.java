package com.calnovik.general.jiep.cnm.model;

import com.calnovik.onepama.table.general.tbl_emp;
import com.calnovik.onepama.table.general.tbl_history_cnc;
import com.calnovik.onepama.table.general.tbl_operator_cnc;
import java.util.List;

/**
 * Master data of the CNM module: the CNC history, the categories, the CNC operators and the user's
 * employee row, each stored in its local table.
 */
public class ClsCnmMaster {
    public List<tbl_history_cnc> history;
    public List<ClsKategori> kategori;
    public List<tbl_operator_cnc> cnc_operator;
    public tbl_emp data_emp;

    public List<tbl_history_cnc> getHistory() {
        return history;
    }

    public List<ClsKategori> getKategori() {
        return kategori;
    }

    public List<tbl_operator_cnc> getCnc_operator() {
        return cnc_operator;
    }

    public tbl_emp getData_emp() {
        return data_emp;
    }
}
