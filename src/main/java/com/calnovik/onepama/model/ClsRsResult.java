package com.calnovik.onepama.model;

import java.util.List;

/**
 * The answer of ServiceHrga/getListRS: the hospitals (data) and the kinds of permit (data_izin)
 * that the permit forms offer.
 */
public class ClsRsResult {
    public List<ClsRS> data;
    public List<String> data_izin;
}
