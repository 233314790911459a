package com.calnovik.general.adro.velvadex.model;

import java.util.List;

/**
 * One page of the caller's canteen check-ins (ServiceVelvaDex/GetHistoryMakan, start and page size): the rows that
 * HistoryMakanAdapter shows and the total count, so that SMessHistoryMakan knows when the last page is in.
 */
public class ClsSMessHistoryKantin {
    public List<ClsSmessCheckInKantin> data;
    public int total;
}
