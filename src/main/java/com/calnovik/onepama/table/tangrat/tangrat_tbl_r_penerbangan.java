package com.calnovik.onepama.table.tangrat;

import com.orm.SugarRecord;

/**
 * Flight city list of Tangrat (ClsGetDataTangrat.lisKota); only cleared at sign-out here.
 */
public class tangrat_tbl_r_penerbangan extends SugarRecord {
    public tangrat_tbl_r_penerbangan() {
    }
}
