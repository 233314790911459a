package com.calnovik.onepama.table.tma;

import com.orm.SugarRecord;
import app.util.ApiContainer;

/**
 * Row bean; both getters wrap the field in ApiContainer.nullToBlank, while the fields keep raw values.
 */
public class tbl_tma_delay extends SugarRecord {
    public String delaycode;
    public String delaydesc;

    public tbl_tma_delay() {
    }

    public String getDelaycode() {
        return ApiContainer.nullToBlank(delaycode);
    }

    public String getDelaydesc() {
        return ApiContainer.nullToBlank(delaydesc);
    }

    /**
     * Stored unchanged; null survives in the field and is handled only by the getter.
     */
    public void setDelaycode(String delaycode) {
        this.delaycode = delaycode;
    }

    public void setDelaydesc(String delaydesc) {
        this.delaydesc = delaydesc;
    }
}
