package com.calnovik.general.jiep.zaldara.model;

import com.calnovik.onepama.table.general.tbl_m_zaldara_unit;
import java.util.List;

/**
 * The ZALDARA units.
 */
public class ClsZaldaraReturnUnit {
    public List<tbl_m_zaldara_unit> data;

    public List<tbl_m_zaldara_unit> getData() {
        return data;
    }
}
