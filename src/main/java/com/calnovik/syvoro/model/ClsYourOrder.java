package com.calnovik.syvoro.model;

import java.util.List;

/**
 * The caller's own pack meal orders (getListSyvoro).
 */
public class ClsYourOrder extends BaseReturn {
    public List<tbl_t_syvoro> data;

    public List<tbl_t_syvoro> getData() {
        return data;
    }
}
