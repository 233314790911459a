package com.calnovik.general.jiep.penilaian_presentasi.model;

import java.util.List;

/**
 * Reply of the presentation assessment: the items to score for one participant.
 */
public class ResponsePenilaian {
    public boolean status;
    public String message;
    public List<ClsItemPenilaian> data;
}
